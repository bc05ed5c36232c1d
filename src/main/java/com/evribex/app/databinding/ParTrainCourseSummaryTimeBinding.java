/*
 * Binds a course summary block to a TrainDetailBean. A time text, an address and a sign-up date go
 * into three text views, and a flag from the bean shows or hides the whole root layout. Dirty bits
 * are 0x1 for a new bean or whole-bean change, 0x2 for bean property id 5, 0x4 for property id 112
 * and 0x8 for invalidateAll. executeBindings clears the mask and rewrites only the views whose
 * mask matches. A further text view is found by its id and exposed to callers, but nothing here
 * writes to it.
 */
package com.evribex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.entity.local.TrainDetailBean;

public class ParTrainCourseSummaryTimeBinding extends ViewDataBinding
		{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView parTrainCouTv;
    public final LinearLayout trainFragmentTime;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private TrainDetailBean mBean;
    private long mDirtyFlags = -1;

    static {
        // Maps par_train_cou_tv to slot 4, so mapBindings finds that view by id rather than by a
        // binding tag.
        sViewsWithIds.put(R.id.par_train_cou_tv, 4);
    }

    public ParTrainCourseSummaryTimeBinding (DataBindingComponent bindingComponent , View root) {
        super(bindingComponent, root, 1);
        // Five slots: 0 is the root layout, 1 to 3 the bound texts, and 4 the view found by id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // No setTag(null) here, since this view is located by id and carries no binding tag.
        this.parTrainCouTv = (TextView) bindings[4];
        this.trainFragmentTime = (LinearLayout) bindings[0];
        this.trainFragmentTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll () {
        synchronized (this) {
            // 0x8 is inside every mask used below (0x9, 0xb, 0xd), so all bound views are
            // refreshed.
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
            // Variable id 9 is the bean. Other ids return false.
            case 9 :
                setBean((TrainDetailBean) variable);
                return true;
        }
        return false;
    }

    public void setBean (TrainDetailBean Bean) {
        // Registers the bean under local field id 0 so its property callbacks reach onFieldChange.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public TrainDetailBean getBean () {
        return mBean;
    }

    @Override
    protected boolean onFieldChange (int localFieldId , Object object , int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((TrainDetailBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean (TrainDetailBean Bean , int fieldId) {
        // Property id 0 sets 0x1, id 5 sets 0x2 and id 112 sets 0x4. Other ids return false.
        // Example: id 112 gives 0x4, which matches only mask 0xd, so only the sign-up date text is
        // rewritten.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 5: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 112: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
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
            // Snapshots and clears the mask under the lock so changes made during binding schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String beanAddress = null;
        boolean beanViseablex = false;
        String beanTimeon = null;
        String beanSignUpDate = null;
        int beanViseablexViewVISIBLEViewGONE = 0;
        TrainDetailBean bean = mBean;

        if ((dirtyFlags & 0xfL) != 0) {
            // Time text and visibility depend only on a bean replacement or invalidateAll. The
            // static helpers are called even when the bean is null.
            if ((dirtyFlags & 0x9L) != 0) {
                    // read TrainDetailBean.getViseablex(bean)
                    beanViseablex = TrainDetailBean.getViseablex(bean);
                    // read TrainDetailBean.getTimeon(bean)
                    beanTimeon = TrainDetailBean.getTimeon(bean);
                if((dirtyFlags & 0x9L) != 0) {
                    if(beanViseablex) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read TrainDetailBean.getViseablex(bean) ? View.VISIBLE : View.GONE
                    beanViseablexViewVISIBLEViewGONE = beanViseablex ? View.VISIBLE : View.GONE;
            }
            // Mask 0xb is 0x1, 0x2 or 0x8, so property id 5 refreshes the address. A null bean
            // leaves it null.
            if ((dirtyFlags & 0xbL) != 0 && bean != null) {
                    // read bean.address
                    beanAddress = bean.getAddress();
            }
            // Mask 0xd is 0x1, 0x4 or 0x8, so property id 112 refreshes the sign-up date.
            if ((dirtyFlags & 0xdL) != 0 && bean != null) {
                    // read bean.signUpDate
                    beanSignUpDate = bean.getSignUpDate();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, beanTimeon);
            // Visibility is set on the root layout itself, so a false flag hides the whole block,
            // including the view found by id.
            this.trainFragmentTime.setVisibility(beanViseablexViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, beanAddress);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, beanSignUpDate);
        }
    }
	public static ParTrainCourseSummaryTimeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	public static ParTrainCourseSummaryTimeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		return (ParTrainCourseSummaryTimeBinding)DataBindingUtil.<ParTrainCourseSummaryTimeBinding>inflate(inflater, R.layout.par_train_course_summary_time, root, attachToRoot, bindingComponent);
	}
	public static ParTrainCourseSummaryTimeBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	public static ParTrainCourseSummaryTimeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
		// Inflates with no parent and without attaching, then checks the tag through bind.
		return bind(inflater.inflate(R.layout.par_train_course_summary_time, null, false), bindingComponent);
	}
	public static ParTrainCourseSummaryTimeBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static ParTrainCourseSummaryTimeBinding bind(View view, DataBindingComponent bindingComponent) {
		// A view without this layout's tag throws RuntimeException instead of being bound.
		if (!"layout/par_train_course_summary_time_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ParTrainCourseSummaryTimeBinding(bindingComponent, view);
	}
}
