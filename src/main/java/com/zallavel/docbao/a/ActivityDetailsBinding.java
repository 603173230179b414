/*
 * Data binding for the activity_details layout: the constructor resolves the root LinearLayout and
 * four child views (back button, page indicator, view pager, ad view) into public fields once. The
 * bind overloads check the root view's tag before constructing, and the inflate overloads either
 * inflate and then bind, or delegate to DataBindingUtil.inflate. No variables or observed fields
 * are handled, so the dirty flag only records whether a rebind was requested.
 */
package com.zallavel.docbao.a;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.ice.doc.bao.R;
import com.rd.PageIndicatorView;

public class ActivityDetailsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource id to its slot in the array that mapBindings fills: slots 1 to 4
     * here, with slot 0 holding the root view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AdView adView;
    public final ImageView backButton;
    /**
     * Starts at -1 (all bits set), so the binding counts as dirty until executeBindings first
     * clears it.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final PageIndicatorView pageIndicatorView;
    public final ViewPager viewPager;

    static {
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.pageIndicatorView, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.adView, 4);
    }

    public ActivityDetailsBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Size 5 is one slot for the root plus the four ids registered above. Each cast below must
        // match the view type declared at that id in the layout, or construction throws
        // ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.adView = (AdView) bindings[4];
        this.backButton = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag below then records this binding on the
        // view.
        this.mboundView0.setTag(null);
        this.pageIndicatorView = (PageIndicatorView) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        setRootTag(view);
        invalidateAll();
    }

    public static ActivityDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including a null one, makes bind throw instead of returning null.
        if ("layout/activity_details_0".equals(view.getTag())) {
            return new ActivityDetailsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static ActivityDetailsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDetailsBinding inflate(LayoutInflater layoutInflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no container's layout params are applied to the root.
        return bind(layoutInflater.inflate(R.layout.activity_details, null, false), bindingComponent);
    }

    public static ActivityDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(layoutInflater, R.layout.activity_details, viewGroup, attachToParent, bindingComponent);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is read and reset under the lock, but no view is updated from it because
            // nothing is bound.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0, so hasPendingBindings reports true until the next executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id, reporting success even though no variable is stored.
        return true;
    }
}
