/*
 * Data binding for the activity_main layout. It exposes the root DrawerLayout and six child views
 * (toolbar, title and version text, fragment container, navigation view, ad view) as public
 * fields, resolved once in the constructor. bind verifies that the root carries the activity_main
 * tag before constructing. The inflate overloads either inflate then bind, or hand off to
 * DataBindingUtil.inflate. With no variables or observed fields, the single dirty flag only marks
 * a pending rebind, and executeBindings just clears it.
 */
package com.zallavel.docbao.a;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.ice.doc.bao.R;

public class ActivityMainBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Resource id to slot index for mapBindings: toolbar 1, title 2, container 3, ad 4, navigation
     * 5, version 6. Slot 0 is the root DrawerLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AdView adView;
    public final DrawerLayout drawerLayout;
    public final FrameLayout fragmentContainer;
    public final NavigationView navigation;
    /**
     * All bits set at start, so a rebind counts as pending from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;
    public final TextView titleTextView;
    public final Toolbar toolbar;
    public final TextView versionTextView;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.titleTextView, 2);
        sViewsWithIds.put(R.id.fragmentContainer, 3);
        sViewsWithIds.put(R.id.adView, 4);
        sViewsWithIds.put(R.id.navigation, 5);
        sViewsWithIds.put(R.id.versionTextView, 6);
    }

    public ActivityMainBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Seven slots: the root plus the six registered ids. A view in the layout whose type
        // differs from the cast below makes construction fail.
        Object[] bindings = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
        this.adView = (AdView) bindings[4];
        this.drawerLayout = (DrawerLayout) bindings[0];
        // The root's tag is cleared here and replaced by the binding through setRootTag.
        this.drawerLayout.setTag(null);
        this.fragmentContainer = (FrameLayout) bindings[3];
        this.navigation = (NavigationView) bindings[5];
        this.titleTextView = (TextView) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        this.versionTextView = (TextView) bindings[6];
        setRootTag(view);
        invalidateAll();
    }

    public static ActivityMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must equal this exact key; a null tag or another layout's tag throws a
        // RuntimeException naming the tag found.
        if ("layout/activity_main_0".equals(view.getTag())) {
            return new ActivityMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static ActivityMainBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(LayoutInflater layoutInflater, DataBindingComponent bindingComponent) {
        // Passing a null parent means the root's layout params are not applied to any container.
        return bind(layoutInflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }

    public static ActivityMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, DataBindingComponent bindingComponent) {
        // Unlike the two-argument overload, this path lets the caller choose a parent and whether
        // to attach to it.
        return DataBindingUtil.inflate(layoutInflater, R.layout.activity_main, viewGroup, attachToParent, bindingComponent);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reset happens under the lock; the old value is read but drives no view updates.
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
            // Marks bit 0 dirty before requestRebind schedules executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report is ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Claims every variable id as handled, although none is kept.
        return true;
    }
}
