/*
 * Fills the view_item_bbs_lesson layout from one BBSIndexBean and a lastPosition flag: avatar,
 * nickname, duties, company name, a hint line from three counts, title, a post image and a
 * trailing plain View. Unlike the case binding it has no summary view, so one fewer bean property
 * id is mapped. Changes set bits in mDirtyFlags and request a rebind; executeBindings takes and
 * clears the bits under the lock and writes only the views whose masks match. Instances come from
 * the static inflate or bind methods, and bind rejects a root not tagged
 * layout/view_item_bbs_lesson_0.
 */
package com.evribex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evribex.app.R;
import com.evribex.entity.local.BBSIndexBean;

public class ViewItemBbsLessonBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.ImageView ivPic;
    public final android.widget.ImageView ivUserPic;
    /**
     * Plain View at binding index 8; its visibility follows lastPosition.
     */
    private final android.view.View mboundView8;
    public final android.widget.LinearLayout rootLl;
    public final android.widget.TextView tvCommentCount;
    public final android.widget.TextView tvDuties;
    public final android.widget.TextView tvLocation;
    public final android.widget.TextView tvNickName;
    public final android.widget.TextView tvTitle;
    // variables
    private BBSIndexBean mBean;
    private Boolean mLastPosition;
    /**
     * Bits are 0x1 for a new bean, 0x2 for lastPosition, 0x4 to 0x200 for single bean properties,
     * and 0x400 for a full refresh. The full-refresh bit is 0x400 here, not 0x800 as in the case
     * binding.
     */
    private long mDirtyFlags = -1L;

    public ViewItemBbsLessonBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There is one observed local field, the bean at local id 0.
        super(bindingComponent, root, 1);
        // Nine views, indexed by binding index: 0 is rootLl and 8 is the plain View.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivPic = (android.widget.ImageView) bindings[7];
        this.ivPic.setTag(null);
        this.ivUserPic = (android.widget.ImageView) bindings[1];
        this.ivUserPic.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.rootLl = (android.widget.LinearLayout) bindings[0];
        this.rootLl.setTag(null);
        this.tvCommentCount = (android.widget.TextView) bindings[5];
        this.tvCommentCount.setTag(null);
        this.tvDuties = (android.widget.TextView) bindings[3];
        this.tvDuties.setTag(null);
        this.tvLocation = (android.widget.TextView) bindings[4];
        this.tvLocation.setTag(null);
        this.tvNickName = (android.widget.TextView) bindings[2];
        this.tvNickName.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[6];
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is part of every mask that executeBindings tests, so this value alone
                // refreshes every view on the next pass.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value, including the initial 0x400, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so a caller can tell that the variable matches nothing here.
        if (9 == variableId) {
            setBean((BBSIndexBean) variable);
        }
        else if (76 == variableId) {
            setLastPosition((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only the 0x402 masks include 0x2, so this changes only mboundView8's visibility. Null later
     * counts as false.
     */
    public void setLastPosition(Boolean LastPosition) {
        this.mLastPosition = LastPosition;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    public Boolean getLastPosition() {
        return mLastPosition;
    }
    public void setBean(BBSIndexBean Bean) {
        // Listener registration moves to the new bean under local id 0 before the field is stored.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            // 0x1 is in every bean mask, so all bean-driven views are rewritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public BBSIndexBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the bean is observed, so any other local id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeBean((BBSIndexBean) object, fieldId);
        }
        return false;
    }
    // Maps a changed bean property id to its dirty flag
    private boolean onChangeBean(BBSIndexBean Bean, int fieldId) {
        // Id 0 means the whole bean and maps to 0x1. Each other id sets one bit; for example id 21
        // sets 0x10, which only tvLocation's 0x411 mask contains. The same ids land on different
        // bits than in the case binding, so masks cannot be copied between the two classes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 105) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 121) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, so notifications that arrive mid-pass
        // stay pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int beanCommentCount = 0;
        java.lang.String beanShowName = null;
        int imageUrlIsNotBlankViewVisibleViewGone = 0;
        int lastPositionViewGoneViewVisible = 0;
        java.lang.String beanHeadIco = null;
        java.lang.String beanTitle = null;
        java.lang.String beanHintText = null;
        java.lang.String beanCompanyName = null;
        int beanCollectionCount = 0;
        int beanReadCount = 0;
        java.lang.String beanImageUrl = null;
        java.lang.Boolean lastPosition = mLastPosition;
        java.lang.String beanDutie = null;
        BBSIndexBean bean = mBean;

        // A null lastPosition unboxes to false and leaves mboundView8 VISIBLE; true gives GONE.
        if ((dirtyFlags & 0x402L) != 0) {
                // read lastPosition
                boolean lastPositionUnboxed = android.databinding.DynamicUtil.safeUnbox(lastPosition);
            if((dirtyFlags & 0x402L) != 0) {
                if(lastPositionUnboxed) {
                        // Branch bits exist only in this local copy and never reach mDirtyFlags.
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                // read lastPosition ? View.GONE : View.VISIBLE
                lastPositionViewGoneViewVisible = lastPositionUnboxed ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // 0x7fd covers every bit except 0x2, so a change to lastPosition alone reads nothing from
        // the bean.
        if ((dirtyFlags & 0x7fdL) != 0) {

                // 0x4e1 adds bits 0x20, 0x40 and 0x80 to the bean and refresh bits. For example,
                // id 105 sets 0x80 and re-runs hintText with the current counts, which stay 0 when
                // the bean is null.
                if ((dirtyFlags & 0x4e1L) != 0) {
                    if (bean != null) {
                        // read bean.commentCount
                        beanCommentCount = bean.getCommentCount();
                        // read bean.collectionCount
                        beanCollectionCount = bean.getCollectionCount();
                        // read bean.readCount
                        beanReadCount = bean.getReadCount();
                    }
                        // read BBSIndexBean.hintText(bean.commentCount, bean.collectionCount, bean.readCount)
                        beanHintText = BBSIndexBean.hintText(beanCommentCount, beanCollectionCount, beanReadCount);
                }
                // showName gets the bean itself, null included, and runs only on a new bean or a
                // full refresh.
                if ((dirtyFlags & 0x401L) != 0) {
                        // read BBSIndexBean.showName(bean)
                        beanShowName = BBSIndexBean.showName(bean);
                }
                if ((dirtyFlags & 0x405L) != 0 && bean != null) {
                        // read bean.headIco
                        beanHeadIco = bean.getHeadIco();
                }
                if ((dirtyFlags & 0x501L) != 0 && bean != null) {
                        // read bean.title
                        beanTitle = bean.getTitle();
                }
                if ((dirtyFlags & 0x411L) != 0 && bean != null) {
                        // read bean.companyName
                        beanCompanyName = bean.getCompanyName();
                }
                // Bit 0x200 (id 71) or a new bean: the URL drives both the image load and ivPic's
                // visibility, which is GONE when the URL is blank.
                if ((dirtyFlags & 0x601L) != 0) {
                    if (bean != null) {
                        // read bean.imageUrl
                        beanImageUrl = bean.getImageUrl();
                    }

                        // read StringUtil.isNotBlank(bean.imageUrl)
                        boolean imageUrlIsNotBlank = com.evribex.util.StringUtil.isNotBlank(beanImageUrl);
                    if((dirtyFlags & 0x601L) != 0) {
                        if(imageUrlIsNotBlank) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }

                        // read StringUtil.isNotBlank(bean.imageUrl) ? View.VISIBLE : View.GONE
                        imageUrlIsNotBlankViewVisibleViewGone = imageUrlIsNotBlank ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                if ((dirtyFlags & 0x409L) != 0 && bean != null) {
                        // read bean.dutie
                        beanDutie = bean.getDutie();
                }
        }
        // The write masks match the read masks, so every value computed above is applied in this
        // pass and other views are left alone.
        if ((dirtyFlags & 0x601L) != 0) {
            com.evribex.util.ViewBindingMethodUtil.loadImage(this.ivPic, beanImageUrl);
            this.ivPic.setVisibility(imageUrlIsNotBlankViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            com.evribex.util.ViewBindingMethodUtil.loadHeaderImage(this.ivUserPic, beanHeadIco);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            this.mboundView8.setVisibility(lastPositionViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x4e1L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentCount, beanHintText);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDuties, beanDutie);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, beanCompanyName);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, beanShowName);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, beanTitle);
        }
    }

    public static ViewItemBbsLessonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewItemBbsLessonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates view_item_bbs_lesson under the given parent through DataBindingUtil, which
        // builds this binding.
        return (ViewItemBbsLessonBinding)android.databinding.DataBindingUtil.<ViewItemBbsLessonBinding>inflate(inflater, R.layout.view_item_bbs_lesson, root, attachToRoot, bindingComponent);
    }
    public static ViewItemBbsLessonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewItemBbsLessonBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Passes a null parent and routes through bind, so the tag check still runs.
        return bind(inflater.inflate(R.layout.view_item_bbs_lesson, null, false), bindingComponent);
    }
    public static ViewItemBbsLessonBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewItemBbsLessonBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other root tag throws a RuntimeException showing the tag that was found.
        if (!"layout/view_item_bbs_lesson_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewItemBbsLessonBinding(bindingComponent, view);
    }
}
