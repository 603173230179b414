/*
 * Binds the item_big_main layout, exposing a DetailsImageView and a title text view under a linear
 * layout root. bind checks the root tag before building the binding. The constructor maps the tree
 * into three slots, casts them, tags the root with the binding and marks it dirty. With no
 * variables or observable fields, executeBindings only clears the dirty flag that
 * hasPendingBindings reports.
 */
package com.brisaren.crawler.b;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ice.doc.bao.R;
import com.brisaren.crawler.view.DetailsImageView;

public class ItemBigMainBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids map to slots 1 and 2; slot 0 holds the root.
        sViewsWithIds.put(R.id.contentImageView, 1);
        sViewsWithIds.put(R.id.titleTextView, 2);
    }

    public final DetailsImageView contentImageView;

    /**
     * Held so the constructor can clear its tag; callers reach the root through the base class's
     * getRoot.
     */
    private final LinearLayout rootView;

    public final TextView titleTextView;

    private long mDirtyFlags = -1L;

    public ItemBigMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots cover the root and both ids; the cast on slot 1 fails if the layout's view
        // with that id is not a DetailsImageView.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.contentImageView = (DetailsImageView) bindings[1];
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.titleTextView = (TextView) bindings[2];
        // Stores this binding on the root so the data binding library can later find it from the
        // view.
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
                // Sets the flag to 1, so hasPendingBindings returns true until the next
                // executeBindings.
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
        // Resetting the flag to zero is what makes hasPendingBindings return false after a pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemBigMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBigMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBigMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and hands the view to bind, so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.item_big_main, null, false), bindingComponent);
    }

    public static ItemBigMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_big_main, root, attachToRoot, bindingComponent);
    }

    public static ItemBigMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBigMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, such as one tagged "layout/item_main_list_0", fails here
        // with that tag in the message.
        if (!"layout/item_big_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBigMainBinding(bindingComponent, view);
    }
}
