/*
 * Binds one BBSIndexBean and a lastPosition flag to the view_item_bbs_case layout: avatar,
 * nickname, duties, company name, a hint line built from three counts, title, summary, a post
 * image and a trailing plain View. Setters and bean property notifications only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * same lock, then rewrites only the views whose masks match. The bean is observed as local field
 * 0, so its property changes return through onFieldChange and onChangeBean. Instances come from
 * the static inflate and bind methods, which require the root tag layout/view_item_bbs_case_0.
 */
package com.evribex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evribex.app.R;
import com.evribex.entity.local.BBSIndexBean;

public class ViewItemBbsCaseBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both stay null, so mapBindings gets no table of included layouts and no table of extra id
     * lookups.
     */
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
     * Plain View at binding index 9, shown or hidden by lastPosition; unlike the other views it is
     * private.
     */
    private final android.view.View mboundView9;
    public final android.widget.LinearLayout rootLl;
    public final android.widget.TextView tvCommentCount;
    public final android.widget.TextView tvDescription;
    public final android.widget.TextView tvDuties;
    public final android.widget.TextView tvLocation;
    public final android.widget.TextView tvNickName;
    public final android.widget.TextView tvTitle;
    // variables
    private BBSIndexBean mBean;
    private Boolean mLastPosition;
    /**
     * Bits are 0x1 for a new bean, 0x2 for lastPosition, 0x4 to 0x400 for single bean properties
     * set in onChangeBean, and 0x800 for a full refresh. The field starts at -1 (all bits set),
     * and the constructor narrows it to 0x800 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ViewItemBbsCaseBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; only the bean is registered, at local id
        // 0.
        super(bindingComponent, root, 1);
        // Collects the layout's 10 views into an array indexed by binding index; index 0 is the
        // root LinearLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivPic = (android.widget.ImageView) bindings[8];
        // Each view's binding tag is cleared once the view has been mapped.
        this.ivPic.setTag(null);
        this.ivUserPic = (android.widget.ImageView) bindings[1];
        this.ivUserPic.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.rootLl = (android.widget.LinearLayout) bindings[0];
        this.rootLl.setTag(null);
        this.tvCommentCount = (android.widget.TextView) bindings[4];
        this.tvCommentCount.setTag(null);
        this.tvDescription = (android.widget.TextView) bindings[7];
        this.tvDescription.setTag(null);
        this.tvDuties = (android.widget.TextView) bindings[3];
        this.tvDuties.setTag(null);
        this.tvLocation = (android.widget.TextView) bindings[5];
        this.tvLocation.setTag(null);
        this.tvNickName = (android.widget.TextView) bindings[2];
        this.tvNickName.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[6];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x800 alone is in every mask that
                // executeBindings tests, so every view refreshes.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the startup 0x800, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true only for the two ids handled here. A value of the wrong type fails the cast
        // with ClassCastException.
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
     * Sets bit 0x2, which only the 0x802 masks test, so a change here touches only mboundView9's
     * visibility. Null is accepted and later unboxes to false.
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
        // Moves the property listener from the old bean to the new one under local id 0; after
        // that, bean property changes arrive in onFieldChange.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 is in every bean mask, so replacing the bean rewrites every bean-driven
            // view.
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
        // Only local id 0, the bean, is registered; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBean((BBSIndexBean) object, fieldId);
        }
        return false;
    }
    // Maps a changed bean property id to its dirty flag
    private boolean onChangeBean(BBSIndexBean Bean, int fieldId) {
        // Id 0 means the whole bean changed and maps to 0x1, like setBean. Each other id sets one
        // bit found in a single view's mask; for example id 19 sets 0x20, which only
        // tvCommentCount's 0x871 mask contains. Unknown ids return false and leave the flags
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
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
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 105) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 116) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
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
        // Takes the flags and clears them in one locked step, so a change flagged while views are
        // being written starts a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int beanCommentCount = 0;
        java.lang.String beanShowName = null;
        int imageUrlIsNotBlankViewVISIBLEViewGONE = 0;
        int lastPositionViewGONEViewVISIBLE = 0;
        java.lang.String beanHeadIco = null;
        java.lang.String beanTitle = null;
        java.lang.String beanHintText = null;
        java.lang.String beanCompanyName = null;
        int beanCollectionCount = 0;
        int beanReadCount = 0;
        java.lang.String beanImageUrl = null;
        // The variables are read once, so the whole pass uses the same values.
        java.lang.Boolean lastPosition = mLastPosition;
        java.lang.String beanDutie = null;
        java.lang.String beanSummary = null;
        int summaryIsNotBlankViewVISIBLEViewGONE = 0;
        BBSIndexBean bean = mBean;

        // 0x802 means lastPosition changed or a full refresh is due. safeUnbox turns null into
        // false, so a missing flag leaves the View VISIBLE and true makes it GONE.
        if ((dirtyFlags & 0x802L) != 0) {
                // read lastPosition
                boolean lastPositionUnboxed = android.databinding.DynamicUtil.safeUnbox(lastPosition);
            if((dirtyFlags & 0x802L) != 0) {
                if(lastPositionUnboxed) {
                        // These bits only record the branch taken, in the local copy; mDirtyFlags
                        // is not changed.
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                // read lastPosition ? View.GONE : View.VISIBLE
                lastPositionViewGONEViewVISIBLE = lastPositionUnboxed ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // 0xffd is every bit except 0x2, so a pass triggered only by lastPosition skips all bean
        // reads.
        if ((dirtyFlags & 0xffdL) != 0) {

                // The hint text is recomputed when the bean is replaced or when bit 0x10, 0x20 or
                // 0x40 is set. With a null bean the counts stay 0, so hintText receives 0, 0, 0.
                if ((dirtyFlags & 0x871L) != 0) {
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
                // showName receives the bean itself, even when it is null. It is re-read only on a
                // new bean or a full refresh, because no property bit maps to it.
                if ((dirtyFlags & 0x801L) != 0) {
                        // read BBSIndexBean.showName(bean)
                        beanShowName = BBSIndexBean.showName(bean);
                }
                // With a null bean these strings stay null, and the matching views are then given
                // null.
                if ((dirtyFlags & 0x805L) != 0 && bean != null) {
                        // read bean.headIco
                        beanHeadIco = bean.getHeadIco();
                }
                if ((dirtyFlags & 0x901L) != 0 && bean != null) {
                        // read bean.title
                        beanTitle = bean.getTitle();
                }
                if ((dirtyFlags & 0x881L) != 0 && bean != null) {
                        // read bean.companyName
                        beanCompanyName = bean.getCompanyName();
                }
                // Bit 0x400 or a new bean: the URL decides both what ivPic loads and whether it is
                // VISIBLE (not blank) or GONE.
                if ((dirtyFlags & 0xc01L) != 0) {
                    if (bean != null) {
                        // read bean.imageUrl
                        beanImageUrl = bean.getImageUrl();
                    }

                        // read StringUtil.isNotBlank(bean.imageUrl)
                        boolean imageUrlIsNotBlank = com.evribex.util.StringUtil.isNotBlank(beanImageUrl);
                    if((dirtyFlags & 0xc01L) != 0) {
                        if(imageUrlIsNotBlank) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }

                        // read StringUtil.isNotBlank(bean.imageUrl) ? View.VISIBLE : View.GONE
                        imageUrlIsNotBlankViewVISIBLEViewGONE = imageUrlIsNotBlank ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                if ((dirtyFlags & 0x809L) != 0 && bean != null) {
                        // read bean.dutie
                        beanDutie = bean.getDutie();
                }
                // Bit 0x200 or a new bean: the summary text also decides tvDescription's
                // visibility, which is GONE when the summary is blank.
                if ((dirtyFlags & 0xa01L) != 0) {
                    if (bean != null) {
                        // read bean.summary
                        beanSummary = bean.getSummary();
                    }

                        // read StringUtil.isNotBlank(bean.summary)
                        boolean summaryIsNotBlank = com.evribex.util.StringUtil.isNotBlank(beanSummary);
                    if((dirtyFlags & 0xa01L) != 0) {
                        if(summaryIsNotBlank) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }

                        // read StringUtil.isNotBlank(bean.summary) ? View.VISIBLE : View.GONE
                        summaryIsNotBlankViewVISIBLEViewGONE = summaryIsNotBlank ? android.view.View.VISIBLE : android.view.View.GONE;
                }
        }
        // Each view is written only when its own mask matches, and these masks repeat the ones
        // used for the reads above, so each value is written in the same pass that read it.
        if ((dirtyFlags & 0xc01L) != 0) {
            com.evribex.util.ViewBindingMethodUtil.loadImage(this.ivPic, beanImageUrl);
            this.ivPic.setVisibility(imageUrlIsNotBlankViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x805L) != 0) {
            com.evribex.util.ViewBindingMethodUtil.loadHeaderImage(this.ivUserPic, beanHeadIco);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            this.mboundView9.setVisibility(lastPositionViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x871L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentCount, beanHintText);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, beanSummary);
            this.tvDescription.setVisibility(summaryIsNotBlankViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDuties, beanDutie);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, beanCompanyName);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, beanShowName);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, beanTitle);
        }
    }

    /**
     * Uses DataBindingUtil to inflate view_item_bbs_case under the given parent and build its
     * binding.
     */
    public static ViewItemBbsCaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewItemBbsCaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ViewItemBbsCaseBinding)android.databinding.DataBindingUtil.<ViewItemBbsCaseBinding>inflate(inflater, R.layout.view_item_bbs_case, root, attachToRoot, bindingComponent);
    }
    public static ViewItemBbsCaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewItemBbsCaseBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check still applies.
        return bind(inflater.inflate(R.layout.view_item_bbs_case, null, false), bindingComponent);
    }
    public static ViewItemBbsCaseBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewItemBbsCaseBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root carrying any other tag, such as one from another layout, throws a
        // RuntimeException that names the tag it found.
        if (!"layout/view_item_bbs_case_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewItemBbsCaseBinding(bindingComponent, view);
    }
}
