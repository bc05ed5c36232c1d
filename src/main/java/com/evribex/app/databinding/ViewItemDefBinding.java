/*
 * Binding for a layout whose only bound view is its LinearLayout root and which declares no
 * variables. The constructor maps that view, stores the binding on the root and marks the binding
 * dirty. executeBindings only clears that flag, so a rebind never changes anything on screen.
 * Instances come from inflate or bind, and bind rejects a view without the expected tag.
 */
package com.evribex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evribex.app.R;

public class ViewItemDefBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0 is the only flag; the -1 start is replaced by 1 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout boundView0;

    public ViewItemDefBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observable slots: nothing is observed, so onFieldChange has nothing to report.
        super(bindingComponent, root, 0);
        // One binding slot, index 0, which holds the root.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.boundView0 = (LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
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
        // Every variable id is rejected, because no setter exists to route it to.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Clearing the flag is the whole pass; afterwards hasPendingBindings reports false until
        // invalidateAll runs again.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ViewItemDefBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewItemDefBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ViewItemDefBinding) DataBindingUtil.<ViewItemDefBinding>inflate(inflater, R.layout.view_item_def, root, attachToRoot, bindingComponent);
    }

    public static ViewItemDefBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewItemDefBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_item_def, (ViewGroup) null, false), bindingComponent);
    }

    public static ViewItemDefBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewItemDefBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/view_item_def_0"; any other view throws a
        // RuntimeException.
        if ("layout/view_item_def_0".equals(view.getTag())) {
            return new ViewItemDefBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
