/*
 * Binding for a layout whose only bound view is its RelativeLayout root and which declares no
 * variables. The constructor maps the root, stores the binding on it and sets one dirty flag.
 * executeBindings clears that flag and writes nothing, so the views keep whatever the layout gave
 * them. Instances come from inflate or bind, and bind checks the root tag first.
 */
package com.evribex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evribex.app.R;

public class ViewNoSerchListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0 is the only flag; the -1 start is replaced by 1 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout boundView0;

    public ViewNoSerchListBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots, so there is nothing for onFieldChange to handle.
        super(bindingComponent, root, 0);
        // One binding slot, index 0, holding the root.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.boundView0 = (RelativeLayout) bindings[0];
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
        // Returns false for every id, so a caller trying to set any variable learns this layout
        // has none.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The pass only resets the flag, which makes hasPendingBindings return false until the
            // next invalidateAll.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ViewNoSerchListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewNoSerchListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ViewNoSerchListBinding) DataBindingUtil.<ViewNoSerchListBinding>inflate(inflater, R.layout.view_no_serch_list, root, attachToRoot, bindingComponent);
    }

    public static ViewNoSerchListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewNoSerchListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must add the returned root to a container itself.
        return bind(inflater.inflate(R.layout.view_no_serch_list, (ViewGroup) null, false), bindingComponent);
    }

    public static ViewNoSerchListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewNoSerchListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/view_no_serch_list_0"; any other view, or one with
        // no tag, throws a RuntimeException.
        if ("layout/view_no_serch_list_0".equals(view.getTag())) {
            return new ViewNoSerchListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
