/*
 * Wraps an inflated two-wheel picker dialog and exposes its cancel and confirm texts and its
 * parent and child WheelViews as final fields, found once by mapBindings. Callers fill both wheels
 * and wire the buttons themselves, since no variables are bound. A dirty flag records a pending
 * rebind. The constructor and invalidateAll set it, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.evribex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.app.completeuserinfo.view.wheelview.WheelView;

/**
 * Binding of wheel_dialog_topic, the two-level topic picker dialog.
 */
public class WheelDialogTopicBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 match the casts in the constructor. The two wheels sit at 3 and 4 and are
        // cast to WheelView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_cancel_tv, 1);
        sViewsWithIds.put(R.id.dialog_confirm_tv, 2);
        sViewsWithIds.put(R.id.parentWheelView, 3);
        sViewsWithIds.put(R.id.childWheelView, 4);
    }
    /**
     * Starts at -1, so the binding is pending before the first invalidateAll.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final TextView dialogCancelTv;
    public final TextView dialogConfirmTv;
    public final WheelView parentWheelView;
    public final WheelView childWheelView;

    public WheelDialogTopicBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.dialogCancelTv = (TextView) bindings[1];
        this.dialogConfirmTv = (TextView) bindings[2];
        this.parentWheelView = (WheelView) bindings[3];
        this.childWheelView = (WheelView) bindings[4];
        setRootTag(root);
        // Runs after all four fields are set, so the rebind never sees an unset view.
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
        // The super call registered 0 observable fields, so there is nothing to react to.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static WheelDialogTopicBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root with this exact tag is accepted. A null or different tag throws.
        if ("layout/wheel_dialog_topic_0".equals(view.getTag())) {
            return new WheelDialogTopicBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
