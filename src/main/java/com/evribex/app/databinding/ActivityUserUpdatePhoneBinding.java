/*
 * Binds the phone-number-change layout to a UserUpdatePhoneBean in both directions. The bean's old
 * phone number, new phone number and old and new verification codes are pushed into the views, and
 * text typed into the three EditTexts is written back into the bean. setBean, onChangeBean and
 * invalidateAll record pending work as bits in mDirtyFlags. executeBindings later reads and clears
 * those bits and refreshes only the views whose bits are set. Instances come from the static
 * inflate and bind methods, which require the root view to carry this layout's tag.
 */
package com.evribex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.entity.local.UserUpdatePhoneBean;

public class ActivityUserUpdatePhoneBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of the seven views without binding expressions to slots 5 through 11 of
     * the array returned by mapBindings; slots 0 to 4 are found by binding tag instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView delNewVCodeIv;
    @NonNull
    public final ImageView delOldVCodeIv;
    @Nullable
    private UserUpdatePhoneBean mBean;
    @Nullable
    public final EditText newPhoneEt;
    @Nullable
    public final EditText newVCodeEt;
    /**
     * There is one inverse listener per editable field, installed as a text watcher on a full
     * binding pass; each copies the field's current text into the matching bean setter.
     */
    private InverseBindingListener newPhoneEtandroidTextAttrChanged;
    private InverseBindingListener newVCodeEtandroidTextAttrChanged;
    private InverseBindingListener oldVCodeEtandroidTextAttrChanged;
    @Nullable
    public final TextView oldPhoneTv;
    @Nullable
    public final EditText oldVCodeEt;
    @Nullable
    public final TextView submitTv;
    @Nullable
    public final TextView textView10;
    @Nullable
    public final TextView textView4;
    @Nullable
    public final TextView textView6;
    @Nullable
    public final TextView textView8;
    /**
     * The bits mean: 1 for a bean replaced or changed as a whole, 2, 4, 8 and 16 for single bean
     * properties, and 32 for a full pass that also installs the watchers.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView4, 5);
        sViewsWithIds.put(R.id.textView6, 6);
        sViewsWithIds.put(R.id.delOldVCodeIv, 7);
        sViewsWithIds.put(R.id.textView8, 8);
        sViewsWithIds.put(R.id.textView10, 9);
        sViewsWithIds.put(R.id.delNewVCodeIv, 10);
        sViewsWithIds.put(R.id.submitTv, 11);
    }

    public ActivityUserUpdatePhoneBinding(DataBindingComponent _bindingComponent, View _root) {
        // The 1 tells the base class there is one observable local field, the bean, which setBean
        // registers under local id 0.
        super(_bindingComponent, _root, 1);
        // Reads the EditText's text and stores it as the bean's new phone number; with no bean
        // set, the edit is dropped and the text lives only in the view.
        this.newPhoneEtandroidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(ActivityUserUpdatePhoneBinding.this.newPhoneEt);
                UserUpdatePhoneBean bean = ActivityUserUpdatePhoneBinding.this.mBean;
                boolean beanJavaLangObjectNull = false;
                if (bean != null) {
                    beanJavaLangObjectNull = true;
                }
                if (beanJavaLangObjectNull) {
                    bean.setNewPhoneNo(callbackArg_0);
                }
            }
        };
        // Same pattern for the new verification code field, written through
        // setNewVerificationCode.
        this.newVCodeEtandroidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(ActivityUserUpdatePhoneBinding.this.newVCodeEt);
                UserUpdatePhoneBean bean = ActivityUserUpdatePhoneBinding.this.mBean;
                boolean beanJavaLangObjectNull = false;
                if (bean != null) {
                    beanJavaLangObjectNull = true;
                }
                if (beanJavaLangObjectNull) {
                    bean.setNewVerificationCode(callbackArg_0);
                }
            }
        };
        // Same pattern for the old verification code field, written through
        // setOldVerificationCode.
        this.oldVCodeEtandroidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(ActivityUserUpdatePhoneBinding.this.oldVCodeEt);
                UserUpdatePhoneBean bean = ActivityUserUpdatePhoneBinding.this.mBean;
                boolean beanJavaLangObjectNull = false;
                if (bean != null) {
                    beanJavaLangObjectNull = true;
                }
                if (beanJavaLangObjectNull) {
                    bean.setOldVerificationCode(callbackArg_0);
                }
            }
        };
        this.mDirtyFlags = -1;
        // There are 12 slots: 0 is the root LinearLayout, 1 to 4 are the tagged bound views, and 5
        // to 11 come from sViewsWithIds.
        Object[] bindings = mapBindings(_bindingComponent, _root, 12, sIncludes, sViewsWithIds);
        this.delNewVCodeIv = (ImageView) bindings[10];
        this.delOldVCodeIv = (ImageView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding marker tag once the view has been collected; the root gets its tag
        // again from setRootTag below.
        this.mboundView0.setTag(null);
        this.newPhoneEt = (EditText) bindings[3];
        this.newPhoneEt.setTag(null);
        this.newVCodeEt = (EditText) bindings[4];
        this.newVCodeEt.setTag(null);
        this.oldPhoneTv = (TextView) bindings[1];
        this.oldPhoneTv.setTag(null);
        this.oldVCodeEt = (EditText) bindings[2];
        this.oldVCodeEt.setTag(null);
        this.submitTv = (TextView) bindings[11];
        this.textView10 = (TextView) bindings[9];
        this.textView4 = (TextView) bindings[5];
        this.textView6 = (TextView) bindings[6];
        this.textView8 = (TextView) bindings[8];
        setRootTag(_root);
        // Schedules the first pass, with bit 32 set, which fills all four texts and attaches the
        // watchers.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops any other pending bits; nothing is lost,
            // because bit 32 is part of every mask executeBindings tests.
            this.mDirtyFlags = 32 | 0;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only the local flags are checked, as this layout has no included bindings to ask.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Variable id 9 is the only one accepted and goes to setBean; any other id returns false,
     * telling the caller this layout has no such variable.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 9:
                setBean((UserUpdatePhoneBean) variable);
                return true;
            default:
                return false;
        }
    }

    public void setBean(@Nullable UserUpdatePhoneBean Bean) {
        // Moves the change listener from the previous bean to the new one, or drops it for null,
        // before the field is replaced, so the old bean no longer marks this binding dirty.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized (this) {
            // Bit 1 lies in all four text masks, so a new bean refreshes every text, but not the
            // watchers, which need bit 32.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public UserUpdatePhoneBean getBean() {
        return this.mBean;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBean((UserUpdatePhoneBean) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Turns a bean property id into one dirty bit and returns true so the base class schedules a
     * rebind; unknown ids return false and schedule nothing. Traced against the masks in
     * executeBindings: 94 sets bit 2 (old phone text), 95 bit 4 (old code), 87 bit 8 (new phone),
     * 88 bit 16 (new code), and 0 sets bit 1, which touches all four.
     */
    private boolean onChangeBean(UserUpdatePhoneBean Bean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 94) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 95) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 87) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId != 88) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and reset happen under the lock, so a change arriving while the views
            // are updated sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String beanNewVerificationCode = null;
        String beanOldPhoneNo = null;
        String beanOldVerificationCode = null;
        String beanNewPhoneNo = null;
        UserUpdatePhoneBean bean = this.mBean;
        // 63 is the union of all six bits; each getter below runs only when its own mask matches
        // and a bean exists, otherwise its string stays null and the view's text is cleared.
        if ((dirtyFlags & 63) != 0) {
            if (!((dirtyFlags & 49) == 0 || bean == null)) {
                beanNewVerificationCode = bean.getNewVerificationCode();
            }
            if (!((dirtyFlags & 35) == 0 || bean == null)) {
                beanOldPhoneNo = bean.getOldPhoneNo();
            }
            if (!((dirtyFlags & 37) == 0 || bean == null)) {
                beanOldVerificationCode = bean.getOldVerificationCode();
            }
            // For example, a change to property 87 alone gives dirtyFlags = 8: 8 & 41 = 8, so only
            // getNewPhoneNo is read and only newPhoneEt is set, while 8 & 49, 8 & 35 and 8 & 37
            // are all 0.
            if (!((dirtyFlags & 41) == 0 || bean == null)) {
                beanNewPhoneNo = bean.getNewPhoneNo();
            }
        }
        if ((dirtyFlags & 41) != 0) {
            TextViewBindingAdapter.setText(this.newPhoneEt, beanNewPhoneNo);
        }
        // The watchers are attached only on a pass carrying bit 32, that is, the first one after
        // construction or one after invalidateAll; setBean by itself never attaches them.
        if ((32 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.newPhoneEt, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.newPhoneEtandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.newVCodeEt, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.newVCodeEtandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.oldVCodeEt, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.oldVCodeEtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 49) != 0) {
            TextViewBindingAdapter.setText(this.newVCodeEt, beanNewVerificationCode);
        }
        // oldPhoneTv has no watcher, so the old number flows one way only, from bean to view.
        if ((dirtyFlags & 35) != 0) {
            TextViewBindingAdapter.setText(this.oldPhoneTv, beanOldPhoneNo);
        }
        if ((dirtyFlags & 37) != 0) {
            TextViewBindingAdapter.setText(this.oldVCodeEt, beanOldVerificationCode);
        }
    }

    @NonNull
    public static ActivityUserUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The shortcut overloads fill in the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding; attachToRoot decides
        // whether the new view is added to root.
        return (ActivityUserUpdatePhoneBinding) DataBindingUtil.inflate(inflater, R.layout.activity_user_update_phone, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUserUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the resulting view.
        return bind(inflater.inflate(R.layout.activity_user_update_phone, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityUserUpdatePhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserUpdatePhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout; a null tag fails as well, since equals
        // on the literal returns false for null.
        if ("layout/activity_user_update_phone_0".equals(view.getTag())) {
            return new ActivityUserUpdatePhoneBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
