/*
 * Wraps the view_train_zixun layout, a LinearLayout root with twelve id-tagged children exposed as
 * final fields and no data variables. sViewsWithIds gives each id a slot from 1 to 12, mapBindings
 * fills a 13-slot array from the inflated tree, and the constructor casts each slot to the field's
 * widget type. Each factory goes through DataBindingUtil.inflate or through bind, which checks the
 * root's layout tag, and the constructor then marks the binding dirty. mDirtyFlags is the only
 * mutable state, shared under a lock by invalidateAll, hasPendingBindings and executeBindings.
 */
package com.evribex.app.databinding;

import android.databinding.ViewDataBinding;

import com.evribex.app.R;

public class ViewTrainZixunBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots must stay unique and below the count passed to mapBindings; a view given slot 13
        // would need that count raised to 14 and its own field cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.train_zix_rl_hh, 1);
        sViewsWithIds.put(R.id.view_train_zixun_1, 2);
        sViewsWithIds.put(R.id.view_train_zixun_2, 3);
        sViewsWithIds.put(R.id.train_zix_rl_h, 4);
        sViewsWithIds.put(R.id.view_train_zixun_11, 5);
        sViewsWithIds.put(R.id.view_train_zixun_22, 6);
        sViewsWithIds.put(R.id.train_zix_name, 7);
        sViewsWithIds.put(R.id.train_zix_rl_phone, 8);
        sViewsWithIds.put(R.id.train_zix_ll_xy, 9);
        sViewsWithIds.put(R.id.view_train_zixun_111, 10);
        sViewsWithIds.put(R.id.view_train_zixun_222, 11);
        sViewsWithIds.put(R.id.train_zix_ll_wx, 12);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView trainZixLlWx;
    public final android.widget.LinearLayout trainZixLlXy;
    public final android.widget.TextView trainZixName;
    public final android.widget.LinearLayout trainZixRlH;
    public final android.widget.RelativeLayout trainZixRlHh;
    public final android.widget.TextView trainZixRlPhone;
    public final android.widget.TextView viewTrainZixun1;
    public final android.widget.TextView viewTrainZixun11;
    public final android.widget.TextView viewTrainZixun111;
    public final android.widget.TextView viewTrainZixun2;
    public final android.widget.TextView viewTrainZixun22;
    public final android.widget.TextView viewTrainZixun222;

    /**
     * -1L has every bit set, so the binding counts as pending until its first executeBindings run.
     */
    private long mDirtyFlags = -1L;

    public ViewTrainZixunBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Passes 0 observed fields to the base class, so onFieldChange has no field id to handle.
        super(bindingComponent, root, 0);
        // Returns the 13 views found by id, indexed as in sViewsWithIds; slot 0 is the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each cast must match the widget type in the layout; slot 12, the view with id
        // train_zix_ll_wx, is cast to TextView, and a mismatch throws ClassCastException here.
        this.trainZixLlWx = (android.widget.TextView) bindings[12];
        this.trainZixLlXy = (android.widget.LinearLayout) bindings[9];
        this.trainZixName = (android.widget.TextView) bindings[7];
        this.trainZixRlH = (android.widget.LinearLayout) bindings[4];
        this.trainZixRlHh = (android.widget.RelativeLayout) bindings[1];
        this.trainZixRlPhone = (android.widget.TextView) bindings[8];
        this.viewTrainZixun1 = (android.widget.TextView) bindings[2];
        this.viewTrainZixun11 = (android.widget.TextView) bindings[5];
        this.viewTrainZixun111 = (android.widget.TextView) bindings[10];
        this.viewTrainZixun2 = (android.widget.TextView) bindings[3];
        this.viewTrainZixun22 = (android.widget.TextView) bindings[6];
        this.viewTrainZixun222 = (android.widget.TextView) bindings[11];
        // Associates this binding with the root view after its layout tag was cleared above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single flag so hasPendingBindings turns true, then requestRebind
                // schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables declared, every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags in one locked step; no view is updated because nothing
            // is bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ViewTrainZixunBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewTrainZixunBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ViewTrainZixunBinding>inflate(inflater, R.layout.view_train_zixun, root, attachToRoot, bindingComponent);
    }
    public static ViewTrainZixunBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewTrainZixunBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Uses a null parent and no attach, so no parent's layout params are applied; bind then
        // validates the tag.
        return bind(inflater.inflate(R.layout.view_train_zixun, null, false), bindingComponent);
    }
    public static ViewTrainZixunBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewTrainZixunBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted; otherwise a RuntimeException
        // reports the tag found.
        if (!"layout/view_train_zixun_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewTrainZixunBinding(bindingComponent, view);
    }
}
