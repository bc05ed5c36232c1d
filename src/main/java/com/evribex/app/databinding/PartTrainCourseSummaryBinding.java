/*
 * Binds a TrainDetailBean to a course summary layout of ten views. setBean, or a property change
 * from the observed bean, sets bits in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits and writes only the affected texts and visibilities into the views.
 * Title and course abstract each have their own bit, so a change to one refreshes just its
 * TextView, while the bean bit or a full invalidation reloads every value. The flag word is read
 * and written only under the object's lock, and static inflate and bind helpers build the binding
 * from the part_train_course_summary layout.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.entity.local.TrainDetailBean;

public class PartTrainCourseSummaryBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Observed bean; it can be null, and then the title and abstract are bound as null.
     */
    private TrainDetailBean mBean;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final LinearLayout mboundView3;
    private final TextView mboundView4;
    private final LinearLayout mboundView6;
    private final TextView mboundView7;
    private final TextView mboundView8;
    private final TextView mboundView9;
    /**
     * View from binding slot 5; it receives the preferential prices text.
     */
    public final TextView train1ShowpreferentialPriceTv;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 8 before any
     * pass runs.
     */
    private long mDirtyFlags = -1;

    public void setBean(TrainDetailBean Bean) {
        // Registering in slot 0 makes this binding observe the bean, so its later property changes
        // arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 9 is the same variable id that setVariable maps to setBean.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public TrainDetailBean getBean() {
        return this.mBean;
    }

    public PartTrainCourseSummaryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Ten slots, indices 0 to 9: slot 5 goes to the public price view and the others go to the
        // private fields.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.train1ShowpreferentialPriceTv = (TextView) bindings[5];
        this.train1ShowpreferentialPriceTv.setTag(null);
        setRootTag(root);
        // Sets flag 8 so that the first executeBindings fills every view.
        invalidateAll();
    }

    // Dirty flag bits: 1 = bean, 2 = title, 4 = course abstract, 8 = invalidate all
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means bits set by a concurrent setBean or
            // onChangeBean during this pass stay pending for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int viseableVisibility = 0;
        String preferentialPrices = null;
        String courseAbstract = null;
        String readCountC = null;
        String preferentialPricesX = null;
        String title = null;
        int originalPriceVisibility = 0;
        String pic = null;
        String chapCount = null;
        int preferentialPriceVisibility = 0;
        TrainDetailBean bean = this.mBean;
        // 15 covers bits 1, 2, 4 and 8; if none of them is set, nothing is read from the bean.
        if ((15 & dirtyFlags) != 0) {
            if ((9 & dirtyFlags) != 0) {
                // Only a bean change or a full invalidation (mask 9 = bits 1 and 8) recomputes the
                // price, picture, count and visibility values. Otherwise they keep their defaults
                // and are not applied below.
                preferentialPrices = TrainDetailBean.getPreferentialPrices(bean);
                readCountC = TrainDetailBean.getreadCountC(bean);
                preferentialPricesX = TrainDetailBean.getPreferentialPricesX(bean);
                pic = TrainDetailBean.getPic(bean);
                Boolean show = TrainDetailBean.showPreferentialPrice(bean);
                boolean viseable = TrainDetailBean.getViseable(bean);
                chapCount = TrainDetailBean.getChapCount(bean);
                if ((9 & dirtyFlags) != 0) {
                    if (viseable) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                // safeUnbox turns a null Boolean from showPreferentialPrice into false.
                boolean showPrice = DynamicUtil.safeUnbox(show);
                // 8 is View.GONE and 0 is View.VISIBLE, so a true viseable hides mboundView8.
                viseableVisibility = viseable ? 8 : 0;
                if ((9 & dirtyFlags) != 0) {
                    if (showPrice) {
                        dirtyFlags = dirtyFlags | 128 | 512;
                    } else {
                        dirtyFlags = dirtyFlags | 64 | 256;
                    }
                }
                // The two price containers exclude each other: when showPrice is true, mboundView3
                // is shown and mboundView6 hidden, and when it is false the reverse.
                originalPriceVisibility = showPrice ? 8 : 0;
                preferentialPriceVisibility = showPrice ? 0 : 8;
            }
            // Mask 13 is bits 1, 4 and 8. A null bean leaves courseAbstract null, and that clears
            // mboundView2's text.
            if ((13 & dirtyFlags) != 0 && bean != null) {
                courseAbstract = bean.getCourseAbstract();
            }
            if ((11 & dirtyFlags) != 0 && bean != null) {
                title = bean.getTitle();
            }
        }
        // For example, after onChangeBean with fieldId 121 the flags are 2. 11 & 2 is nonzero, so
        // mboundView1 gets the new title, while 13 & 2 and 9 & 2 are both zero, so every other
        // view is left untouched.
        if ((11 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((13 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, courseAbstract);
        }
        if ((9 & dirtyFlags) != 0) {
            this.mboundView3.setVisibility(preferentialPriceVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, pic);
            this.mboundView6.setVisibility(originalPriceVisibility);
            TextViewBindingAdapter.setText(this.mboundView7, preferentialPricesX);
            TextViewBindingAdapter.setText(this.mboundView8, chapCount);
            this.mboundView8.setVisibility(viseableVisibility);
            TextViewBindingAdapter.setText(this.mboundView9, readCountC);
            TextViewBindingAdapter.setText(this.train1ShowpreferentialPriceTv, preferentialPrices);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: pending bits are replaced by 8, which every mask in
            // executeBindings includes.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * True while any bit is set; only executeBindings clears the bits.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // setBean registers slot 0, and that is the only slot this binding uses.
                return onChangeBean((TrainDetailBean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeBean(TrainDetailBean Bean, int fieldId) {
        // fieldId 0 marks the whole bean changed, 28 only the course abstract and 121 only the
        // title. Any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 28) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId != 121) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 9 is the bean's variable id. The cast throws ClassCastException for an object of any
            // other type.
            case 9:
                setBean((TrainDetailBean) variable);
                return true;
            default:
                return false;
        }
    }

    public static PartTrainCourseSummaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PartTrainCourseSummaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which returns the binding for this layout, so the cast
        // holds.
        return (PartTrainCourseSummaryBinding) DataBindingUtil.inflate(inflater, R.layout.part_train_course_summary, root, attachToRoot, bindingComponent);
    }

    public static PartTrainCourseSummaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PartTrainCourseSummaryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root view gets no layout params from a container.
        return bind(inflater.inflate(R.layout.part_train_course_summary, null, false), bindingComponent);
    }

    public static PartTrainCourseSummaryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PartTrainCourseSummaryBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must be the layout marker string. Any other tag, including null, throws.
        if ("layout/part_train_course_summary_0".equals(view.getTag())) {
            return new PartTrainCourseSummaryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
