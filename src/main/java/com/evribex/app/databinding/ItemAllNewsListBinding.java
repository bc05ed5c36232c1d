/*
 * Holds typed references to the views of the item_all_news_list layout, a RelativeLayout root with
 * eight views that have ids, and binds no variables or expressions. Instances come from the
 * inflate overloads or from bind on an inflated root, and the constructor maps the tree once into
 * the public fields. The dirty flag only tracks whether a pass is owed: the constructor sets it,
 * hasPendingBindings reports it and executeBindings clears it.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.ui.view.FlexibleCheckBox;

public class ItemAllNewsListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 8 hold the id views, and with slot 0 for the root, mapBindings fills 9
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_ll, 1);
        sViewsWithIds.put(R.id.pic_iv, 2);
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.collection_tv, 4);
        sViewsWithIds.put(R.id.originLogoIv, 5);
        sViewsWithIds.put(R.id.origin_tv, 6);
        sViewsWithIds.put(R.id.rl_check, 7);
        sViewsWithIds.put(R.id.fc_check, 8);
    }

    // views
    @NonNull
    public final TextView collectionTv;
    @NonNull
    public final FlexibleCheckBox fcCheck;
    @NonNull
    public final ImageView originLogoIv;
    @NonNull
    public final TextView originTv;
    @NonNull
    public final ImageView picIv;
    @NonNull
    public final RelativeLayout rlCheck;
    @NonNull
    public final LinearLayout rootLl;
    @NonNull
    public final TextView titleTv;
    /**
     * All ones at first and 0x1 after the constructor's invalidateAll; a nonzero value means a
     * pass is still owed.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemAllNewsListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable fields, so onFieldChange has no slot to handle and returns false.
        super(bindingComponent, root, 0);
        // Returns the views by slot. Each cast below must match the view type in the layout, or
        // construction throws a ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.collectionTv = (TextView) bindings[4];
        this.fcCheck = (FlexibleCheckBox) bindings[8];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag checked by bind, now that the mapping is done.
        this.mboundView0.setTag(null);
        this.originLogoIv = (ImageView) bindings[5];
        this.originTv = (TextView) bindings[6];
        this.picIv = (ImageView) bindings[2];
        this.rlCheck = (RelativeLayout) bindings[7];
        this.rootLl = (LinearLayout) bindings[1];
        this.titleTv = (TextView) bindings[3];
        // Records this binding on the root so it can be found again from that view.
        setRootTag(root);
        // Leaves the flag nonzero, so hasPendingBindings returns true until the first pass.
        invalidateAll();
    }

    @NonNull
    public static ItemAllNewsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAllNewsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemAllNewsListBinding) DataBindingUtil.<ItemAllNewsListBinding>inflate(inflater, R.layout.item_all_news_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemAllNewsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAllNewsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params apply, and then checks the root
        // tag through bind.
        return bind(inflater.inflate(R.layout.item_all_news_list, null, false), bindingComponent);
    }

    @NonNull
    public static ItemAllNewsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAllNewsListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from any other layout, or with a null tag, is refused with a RuntimeException
        // showing the tag it found.
        if (!"layout/item_all_news_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAllNewsListBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        // The lock is shared with hasPendingBindings and executeBindings, which read and swap the
        // same flag.
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables, so every id is refused.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flag is the whole pass; no view is written, and hasPendingBindings turns
        // false.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
