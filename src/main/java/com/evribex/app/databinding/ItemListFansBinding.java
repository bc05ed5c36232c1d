/*
 * Shows one FansOrFollowBean as a list row: nickname, a title line built from department and
 * dutie, and the company name. renzhengIv is shown only when isAuth is true, and guanzhuTv's text,
 * text color and background switch on isFollow. Setting the bean, or a change to one of its
 * observed properties, sets a bit in mDirtyFlags. executeBindings takes and clears those bits
 * under the object lock, reads only the properties their masks select, and updates the matching
 * views. The static inflate and bind methods create the binding, and bind checks the root tag
 * first.
 */
package com.evribex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.entity.local.FansOrFollowBean;

public class ItemListFansBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * detail_ll, header_iv and detail_iv have ids but no bound values. They land in slots 6 to 8
     * and are only exposed as public fields, never written by executeBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView detailIv;
    public final LinearLayout detailLl;
    public final TextView guanzhuTv;
    public final ImageView headerIv;
    private final LinearLayout rootLl;
    public final TextView nickNameTv;
    public final ImageView renzhengIv;
    public final TextView yiyuanTv;
    public final TextView zhichengTv;
    private FansOrFollowBean mBean;
    /**
     * Bits of pending work. 0x1 is the bean or the whole bean, 0x2 isAuth, 0x4 nickName, 0x8 and
     * 0x10 department and dutie, 0x20 companyName, 0x40 isFollow, and 0x80 a full refresh. The
     * starting value of -1 marks every bit until invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.detail_ll, 6);
        sViewsWithIds.put(R.id.header_iv, 7);
        sViewsWithIds.put(R.id.detail_iv, 8);
    }

    public ItemListFansBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 1 matches the single observed object, the bean that setBean registers at
        // local slot 0.
        super(bindingComponent, root, 1);
        // Slots 0 to 5 hold the tagged views bound below and slots 6 to 8 the id-only views,
        // giving an array of 9.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.detailIv = (ImageView) bindings[8];
        this.detailLl = (LinearLayout) bindings[6];
        this.guanzhuTv = (TextView) bindings[5];
        this.guanzhuTv.setTag(null);
        this.headerIv = (ImageView) bindings[7];
        this.rootLl = (LinearLayout) bindings[0];
        // The layout tags only served to locate these bound views, so they are cleared once the
        // views are held in fields.
        this.rootLl.setTag(null);
        this.nickNameTv = (TextView) bindings[2];
        this.nickNameTv.setTag(null);
        this.renzhengIv = (ImageView) bindings[1];
        this.renzhengIv.setTag(null);
        this.yiyuanTv = (TextView) bindings[4];
        this.yiyuanTv.setTag(null);
        this.zhichengTv = (TextView) bindings[3];
        this.zhichengTv.setTag(null);
        setRootTag(root);
        // Starts with a full refresh so the first executeBindings fills every bound view, even
        // with no bean yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x80 lies inside every mask tested in executeBindings (0x83, 0x85, 0x99, 0xa1,
                // 0xc1), so the next pass redoes all five bound views.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // 9 is the id of the bean variable. Any other id is ignored and reports false.
            case 9 :
                setBean((FansOrFollowBean) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setBean(FansOrFollowBean Bean) {
        // Moves the property listener to the new bean so its later changes arrive in onFieldChange
        // as local field 0.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 is part of every mask, so a new bean refreshes the whole row.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public FansOrFollowBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((FansOrFollowBean) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id to one dirty bit and returns true so a rebind is scheduled. For example,
     * id 56 sets 0x40, which only mask 0xc1 tests, so only guanzhuTv is redone. Id 0 marks the
     * whole bean, and ids not listed return false.
     */
    private boolean onChangeBean(FansOrFollowBean Bean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 7: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 21: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 44: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 51: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 56: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 93: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together under the lock keeps a change made during this
        // pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean beanIsFollow = false;
        boolean beanIsAuth = false;
        String beanNickName = null;
        String beanCompanyName = null;
        String beanDepartment = null;
        int guanzhuTvTextColor = 0;
        Drawable guanzhuTvBackground = null;
        String beanDutie = null;
        FansOrFollowBean bean = mBean;
        int beanIsAuthViewVISIBLEViewGONE = 0;
        String guanzhuTvText = null;
        String ZhiChengTextBeanDepartmentBeanDutie = null;

        // 0xff covers all eight update bits. With none set, the bean is not read at all.
        if ((dirtyFlags & 0xffL) != 0) {


                // Runs for bit 0x4, 0x1 or 0x80. With no bean the nickname stays null.
                if ((dirtyFlags & 0x85L) != 0 && bean != null) {
                    // read bean.nickName
                    beanNickName = bean.getNickName();
                }


                // Runs for bit 0x1, 0x8, 0x10 or 0x80. Department and dutie are joined by one
                // space: "Surgery" and "Director" give "Surgery Director". Java string
                // concatenation turns a null part, or both parts when there is no bean, into the
                // text "null".
                if ((dirtyFlags & 0x99L) != 0) {
                        if (bean != null) {
                            // read bean.department
                            beanDepartment = bean.getDepartment();
                            // read bean.dutie
                            beanDutie = bean.getDutie();
                        }

                        // read ({department} {dutie})
                        ZhiChengTextBeanDepartmentBeanDutie = beanDepartment + ' ' + beanDutie;
                }


                // With no bean, isAuth stays false, so renzhengIv is set to GONE rather than
                // hidden with INVISIBLE.
                if ((dirtyFlags & 0x83L) != 0) {
                        if (bean != null) {
                            // read bean.isAuth
                            beanIsAuth = bean.isAuth();
                        }
                    if((dirtyFlags & 0x83L) != 0) {
                        if(beanIsAuth) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }

                        // read bean.isAuth ? View.VISIBLE : View.GONE
                        beanIsAuthViewVISIBLEViewGONE = ((beanIsAuth) ? (View.VISIBLE) : (View.GONE));
                }


                // Runs for bit 0x20, 0x1 or 0x80. With no bean the company text stays null.
                if ((dirtyFlags & 0xa1L) != 0 && bean != null) {
                    // read bean.companyName
                    beanCompanyName = bean.getCompanyName();
                }


                // All three guanzhuTv values come from isFollow. True gives word_gray text,
                // bg_corners_gray and cancel_follow. False, or no bean, gives white text,
                // bg_corners_blue and add_follow. Colors, drawables and strings are resolved
                // through guanzhuTv's own resources.
                if ((dirtyFlags & 0xc1L) != 0) {
                        if (bean != null) {
                            // read bean.isFollow
                            beanIsFollow = bean.isFollow();
                        }
                    if((dirtyFlags & 0xc1L) != 0) {
                        if(beanIsFollow) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        // read bean.isFollow ? @color/word_gray : @color/white
                        guanzhuTvTextColor = ((beanIsFollow) ? (getColorFromResource(guanzhuTv, R.color.word_gray)) : (getColorFromResource(guanzhuTv, R.color.white)));
                        // read bean.isFollow ? @drawable/bg_corners_gray : @drawable/bg_corners_blue
                        guanzhuTvBackground = ((beanIsFollow) ? (getDrawableFromResource(guanzhuTv, R.drawable.bg_corners_gray)) : (getDrawableFromResource(guanzhuTv, R.drawable.bg_corners_blue)));
                        // read bean.isFollow ? @string/cancel_follow : @string/add_follow
                        guanzhuTvText = ((beanIsFollow) ? (guanzhuTv.getResources().getString(R.string.cancel_follow)) : (guanzhuTv.getResources().getString(R.string.add_follow)));
                }
        }
        // Text, color and background are written under the same mask, so the three always match
        // the same isFollow value.
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.guanzhuTv, guanzhuTvText);
            this.guanzhuTv.setTextColor(guanzhuTvTextColor);
            ViewBindingAdapter.setBackground(this.guanzhuTv, guanzhuTvBackground);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            TextViewBindingAdapter.setText(this.nickNameTv, beanNickName);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            this.renzhengIv.setVisibility(beanIsAuthViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.yiyuanTv, beanCompanyName);
        }
        if ((dirtyFlags & 0x99L) != 0) {
            TextViewBindingAdapter.setText(this.zhichengTv, ZhiChengTextBeanDepartmentBeanDutie);
        }
    }
    /**
     * Inflates item_list_fans with the default component. The overloads differ only in parent
     * handling and in which component they use.
     */
    public static ItemListFansBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemListFansBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemListFansBinding)DataBindingUtil.<ItemListFansBinding>inflate(inflater, R.layout.item_list_fans, root, attachToRoot, bindingComponent);
    }
    public static ItemListFansBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemListFansBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root-tag check applies on
        // this path too.
        return bind(inflater.inflate(R.layout.item_list_fans, null, false), bindingComponent);
    }
    public static ItemListFansBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemListFansBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's root tag. A view from another layout, or one with
        // no tag, throws instead of being bound.
        if (!"layout/item_list_fans_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemListFansBinding(bindingComponent, view);
    }
}
