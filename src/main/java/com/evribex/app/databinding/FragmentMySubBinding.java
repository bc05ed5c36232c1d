/*
 * Binds fragment_my_sub and exposes its list view as the public field list. The root LinearLayout
 * stays private because callers only need the list. bind validates the root's tag. The constructor
 * then maps both views, attaches the binding to the root and schedules a rebind that only clears
 * the dirty flag.
 */
package com.evribex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.evribex.app.R;
import com.evribex.ui.view.xlist.XListView;

/**
 * Binding of fragment_my_sub, the subscribed channels list.
 */
public class FragmentMySubBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The list view sits at index 1 of the mapped array, right after the root at index 0.
        sViewsWithIds.put(R.id.list, 1);
    }
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final XListView list;

    public FragmentMySubBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root and list. The XListView cast below fails if the view with this id is
        // of another type.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.list = (XListView) bindings[1];
        setRootTag(root);
        // This call is what makes the first rebind happen. mDirtyFlags is already nonzero from its
        // initializer, so hasPendingBindings is true either way.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the super call passed 0 observed fields, so no change can arrive here.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentMySubBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_my_sub_0".equals(view.getTag())) {
            return new FragmentMySubBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
