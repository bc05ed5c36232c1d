/*
 * Binds a list row's views to a BBSIndexBean and a Boolean last-position flag, and uses a long
 * bitmask of dirty flags so each pass redraws only what changed. setBean and setLastPosition store
 * their value, set a bit and request a rebind; setVariable routes ids 9 and 76 to them.
 * onFieldChange sets the bit that matches a changed bean property. executeBindings snapshots and
 * clears the mask under the instance lock, derives each display value only when its mask overlaps,
 * then writes the values to the views. Instances come from bind or inflate, which check the root's
 * tag first.
 */
package com.evribex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.entity.local.BBSIndexBean;
import com.evribex.util.StringUtil;
import com.evribex.util.ViewBindingMethodUtil;

public class ViewItemBbsPostBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView ivPic;
    public final ImageView ivUserPic;
    public final LinearLayout rootLl;
    public final TextView tvCommentCount;
    public final TextView tvDescription;
    public final TextView tvNickName;
    public final TextView tvTime;
    public final TextView tvTitle;
    private BBSIndexBean mBean;
    private Boolean mLastPosition;
    /**
     * Bit 0 marks the bean, bit 1 the last-position flag, bits 2 to 9 (values 4 to 512) single
     * bean properties, and bit 10 (1024) a full refresh; the -1 start is replaced by 1024 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    /**
     * Row view at binding slot 8 that has no public field; the last-position flag shows or hides
     * it.
     */
    private final View boundView8;

    public ViewItemBbsPostBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 declares a single observable slot, slot 0, which setBean uses to observe the bean.
        super(bindingComponent, root, 1);
        // Collects the layout's nine views into an array indexed by binding slot; each cast below
        // relies on its slot holding that widget type.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivPic = (ImageView) bindings[7];
        this.ivPic.setTag(null);
        this.ivUserPic = (ImageView) bindings[1];
        this.ivUserPic.setTag(null);
        this.boundView8 = (View) bindings[8];
        this.boundView8.setTag(null);
        this.rootLl = (LinearLayout) bindings[0];
        this.rootLl.setTag(null);
        this.tvCommentCount = (TextView) bindings[4];
        this.tvCommentCount.setTag(null);
        this.tvDescription = (TextView) bindings[6];
        this.tvDescription.setTag(null);
        this.tvNickName = (TextView) bindings[2];
        this.tvNickName.setTag(null);
        this.tvTime = (TextView) bindings[3];
        this.tvTime.setTag(null);
        this.tvTitle = (TextView) bindings[5];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings includes 1024, so this alone refreshes all
            // views; assigning instead of OR-ing is enough because 1024 covers any finer bits.
            this.mDirtyFlags = 1024;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not taken.
        boolean variableSet = true;
        switch (variableId) {
            case 9:
                setBean((BBSIndexBean) variable);
                break;
            case 76:
                setLastPosition((Boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setLastPosition(Boolean LastPosition) {
        this.mLastPosition = LastPosition;
        synchronized (this) {
            // Bit 1 appears only in mask 1026, so a new flag touches just the slot-8 view.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    public Boolean getLastPosition() {
        return this.mLastPosition;
    }

    public void setBean(BBSIndexBean Bean) {
        // Moves the observer in slot 0 from the old bean to the new one, so the new bean's
        // property changes reach onFieldChange.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized (this) {
            // Bit 0 is in every bean mask (1025, 1029, 1033, 1137, 1153, 1281, 1537), so a new
            // bean refreshes every bean-driven view but not the slot-8 view.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public BBSIndexBean getBean() {
        return this.mBean;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observed slot, so any other slot reports no change.
                return onChangeBean((BBSIndexBean) object, fieldId);
            default:
                return false;
        }
    }

    // Maps a changed bean property to its dirty flag.
    private boolean onChangeBean(BBSIndexBean Bean, int fieldId) {
        // fieldId 0 sets bit 0, the same bit a new bean sets; each other listed id sets one bit
        // that only its own views test. For example, 116 sets 256, and only mask 1281 (the
        // summary) contains 256.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 116) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 20) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 19) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 117) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 121) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 105) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 59) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId != 71) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and the reset happen under one lock, so a flag set during this pass
            // stays for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // These defaults remain when the bean is null: the counts stay 0 and the strings stay
        // null.
        int bbsIndexBeangetCommentCount = 0;
        String bbsIndexBeanshowName = null;
        int imageUrlVisibility = 0;
        int lastPositionVisibility = 0;
        String bbsIndexBeangetHeadIco = null;
        String bbsIndexBeangetTitle = null;
        String bbsIndexBeanhintText = null;
        int bbsIndexBeangetCollectionCount = 0;
        int bbsIndexBeangetReadCount = 0;
        int summaryVisibility = 0;
        String bbsIndexBeangetImageUrl = null;
        String bbsIndexBeangetTime = null;
        Boolean lastPosition = this.mLastPosition;
        String bbsIndexBeangetSummary = null;
        BBSIndexBean bean = this.mBean;
        // 1026 = 1024 | 2, so this block runs on a full refresh or a new last-position value.
        if ((1026 & dirtyFlags) != 0) {
            boolean lastPositionSafeUnbox = DynamicUtil.safeUnbox(lastPosition);
            if ((1026 & dirtyFlags) != 0) {
                if (lastPositionSafeUnbox) {
                    dirtyFlags |= 16384;
                } else {
                    dirtyFlags |= 8192;
                }
            }
            // true hides the slot-8 view (8 is View.GONE); false, or null unboxed by safeUnbox,
            // shows it (0 is View.VISIBLE).
            if (lastPositionSafeUnbox) {
                lastPositionVisibility = 8;
            } else {
                lastPositionVisibility = 0;
            }
        }
        // 2045 is 1024 plus bits 0 and 2 to 9, the union of every bean mask below, so a change to
        // only the last-position flag skips all bean work.
        if ((2045 & dirtyFlags) != 0) {
            // 1137 = 1024 | 64 | 32 | 16 | 1. The hint depends on three counts, so a change to id
            // 105, 19 or 20 (bits 64, 32 and 16) or a new bean recomputes it.
            if ((1137 & dirtyFlags) != 0) {
                if (bean != null) {
                    bbsIndexBeangetCommentCount = bean.getCommentCount();
                    bbsIndexBeangetCollectionCount = bean.getCollectionCount();
                    bbsIndexBeangetReadCount = bean.getReadCount();
                }
                // hintText is called even when the bean is null; in that case all three counts are
                // 0.
                bbsIndexBeanhintText = BBSIndexBean.hintText(bbsIndexBeangetCommentCount, bbsIndexBeangetCollectionCount, bbsIndexBeangetReadCount);
            }
            // 1025 = 1024 | 1 holds no single-property bit, so the name changes only on a new
            // bean, fieldId 0 or a full refresh.
            if ((1025 & dirtyFlags) != 0) {
                // showName is given the bean itself, and is called even when the bean is null.
                bbsIndexBeanshowName = BBSIndexBean.showName(bean);
            }
            // 1029 = 1024 | 4 | 1, where bit 4 comes from fieldId 59.
            if ((1029 & dirtyFlags) != 0 && bean != null) {
                bbsIndexBeangetHeadIco = bean.getHeadIco();
            }
            // 1153 = 1024 | 128 | 1, where bit 128 comes from fieldId 121.
            if ((1153 & dirtyFlags) != 0 && bean != null) {
                bbsIndexBeangetTitle = bean.getTitle();
            }
            // 1537 = 1024 | 512 | 1, where bit 512 comes from fieldId 71; the URL also sets
            // ivPic's visibility, and a blank or null URL hides it.
            if ((1537 & dirtyFlags) != 0) {
                if (bean != null) {
                    bbsIndexBeangetImageUrl = bean.getImageUrl();
                }
                boolean imageUrlNotBlank = StringUtil.isNotBlank(bbsIndexBeangetImageUrl);
                if ((1537 & dirtyFlags) != 0) {
                    if (imageUrlNotBlank) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
                if (imageUrlNotBlank) {
                    imageUrlVisibility = 0;
                } else {
                    imageUrlVisibility = 8;
                }
            }
            // 1033 = 1024 | 8 | 1, where bit 8 comes from fieldId 117.
            if ((1033 & dirtyFlags) != 0 && bean != null) {
                bbsIndexBeangetTime = bean.getTime();
            }
            // 1281 = 1024 | 256 | 1, where bit 256 comes from fieldId 116; a blank or null summary
            // hides tvDescription.
            if ((1281 & dirtyFlags) != 0) {
                if (bean != null) {
                    bbsIndexBeangetSummary = bean.getSummary();
                }
                boolean bbsIndexBeanisSummaryBlank = StringUtil.isBlank(bbsIndexBeangetSummary);
                if ((1281 & dirtyFlags) != 0) {
                    if (bbsIndexBeanisSummaryBlank) {
                        dirtyFlags |= 65536;
                    } else {
                        dirtyFlags |= 32768;
                    }
                }
                if (bbsIndexBeanisSummaryBlank) {
                    summaryVisibility = 8;
                } else {
                    summaryVisibility = 0;
                }
            }
        }
        // The views are written only after all values are computed, each under the same mask as
        // its value, so a view whose inputs did not change is left alone.
        if ((1537 & dirtyFlags) != 0) {
            this.ivPic.setVisibility(imageUrlVisibility);
            // loadImage is called even when the URL is blank or null and ivPic has just been
            // hidden.
            ViewBindingMethodUtil.loadImage(this.ivPic, bbsIndexBeangetImageUrl);
        }
        if ((1029 & dirtyFlags) != 0) {
            ViewBindingMethodUtil.loadHeaderImage(this.ivUserPic, bbsIndexBeangetHeadIco);
        }
        if ((1026 & dirtyFlags) != 0) {
            this.boundView8.setVisibility(lastPositionVisibility);
        }
        if ((1137 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvCommentCount, bbsIndexBeanhintText);
        }
        if ((1281 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvDescription, bbsIndexBeangetSummary);
            this.tvDescription.setVisibility(summaryVisibility);
        }
        if ((1025 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvNickName, bbsIndexBeanshowName);
        }
        if ((1033 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTime, bbsIndexBeangetTime);
        }
        if ((1153 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, bbsIndexBeangetTitle);
        }
    }

    public static ViewItemBbsPostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewItemBbsPostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ViewItemBbsPostBinding) DataBindingUtil.<ViewItemBbsPostBinding>inflate(inflater, R.layout.view_item_bbs_post, root, attachToRoot, bindingComponent);
    }

    public static ViewItemBbsPostBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewItemBbsPostBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the view to bind, which checks its tag.
        return bind(inflater.inflate(R.layout.view_item_bbs_post, (ViewGroup) null, false), bindingComponent);
    }

    public static ViewItemBbsPostBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewItemBbsPostBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/view_item_bbs_post_0"; any other view, including one
        // with no tag, throws a RuntimeException.
        if ("layout/view_item_bbs_post_0".equals(view.getTag())) {
            return new ViewItemBbsPostBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
