/*
 * Wraps an inflated invitation dialog and exposes its picture, close icon and OK text as final
 * fields, found once by mapBindings. Callers set the image and the two click handlers themselves,
 * since no variables are bound. The dirty flag records a pending rebind. The constructor and
 * invalidateAll set it, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.evribex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evribex.app.R;

/**
 * Binding of view_enroll_invite_dialog, the enrolment invitation dialog: a picture, a close and an OK button.
 */
public class ViewEnrollInviteDialogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 follow the order of the casts in the constructor. Swapping two would cast a
        // view to the wrong type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentIv, 1);
        sViewsWithIds.put(R.id.closeIv, 2);
        sViewsWithIds.put(R.id.okTv, 3);
    }
    /**
     * Nonzero means pending. The initial -1 marks a fresh binding as pending.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final ImageView contentIv;
    public final ImageView closeIv;
    public final TextView okTv;

    public ViewEnrollInviteDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentIv = (ImageView) bindings[1];
        this.closeIv = (ImageView) bindings[2];
        this.okTv = (TextView) bindings[3];
        setRootTag(root);
        // Runs after all three fields are set, so the scheduled rebind sees complete state.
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
        // No observable fields were registered (0 in the super call), so nothing reaches here.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static ViewEnrollInviteDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view lacking this tag, including one with a null tag, is rejected with an exception.
        if ("layout/view_enroll_invite_dialog_0".equals(view.getTag())) {
            return new ViewEnrollInviteDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
