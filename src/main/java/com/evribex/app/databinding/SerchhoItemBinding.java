/*
 * Binds a HospitalSerchEntitys to the serchho_item layout and puts the bean's name into its only
 * TextView. setBean and the bean's own property changes set bit 1 of mDirtyFlags, and
 * invalidateAll sets bit 2. executeBindings takes and clears the flags under the object lock, then
 * rewrites the text when either bit is set. Static inflate and bind helpers build the binding from
 * the layout.
 */
package com.evribex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.entity.network.HospitalSerchEntitys;

public class SerchhoItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private HospitalSerchEntitys mBean;
    private final RelativeLayout mboundView0;
    private final TextView mboundView1;
    /**
     * The constructor's invalidateAll replaces this -1 with 2, so the first pass sets the name.
     */
    private long mDirtyFlags = -1;

    public void setBean(HospitalSerchEntitys Bean) {
        // Slot 0 makes this binding observe the bean, so its property changes come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 9 matches the variable id handled in setVariable.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public HospitalSerchEntitys getBean() {
        return this.mBean;
    }

    public SerchhoItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Two slots: 0 is the RelativeLayout root and 1 is the name TextView.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are taken and cleared under the lock, so bits added by another thread during
            // the pass survive for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String name = null;
        HospitalSerchEntitys bean = this.mBean;
        // Mask 3 covers a bean change (1) and a full invalidation (2). A null bean leaves name
        // null, so the TextView's text is cleared.
        if ((3 & dirtyFlags) != 0 && bean != null) {
            name = bean.getName();
        }
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, name);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 2, which mask 3 in executeBindings includes.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBean((HospitalSerchEntitys) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeBean(HospitalSerchEntitys Bean, int fieldId) {
        // Only fieldId 0, a change of the whole bean, triggers a rebind. Other property ids return
        // false and leave the text as it is.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 9:
                // The cast throws ClassCastException if the value is not a HospitalSerchEntitys.
                setBean((HospitalSerchEntitys) variable);
                return true;
            default:
                return false;
        }
    }

    public static SerchhoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SerchhoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SerchhoItemBinding) DataBindingUtil.inflate(inflater, R.layout.serchho_item, root, attachToRoot, bindingComponent);
    }

    public static SerchhoItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SerchhoItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so the caller must add the root view to a
        // container itself.
        return bind(inflater.inflate(R.layout.serchho_item, null, false), bindingComponent);
    }

    public static SerchhoItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SerchhoItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout marker is accepted. Any other tag, including null,
        // throws RuntimeException.
        if ("layout/serchho_item_0".equals(view.getTag())) {
            return new SerchhoItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
