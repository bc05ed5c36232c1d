/*
 * Binds the train list layout, whose only bound view is its root, an XRecyclerView exposed as
 * listXrv. With no variables and no observed fields, setVariable and onFieldChange always return
 * false. A binding pass only clears the pending flag set by invalidateAll. Instances come from
 * inflate or bind, which check the root tag before constructing.
 */
package com.evribex.app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.evribex.app.R;

public class ActivityTrainListBinding extends ViewDataBinding {
    private static final ViewDataBinding . IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    public final cn.zgn.library.XRecyclerView listXrv;
    private long mDirtyFlags = -1;

    public ActivityTrainListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Passes zero observed field slots. mapBindings finds the single view at index 0, which is
        // the root, and clearing its tag removes the binding marker.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.listXrv = (cn.zgn.library.XRecyclerView) bindings[0];
        this.listXrv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag; it just marks the binding as pending until executeBindings
            // clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
        // Accepts no variables, so every id is reported as not set.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Has nothing to update; the pass only resets mDirtyFlags, so hasPendingBindings turns
        // false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityTrainListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTrainListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityTrainListBinding>inflate(inflater, R.layout.activity_train_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityTrainListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTrainListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then binds the new root.
        return bind(inflater.inflate(R.layout.activity_train_list, null, false), bindingComponent);
    }
    public static ActivityTrainListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTrainListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's root tag, which guards against binding a
        // view from another layout.
        if (!"layout/activity_train_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTrainListBinding(bindingComponent, view);
    }
}
