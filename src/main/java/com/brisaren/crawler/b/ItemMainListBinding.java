/*
 * Binds the item_main_list layout, exposing two image views and two text views under a linear
 * layout root. The factories either inflate and pass the view to bind, which checks the root tag,
 * or inflate through DataBindingUtil. The constructor then copies five slots from mapBindings into
 * the fields. No variables or observable fields are bound, so state is limited to the dirty flag
 * that invalidateAll sets and executeBindings clears under the binding's lock.
 */
package com.brisaren.crawler.b;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ice.doc.bao.R;

public class ItemMainListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots follow these values: contentImageView 1, videoImageView 2, titleTextView 3,
        // contentTextView 4.
        sViewsWithIds.put(R.id.contentImageView, 1);
        sViewsWithIds.put(R.id.videoImageView, 2);
        sViewsWithIds.put(R.id.titleTextView, 3);
        sViewsWithIds.put(R.id.contentTextView, 4);
    }

    public final ImageView contentImageView;

    public final TextView contentTextView;

    private final LinearLayout rootView;

    public final TextView titleTextView;

    public final ImageView videoImageView;

    private long mDirtyFlags = -1L;

    public ItemMainListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and the four ids at 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.contentImageView = (ImageView) bindings[1];
        // contentTextView comes from slot 4 even though it is assigned second, since only the slot
        // numbers decide which view each field gets.
        this.contentTextView = (TextView) bindings[4];
        this.rootView = (LinearLayout) bindings[0];
        // Clears the tag that marked this view as the layout root, so bind would reject it
        // afterwards.
        this.rootView.setTag(null);
        this.titleTextView = (TextView) bindings[3];
        this.videoImageView = (ImageView) bindings[2];
        setRootTag(root);
        // Called last so the requested rebind sees every field assigned.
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
        // Returns true whatever the id, and stores nothing.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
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
            // Zeroing here is what lets hasPendingBindings report false after a pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemMainListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMainListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMainListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Passing null as the parent means the layout_ attributes on the root are not applied from
        // a container.
        return bind(inflater.inflate(R.layout.item_main_list, null, false), bindingComponent);
    }

    public static ItemMainListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_main_list, root, attachToRoot, bindingComponent);
    }

    public static ItemMainListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMainListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or foreign tag throws; equals is called on the literal, so a null tag does not
        // cause a NullPointerException here.
        if (!"layout/item_main_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMainListBinding(bindingComponent, view);
    }
}
