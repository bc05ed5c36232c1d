/*
 * Ties the train enrollment screen's layout to its views and keeps them in step with the variables
 * held here. The setters for the enrollment-info flag, the image and the order entity store the
 * value, set a bit in mDirtyFlags and ask for a rebind. executeBindings later takes and clears
 * those bits and updates only the groups of views whose bits are set. Edits to the name and phone
 * fields flow the other way, through two inverse listeners that write the text back into the
 * current order entity. Instances come from inflate or bind, which check the root tag and then run
 * the constructor, whose invalidateAll schedules the first full pass.
 */
package com.evribex.app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.evribex.app.R;

/**
 * The views at indexes 14 to 26 are found by resource id through sViewsWithIds. The lower indexes
 * are found by the layout's binding tags, and all 27 are read once in the constructor.
 */
public class ActivityTrainEnrollBinding extends ViewDataBinding {
    private static final ViewDataBinding . IncludedLayouts sIncludes = null;
    /**
     * Maps each resource id to its slot in the 27-entry bindings array. These views get public
     * fields but no bound expressions, so executeBindings never touches them.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.train_enroll_audit1, 14);
        sViewsWithIds.put(R.id.train_enroll_audit2, 15);
        sViewsWithIds.put(R.id.train_enroll_audit3, 16);
        sViewsWithIds.put(R.id.train_enroll_audit4, 17);
        sViewsWithIds.put(R.id.train_enroll_title_tv, 18);
        sViewsWithIds.put(R.id.addressLl, 19);
        sViewsWithIds.put(R.id.hospitalLl, 20);
        sViewsWithIds.put(R.id.departmentLl, 21);
        sViewsWithIds.put(R.id.dutyLl, 22);
        sViewsWithIds.put(R.id.train_enroll_xieyi_rl, 23);
        sViewsWithIds.put(R.id.train_enroll_xieyi_img, 24);
        sViewsWithIds.put(R.id.train_enroll_xieyi_tv, 25);
        sViewsWithIds.put(R.id.train_enroll_xieyi_tv_if, 26);
    }

    // views
    public final android.widget.LinearLayout addressLl;
    public final android.widget.TextView addressTv;
    public final android.widget.LinearLayout departmentLl;
    public final android.widget.LinearLayout dutyLl;
    public final android.widget.EditText enrollInfoNameEt;
    public final android.widget.EditText enrollInfoPhoneEt;
    public final android.widget.TextView enrollKeshi;
    public final android.widget.TextView enrollZhicheng;
    public final android.widget.LinearLayout hospitalLl;
    public final android.widget.TextView hospitalnameTv;
    /**
     * The private views are only used by executeBindings. mboundView1 shows mImage, and the icons
     * 5, 7, 9 and 11 follow the enrollment-info visibility; mboundView0 is the root.
     */
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.ImageView mboundView11;
    private final android.widget.ImageView mboundView5;
    private final android.widget.ImageView mboundView7;
    private final android.widget.ImageView mboundView9;
    public final android.widget.TextView submitEnrollTv;
    public final com.evribex.ui.view.AuditProgressView trainEnrollAudit1;
    public final com.evribex.ui.view.AuditProgressView trainEnrollAudit2;
    public final com.evribex.ui.view.AuditProgressView trainEnrollAudit3;
    public final com.evribex.ui.view.AuditProgressView trainEnrollAudit4;
    public final android.widget.RelativeLayout trainEnrollSubRl;
    public final android.widget.TextView trainEnrollTitleTv;
    public final android.widget.ImageView trainEnrollXieyiImg;
    public final android.widget.RelativeLayout trainEnrollXieyiRl;
    public final android.widget.TextView trainEnrollXieyiTv;
    public final android.widget.TextView trainEnrollXieyiTvIf;
    // variables
    private com.evribex.ui.module.college.TrainEnrollActivity mBase;
    private com.evribex.entity.local.TrainDetailBean mBean;
    private com.evribex.entity.network.OrderInfoRequest.OrderInfoEntity mData;
    private java.lang.Boolean mIsShowEnrollInfo;
    private java.lang.String mImage;
    private java.lang.Boolean mIsShowFapiao;
    /**
     * Runs when the name EditText changes once executeBindings has attached it as a watcher. It
     * copies the field text into the entity's real name and drops the edit when mData is null.
     */
    private android.databinding.InverseBindingListener enrollInfoNameEtandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.realName
            //         is data.setRealName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(enrollInfoNameEt);
            // data
            com.evribex.entity.network.OrderInfoRequest.OrderInfoEntity data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setRealName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Works like the name listener, but for the phone field and setUserPhone. mData is read at the
     * moment of the change, so after setData the edits go to the new entity.
     */
    private android.databinding.InverseBindingListener enrollInfoPhoneEtandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.userPhone
            //         is data.setUserPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(enrollInfoPhoneEt);
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.evribex.entity.network.OrderInfoRequest.OrderInfoEntity data = mData;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setUserPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Holds the pending work as bits: 0x1 is a bean field change, 0x2 isShowEnrollInfo, 0x4 the
     * image, 0x8 the data and 0x40 a full pass. It starts at -1, but the constructor's
     * invalidateAll replaces that with 0x40.
     */
    private long mDirtyFlags = -1;

