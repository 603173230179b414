/*
 * Maps layouts to their binding classes in two steps. getLayoutId turns a root view's tag such as
 * "layout/item_header_0" into a layout resource id. getDataBinder takes such an id and calls the
 * matching binding class's static bind with the view and the component. Both switches cover the
 * same ten layouts, so every id getLayoutId returns has a case in getDataBinder. An unknown or
 * null tag yields 0, and an unlisted id yields null, so callers must check for both.
 */
package android.databinding;

import android.view.View;

import com.brisaren.crawler.b.FragmentDetailsBinding;
import com.brisaren.crawler.b.FragmentMainListBinding;
import com.brisaren.crawler.b.ItemBigMainBinding;
import com.brisaren.crawler.b.ItemDetailImageBinding;
import com.brisaren.crawler.b.ItemDetailTextBinding;
import com.brisaren.crawler.b.ItemDetailVideoBinding;
import com.brisaren.crawler.b.ItemHeaderBinding;
import com.brisaren.crawler.b.ItemMainListBinding;
import com.ice.doc.bao.R;
import com.zallavel.docbao.a.ActivityDetailsBinding;
import com.zallavel.docbao.a.ActivityMainBinding;

/**
 * The mapper the data binding compiler generates: layout id to binding class, and root tag to
 * layout id.
 */
class DataBinderMapper {
    /**
     * A static final int with a constant initializer, so any reads of it are inlined as the
     * literal 16.
     */
    final static int TARGET_MIN_SDK = 16;

    /**
     * Each case passes the view and component to that layout's own bind. bind checks the view's
     * tag and throws "view tag isn't correct on view:layout/..." when the view belongs to another
     * layout, as BindingsTest shows.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_main:
                return ActivityMainBinding.bind(view, bindingComponent);
            case R.layout.activity_details:
                return ActivityDetailsBinding.bind(view, bindingComponent);
            case R.layout.fragment_details:
                return FragmentDetailsBinding.bind(view, bindingComponent);
            case R.layout.fragment_main_list:
                return FragmentMainListBinding.bind(view, bindingComponent);
            case R.layout.item_big_main:
                return ItemBigMainBinding.bind(view, bindingComponent);
            case R.layout.item_detail_image:
                return ItemDetailImageBinding.bind(view, bindingComponent);
            case R.layout.item_detail_text:
                return ItemDetailTextBinding.bind(view, bindingComponent);
            case R.layout.item_detail_video:
                return ItemDetailVideoBinding.bind(view, bindingComponent);
            case R.layout.item_header:
                return ItemHeaderBinding.bind(view, bindingComponent);
            case R.layout.item_main_list:
                return ItemMainListBinding.bind(view, bindingComponent);
        }
        // Reached only for ids outside the ten cases; the caller gets null instead of an
        // exception.
        return null;
    }

    /**
     * A tag is "layout/", the layout name and "_0", so "layout/item_main_list_0" yields
     * R.layout.item_main_list. The null check must come first because switching on a null String
     * throws NullPointerException.
     */
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/activity_details_0":
                return R.layout.activity_details;
            case "layout/fragment_details_0":
                return R.layout.fragment_details;
            case "layout/fragment_main_list_0":
                return R.layout.fragment_main_list;
            case "layout/item_big_main_0":
                return R.layout.item_big_main;
            case "layout/item_detail_image_0":
                return R.layout.item_detail_image;
            case "layout/item_detail_text_0":
                return R.layout.item_detail_text;
            case "layout/item_detail_video_0":
                return R.layout.item_detail_video;
            case "layout/item_header_0":
                return R.layout.item_header;
            case "layout/item_main_list_0":
                return R.layout.item_main_list;
        }
        // 0 is never a valid resource id, so it marks an unrecognised tag.
        return 0;
    }
}
