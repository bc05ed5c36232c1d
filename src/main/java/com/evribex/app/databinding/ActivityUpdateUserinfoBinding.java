/*
 * Binds a UserInfoBean to the views of the activity_update_userinfo layout in both directions:
 * bean values go into text fields, role-row visibility, auth text and the header image, and edits
 * to five text views are written back through the bean's setters. The constructor fills the view
 * fields from the array returned by mapBindings and then calls invalidateAll. setUserInfo and
 * onChangeUserInfo OR bits into mDirtyFlags under the object lock. executeBindings takes and
 * clears those bits, reads only the bean properties whose bits are set, and applies them to the
 * views. The five InverseBindingListeners are attached only in a full-refresh pass (bit 0x400),
 * and each writes into whatever bean mUserInfo holds when the text changes.
 */
package com.evribex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.entity.local.UserInfoBean;
import com.evribex.util.StringUtil;
import com.evribex.util.ViewBindingMethodUtil;

public class ActivityUpdateUserinfoBinding extends ViewDataBinding {
    /**
     * Null means this layout has no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view that has an id but no bound expression a slot from 19 to 38 in the bindings
     * array. Slots 0 to 18 hold the views whose tag the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array size of 39 passed to mapBindings must stay above the largest slot put here
        // (38), or the lookup would index past the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nickName_tv, 19);
        sViewsWithIds.put(R.id.phone_ll, 20);
        sViewsWithIds.put(R.id.phone_tv, 21);
        sViewsWithIds.put(R.id.phone_iv, 22);
        sViewsWithIds.put(R.id.auth_ll, 23);
        sViewsWithIds.put(R.id.name_label_tv, 24);
        sViewsWithIds.put(R.id.name_iv, 25);
        sViewsWithIds.put(R.id.hospital_label_tv, 26);
        sViewsWithIds.put(R.id.hospital_iv, 27);
        sViewsWithIds.put(R.id.dept_label_tv, 28);
        sViewsWithIds.put(R.id.dept_iv, 29);
        sViewsWithIds.put(R.id.duties_label_tv, 30);
        sViewsWithIds.put(R.id.duties_iv, 31);
        sViewsWithIds.put(R.id.exchange_tv, 32);
        sViewsWithIds.put(R.id.age_tv, 33);
        sViewsWithIds.put(R.id.sex_rl, 34);
        sViewsWithIds.put(R.id.sex_label_tv, 35);
        sViewsWithIds.put(R.id.sex_iv, 36);
        sViewsWithIds.put(R.id.email_tv, 37);
        sViewsWithIds.put(R.id.addr_tv, 38);
    }
    // views
    public final EditText addrEt;
    public final TextView addrTv;
    public final EditText ageEt;
    public final TextView ageTv;
    public final LinearLayout authLl;
    public final ImageView deptIv;
    public final TextView deptLabelTv;
    public final TextView deptTv;
    public final ImageView dutiesIv;
    public final TextView dutiesLabelTv;
    public final TextView dutiesTv;
    public final EditText emailEt;
    public final TextView emailTv;
    public final TextView exchangeTv;
    public final ImageView headerIv;
    public final ImageView hospitalIv;
    public final TextView hospitalLabelTv;
    public final TextView hospitalTv;
    /**
     * These six views have bound expressions but no public field. Only executeBindings and the
     * constructor reach them, by their slots 0, 10, 12, 13, 6 and 7.
     */
    private final ScrollView rootScrollView;
    private final RelativeLayout roleRl10;
    private final View roleView12;
    private final RelativeLayout roleRl13;
    private final TextView authHintTv;
    private final TextView authButtonTv;
    public final ImageView nameIv;
    public final TextView nameLabelTv;
    public final TextView nameTv;
    public final EditText nickNameEt;
    public final TextView nickNameTv;
    public final EditText phoneEt;
    public final ImageView phoneIv;
    public final RelativeLayout phoneLl;
    public final TextView phoneTv;
    public final ImageView renzhengIv;
    public final TextView renzhnegTv;
    public final ImageView sexIv;
    public final TextView sexLabelTv;
    public final RelativeLayout sexRl;
    public final TextView sexTv;
    // variables
    private UserInfoBean mUserInfo;
    // listeners
    private InverseBindingListener addrEtandroidTextAttrChanged = new InverseBindingListener() {
        // Copies addrEt's current text into the bean's address. If no bean is set, the edit is
        // dropped and the view's text is not restored.
        @Override
        public void onChange() {
            // Inverse of userInfo.address
            //         is userInfo.setAddress((java.lang.String) callbackArg_0)
            String addrEtText = TextViewBindingAdapter.getTextString(addrEt);
            // userInfo != null
            boolean userInfoJavaLangObjectNull = false;
            // userInfo
            com.evribex.entity.local.UserInfoBean userInfo = mUserInfo;

            // mUserInfo is read into a local once, so the null test and the setter call use the
            // same bean.
            userInfoJavaLangObjectNull = (userInfo) != (null);
            if (userInfoJavaLangObjectNull) {
                userInfo.setAddress(((java.lang.String) (addrEtText)));
            }
        }
    };
    /**
     * Same write-back as the address listener, for ageEt into setAge. Nothing is done when
     * mUserInfo is null.
     */
    private InverseBindingListener ageEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userInfo.age
            //         is userInfo.setAge((java.lang.String) callbackArg_0)
            String ageEtText = TextViewBindingAdapter.getTextString(ageEt);
            // userInfo != null
            boolean userInfoJavaLangObjectNull = false;
            // userInfo
            com.evribex.entity.local.UserInfoBean userInfo = mUserInfo;

