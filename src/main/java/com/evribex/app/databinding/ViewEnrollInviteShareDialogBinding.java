/*
 * Fills the enrollment invite share dialog from one observable CourseSignUpBean: the nickname, the
 * bracketed course name, the date, the lecturer's name, duties and company, a QR code image and a
 * header image. setData registers the bean under local field 0. A property change on the bean then
 * reaches onFieldChange and onChangeData, which map each property id to its own dirty bit.
 * executeBindings snapshots and clears mDirtyFlags, then calls a getter and rewrites its view only
 * when that property's bit, the whole-object bit 0x1 or the full-rebind bit 0x200 is set. The
 * guidelines, close icon, share container and share text are exposed as fields but never written
 * here.
 */
package com.evribex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.entity.local.CourseSignUpBean;
import com.evribex.util.ViewBindingMethodUtil;

public class ViewEnrollInviteShareDialogBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indexes 9 to 28 are located by view id, and indexes 0 to 8 by binding tag. That is why
        // only indexes 0 to 8 get setTag(null) in the constructor.
        sViewsWithIds.put(R.id.closeIv, 9);
        sViewsWithIds.put(R.id.shareCl, 10);
        sViewsWithIds.put(R.id.bgIv, 11);
        sViewsWithIds.put(R.id.guideline, 12);
        sViewsWithIds.put(R.id.guideline10, 13);
        sViewsWithIds.put(R.id.guideline11, 14);
        sViewsWithIds.put(R.id.guideline22, 15);
        sViewsWithIds.put(R.id.guideline23, 16);
        sViewsWithIds.put(R.id.guideline2, 17);
        sViewsWithIds.put(R.id.guideline3, 18);
        sViewsWithIds.put(R.id.guideline4, 19);
        sViewsWithIds.put(R.id.guideline13, 20);
        sViewsWithIds.put(R.id.guideline16, 21);
        sViewsWithIds.put(R.id.guideline17, 22);
        sViewsWithIds.put(R.id.guideline18, 23);
        sViewsWithIds.put(R.id.guideline19, 24);
        sViewsWithIds.put(R.id.guideline20, 25);
        sViewsWithIds.put(R.id.guideline21, 26);
        sViewsWithIds.put(R.id.guideline5, 27);
        sViewsWithIds.put(R.id.shareTv, 28);
    }
    // views
    @NonNull
    public final ImageView bgIv;
    @NonNull
    public final ImageView closeIv;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final Guideline guideline10;
    @NonNull
    public final Guideline guideline11;
    @NonNull
    public final Guideline guideline13;
    @NonNull
    public final Guideline guideline16;
    @NonNull
    public final Guideline guideline17;
    @NonNull
    public final Guideline guideline18;
    @NonNull
    public final Guideline guideline19;
    @NonNull
    public final Guideline guideline2;
    @NonNull
    public final Guideline guideline20;
    @NonNull
    public final Guideline guideline21;
    @NonNull
    public final Guideline guideline22;
    @NonNull
    public final Guideline guideline23;
    @NonNull
    public final Guideline guideline3;
    @NonNull
    public final Guideline guideline4;
    @NonNull
    public final Guideline guideline5;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    public final ImageView qrCodeIv;
    @NonNull
    public final LinearLayout rootLl;
    @NonNull
    public final ConstraintLayout shareCl;
    @NonNull
    public final TextView shareTv;
    @NonNull
    public final ImageView userHeaderIv;
    // variables
    @Nullable
    private CourseSignUpBean mData;
    /**
     * Bit map: 0x1 whole bean, 0x2 headPic, 0x4 userNickName, 0x8 courseName, 0x10 dateStr, 0x20
     * lecturerName, 0x40 lecturerDuties, 0x80 lecturerCompany, 0x100 qrCodeUrl, 0x200 full rebind.
     * The start value of -1 sets all of them.
     */
    private long mDirtyFlags = -1L;

    public ViewEnrollInviteShareDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, which setData fills through updateRegistration(0,
        // ...).
        super(bindingComponent, root, 1);
        // 29 slots cover view indexes 0 to 28. That count must match the highest index used in
        // sViewsWithIds plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.bgIv = (ImageView) bindings[11];
        this.closeIv = (ImageView) bindings[9];
        this.guideline = (Guideline) bindings[12];
        this.guideline10 = (Guideline) bindings[13];
        this.guideline11 = (Guideline) bindings[14];
        this.guideline13 = (Guideline) bindings[20];
        this.guideline16 = (Guideline) bindings[21];
        this.guideline17 = (Guideline) bindings[22];
        this.guideline18 = (Guideline) bindings[23];
        this.guideline19 = (Guideline) bindings[24];
        this.guideline2 = (Guideline) bindings[17];
        this.guideline20 = (Guideline) bindings[25];
        this.guideline21 = (Guideline) bindings[26];
        this.guideline22 = (Guideline) bindings[15];
        this.guideline23 = (Guideline) bindings[16];
        this.guideline3 = (Guideline) bindings[18];
        this.guideline4 = (Guideline) bindings[19];
        this.guideline5 = (Guideline) bindings[27];
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.qrCodeIv = (ImageView) bindings[8];
        this.qrCodeIv.setTag(null);
        this.rootLl = (LinearLayout) bindings[0];
        this.rootLl.setTag(null);
        this.shareCl = (ConstraintLayout) bindings[10];
        this.shareTv = (TextView) bindings[28];
        this.userHeaderIv = (ImageView) bindings[1];
        this.userHeaderIv.setTag(null);
        setRootTag(root);
        // Forces a first bind of every view, even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every mask in executeBindings, so on its own it refreshes all
                // eight bound views.
                mDirtyFlags = 0x200L;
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
        // data
        if (41 == variableId) {
            setData((CourseSignUpBean) variable);
        }
        else {
            // Any id other than the data variable is rejected with false and changes nothing.
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable CourseSignUpBean Data) {
        // Registering before storing moves the change listener in slot 0 to the new bean. Later
        // property changes on that bean, rather than on the previous one, then mark bits here.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // 0x1 is in every per-view mask, so replacing the bean refreshes all eight bound
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Nullable
    public CourseSignUpBean getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so every callback routed here concerns
                // the bean.
                return onChangeData((CourseSignUpBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(CourseSignUpBean Data, int fieldId) {
        // whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // courseName
        else if (fieldId == 33) {
            // Example: the bean notifies courseName and sets 0x8. In executeBindings, 0x8 matches
            // only the 0x209 mask, so only mboundView3 is rebuilt.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // dateStr
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // headPic
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // lecturerCompany
        else if (fieldId == 77) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // lecturerDuties
        else if (fieldId == 78) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // lecturerName
        else if (fieldId == 79) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // qrCodeUrl
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // userNickName
        else if (fieldId == 131) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Unmatched property ids return false, so no bit is set and the base class schedules
        // nothing. Each matched id returns true to request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a property change during the bind sets a
            // fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataLecturerCompany = null;
        java.lang.String stringFormatCourseNameIsdataCourseNameMboundView3GetResourcesGetStringRStringBracketsType1StartMboundView3GetResourcesGetStringRStringBracketsType1End = null;
        java.lang.String dataDateStr = null;
        java.lang.String dataLecturerName = null;
        java.lang.String dataLecturerDuties = null;
        CourseSignUpBean data = mData;
        java.lang.String dataUserNickName = null;
        java.lang.String dataQrCodeUrl = null;
        java.lang.String dataHeadPic = null;
        java.lang.String dataCourseName = null;


        // 0x3ff is the union of every bit. When none of them is set, all getters are skipped, and
        // the write checks below fail too.
        if ((dirtyFlags & 0x3ffL) != 0) {


                // Each mask is one property bit plus 0x1 and 0x200. For example, 0x281 is
                // lecturerCompany (0x80) + 0x200 + 0x1.
                if ((dirtyFlags & 0x281L) != 0) {

                        // With a null bean the value stays null, and the matching view is later
                        // set with null.
                        if (data != null) {
                            // read data.lecturerCompany
                            dataLecturerCompany = data.getLecturerCompany();
                        }
                }
                if ((dirtyFlags & 0x211L) != 0) {

                        if (data != null) {
                            // read data.dateStr
                            dataDateStr = data.getDateStr();
                        }
                }
                if ((dirtyFlags & 0x221L) != 0) {

                        if (data != null) {
                            // read data.lecturerName
                            dataLecturerName = data.getLecturerName();
                        }
                }
                if ((dirtyFlags & 0x241L) != 0) {

                        if (data != null) {
                            // read data.lecturerDuties
                            dataLecturerDuties = data.getLecturerDuties();
                        }
                }
                if ((dirtyFlags & 0x205L) != 0) {

                        if (data != null) {
                            // read data.userNickName
                            dataUserNickName = data.getUserNickName();
                        }
                }
                if ((dirtyFlags & 0x301L) != 0) {

                        if (data != null) {
                            // read data.qrCodeUrl
                            dataQrCodeUrl = data.getQrCodeUrl();
                        }
                }
                if ((dirtyFlags & 0x203L) != 0) {

                        if (data != null) {
                            // read data.headPic
                            dataHeadPic = data.getHeadPic();
                        }
                }
            // The course name is wrapped between two string resources taken from mboundView3's
            // resources. When the bean or its courseName is null, Java string concatenation puts
            // the text null between the brackets.
            if ((dirtyFlags & 0x209L) != 0) {

                    if(data != null) {
                        // read data.courseName
                        dataCourseName = data.getCourseName();
                    }
                // read @string/brackets_type1_start + data.courseName

                java.lang.String stringFormatCourseNameIsdataCourseNameMboundView3GetResourcesGetStringRStringBracketsType1Start = mboundView3.getResources().getString(R.string.brackets_type1_start) + dataCourseName;
                // read @string/brackets_type1_start + data.courseName + @string/brackets_type1_end
                stringFormatCourseNameIsdataCourseNameMboundView3GetResourcesGetStringRStringBracketsType1StartMboundView3GetResourcesGetStringRStringBracketsType1End = stringFormatCourseNameIsdataCourseNameMboundView3GetResourcesGetStringRStringBracketsType1Start + mboundView3.getResources().getString(R.string.brackets_type1_end);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x205L) != 0) {
            // The write masks mirror the read masks exactly, so a view is written only in a pass
            // where its value was just read.
            TextViewBindingAdapter.setText(this.mboundView2, dataUserNickName);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, stringFormatCourseNameIsdataCourseNameMboundView3GetResourcesGetStringRStringBracketsType1StartMboundView3GetResourcesGetStringRStringBracketsType1End);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, dataDateStr);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, dataLecturerName);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, dataLecturerDuties);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, dataLecturerCompany);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // The image URLs go to helper methods in ViewBindingMethodUtil. A null URL is passed
            // through unchanged when the bean is null.
            ViewBindingMethodUtil.loadImage(this.qrCodeIv, dataQrCodeUrl);
        }
        if ((dirtyFlags & 0x203L) != 0) {
            ViewBindingMethodUtil.loadHeaderImage(this.userHeaderIv, dataHeadPic);
        }
    }
    @NonNull
    public static ViewEnrollInviteShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewEnrollInviteShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewEnrollInviteShareDialogBinding>inflate(inflater, com.evribex.app.R.layout.view_enroll_invite_share_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewEnrollInviteShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewEnrollInviteShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then runs bind, so the layout tag check applies here too.
        return bind(inflater.inflate(com.evribex.app.R.layout.view_enroll_invite_share_dialog, null, false), bindingComponent);
    }
    @NonNull
    public static ViewEnrollInviteShareDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewEnrollInviteShareDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name this layout, and reports the tag it actually
        // found.
        if (!"layout/view_enroll_invite_share_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewEnrollInviteShareDialogBinding(bindingComponent, view);
    }
}
