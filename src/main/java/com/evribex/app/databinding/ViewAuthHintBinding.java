/*
 * Binds view_auth_hint and exposes two LinearLayouts, btn_cancel as btnCancel and btn_ok as btnOk,
 * so callers can attach click handling to them. A single mapBindings pass fills three slots, with
 * the private root at index 0. There are no variables, so each rebind only resets the dirty flag.
 */
package com.evribex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.evribex.app.R;

/**
 * Binding of view_auth_hint, the authentication hint dialog.
 */
public class ViewAuthHintBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_cancel, 1);
        // btn_cancel maps to index 1 and btn_ok to index 2. The constructor casts the same
        // indices.
        sViewsWithIds.put(R.id.btn_ok, 2);
    }
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final LinearLayout btnCancel;
    public final LinearLayout btnOk;

    public ViewAuthHintBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 3: the root plus the two button containers.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnCancel = (LinearLayout) bindings[1];
        // Both buttons are cast to LinearLayout, so the layout must keep those ids on
        // LinearLayouts.
        this.btnOk = (LinearLayout) bindings[2];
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
        // Declines every id. No variable can be set on this binding.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static ViewAuthHintBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/view_auth_hint_0".equals(view.getTag())) {
            return new ViewAuthHintBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