            userInfoJavaLangObjectNull = (userInfo) != (null);
            if (userInfoJavaLangObjectNull) {
                userInfo.setAge(((java.lang.String) (ageEtText)));
            }
        }
    };
    /**
     * Same write-back for emailEt into setEmail. Nothing is done when mUserInfo is null.
     */
    private InverseBindingListener emailEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userInfo.email
            //         is userInfo.setEmail((java.lang.String) callbackArg_0)
            String emailEtText = TextViewBindingAdapter.getTextString(emailEt);
            // userInfo != null
            boolean userInfoJavaLangObjectNull = false;
            // userInfo
            com.evribex.entity.local.UserInfoBean userInfo = mUserInfo;

            userInfoJavaLangObjectNull = (userInfo) != (null);
            if (userInfoJavaLangObjectNull) {
                userInfo.setEmail(((java.lang.String) (emailEtText)));
            }
        }
    };
    /**
     * Same write-back for nickNameEt into setNickName. Nothing is done when mUserInfo is null.
     */
    private InverseBindingListener nickNameEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userInfo.nickName
            //         is userInfo.setNickName((java.lang.String) callbackArg_0)
            String nickNameEtText = TextViewBindingAdapter.getTextString(nickNameEt);
            // userInfo != null
            boolean userInfoJavaLangObjectNull = false;
            // userInfo
            com.evribex.entity.local.UserInfoBean userInfo = mUserInfo;

            userInfoJavaLangObjectNull = (userInfo) != (null);
            if (userInfoJavaLangObjectNull) {
                userInfo.setNickName(((java.lang.String) (nickNameEtText)));
            }
        }
    };
    /**
     * sexTv is a plain TextView, so this listener runs whenever code sets its text, including the
     * setText at the end of executeBindings. The new text is then stored through setSex.
     */
    private InverseBindingListener sexTvandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userInfo.sex
            //         is userInfo.setSex((java.lang.String) callbackArg_0)
            String sexTvText = TextViewBindingAdapter.getTextString(sexTv);
            // userInfo != null
            boolean userInfoJavaLangObjectNull = false;
            // userInfo
            com.evribex.entity.local.UserInfoBean userInfo = mUserInfo;

            userInfoJavaLangObjectNull = (userInfo) != (null);
            if (userInfoJavaLangObjectNull) {
                userInfo.setSex(((java.lang.String) (sexTvText)));
            }
        }
    };
    /**
     * Any nonzero value counts as pending work in hasPendingBindings. The constructor's
     * invalidateAll replaces this value with 0x400.
     */
    private long mDirtyFlags = -1L;

    public ActivityUpdateUserinfoBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields. It matches the single slot 0 used by
        // updateRegistration in setUserInfo and by the switch in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds);
        this.addrEt = (EditText) bindings[18];
        // Views that carry a bound expression have their tag cleared once found. Views found only
        // by id keep their tags.
        this.addrEt.setTag(null);
        this.addrTv = (TextView) bindings[38];
        this.ageEt = (EditText) bindings[15];
        this.ageEt.setTag(null);
        this.ageTv = (TextView) bindings[33];
        this.authLl = (LinearLayout) bindings[23];
        this.deptIv = (ImageView) bindings[29];
        this.deptLabelTv = (TextView) bindings[28];
        this.deptTv = (TextView) bindings[11];
        this.deptTv.setTag(null);
        this.dutiesIv = (ImageView) bindings[31];
        this.dutiesLabelTv = (TextView) bindings[30];
        this.dutiesTv = (TextView) bindings[14];
        this.dutiesTv.setTag(null);
        this.emailEt = (EditText) bindings[17];
        this.emailEt.setTag(null);
        this.emailTv = (TextView) bindings[37];
        this.exchangeTv = (TextView) bindings[32];
        this.headerIv = (ImageView) bindings[1];
        this.headerIv.setTag(null);
        this.hospitalIv = (ImageView) bindings[27];
        this.hospitalLabelTv = (TextView) bindings[26];
        this.hospitalTv = (TextView) bindings[9];
        this.hospitalTv.setTag(null);
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.roleRl10 = (RelativeLayout) bindings[10];
        this.roleRl10.setTag(null);
        this.roleView12 = (View) bindings[12];
        this.roleView12.setTag(null);
        this.roleRl13 = (RelativeLayout) bindings[13];
        this.roleRl13.setTag(null);
        this.authHintTv = (TextView) bindings[6];
        this.authHintTv.setTag(null);
        this.authButtonTv = (TextView) bindings[7];
        this.authButtonTv.setTag(null);
        this.nameIv = (ImageView) bindings[25];
        this.nameLabelTv = (TextView) bindings[24];
        this.nameTv = (TextView) bindings[8];
        this.nameTv.setTag(null);
        this.nickNameEt = (EditText) bindings[4];
        this.nickNameEt.setTag(null);
        this.nickNameTv = (TextView) bindings[19];
        this.phoneEt = (EditText) bindings[5];
        this.phoneEt.setTag(null);
        this.phoneIv = (ImageView) bindings[22];
        this.phoneLl = (RelativeLayout) bindings[20];
        this.phoneTv = (TextView) bindings[21];
        this.renzhengIv = (ImageView) bindings[2];
        this.renzhengIv.setTag(null);
        this.renzhnegTv = (TextView) bindings[3];
        this.renzhnegTv.setTag(null);
        this.sexIv = (ImageView) bindings[36];
        this.sexLabelTv = (TextView) bindings[35];
        this.sexRl = (RelativeLayout) bindings[34];
        this.sexTv = (TextView) bindings[16];
        this.sexTv.setTag(null);
        // Associates this binding with the root view, so the root can later be mapped back to this
        // object.
        setRootTag(root);
        // This must come after every view field is assigned, because the rebind it requests reads
        // and writes those fields.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits with flag 10 only. Every mask tested in
                // executeBindings includes 0x400, so the next pass reads every bean property and
                // attaches the text watchers. For example, 0x441 & 0x400 is nonzero.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bits set by setUserInfo or onChangeUserInfo that executeBindings has not yet cleared
            // also make this return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 129 is the variable id for userInfo, the same value setUserInfo passes to
            // notifyPropertyChanged. Any other id returns false, telling the caller that this
            // binding does not hold that variable.
            case 129 :
                setUserInfo((com.evribex.entity.local.UserInfoBean) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        // Observes the new bean in local slot 0 in place of any earlier bean, so its property
        // changes arrive through onFieldChange with localFieldId 0. A null bean is accepted, and
        // the next pass then writes null to every bound view.
        updateRegistration(0, userInfo);
        this.mUserInfo = userInfo;
        synchronized(this) {
            // Bit 0x1 is part of every property mask, so a new bean refreshes all bound values.
            // The watchers are not attached again, because 0x400 is not set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    public UserInfoBean getUserInfo() {
        return mUserInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the bean, is observed. Any other id returns false and marks nothing
        // dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfo((com.evribex.entity.local.UserInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserInfo(UserInfoBean userInfo, int fieldId) {
        // Maps a property id reported by the bean to its dirty bit, following the flag mapping at
        // the end of the class. Returning true makes the change count and a rebind follow. For
        // example, an address change (5) sets 0x200, and only the mask 0x601 contains that bit, so
        // only addrEt is rewritten. Unlisted ids return false, and their views are not refreshed.
        switch (fieldId) {
            // Id 0 means the whole bean reported a change, which refreshes every bound property,
            // as setUserInfo does.
            case 0: { // userInfo
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 5: { // userInfo.address
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 6: { // userInfo.age
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 21: { // userInfo.companyName
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 44: { // userInfo.department
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 55: { // userInfo.email
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 68: { // userInfo.ident
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 93: { // userInfo.nickName
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 100: { // userInfo.phone
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 107: { // userInfo.sex
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock, so a change reported while binding is
        // running sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userInfoAddress = null;
        java.lang.String userInfoAge = null;
        java.lang.String userInfoEmail = null;
        java.lang.String userInfoCompanyName = null;
        java.lang.String userInfoIdent = null;
        java.lang.String userInfoNickName = null;
        java.lang.String userInfoUserName = null;
        java.lang.String userInfoSex = null;
        java.lang.String userInfoDepartment = null;
        java.lang.String userInfoHeaderIco = null;
        java.lang.String userInfoDutie = null;
        java.lang.String userInfoPhone = null;
        java.lang.String authHintText = null;
        java.lang.String authButtonText = null;
        boolean userInfoIsAuth = false;
        boolean identIsHushiView12 = false;
        boolean identIsYaoshiView12 = false;
        boolean identIsHushiRl10 = false;
        boolean identIsYaoshiRl10 = false;
        boolean identIsXingzhengRl10 = false;
        boolean identIsHushiOrYaoshiRl10 = false;
        int renzhengIvVisibility = 0;
        int renzhnegTvVisibility = 0;
        int roleRl10Visibility = 0;
        int roleView12Visibility = 0;
        int roleRl13Visibility = 0;
        // The bean is read once, so the whole pass uses one bean even if setUserInfo is called at
        // the same time.
        com.evribex.entity.local.UserInfoBean userInfo = mUserInfo;

        // 0x7ff covers flags 0 to 10, the only bits set outside this method. Bits from 0x800
        // upward are set only on the local copy below.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // Each property mask is its own bit, plus 0x1 for a new or fully changed bean, plus
            // 0x400 for a full refresh. For example, 0x441 is 0x40 (age) + 0x1 + 0x400.
            if ((dirtyFlags & 0x441L) != 0) {

                // With a null bean the value stays null, and the view later gets null text.
                if (userInfo != null) {
                    // read userInfo.age
                    userInfoAge = userInfo.getAge();
                }
            }
            if ((dirtyFlags & 0x501L) != 0) {

                if (userInfo != null) {
                    // read userInfo.email
                    userInfoEmail = userInfo.getEmail();
                }
            }
            if ((dirtyFlags & 0x409L) != 0) {

                if (userInfo != null) {
                    // read userInfo.companyName
                    userInfoCompanyName = userInfo.getCompanyName();
                }
            }
            // The ident value controls the visibility of three role views, roleRl10, roleView12
            // and roleRl13, by comparing it with string resources through StringUtil.isEquals.
            if ((dirtyFlags & 0x411L) != 0) {

                if (userInfo != null) {
                    // read userInfo.ident
                    userInfoIdent = userInfo.getIdent();
                }

                identIsHushiView12 = StringUtil.isEquals(userInfoIdent, roleView12.getResources().getString(R.string.hushi));
                boolean identIsYixueshengRl13 = StringUtil.isEquals(userInfoIdent, roleRl13.getResources().getString(R.string.yixuesheng));
                identIsHushiRl10 = StringUtil.isEquals(userInfoIdent, roleRl10.getResources().getString(R.string.hushi));
                // These local bits record which way each comparison went. Later blocks test 0x2000
                // and 0x8000 (ident is not hushi) to decide whether the yaoshi comparison is
                // needed at all.
                if((dirtyFlags & 0x411L) != 0) {
                    if(identIsHushiView12) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x411L) != 0) {
                    if(identIsYixueshengRl13) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if((dirtyFlags & 0x411L) != 0) {
                    if(identIsHushiRl10) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                // ident == yixuesheng ? View.GONE : View.VISIBLE
                roleRl13Visibility = ((identIsYixueshengRl13) ? (View.GONE) : (View.VISIBLE));
            }
            // userName, isAuth, headerIco and dutie have no dirty bit of their own. They refresh
            // only for a new bean, a whole-bean change or a full refresh. A change reported for
            // just one of them falls outside the switch in onChangeUserInfo and leaves these views
            // unchanged.
            if ((dirtyFlags & 0x401L) != 0) {

                if (userInfo != null) {
                    // read userInfo.userName
                    userInfoUserName = userInfo.getUserName();
                    // read userInfo.isAuth
                    userInfoIsAuth = userInfo.isAuth();
                    // read userInfo.headerIco
                    userInfoHeaderIco = userInfo.getHeaderIco();
                    // read userInfo.dutie
                    userInfoDutie = userInfo.getDutie();
                }
                // isAuth chooses between two pairs of string resources for the hint and the
                // button. It also gives renzhengIv and renzhnegTv opposite visibilities, so
                // exactly one of them is shown.
                if((dirtyFlags & 0x401L) != 0) {
                    if(userInfoIsAuth) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x20000000L;
                    }
                }

                // userInfo.isAuth ? @string/re_auth_hint : @string/go_auth_hint
                authHintText = ((userInfoIsAuth) ? (authHintTv.getResources().getString(R.string.re_auth_hint)) : (authHintTv.getResources().getString(R.string.go_auth_hint)));
                // userInfo.isAuth ? View.VISIBLE : View.GONE
                renzhengIvVisibility = ((userInfoIsAuth) ? (View.VISIBLE) : (View.GONE));
                // userInfo.isAuth ? View.GONE : View.VISIBLE
                renzhnegTvVisibility = ((userInfoIsAuth) ? (View.GONE) : (View.VISIBLE));
                // userInfo.isAuth ? @string/re_auth : @string/go_auth
                authButtonText = ((userInfoIsAuth) ? (authButtonTv.getResources().getString(R.string.re_auth)) : (authButtonTv.getResources().getString(R.string.go_auth)));
            }
            // 0x481 is sex (0x80) + bean + full refresh.
            if ((dirtyFlags & 0x481L) != 0) {

                if (userInfo != null) {
                    // read userInfo.sex
                    userInfoSex = userInfo.getSex();
                }
            }
            // 0x601 is address (0x200) + bean + full refresh.
            if ((dirtyFlags & 0x601L) != 0) {

                if (userInfo != null) {
                    // read userInfo.address
                    userInfoAddress = userInfo.getAddress();
                }
            }
            // 0x421 is department (0x20) + bean + full refresh.
            if ((dirtyFlags & 0x421L) != 0) {

                if (userInfo != null) {
                    // read userInfo.department
                    userInfoDepartment = userInfo.getDepartment();
                }
            }
            // 0x403 is nickName (0x2) + bean + full refresh.
            if ((dirtyFlags & 0x403L) != 0) {

                if (userInfo != null) {
                    // read userInfo.nickName
                    userInfoNickName = userInfo.getNickName();
                }
            }
            // 0x405 is phone (0x4) + bean + full refresh.
            if ((dirtyFlags & 0x405L) != 0) {

                if (userInfo != null) {
                    // read userInfo.phone
                    userInfoPhone = userInfo.getPhone();
                }
            }
        }

        // 0x8000 is set only when the ident block ran and ident did not equal hushi. The yaoshi
        // comparison for roleRl10 is therefore skipped when hushi has already matched, and when
        // ident was not dirty.
        if ((dirtyFlags & 0x8000L) != 0) {
                // ident == yaoshi, only evaluated when ident != hushi
                identIsYaoshiRl10 = StringUtil.isEquals(userInfoIdent, roleRl10.getResources().getString(R.string.yaoshi));
        }
        // Same short-circuit for roleView12, keyed on 0x2000, which is set when ident did not
        // equal hushi.
        if ((dirtyFlags & 0x2000L) != 0) {
                // ident == yaoshi, only evaluated when ident != hushi
                identIsYaoshiView12 = StringUtil.isEquals(userInfoIdent, roleView12.getResources().getString(R.string.yaoshi));
        }
        // Combines the hushi and yaoshi results that the two blocks above computed only when they
        // were needed.
        if((dirtyFlags & 0x411L) != 0) {

                // ident == hushi ? true : ident == yaoshi
                boolean identIsHushiOrYaoshiView12 = ((identIsHushiView12) ? (true) : (identIsYaoshiView12));
                // ident == hushi ? true : ident == yaoshi
                identIsHushiOrYaoshiRl10 = ((identIsHushiRl10) ? (true) : (identIsYaoshiRl10));

                if((dirtyFlags & 0x411L) != 0) {
                    if(identIsHushiOrYaoshiView12) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // 0x800000 marks that neither hushi nor yaoshi matched. The block below tests it
                // before comparing with xingzheng.
                if((dirtyFlags & 0x411L) != 0) {
                    if(identIsHushiOrYaoshiRl10) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }

                // (ident == hushi || ident == yaoshi) ? View.GONE : View.VISIBLE
                roleView12Visibility = ((identIsHushiOrYaoshiView12) ? (View.GONE) : (View.VISIBLE));
        }
        // If the ident block did not run this pass, 0x800000 is never set, and this value keeps
        // its default false.
        if ((dirtyFlags & 0x800000L) != 0) {
                // ident == xingzheng, only evaluated when ident is neither hushi nor yaoshi
                identIsXingzhengRl10 = StringUtil.isEquals(userInfoIdent, roleRl10.getResources().getString(R.string.xingzheng));
        }
        // roleRl10 is visible only when ident matches none of hushi, yaoshi or xingzheng.
        // roleView12 is visible unless it matches hushi or yaoshi, and roleRl13 is visible unless
        // it matches yixuesheng.
        if((dirtyFlags & 0x411L) != 0) {

                // (ident == hushi || ident == yaoshi) ? true : ident == xingzheng
                boolean identIsHushiYaoshiOrXingzhengRl10 = ((identIsHushiOrYaoshiRl10) ? (true) : (identIsXingzhengRl10));

                if((dirtyFlags & 0x411L) != 0) {
                    if(identIsHushiYaoshiOrXingzhengRl10) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                // (ident == hushi || ident == yaoshi || ident == xingzheng) ? View.GONE : View.VISIBLE
                roleRl10Visibility = ((identIsHushiYaoshiOrXingzhengRl10) ? (View.GONE) : (View.VISIBLE));
        }
        // Each view write is guarded by the same mask as the read above, so a view is written only
        // in a pass where its value was read.
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.addrEt, userInfoAddress);
        }
        // Watchers are attached only in a pass that carries 0x400, which happens after
        // construction or invalidateAll. The three null callbacks leave the inverse listener as
        // the only code notified of a text change.
        if ((dirtyFlags & 0x400L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.addrEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addrEtandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.ageEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ageEtandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.emailEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailEtandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.nickNameEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nickNameEtandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.sexTv, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, sexTvandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            TextViewBindingAdapter.setText(this.ageEt, userInfoAge);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            TextViewBindingAdapter.setText(this.deptTv, userInfoDepartment);
        }
        // Writes all the values read under mask 0x401. The headerIco string is passed to
        // ViewBindingMethodUtil.loadHeaderImage to fill headerIv.
        if ((dirtyFlags & 0x401L) != 0) {
            TextViewBindingAdapter.setText(this.dutiesTv, userInfoDutie);
            ViewBindingMethodUtil.loadHeaderImage(this.headerIv, userInfoHeaderIco);
            TextViewBindingAdapter.setText(this.authHintTv, authHintText);
            TextViewBindingAdapter.setText(this.authButtonTv, authButtonText);
            TextViewBindingAdapter.setText(this.nameTv, userInfoUserName);
            this.renzhengIv.setVisibility(renzhengIvVisibility);
            this.renzhnegTv.setVisibility(renzhnegTvVisibility);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            TextViewBindingAdapter.setText(this.emailEt, userInfoEmail);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            TextViewBindingAdapter.setText(this.hospitalTv, userInfoCompanyName);
        }
        // The three role visibilities are applied together, because all of them were computed
        // under the same ident mask 0x411.
        if((dirtyFlags & 0x411L) != 0) {
            this.roleRl10.setVisibility(roleRl10Visibility);
            this.roleView12.setVisibility(roleView12Visibility);
            this.roleRl13.setVisibility(roleRl13Visibility);
        }
        if ((dirtyFlags & 0x403L) != 0) {
            TextViewBindingAdapter.setText(this.nickNameEt, userInfoNickName);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            TextViewBindingAdapter.setText(this.phoneEt, userInfoPhone);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            TextViewBindingAdapter.setText(this.sexTv, userInfoSex);
        }
    }
    public static ActivityUpdateUserinfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUpdateUserinfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout by its resource id and returns the binding for it,
        // which is cast to this class.
        return (ActivityUpdateUserinfoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_update_userinfo, root, attachToRoot, bindingComponent);
    }
    public static ActivityUpdateUserinfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUpdateUserinfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent and passes the root view to bind, which checks its
        // tag.
        return bind(inflater.inflate(R.layout.activity_update_userinfo, null, false), bindingComponent);
    }
    public static ActivityUpdateUserinfoBinding bind(View view) {
        // Binds an existing root view using the default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUpdateUserinfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must carry this layout's root tag, which means it was inflated from
        // activity_update_userinfo. Any other tag, or none, throws a RuntimeException that
        // includes the tag found.
        if (!"layout/activity_update_userinfo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUpdateUserinfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): userInfo.nickName
        flag 2 (0x4L): userInfo.phone
        flag 3 (0x8L): userInfo.companyName
        flag 4 (0x10L): userInfo.ident
        flag 5 (0x20L): userInfo.department
        flag 6 (0x40L): userInfo.age
        flag 7 (0x80L): userInfo.sex
        flag 8 (0x100L): userInfo.email
        flag 9 (0x200L): userInfo.address
        flag 10 (0x400L): null
    flag mapping end*/
}
