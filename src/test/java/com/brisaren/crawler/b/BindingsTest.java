/*
 * Checks every layout binding against the layout it belongs to. Inflating each of the ten layouts
 * through DataBindingUtil must yield its own binding class, with every public View field filled.
 * Calling that class's static bind on the next layout's root must fail with a wrong-tag error.
 * LAYOUTS lists the same ten layouts DataBinderMapper handles, so adding a layout there also needs
 * a row here.
 */
package com.brisaren.crawler.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.ice.doc.bao.R;
import com.zallavel.docbao.a.ActivityDetailsBinding;
import com.zallavel.docbao.a.ActivityMainBinding;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * Each row pairs a layout id with the binding class expected for it. Row order matters only
     * for choosing the other layout: it is the next row, wrapping around at the end.
     */
    private static final Object[][] LAYOUTS = {
            {R.layout.activity_main, ActivityMainBinding.class},
            {R.layout.activity_details, ActivityDetailsBinding.class},
            {R.layout.fragment_details, FragmentDetailsBinding.class},
            {R.layout.fragment_main_list, FragmentMainListBinding.class},
            {R.layout.item_big_main, ItemBigMainBinding.class},
            {R.layout.item_header, ItemHeaderBinding.class},
            {R.layout.item_detail_text, ItemDetailTextBinding.class},
            {R.layout.item_detail_image, ItemDetailImageBinding.class},
            {R.layout.item_detail_video, ItemDetailVideoBinding.class},
            {R.layout.item_main_list, ItemMainListBinding.class},
    };

    @Test
    public void eachBindingBindsItsOwnLayoutAndRefusesAnother() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        for (int i = 0; i < LAYOUTS.length; i++) {
            Class<?> type = (Class<?>) LAYOUTS[i][1];
            // DataBindingUtil finds the binding through the root view's tag and DataBinderMapper,
            // so a wrong mapping shows up as a wrong class here.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, (Integer) LAYOUTS[i][0], null, false);
            assertEquals(type, binding.getClass());
            // Public View fields are the views the binding found by id; a null one means the
            // layout lacks that id.
            for (Field field : type.getFields()) {
                if (View.class.isAssignableFrom(field.getType())) {
                    assertNotNull(type.getSimpleName() + "." + field.getName(), field.get(binding));
                }
            }

            // A plain inflate of the next row's layout: row 0 (activity_main) is tried against
            // activity_details, and the last row wraps to row 0.
            View other = inflater.inflate((Integer) LAYOUTS[(i + 1) % LAYOUTS.length][0], null, false);
            try {
                // bind is static, so it is invoked with a null receiver. Its exception comes
                // wrapped in InvocationTargetException, and the message is read from the cause.
                type.getMethod("bind", View.class).invoke(null, other);
                fail(type.getSimpleName() + " bound another layout");
            } catch (InvocationTargetException expected) {
                assertTrue(expected.getCause().getMessage().startsWith("view tag isn't correct on view:layout/"));
            }
        }
    }
}
