/*
 * Binds the item_detail_image layout, giving typed access to a DetailsImageView and a text view
 * inside a linear layout root. The static factories inflate or wrap a view. bind validates the
 * root tag, and the constructor fills the fields from a three-slot array returned by mapBindings.
 * The binding declares no variables, so its one piece of state is the lock-guarded dirty flag used
 * to report and clear pending rebinds.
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

public class ItemDetailImageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots follow these values, not the order of the fields: the image view is read from slot
        // 1 and the text view from slot 2.
        sViewsWithIds.put(R.id.imageImageView, 1);
        sViewsWithIds.put(R.id.imageDescriptionTextView, 2);
    }

    public final TextView imageDescriptionTextView;

    public final DetailsImageView imageImageView;

    private final LinearLayout rootView;

    /**
     * Any nonzero value counts as pending; -1 covers the time before the constructor's
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ItemDetailImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots, matching index 0 for the root and the two ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imageDescriptionTextView = (TextView) bindings[2];
        this.imageImageView = (DetailsImageView) bindings[1];
        this.rootView = (LinearLayout) bindings[0];
        // After this the root's tag is null, so bind rejects this view if it is called again with
        // it.
        this.rootView.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, because it requests a rebind of the finished
        // binding.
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
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so changes never trigger a rebind from here.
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

    public static ItemDetailImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDetailImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDetailImageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Uses a null parent with no attachment, which leaves it to the caller to add the returned
        // root to a container.
        return bind(inflater.inflate(R.layout.item_detail_image, null, false), bindingComponent);
    }

    public static ItemDetailImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_detail_image, root, attachToRoot, bindingComponent);
    }

    public static ItemDetailImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDetailImageBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is compared by string content, so the view passed in must be this layout's root
        // and not one of its children.
        if (!"layout/item_detail_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDetailImageBinding(bindingComponent, view);
    }
}
