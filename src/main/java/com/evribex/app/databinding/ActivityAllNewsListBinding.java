/*
 * Wraps a view tree inflated from activity_all_news_list and exposes its root XRecyclerView as
 * listXrv. Every inflate and bind factory ends in the constructor, either through
 * DataBindingUtil.inflate or through bind, which first checks the root's layout tag. The layout
 * declares no variables, so the dirty flags only record the pending first pass, and
 * executeBindings clears them without touching any view.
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

public class ActivityAllNewsListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    public final XRecyclerView listXrv;
    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll runs; it is read and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1;

    public ActivityAllNewsListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super( bindingComponent, root, 0 );
        // mapBindings walks the tree into a one-slot array; slot 0 is the root, which is the only
        // tagged view, so no id map or included layouts are needed.
        final Object[] bindings = ViewDataBinding.mapBindings( bindingComponent, root, 1, sIncludes, sViewsWithIds );
        this.listXrv = (XRecyclerView) bindings[0];
        // Once mapping is done the marker tag is cleared, leaving the view's tag free for other
        // use.
        this.listXrv.setTag( null );
        this.setRootTag( root );
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single flag this class uses, and it means a full rebind is pending.
            mDirtyFlags = 0x1L;
        }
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
        // The super call registered zero observable fields, so no field change can ever need a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock ends the pending state; there is
            // nothing to bind after that.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityAllNewsListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent() );
    }
    @NonNull
    public static ActivityAllNewsListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityAllNewsListBinding) DataBindingUtil.<ActivityAllNewsListBinding>inflate( inflater, R.layout.activity_all_news_list, root, attachToRoot, bindingComponent );
    }
    @NonNull
    public static ActivityAllNewsListBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate( inflater, DataBindingUtil.getDefaultComponent() );
    }
    @NonNull
    public static ActivityAllNewsListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind( inflater.inflate( R.layout.activity_all_news_list, null, false ), bindingComponent );
    }
    @NonNull
    public static ActivityAllNewsListBinding bind(@NonNull final android.view.View view) {
        return bind( view, DataBindingUtil.getDefaultComponent() );
    }
    @NonNull
    public static ActivityAllNewsListBinding bind(@NonNull final android.view.View view, @Nullable final DataBindingComponent bindingComponent) {
        // Rejects views not inflated from this layout; a view with no tag fails with a message
        // that ends in null.
        if (!"layout/activity_all_news_list_0".equals( view.getTag() )) {
            throw new RuntimeException( "view tag isn't correct on view:" + view.getTag() );
        }
        return new ActivityAllNewsListBinding( bindingComponent, view );
    }
}
