/*
 * Binds one chapter row to a TrainDetailCourseMLList bean. It fills a title, a length text with
 * its color, a title color and a checked or unchecked state image. A setter or bean property
 * callback sets bits in a dirty mask and asks for a rebind, and executeBindings then reads and
 * clears that mask and updates only the views whose bits are set. Bit 0x1 means the bean was
 * replaced or changed as a whole, 0x2 and 0x4 come from bean property ids 15 and 14, and 0x8 from
 * invalidateAll. The static inflate and bind methods build an instance over the inflated layout.
 */
package com.evribex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.entity.local.TrainDetailCourseMLList;

public class ItemTrainChaptersBinding extends ViewDataBinding
		{
    /**
     * Both are null, so mapBindings fills the view array only from tagged views in the layout,
     * with no included layouts and no views found by id alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView lengthTv;
    public final RelativeLayout rootRl;
    public final ImageView stateIv;
    public final TextView titleTv;
    private TrainDetailCourseMLList mBean;
    /**
     * Starts with every bit set, so a rebind is reported as pending even before the constructor's
     * invalidateAll replaces the mask with 0x8.
     */
    private long mDirtyFlags = -1;

    public ItemTrainChaptersBinding (DataBindingComponent bindingComponent , View root) {
        super(bindingComponent, root, 1);
        // Four slots: 0 is the root, 1 the state image, 2 the length text and 3 the title.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.lengthTv = (TextView) bindings[2];
        this.lengthTv.setTag(null);
        this.rootRl = (RelativeLayout) bindings[0];
        this.rootRl.setTag(null);
        this.stateIv = (ImageView) bindings[1];
        this.stateIv.setTag(null);
        this.titleTv = (TextView) bindings[3];
        this.titleTv.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills all four views.
        invalidateAll();
    }

    @Override
    public void invalidateAll () {
        synchronized (this) {
            // Assigns rather than ORs. 0x8 lies inside every mask tested in executeBindings (0x9,
            // 0xb, 0xd), so each view is refreshed.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings () {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable (int variableId , Object variable) {
        switch (variableId) {
            // Variable id 9 is the bean. Any other id returns false, telling the caller this
            // layout does not use it.
            case 9 :
                setBean((TrainDetailCourseMLList) variable);
                return true;
        }
        return false;
    }

    public void setBean (TrainDetailCourseMLList Bean) {
        // Registers the new bean under local field id 0 in place of the old one, so its property
        // changes come back through onFieldChange with id 0.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public TrainDetailCourseMLList getBean () {
        return mBean;
    }

    @Override
    protected boolean onFieldChange (int localFieldId , Object object , int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((TrainDetailCourseMLList) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a bean property id to a dirty bit: id 0 (whole bean) sets 0x1, id 14 sets 0x4 and id 15
     * sets 0x2. Any other id returns false and triggers no rebind. Example: id 15 gives 0x2, which
     * matches only mask 0xb, so only the state image is redrawn.
     */
    private boolean onChangeBean (TrainDetailCourseMLList Bean , int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 14: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 15: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings () {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the mask under the lock. A change that arrives during this pass
            // then sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String beanMMText = null;
        boolean beanIsCheck = false;
        int beanMMTextColor = 0;
        String beanChapterName = null;
        int beanGetTextColors = 0;
        TrainDetailCourseMLList bean = mBean;
        Drawable beanIsCheckStateIvAndroidDrawableChapterCheckedStateIvAndroidDrawableChapterUnchecked = null;

        // 0xf covers all four bits. Each local value keeps its null, false or zero default unless
        // its own mask matches.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xbL) != 0) {
                // With a null bean isCheck stays false, so the unchecked drawable is shown.
                if (bean != null) {
                    // read bean.isCheck()
                    beanIsCheck = bean.isCheck();
                }
                if ((dirtyFlags & 0xbL) != 0) {
                    if (beanIsCheck) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }

                    // read bean.isCheck() ? @drawable/chapter_checked : @drawable/chapter_unchecked
                    beanIsCheckStateIvAndroidDrawableChapterCheckedStateIvAndroidDrawableChapterUnchecked = beanIsCheck ? getDrawableFromResource(stateIv, R.drawable.chapter_checked) : getDrawableFromResource(stateIv, R.drawable.chapter_unchecked);
            }
            // Mask 0x9 is bean replaced or invalidateAll. The length text and both text colors are
            // not refreshed by property ids 14 or 15.
            if ((dirtyFlags & 0x9L) != 0) {
                // read TrainDetailCourseMLList.getMMText(bean)
                beanMMText = TrainDetailCourseMLList.getMMText(bean);
                // read TrainDetailCourseMLList.getTextColors(bean)
                beanGetTextColors = TrainDetailCourseMLList.getTextColors(bean);
                // read TrainDetailCourseMLList.getMMTextColor(bean)
                beanMMTextColor = TrainDetailCourseMLList.getMMTextColor(bean);
            }
            // Mask 0xd is 0x1, 0x4 or 0x8, so property id 14 refreshes the title text. A null bean
            // leaves the title null.
            if ((dirtyFlags & 0xdL) != 0 && bean != null) {
                // read bean.chapterName
                beanChapterName = bean.getChapter_name();
            }
        }
        // Each view write reuses the mask of the read that produced its value, so a view is
        // touched only when its inputs were recomputed.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.lengthTv, beanMMText);
            this.lengthTv.setTextColor(beanMMTextColor);
            this.titleTv.setTextColor(beanGetTextColors);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.stateIv, beanIsCheckStateIvAndroidDrawableChapterCheckedStateIvAndroidDrawableChapterUnchecked);
        }
        if ((
                (0xdL) & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleTv, beanChapterName);
        }
    }
	public static ItemTrainChaptersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	public static ItemTrainChaptersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		return (ItemTrainChaptersBinding)DataBindingUtil.<ItemTrainChaptersBinding>inflate(inflater, R.layout.item_train_chapters, root, attachToRoot, bindingComponent);
	}
	public static ItemTrainChaptersBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	public static ItemTrainChaptersBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
		// Inflates with no parent and without attaching, then goes through bind so the layout tag
		// is still checked.
		return bind(inflater.inflate(R.layout.item_train_chapters, null, false), bindingComponent);
	}
	public static ItemTrainChaptersBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static ItemTrainChaptersBinding bind(View view, DataBindingComponent bindingComponent) {
		// The root must carry this layout's tag. A view from any other layout throws
		// RuntimeException instead of being bound to the wrong child views.
		if (!"layout/item_train_chapters_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ItemTrainChaptersBinding(bindingComponent, view);
	}
}
