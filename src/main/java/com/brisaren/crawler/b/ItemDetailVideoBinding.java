/*
 * Binds the item_detail_video layout, whose root is itself a DetailsVideoPlayerStandard exposed as
 * videoplayer. bind checks the root tag, and the constructor maps a one-slot array, casts the root
 * and marks the binding dirty. The layout has no child views with ids, and the binding has no
 * variables or observable fields. The lock-guarded dirty flag is the only state, set by
 * invalidateAll and cleared by executeBindings.
 */
package com.brisaren.crawler.b;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ice.doc.bao.R;
import com.brisaren.crawler.view.DetailsVideoPlayerStandard;

public class ItemDetailVideoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because no child view is looked up by id; only the root is mapped.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    /**
     * This is the layout root, not a child, and the same view that bind received.
     */
    public final DetailsVideoPlayerStandard videoplayer;

    public ItemDetailVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot, holding the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // The cast requires the layout's root element to be a DetailsVideoPlayerStandard.
        this.videoplayer = (DetailsVideoPlayerStandard) bindings[0];
        // Clears the tag that bind checked, so this player view cannot be bound a second time.
        this.videoplayer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules the pass whose executeBindings call resets the flag to zero.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemDetailVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDetailVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDetailVideoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_detail_video, null, false), bindingComponent);
    }

    public static ItemDetailVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate and bind the layout, attaching the inflated view to root
        // when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.item_detail_video, root, attachToRoot, bindingComponent);
    }

    public static ItemDetailVideoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDetailVideoBinding bind(View view, DataBindingComponent bindingComponent) {
        // For example, a plain view with no tag throws with the message "view tag isn't correct on
        // view:null".
        if (!"layout/item_detail_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDetailVideoBinding(bindingComponent, view);
    }
}
