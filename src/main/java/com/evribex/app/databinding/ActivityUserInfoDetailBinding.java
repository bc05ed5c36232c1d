/*
 * Binds the user info detail layout, exposing its root RelativeLayout as activityUserInfoDetail
 * without binding any data to it. The class holds no variables or observed fields, so setVariable
 * and onFieldChange always return false. A rebind pass only clears the flag set by invalidateAll.
 * Callers obtain an instance through inflate or bind, which check the root tag first.
 */
package com.evribex.app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.evribex.app.R;

public class ActivityUserInfoDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding . IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    public final android.widget.RelativeLayout activityUserInfoDetail;
    private long mDirtyFlags = -1;

    public ActivityUserInfoDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Passes zero observed field slots. The one collected view, at index 0, is the root
        // itself, and its binding tag is cleared after lookup.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.activityUserInfoDetail = (android.widget.RelativeLayout) bindings[0];
        this.activityUserInfoDetail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only state and just records that a pass is pending.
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
        // No variables exist here, so every id returns false.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending flag, because no expressions are bound.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityUserInfoDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserInfoDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityUserInfoDetailBinding>inflate(inflater, R.layout.activity_user_info_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityUserInfoDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserInfoDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then binds the new root.
        return bind(inflater.inflate(R.layout.activity_user_info_detail, null, false), bindingComponent);
    }
    public static ActivityUserInfoDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserInfoDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout. Any other view throws a RuntimeException
        // naming the tag it found.
        if (!"layout/activity_user_info_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserInfoDetailBinding(bindingComponent, view);
    }
}
