/*
 * Holds the views of the view_titlebar layout, a RelativeLayout root with three id-tagged
 * TextViews, plus three string variables for left, middle and right text. setVariable dispatches
 * numeric variable ids to the three setters, which store the value in a field that the matching
 * getter returns. Construction follows a fixed path: mapBindings fills four slots, the constructor
 * casts them to fields, and invalidateAll marks the binding dirty until executeBindings clears it.
 */
package com.evribex.app.databinding;

import android.databinding.ViewDataBinding;

import com.evribex.app.R;

public class ViewTitlebarBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.right_tv, 1);
        sViewsWithIds.put(R.id.back_tv, 2);
        sViewsWithIds.put(R.id.title_tv, 3);
    }
    // views
    public final android.widget.TextView backTv;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView rightTv;
    public final android.widget.TextView titleTv;
    // variables
    private String mLeftText;
    private String mMiddleText;
    private String mRightText;

    /**
     * All bits are set at the start, so a rebind is pending from construction; invalidateAll
     * replaces this with 0x8L.
     */
    private long mDirtyFlags = -1L;

    public ViewTitlebarBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Returns the four views indexed as in sViewsWithIds; for example back_tv comes back in
        // slot 2 and becomes backTv.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.backTv = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightTv = (android.widget.TextView) bindings[1];
        this.titleTv = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value here makes hasPendingBindings return true until
                // executeBindings resets the field to 0.
                mDirtyFlags = 0x8L;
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
        // Starts true and falls to false only in the final branch, so the caller learns whether
        // the id belongs to this binding.
        boolean variableSet = true;
        // Ids 80, 84 and 106 select the left, middle and right setter; the cast throws
        // ClassCastException for a non-String value, while null passes and is stored.
        if (80 == variableId) {
            setLeftText((String) variable);
        }
        else if (84 == variableId) {
            setMiddleText((String) variable);
        }
        else if (106 == variableId) {
            setRightText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLeftText(String LeftText) {
        this.mLeftText = LeftText;
    }
    public String getLeftText() {
        return mLeftText;
    }
    public void setMiddleText(String MiddleText) {
        this.mMiddleText = MiddleText;
    }
    public String getMiddleText() {
        return mMiddleText;
    }
    public void setRightText(String RightText) {
        this.mRightText = RightText;
    }
    public String getRightText() {
        return mRightText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears the flags under the lock, which ends the pending state reported by
            // hasPendingBindings.
            mDirtyFlags = 0;
        }
    }

    public static ViewTitlebarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewTitlebarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the given parent and builds the binding for it.
        return android.databinding.DataBindingUtil.<ViewTitlebarBinding>inflate(inflater, R.layout.view_titlebar, root, attachToRoot, bindingComponent);
    }
    public static ViewTitlebarBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewTitlebarBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root's layout tag before constructing.
        return bind(inflater.inflate(R.layout.view_titlebar, null, false), bindingComponent);
    }
    public static ViewTitlebarBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewTitlebarBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's, reporting the tag it found.
        if (!"layout/view_titlebar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewTitlebarBinding(bindingComponent, view);
    }
}
