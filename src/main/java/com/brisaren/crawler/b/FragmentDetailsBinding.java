/*
 * Binds the fragment_details layout to typed view fields: a nested scroll view, three text views
 * and two recycler views. Each factory either inflates the layout or takes an inflated view. bind
 * checks the root tag, then the constructor maps the view tree into an eight-slot array and casts
 * each slot to its field. No variables or observable fields are bound, so the only state is a
 * dirty flag that invalidateAll sets, executeBindings clears and hasPendingBindings reads, each
 * under a lock on the binding.
 */
package com.brisaren.crawler.b;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ice.doc.bao.R;

public class FragmentDetailsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to array slots for mapBindings; slot 0 holds the root, so the seven ids take
     * slots 1 to 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.nestedScrollView, 1);
        sViewsWithIds.put(R.id.timeTextView, 2);
        sViewsWithIds.put(R.id.titleTextView, 3);
        sViewsWithIds.put(R.id.contentTextView, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.otherTextView, 6);
        sViewsWithIds.put(R.id.otherRecyclerView, 7);
    }

    public final TextView contentTextView;

    public final NestedScrollView nestedScrollView;

    public final RecyclerView otherRecyclerView;

    public final TextView otherTextView;

    public final RecyclerView recyclerView;

    public final TextView timeTextView;

    public final TextView titleTextView;

    private final CoordinatorLayout rootView;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1, and any
     * nonzero value counts as pending.
     */
    private long mDirtyFlags = -1L;

    public FragmentDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots hold the root plus the seven ids above, so the largest index read below is
        // 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.contentTextView = (TextView) bindings[4];
        this.rootView = (CoordinatorLayout) bindings[0];
        // Clears the tag that bind checked, so handing this root to bind a second time fails the
        // check and throws.
        this.rootView.setTag(null);
        this.nestedScrollView = (NestedScrollView) bindings[1];
        this.otherRecyclerView = (RecyclerView) bindings[7];
        this.otherTextView = (TextView) bindings[6];
        this.recyclerView = (RecyclerView) bindings[5];
        this.timeTextView = (TextView) bindings[2];
        this.titleTextView = (TextView) bindings[3];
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
        // Reports any variable id as accepted but keeps nothing.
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
        // The read and the reset share the lock with invalidateAll, so a flag set after this swap
        // still leaves a rebind pending.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDetailsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout_ attributes are not resolved against a
        // container before bind checks the tag.
        return bind(inflater.inflate(R.layout.fragment_details, null, false), bindingComponent);
    }

    public static FragmentDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_details, root, attachToRoot, bindingComponent);
    }

    public static FragmentDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // For example, a view inflated from item_header carries "layout/item_header_0", and bind
        // throws with that tag in the message.
        if (!"layout/fragment_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDetailsBinding(bindingComponent, view);
    }
}