    public ActivityTrainEnrollBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Collects 27 views, one per index used below. Each cast must match the view type in the
        // layout, or construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.addressLl = (android.widget.LinearLayout) bindings[19];
        this.addressTv = (android.widget.TextView) bindings[4];
        // Clearing the tag removes the binding marker that mapBindings read to locate this view.
        this.addressTv.setTag(null);
        this.departmentLl = (android.widget.LinearLayout) bindings[21];
        this.dutyLl = (android.widget.LinearLayout) bindings[22];
        this.enrollInfoNameEt = (android.widget.EditText) bindings[2];
        this.enrollInfoNameEt.setTag(null);
        this.enrollInfoPhoneEt = (android.widget.EditText) bindings[3];
        this.enrollInfoPhoneEt.setTag(null);
        this.enrollKeshi = (android.widget.TextView) bindings[8];
        this.enrollKeshi.setTag(null);
        this.enrollZhicheng = (android.widget.TextView) bindings[10];
        this.enrollZhicheng.setTag(null);
        this.hospitalLl = (android.widget.LinearLayout) bindings[20];
        this.hospitalnameTv = (android.widget.TextView) bindings[6];
        this.hospitalnameTv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.submitEnrollTv = (android.widget.TextView) bindings[13];
        this.submitEnrollTv.setTag(null);
        this.trainEnrollAudit1 = (com.evribex.ui.view.AuditProgressView) bindings[14];
        this.trainEnrollAudit2 = (com.evribex.ui.view.AuditProgressView) bindings[15];
        this.trainEnrollAudit3 = (com.evribex.ui.view.AuditProgressView) bindings[16];
        this.trainEnrollAudit4 = (com.evribex.ui.view.AuditProgressView) bindings[17];
        this.trainEnrollSubRl = (android.widget.RelativeLayout) bindings[12];
        this.trainEnrollSubRl.setTag(null);
        this.trainEnrollTitleTv = (android.widget.TextView) bindings[18];
        this.trainEnrollXieyiImg = (android.widget.ImageView) bindings[24];
        this.trainEnrollXieyiRl = (android.widget.RelativeLayout) bindings[23];
        this.trainEnrollXieyiTv = (android.widget.TextView) bindings[25];
        this.trainEnrollXieyiTvIf = (android.widget.TextView) bindings[26];
        // setRootTag stores this binding on the root view. invalidateAll then marks a full pass
        // and requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting only 0x40 is enough, because every mask tested in executeBindings (0x42, 0x48,
        // 0x40 and 0x44) contains 0x40, so each block runs.
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from any setter that marks a bit, or from invalidateAll, until
            // executeBindings copies and clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Dispatches by variable id to the typed setters, and a value of the wrong type throws
        // ClassCastException at the cast. An unknown id returns false, so the caller can tell the
        // variable was not set.
        if (8 == variableId) {
            setBase((com.evribex.ui.module.college.TrainEnrollActivity) variable);
        } else if (9 == variableId) {
            setBean((com.evribex.entity.local.TrainDetailBean) variable);
        } else if (73 == variableId) {
            setIsShowEnrollInfo((java.lang.Boolean) variable);
        } else if (41 == variableId) {
            setData((com.evribex.entity.network.OrderInfoRequest.OrderInfoEntity) variable);
        } else if (74 == variableId) {
            setIsShowFapiao((java.lang.Boolean) variable);
        } else if (69 == variableId) {
            setImage((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsShowEnrollInfo(java.lang.Boolean IsShowEnrollInfo) {
        this.mIsShowEnrollInfo = IsShowEnrollInfo;
        synchronized(this) {
            // Bit 0x2 reruns only the visibility block on the next pass. notifyPropertyChanged
            // uses the same id, 73, that setVariable accepts for this variable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    public java.lang.Boolean getIsShowEnrollInfo() {
        return mIsShowEnrollInfo;
    }
    public void setImage(java.lang.String Image) {
        this.mImage = Image;
        synchronized(this) {
            // Bit 0x4 adds the image load to the next pass, alongside whatever else is already
            // dirty.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    public java.lang.String getImage() {
        return mImage;
    }
    public void setData(com.evribex.entity.network.OrderInfoRequest.OrderInfoEntity Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x8 reruns the six text updates. The edit listeners read mData directly, so they
            // follow the new entity even before that pass runs.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public com.evribex.entity.network.OrderInfoRequest.OrderInfoEntity getData() {
        return mData;
    }
    public void setIsShowFapiao(java.lang.Boolean IsShowFapiao) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and no bound view
        // reads it.
        this.mIsShowFapiao = IsShowFapiao;
    }
    public java.lang.Boolean getIsShowFapiao() {
        return mIsShowFapiao;
    }
    public void setBean(com.evribex.entity.local.TrainDetailBean Bean) {
        // Stored only, with no dirty bit or rebind request.
        this.mBean = Bean;
    }
    public com.evribex.entity.local.TrainDetailBean getBean() {
        return mBean;
    }
    public void setBase(com.evribex.ui.module.college.TrainEnrollActivity Base) {
        // Stored only, with no dirty bit or rebind request.
        this.mBase = Base;
    }
    public com.evribex.ui.module.college.TrainEnrollActivity getBase() {
        return mBase;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field slot, matching the count of 1 passed to super, and its
        // object is cast to TrainDetailBean. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.evribex.entity.local.TrainDetailBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.evribex.entity.local.TrainDetailBean Bean, int fieldId) {
        // Only field id 0 is handled: it sets 0x1 and returns true to report a change. Every other
        // field id returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setter called while this pass runs then
        // sets fresh bits for the next pass instead of having them wiped afterward.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once into a local, so the whole pass works from the same references
        // even if a setter replaces a field midway.
        java.lang.Boolean isShowEnrollInfo = mIsShowEnrollInfo;
        java.lang.String image = mImage;
        java.lang.String dataUserPhone = null;
        java.lang.String dataAddress = null;
        java.lang.String dataDepartment = null;
        com.evribex.entity.network.OrderInfoRequest.OrderInfoEntity data = mData;
        java.lang.String dataHospital = null;
        java.lang.String dataDuty = null;
        java.lang.String dataRealName = null;
        int isShowEnrollInfoViewGONEViewVISIBLE = 0;
        int isShowEnrollInfoViewINVISIBLEViewVISIBLE = 0;

        // Runs when the flag changed (0x2) or on a full pass (0x40). safeUnbox turns null into
        // false, so a null flag shows the fields. For example, true gives GONE for the edit
        // fields, icons and sub layout and INVISIBLE for submitEnrollTv, which keeps its space;
        // false or null gives VISIBLE everywhere.
        if ((dirtyFlags & 0x42L) != 0) {
            // read DynamicUtil.safeUnbox(isShowEnrollInfo)
            boolean androidDatabindingDynamicUtilSafeUnboxIsShowEnrollInfo = android.databinding.DynamicUtil.safeUnbox(isShowEnrollInfo);
            if ((dirtyFlags & 0x42L) != 0) {
                if (androidDatabindingDynamicUtilSafeUnboxIsShowEnrollInfo) {
                    dirtyFlags |= 0x100L | 0x400L;
                } else {
                    dirtyFlags |= 0x80L | 0x200L;
                }
            }
            // read isShowEnrollInfo ? (View.INVISIBLE) : (View.VISIBLE)
            isShowEnrollInfoViewINVISIBLEViewVISIBLE = androidDatabindingDynamicUtilSafeUnboxIsShowEnrollInfo ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE);
            // read isShowEnrollInfo ? (View.GONE) : (View.VISIBLE)
            isShowEnrollInfoViewGONEViewVISIBLE = androidDatabindingDynamicUtilSafeUnboxIsShowEnrollInfo ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // When data is null, all six strings stay null, so the fields are cleared rather than
        // keeping the previous entity's text.
        if ((dirtyFlags & 0x48L) != 0) {

            if (data != null) {
                // read data.userPhone
                dataUserPhone = data.getUserPhone();
                // read data.address
                dataAddress = data.getAddress();
                // read data.department
                dataDepartment = data.getDepartment();
                // read data.hospital
                dataHospital = data.getHospital();
                // read data.duty
                dataDuty = data.getDuty();
                // read data.realName
                dataRealName = data.getRealName();
            }
        }

        // Uses the same mask as the read block above, so these writes only use values that block
        // filled in.
        if ((dirtyFlags & 0x48L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressTv, dataAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.enrollInfoNameEt, dataRealName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.enrollInfoPhoneEt, dataUserPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.enrollKeshi, dataDepartment);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.enrollZhicheng, dataDuty);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hospitalnameTv, dataHospital);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.enrollInfoNameEt.setVisibility(isShowEnrollInfoViewGONEViewVISIBLE);
            this.enrollInfoPhoneEt.setVisibility(isShowEnrollInfoViewGONEViewVISIBLE);
            this.mboundView11.setVisibility(isShowEnrollInfoViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(isShowEnrollInfoViewGONEViewVISIBLE);
            this.mboundView7.setVisibility(isShowEnrollInfoViewGONEViewVISIBLE);
            this.mboundView9.setVisibility(isShowEnrollInfoViewGONEViewVISIBLE);
            this.submitEnrollTv.setVisibility(isShowEnrollInfoViewINVISIBLEViewVISIBLE);
            this.trainEnrollSubRl.setVisibility(isShowEnrollInfoViewGONEViewVISIBLE);
        }
        // Watchers are attached only on a full pass. Because this block comes after the setText
        // calls, the first filling of the name and phone fields happens before the watchers exist
        // and is not written back into data.
        if ((dirtyFlags & 0x40L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.enrollInfoNameEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, enrollInfoNameEtandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.enrollInfoPhoneEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, enrollInfoPhoneEtandroidTextAttrChanged);
        }
        // Reloads the picture on an image change or a full pass, passing the current mImage, which
        // may be null.
        if ((dirtyFlags & 0x44L) != 0) {
            com.evribex.util.ViewBindingMethodUtil.loadImage(this.mboundView1, image);
        }
    }
    public static ActivityTrainEnrollBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app's default binding component; the four-argument form lets DataBindingUtil
        // inflate the layout and create this binding.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTrainEnrollBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityTrainEnrollBinding>inflate(inflater, R.layout.activity_train_enroll, root, attachToRoot, bindingComponent);
    }
    public static ActivityTrainEnrollBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTrainEnrollBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then validates the new root and binds it.
        return bind(inflater.inflate(R.layout.activity_train_enroll, null, false), bindingComponent);
    }
    public static ActivityTrainEnrollBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTrainEnrollBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root marker. Binding the wrong view
        // therefore fails at once with a RuntimeException instead of later at a cast.
        if (!"layout/activity_train_enroll_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTrainEnrollBinding(bindingComponent, view);
    }
}
