/*
 * Binds the root LinearLayout of data_view_disconnect and its tv_LoadAgain text view, and exposes
 * both as public final fields for callers to use directly. The constructor fills both fields from
 * one mapBindings pass and then marks the binding dirty. With no variables, setVariable declines
 * every id and executeBindings only clears the dirty flag that the constructor's invalidateAll
 * set.
 */
package com.evribex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evribex.app.R;

/**
 * Binding for the "no network" view data_view_disconnect, which the training list includes; it has
 * no variables.
 */
public class DataViewDisconnectBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tv_LoadAgain goes into slot 1 of the array that mapBindings fills. The count of 2 passed
        // below covers slot 0, the root, and this slot.
        sViewsWithIds.put(R.id.tv_LoadAgain, 1);
    }
    private long mDirtyFlags = -1;
    public final LinearLayout llViewDisconnect;
    public final TextView tvLoadAgain;

    public DataViewDisconnectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.llViewDisconnect = (LinearLayout) bindings[0];
        // Only the root has its tag cleared. tvLoadAgain is found by its id rather than by a
        // layout tag, so there is no tag to clear.
        this.llViewDisconnect.setTag(null);
        this.tvLoadAgain = (TextView) bindings[1];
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
        // Returns false for every id, which tells the caller this binding has no variable with
        // that id.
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

    public static DataViewDisconnectBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/data_view_disconnect_0".equals(view.getTag())) {
            return new DataViewDisconnectBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
