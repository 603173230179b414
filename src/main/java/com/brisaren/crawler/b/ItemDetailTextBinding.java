/*
 * Binds the item_detail_text layout, a linear layout root with one text view, and exposes that
 * text view. The inflating factories go either through bind, which checks the root tag, or through
 * DataBindingUtil. The constructor then maps a two-slot array to the fields and schedules a first
 * rebind. The dirty flag, guarded by the binding's lock, is what hasPendingBindings reads and
 * executeBindings clears.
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

public class ItemDetailTextBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The text view's id gets slot 1; mapBindings puts the root in slot 0.
        sViewsWithIds.put(R.id.textTextView, 1);
    }

    private final LinearLayout rootView;

    public final TextView textTextView;

    private long mDirtyFlags = -1L;

    public ItemDetailTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots, because the layout has the root plus one id-mapped view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootView = (LinearLayout) bindings[0];
        // Clears the root's tag once mapping is done, so bind's check would fail on this view
        // afterwards.
        this.rootView.setTag(null);
        this.textTextView = (TextView) bindings[1];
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
        // Every variable id is answered with true, and the value is dropped.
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
            // Copying and zeroing in one locked step keeps a concurrent invalidateAll from being
            // lost between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemDetailTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDetailTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDetailTextBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes the view through bind, so a layout without the
        // expected root tag throws here.
        return bind(inflater.inflate(R.layout.item_detail_text, null, false), bindingComponent);
    }

    public static ItemDetailTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_detail_text, root, attachToRoot, bindingComponent);
    }

    public static ItemDetailTextBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDetailTextBinding bind(View view, DataBindingComponent bindingComponent) {
        // The message carries the tag that was found, for example null for a view that has already
        // been bound once.
        if (!"layout/item_detail_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDetailTextBinding(bindingComponent, view);
    }
}
