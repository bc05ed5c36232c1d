/*
 * Binds the activity_face_to_face_delail layout, whose root is an XRecyclerView exposed as
 * faceToFaceXlist. Some static inflate overloads let DataBindingUtil inflate and bind in one step.
 * Others inflate with no parent and pass the view to bind, which checks the root's layout tag
 * before calling the constructor. With no variables and no observed fields, the dirty flags only
 * mark the first pass, and executeBindings just resets them.
 */
package com.evribex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zgn.library.XRecyclerView;

import com.evribex.app.R;

public class ActivityFaceToFaceDelailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    public final XRecyclerView faceToFaceXlist;
    /**
     * -1 sets every bit, so a rebind is reported as pending from the moment the object exists;
     * access is guarded by synchronized(this).
     */
    private long mDirtyFlags = -1;

    public ActivityFaceToFaceDelailBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super( bindingComponent, root, 0 );
        // A one-slot array is enough, because the root is the only tagged view and the null id map
        // and includes add no further slots.
        final Object[] bindings = ViewDataBinding.mapBindings( bindingComponent, root, 1, sIncludes, sViewsWithIds );
        this.faceToFaceXlist = (XRecyclerView) bindings[0];
        // The marker tag is needed only by mapBindings, so it is cleared here.
        this.faceToFaceXlist.setTag( null );
        // Stores this binding on the root so DataBindingUtil can look it up from the view later.
        this.setRootTag( root );
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // this layout declares no variables
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field slots were reserved in the super call, so no change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Resetting to 0 makes hasPendingBindings return false; no view reads a value here.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityFaceToFaceDelailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent() );
    }
    @NonNull
    public static ActivityFaceToFaceDelailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityFaceToFaceDelailBinding) DataBindingUtil.<ActivityFaceToFaceDelailBinding>inflate( inflater, R.layout.activity_face_to_face_delail, root, attachToRoot, bindingComponent );
    }
    @NonNull
    public static ActivityFaceToFaceDelailBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate( inflater, DataBindingUtil.getDefaultComponent() );
    }
    @NonNull
    public static ActivityFaceToFaceDelailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Passing null as the parent with attachToRoot false returns the layout's own root, which
        // is the view whose tag bind checks.
        return bind( inflater.inflate( R.layout.activity_face_to_face_delail, null, false ), bindingComponent );
    }
    @NonNull
    public static ActivityFaceToFaceDelailBinding bind(@NonNull final android.view.View view) {
        return bind( view, DataBindingUtil.getDefaultComponent() );
    }
    @NonNull
    public static ActivityFaceToFaceDelailBinding bind(@NonNull final android.view.View view, @Nullable final DataBindingComponent bindingComponent) {
        // Fails with the actual tag in the message, for example "view:null" for an untagged view.
        if (!"layout/activity_face_to_face_delail_0".equals( view.getTag() )) {
            throw new RuntimeException( "view tag isn't correct on view:" + view.getTag() );
        }
        return new ActivityFaceToFaceDelailBinding( bindingComponent, view );
    }
}
