/*
 * Binds the activity_new_invite_friend layout and exposes its child views as public fields. The
 * constructor maps the tree once, taking the tagged root and child at slots 0 and 1 and the
 * id-only views at slots 2 to 6 from sViewsWithIds. With no variables and no observed fields,
 * setVariable rejects every id and executeBindings only clears the dirty flags set by the
 * constructor's invalidateAll. Instances come from the static inflate and bind overloads, and bind
 * refuses any view whose tag is not this layout's root tag.
 */
package com.evribex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evribex.app.R;

public class ActivityNewInviteFriendBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views with ids but no binding expressions get array slots after the tagged ones; slots 0
        // and 1 are the tagged root and child.
        sViewsWithIds.put( R.id.img_back, 2 );
        sViewsWithIds.put( R.id.invite_code, 3 );
        sViewsWithIds.put( R.id.invite, 4 );
        sViewsWithIds.put( R.id.tvListTip, 5 );
        sViewsWithIds.put( R.id.friend_recode, 6 );
    }

    public final RecyclerView friendRecode;
    public final RelativeLayout imgBack;
    public final Button invite;
    public final TextView inviteCode;
    public final LinearLayout llInviteDisconnect;
    @NonNull
    private final LinearLayout mboundView0;
    public final LinearLayout tvListTip;
    public final View viewDisconnect;
    /**
     * -1 marks everything dirty until the first executeBindings; it is guarded by
     * synchronized(this).
     */
    private long mDirtyFlags = -1;

    public ActivityNewInviteFriendBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super( bindingComponent, root, 0 );
        // The array holds 7 slots: the two tagged views plus the five id entries, the highest of
        // which is 6.
        final Object[] bindings = ViewDataBinding.mapBindings( bindingComponent, root, 7, sIncludes, sViewsWithIds );
        this.friendRecode = (RecyclerView) bindings[6];
        this.imgBack = (RelativeLayout) bindings[2];
        this.invite = (Button) bindings[4];
        this.inviteCode = (TextView) bindings[3];
        this.llInviteDisconnect = (LinearLayout) bindings[1];
        // Only tagged views have their marker tag cleared; id-only views such as friendRecode are
        // left untouched.
        this.llInviteDisconnect.setTag( null );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag( null );
        this.tvListTip = (LinearLayout) bindings[5];
        this.viewDisconnect = (View) bindings[1];
        this.viewDisconnect.setTag( null );
        // Lets DataBindingUtil find this binding from the root view later.
        this.setRootTag( root );
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single flag, meaning one full pass is pending.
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // this layout declares no variables
        boolean variableSet = false;
        // Returning false tells callers the id is not a variable of this layout.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passed 0 observable fields, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // This only clears the pending state; nothing is bound.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityNewInviteFriendBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent() );
    }
    @NonNull
    public static ActivityNewInviteFriendBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityNewInviteFriendBinding) DataBindingUtil.<ActivityNewInviteFriendBinding>inflate( inflater, R.layout.activity_new_invite_friend, root, attachToRoot, bindingComponent );
    }
    @NonNull
    public static ActivityNewInviteFriendBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate( inflater, DataBindingUtil.getDefaultComponent() );
    }
    @NonNull
    public static ActivityNewInviteFriendBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflating without a parent gives the layout root, which bind then checks by tag.
        return bind( inflater.inflate( R.layout.activity_new_invite_friend, null, false ), bindingComponent );
    }
    @NonNull
    public static ActivityNewInviteFriendBinding bind(@NonNull final android.view.View view) {
        return bind( view, DataBindingUtil.getDefaultComponent() );
    }
    @NonNull
    public static ActivityNewInviteFriendBinding bind(@NonNull final android.view.View view, @Nullable final DataBindingComponent bindingComponent) {
        // For example, a view inflated from a different layout carries a different tag and causes
        // a RuntimeException instead of a wrong cast.
        if (!"layout/activity_new_invite_friend_0".equals( view.getTag() )) {
            throw new RuntimeException( "view tag isn't correct on view:" + view.getTag() );
        }
        return new ActivityNewInviteFriendBinding( bindingComponent, view );
    }
}
