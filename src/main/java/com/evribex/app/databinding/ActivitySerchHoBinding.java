/*
 * Connects the activity_serch_ho layout to a HospitalSerchEntity variable and exposes six views by
 * id for the host code to drive. No view in the layout reads the bean, so executeBindings only
 * takes and clears mDirtyFlags. The bean is the one observed local field: a change to its field id
 * 0 sets bit 0x1, while invalidateAll sets bit 0x2.
 */
package com.evribex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zgn.library.XRecyclerView;

import com.evribex.app.R;
import com.evribex.entity.network.HospitalSerchEntity;

public class ActivitySerchHoBinding extends ViewDataBinding {
    /**
     * There are no includes, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1–6 are views reached only by id; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    private HospitalSerchEntity mBean;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;
    public final TextView serchHoAddBtn;
    public final ImageView serchHoBt;
    public final EditText serchHoEd;
    public final XRecyclerView serchHoList;
    public final LinearLayout serchHoRl;
    public final RelativeLayout serchNoRl;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.serch_ho_rl, 1);
        sViewsWithIds.put(R.id.serch_ho_ed, 2);
        sViewsWithIds.put(R.id.serch_ho_bt, 3);
        sViewsWithIds.put(R.id.serch_ho_list, 4);
        sViewsWithIds.put(R.id.serch_no_rl, 5);
        sViewsWithIds.put(R.id.serch_ho_add_btn, 6);
    }

    public ActivitySerchHoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, slot 0, for the bean.
        super(bindingComponent, root, 1);
        // Returns a 7-entry array indexed by slot; the casts below must match the layout's view
        // types.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = ((RelativeLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.serchHoAddBtn = ((TextView) bindings[6]);
        this.serchHoBt = ((ImageView) bindings[3]);
        this.serchHoEd = ((EditText) bindings[2]);
        this.serchHoList = ((XRecyclerView) bindings[4]);
        this.serchHoRl = ((LinearLayout) bindings[1]);
        this.serchNoRl = ((RelativeLayout) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivitySerchHoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySerchHoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root from any other layout fails the tag check with a RuntimeException.
        if (!"layout/activity_serch_ho_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ActivitySerchHoBinding(bindingComponent, view);
    }

    public static ActivitySerchHoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySerchHoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySerchHoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivitySerchHoBinding) DataBindingUtil.<ActivitySerchHoBinding>inflate(inflater, R.layout.activity_serch_ho, root, attachToRoot, bindingComponent);
    }

    public static ActivitySerchHoBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_serch_ho, null, false), bindingComponent);
    }

    /**
     * Only field id 0 marks the binding dirty; other ids return false and leave the flags alone.
     */
    private boolean onChangeBean(HospitalSerchEntity bean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = (1L | this.mDirtyFlags);
            }
            return true;
        }
        return false;
    }

    // bit 0x2 marks a full rebind (0x1 is the bean)
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    // the layout has no bound expressions, so only the dirty flags are reset
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are still cleared under the lock, so hasPendingBindings turns false after
            // a pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public HospitalSerchEntity getBean() {
        return this.mBean;
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no included bindings, pending work depends on these flags alone.
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    /**
     * Local field 0 is the bean; other ids report no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBean((HospitalSerchEntity) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only stores the entity: no bit is set and no rebind is requested, so nothing on screen
     * changes from this call.
     */
    public void setBean(HospitalSerchEntity bean) {
        this.mBean = bean;
    }

    /**
     * Variable id 9 goes to setBean and any other id returns false; a value for id 9 that is not a
     * HospitalSerchEntity throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean bool = true;
        switch (variableId) {
            case 9:
                setBean((HospitalSerchEntity) variable);
                break;
            default:
                bool = false;
                break;
        }
        return bool;
    }
}
