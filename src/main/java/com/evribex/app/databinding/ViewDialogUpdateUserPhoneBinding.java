/*
 * Binds the update-phone dialog layout to two values, a hint string and a nullable success flag,
 * and writes them into its views. Each setter stores its value, sets a bit in mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears those bits under the instance lock, and it
 * only touches views whose inputs changed. The success flag picks the image and which of two
 * containers is shown, so after a bind exactly one of mboundView3 and mboundView4 is visible.
 * Instances come from the inflate and bind factories, which check the root view's layout tag
 * first.
 */
package com.evribex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evribex.app.R;

public class ViewDialogUpdateUserPhoneBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 5 and 6 of the mapped view array are found by view id. Slots 0 to 4 are found by
        // their binding tags.
        sViewsWithIds.put(R.id.tryAgainTv, 5);
        sViewsWithIds.put(R.id.timerTv, 6);
    }
    // views
    @NonNull
    public final TextView timerTv;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    public final TextView tryAgainTv;
    // variables
    @Nullable
    private String mHintText;
    @Nullable
    private Boolean mIsSuccess;
    /**
     * Bit 0x1 is the hint text, 0x2 the success flag and 0x4 a full rebind. Starting at -1 sets
     * every bit, so hasPendingBindings reports true until the first executeBindings clears the
     * flags.
     */
    private long mDirtyFlags = -1L;

    public ViewDialogUpdateUserPhoneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots cover view indexes 0 to 6. The array holds the tagged views plus the two
        // id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each view found by its tag has that tag cleared once it is captured. The two id-mapped
        // views assigned below keep their tags.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.timerTv = (TextView) bindings[6];
        this.tryAgainTv = (TextView) bindings[5];
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes all views even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 alone is enough because both masks checked in
                // executeBindings (0x6 and 0x5) include it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // hintText
        if (63 == variableId) {
            setHintText((String) variable);
        }
        // isSuccess
        else if (75 == variableId) {
            setIsSuccess((Boolean) variable);
        }
        else {
            // Unknown ids leave all state untouched and return false, so the caller learns that
            // this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setHintText(@Nullable String HintText) {
        this.mHintText = HintText;
        synchronized(this) {
            // Bit 0x1 is part of the 0x5 mask only, so a hint change rewrites mboundView2 and
            // nothing else.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Nullable
    public String getHintText() {
        return mHintText;
    }
    public void setIsSuccess(@Nullable Boolean IsSuccess) {
        this.mIsSuccess = IsSuccess;
        synchronized(this) {
            // Bit 0x2 is part of the 0x6 mask, so the image and both container visibilities are
            // recomputed together.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Nullable
    public Boolean getIsSuccess() {
        return mIsSuccess;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here (super was given 0), so there is no change
        // callback to handle.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step matters. A setter that runs during
            // the bind sets a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String hintText = mHintText;
        // read is_success ? R.drawable.update_phone_success : R.drawable.update_phone_fail
        Drawable androidIsIsSuccessImageviewAndroidDrawableUpdatePhoneSuccessImageviewAndroidDrawableUpdatePhoneFail = null;
        // read !is_success
        boolean isIsSuccess = false;
        // read !is_success ? View.GONE : View.VISIBLE
        int isIsSuccessViewGONEViewVISIBLE = 0;
        // read is_success
        boolean isIsSuccess_ = false;
        // read is_success ? View.GONE : View.VISIBLE
        int isIsSuccessVIEWGONEVIEWVISIBLE = 0;
        java.lang.Boolean isSuccess = mIsSuccess;

        // Example: setIsSuccess(true) leaves dirtyFlags at 0x2, and 0x2 & 0x6 is nonzero. The
        // success drawable is chosen, mboundView3 becomes GONE and mboundView4 becomes VISIBLE. A
        // hint-only change (0x1) skips this block.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null flag skips unboxing and stays false. Null therefore binds like false: the
                // fail image is shown, mboundView3 is visible and mboundView4 is gone.
                if (isSuccess != null) {
                    // read is_success
                    isIsSuccess_ = DynamicUtil.safeUnbox(isSuccess);
                }
            if ((dirtyFlags & 0x6L) != 0) {
                if(isIsSuccess_) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            // read !is_success
            isIsSuccess = !isIsSuccess_;
            // read is_success ? R.drawable.update_phone_success : R.drawable.update_phone_fail
            androidIsIsSuccessImageviewAndroidDrawableUpdatePhoneSuccessImageviewAndroidDrawableUpdatePhoneFail = isIsSuccess_ ? getDrawableFromResource(mboundView1, R.drawable.update_phone_success) : getDrawableFromResource(mboundView1, R.drawable.update_phone_fail);
            // read is_success ? View.GONE : View.VISIBLE
            isIsSuccessVIEWGONEVIEWVISIBLE = ((isIsSuccess_) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            if ((dirtyFlags & 0x6L) != 0) {
                if(isIsSuccess) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read !is_success ? View.GONE : View.VISIBLE
            isIsSuccessViewGONEViewVISIBLE = ((isIsSuccess) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Both visibilities come from one boolean and its negation, which keeps the two
            // containers mutually exclusive.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, androidIsIsSuccessImageviewAndroidDrawableUpdatePhoneSuccessImageviewAndroidDrawableUpdatePhoneFail);
            this.mboundView3.setVisibility(isIsSuccessVIEWGONEVIEWVISIBLE);
            this.mboundView4.setVisibility(isIsSuccessViewGONEViewVISIBLE);
        }
        // 0x5 is the hint bit plus the full-rebind bit. A null hint is passed straight to the
        // adapter.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, hintText);
        }
    }
    @NonNull
    public static ViewDialogUpdateUserPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component when the caller passes none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewDialogUpdateUserPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewDialogUpdateUserPhoneBinding>inflate(inflater, com.evribex.app.R.layout.view_dialog_update_user_phone, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewDialogUpdateUserPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewDialogUpdateUserPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout detached (null parent, no attach) and then goes through bind, so the
        // tag check still applies.
        return bind(inflater.inflate(com.evribex.app.R.layout.view_dialog_update_user_phone, null, false), bindingComponent);
    }
    @NonNull
    public static ViewDialogUpdateUserPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewDialogUpdateUserPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws when the view was not inflated from this layout, for example a root that carries
        // another layout's tag or no tag at all.
        if (!"layout/view_dialog_update_user_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewDialogUpdateUserPhoneBinding(bindingComponent, view);
    }
}
