/*
 * Shows a category name in a TopicTextView as the R.string.shaft resource text followed by the
 * name. The name is a plain String variable, not an observed object, so updates come only through
 * setName or setVariable. Each of these sets a dirty bit and requests a rebind, and
 * executeBindings then rebuilds the text. The static inflate and bind factories all end in the
 * constructor, which finds the two views and requests a first full bind.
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
import android.widget.LinearLayout;

import com.evribex.app.R;
import com.evribex.ui.view.TopicTextView;

public class ItemBbsCategoryBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    public final TopicTextView nameTv;
    // variables
    private String mName;
    /**
     * Bits: 0x1 name set, 0x2 full refresh. Starting at -1 makes everything pending until
     * invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemBbsCategoryBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed-object slots, since the only variable is a String.
        super(bindingComponent, root, 0);
        // Collects the two tagged views by position: 0 is the root and 1 the name view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameTv = (TopicTextView) bindings[1];
        this.nameTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside the 0x3 mask, so the text is built even before any name is set.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        switch(variableId) {
            // 86 is the name variable id. Other ids return false and leave the binding unchanged.
            case 86 :
                setName((String) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    /**
     * No listener is registered because a String cannot report changes. A new name takes effect
     * only through another call here.
     */
    public void setName(String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    public String getName() {
        return mName;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for field callbacks, so every callback reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nameTvText = null;
        java.lang.String name = mName;

        // Both bits lead to the same text. A null name gives the prefix followed by "null", and an
        // empty name gives the prefix alone.
        if ((dirtyFlags & 0x3L) != 0) {
                // read shaft + name
                nameTvText = nameTv.getResources().getString(R.string.shaft)+name;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameTv, nameTvText);
        }
    }

    public static ItemBbsCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. root supplies layout params, and attachToRoot
        // decides whether the view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBbsCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemBbsCategoryBinding)DataBindingUtil.<ItemBbsCategoryBinding>inflate(inflater, R.layout.item_bbs_category, root, attachToRoot, bindingComponent);
    }
    public static ItemBbsCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBbsCategoryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then hands the view to bind for checking and wrapping.
        return bind(inflater.inflate(R.layout.item_bbs_category, null, false), bindingComponent);
    }
    public static ItemBbsCategoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBbsCategoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. Any other view throws, and the
        // message includes the tag it actually has.
        if (!"layout/item_bbs_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBbsCategoryBinding(bindingComponent, view);
    }
}
