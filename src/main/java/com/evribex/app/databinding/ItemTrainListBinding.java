/*
 * Binds one training list row to a TrainListBean. The row shows an image loaded from the bean's
 * picture URL, the course name, a course type label with its own text color and background, a
 * further text, and a state string with its color. Only two dirty bits exist: 0x1 for a new bean
 * or a whole-bean change, and 0x2 for invalidateAll. When either bit is set, executeBindings
 * recomputes and rewrites every bound view together. The static inflate and bind methods create
 * the binding over the layout's root view.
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
import com.evribex.entity.local.TrainListBean;
import com.evribex.util.ViewBindingMethodUtil;

public class ItemTrainListBinding extends ViewDataBinding
		{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout rootCl;
    public final TextView textView9;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private TrainListBean mBean;
    /**
     * Starts with every bit set. The constructor's invalidateAll then sets it to 0x2.
     */
    private long mDirtyFlags = -1;

    public ItemTrainListBinding (DataBindingComponent bindingComponent , View root) {
        super(bindingComponent, root, 1);
        // Six slots: 0 is the root, 1 the image, 2 to 4 the private texts and 5 textView9. The
        // root itself receives no bound value.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rootCl = (LinearLayout) bindings[0];
        this.rootCl.setTag(null);
        this.textView9 = (TextView) bindings[5];
        this.textView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll () {
        synchronized (this) {
            // 0x2 falls inside mask 0x3, so invalidateAll forces the same full refresh as setting
            // a new bean.
            mDirtyFlags = 0x2L;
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
            // Variable id 9 is the bean. Other ids return false.
            case 9 :
                setBean((TrainListBean) variable);
                return true;
        }
        return false;
    }

    public void setBean (TrainListBean Bean) {
        // Registers the bean under local field id 0 so its change callbacks reach onFieldChange.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public TrainListBean getBean () {
        return mBean;
    }

    @Override
    protected boolean onFieldChange (int localFieldId , Object object , int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((TrainListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean (TrainListBean Bean , int fieldId) {
        // Only property id 0, the whole-bean notification, marks the row dirty. A change reported
        // for any single property id returns false, so the row updates only on a whole-bean
        // notification, setBean or invalidateAll.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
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
            // Snapshots and clears the mask under the lock so bits set during binding schedule a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String beanCourseTepy = null;
        String beanMineStateString = null;
        String beanPicUrl = null;
        int beanCourseTepyColor = 0;
        Drawable beanCourseTepyColorr = null;
        String beanTextViewX = null;
        String beanCourseName = null;
        int beanMineStateColor = 0;
        TrainListBean bean = mBean;

        // The static TrainListBean helpers receive the bean even when it is null. Their handling
        // of null is inside TrainListBean.
        if ((dirtyFlags & 0x3L) != 0) {
                    // read TrainListBean.getCourseTepy(bean)
                    beanCourseTepy = TrainListBean.getCourseTepy(bean);
                    // read TrainListBean.getMineStateString(bean)
                    beanMineStateString = TrainListBean.getMineStateString(bean);
                    // read TrainListBean.getCourseTepyColor(bean)
                    beanCourseTepyColor = TrainListBean.getCourseTepyColor(bean);
                    // read TrainListBean.getCourseTepyColorr(bean)
                    beanCourseTepyColorr = TrainListBean.getCourseTepyColorr(bean);
                    // read TrainListBean.getTextViewX(bean)
                    beanTextViewX = TrainListBean.getTextViewX(bean);
                    // read TrainListBean.getMineStateColor(bean)
                    beanMineStateColor = TrainListBean.getMineStateColor(bean);

                // With a null bean the picture URL and course name stay null. The image helper
                // then gets a null URL and the name view gets null text.
                if (bean != null) {
                    // read bean.picUrl
                    beanPicUrl = bean.getPicUrl();
                    // read bean.courseName
                    beanCourseName = bean.getCourseName();
                }
        }
        // Uses the same mask as the read block, so views are written exactly when their values
        // were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            // Image loading is handed to the app helper ViewBindingMethodUtil with the URL read
            // above.
            ViewBindingMethodUtil.loadImageGlideRoundTransform(this.mboundView1, beanPicUrl);
            TextViewBindingAdapter.setText(this.mboundView2, beanCourseName);
            TextViewBindingAdapter.setText(this.mboundView3, beanCourseTepy);
            // The type label takes its text, background drawable and text color from three
            // separate helper results.
            ViewBindingAdapter.setBackground(this.mboundView3, beanCourseTepyColorr);
            this.mboundView3.setTextColor(beanCourseTepyColor);
            TextViewBindingAdapter.setText(this.mboundView4, beanTextViewX);
            TextViewBindingAdapter.setText(this.textView9, beanMineStateString);
            this.textView9.setTextColor(beanMineStateColor);
        }
    }
	public static ItemTrainListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	public static ItemTrainListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		return (ItemTrainListBinding)DataBindingUtil.<ItemTrainListBinding>inflate(inflater, R.layout.item_train_list, root, attachToRoot, bindingComponent);
	}
	public static ItemTrainListBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	public static ItemTrainListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
		// Inflates with no parent and without attaching, then checks the tag through bind.
		return bind(inflater.inflate(R.layout.item_train_list, null, false), bindingComponent);
	}
	public static ItemTrainListBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static ItemTrainListBinding bind(View view, DataBindingComponent bindingComponent) {
		// Rejects a view that lacks this layout's tag with a RuntimeException rather than mapping
		// the wrong children.
		if (!"layout/item_train_list_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ItemTrainListBinding(bindingComponent, view);
	}
}
