/*
 * Binds two variables of the view_dialog_pay layout: a hint string shown in a text view, and a
 * Boolean that chooses between a success and a fail drawable for an image. Each setter stores its
 * value, sets its own dirty bit and requests a rebind. executeBindings then updates only the views
 * whose bits are set. timerTv and tryAgainTv are exposed by id and bound to nothing.
 */
package com.evribex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evribex.app.R;

public class ViewDialogPayBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tryAgainTv, 3);
        sViewsWithIds.put(R.id.timerTv, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final TextView mboundView2;
    public final TextView timerTv;
    public final TextView tryAgainTv;
    // variables
    private String mHintText;
    /**
     * A Boolean rather than a boolean, so it stays null until a value is set.
     */
    private Boolean mIsSuccess;

    /**
     * Bit 0x1 is the hint text, 0x2 the success flag and 0x4 a full invalidation. Starting at -1L
     * keeps every bit set until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;
    public ViewDialogPayBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots are reserved, because neither variable is observed; onFieldChange
        // therefore always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.timerTv = (TextView) bindings[4];
        this.tryAgainTv = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /**
     * Id 63 takes a String and id 75 takes a Boolean, the same ids their setters report through
     * notifyPropertyChanged. Other ids return false, and a value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 63 :
                setHintText((String) variable);
                return true;
            case 75 :
                setIsSuccess((Boolean) variable);
                return true;
        }
        return false;
    }

    /**
     * The value is stored without updateRegistration, since a String is not observed; only a later
     * call to setHintText triggers a new pass.
     */
    public void setHintText(String HintText) {
        this.mHintText = HintText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    public String getHintText() {
        return mHintText;
    }
    public void setIsSuccess(Boolean IsSuccess) {
        this.mIsSuccess = IsSuccess;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    public Boolean getIsSuccess() {
        return mIsSuccess;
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
            mDirtyFlags = 0;
        }
        java.lang.String hintText = mHintText;
        java.lang.Boolean isSuccess = mIsSuccess;
        android.graphics.drawable.Drawable roomViewIsSTrueRoomViewDrawableUpdatePhoneSuccessRoomViewDrawableUpdatePhoneFail = null;

        // Mask 0x6 means the success bit or a full invalidation. safeUnbox turns a null isSuccess
        // into false, so an unset flag shows update_phone_fail.
        if ((dirtyFlags & 0x6L) != 0) {
            // read safeUnbox(isSuccess)
            boolean trueIsSuccess = DynamicUtil.safeUnbox(isSuccess);
            if((dirtyFlags & 0x6L) != 0) {
                if(trueIsSuccess) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read isSuccess ? @drawable/update_phone_success : @drawable/update_phone_fail
                roomViewIsSTrueRoomViewDrawableUpdatePhoneSuccessRoomViewDrawableUpdatePhoneFail = ((trueIsSuccess) ? (getDrawableFromResource(mboundView1, R.drawable.update_phone_success)) : (getDrawableFromResource(mboundView1, R.drawable.update_phone_fail)));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, roomViewIsSTrueRoomViewDrawableUpdatePhoneSuccessRoomViewDrawableUpdatePhoneFail);
        }
        // Mask 0x5 means the hint bit or a full invalidation. Example: after only setHintText, the
        // flags are 0x1, so 0x1 & 0x6 is 0 and the image is left alone, while 0x1 & 0x5 is 1 and
        // the text is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, hintText);
        }
    }

    /**
     * With a parent given, the overloads go through DataBindingUtil.inflate; without one, they
     * inflate a detached view and pass it to bind using the default component.
     */
    public static ViewDialogPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ViewDialogPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ViewDialogPayBinding) DataBindingUtil.inflate(inflater, R.layout.view_dialog_pay, root, attachToRoot, bindingComponent);
    }
    public static ViewDialogPayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ViewDialogPayBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_dialog_pay, null, false), bindingComponent);
    }
    public static ViewDialogPayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException unless the view's tag is the view_dialog_pay layout marker, so only
     * this layout's root is wrapped.
     */
    public static ViewDialogPayBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/view_dialog_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewDialogPayBinding(bindingComponent, view);
    }
}
