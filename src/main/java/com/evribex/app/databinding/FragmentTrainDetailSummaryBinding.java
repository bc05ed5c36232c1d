/*
 * Connects the fragment_train_detail_summary layout to a TrainDetailBean and forwards that bean to
 * two included layouts. setBean or setVariable stores the bean, registers it for change callbacks
 * and sets a dirty bit, and onFieldChange sets further bits when the bean or an included binding
 * reports a change. executeBindings then snapshots and clears the bits, switches one section's
 * visibility from the bean's viewShow value, and hands the bean down to both included bindings
 * before running their passes. The bits are 0x1 and 0x2 for the included bindings, 0x4 for the
 * bean and 0x8 for a full invalidate.
 */
package com.evribex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.evribex.app.R;
import com.evribex.entity.local.TrainDetailBean;
import com.evribex.ui.view.xlist.MyListView;

public class FragmentTrainDetailSummaryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the seven slots mapBindings fills: 0 is the root ScrollView, 1 and 2 are tagged
        // LinearLayouts, 3 and 4 are the includes, and 5 and 6 come from the id table.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The view in slot 1 holds the two named included layouts, and their bindings land in
        // slots 3 and 4 in the same order.
        sIncludes.setIncludes(1, new String[]{"part_train_course_summary", "par_train_course_summary_time"}, new int[]{3, 4}, new int[]{R.layout.part_train_course_summary, R.layout.par_train_course_summary_time});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_train_detail_list, 5);
        sViewsWithIds.put(R.id.fragment_train_detail_web, 6);
    }

    // views
    @NonNull
    public final MyListView fragmentTrainDetailList;
    @NonNull
    public final WebView fragmentTrainDetailWeb;
    @NonNull
    public final ParTrainCourseSummaryTimeBinding trainIncludeTime;
    @NonNull
    public final PartTrainCourseSummaryBinding trianSummarTitleView;
    // variables
    private TrainDetailBean mBean;
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;

    public FragmentTrainDetailSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Declares three observed slots, 0 to 2, which match the cases in onFieldChange: the two
        // included bindings and the bean.
        super(bindingComponent, root, 3);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.fragmentTrainDetailList = (MyListView) bindings[5];
        this.fragmentTrainDetailWeb = (WebView) bindings[6];
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.trainIncludeTime = (ParTrainCourseSummaryTimeBinding) bindings[4];
        // Makes the included binding a child of this one, so a rebind it requests is routed
        // through this binding.
        setContainedBinding(this.trainIncludeTime);
        this.trianSummarTitleView = (PartTrainCourseSummaryBinding) bindings[3];
        setContainedBinding(this.trianSummarTitleView);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentTrainDetailSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTrainDetailSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentTrainDetailSummaryBinding) DataBindingUtil.<FragmentTrainDetailSummaryBinding>inflate(inflater, R.layout.fragment_train_detail_summary, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTrainDetailSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTrainDetailSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_train_detail_summary, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTrainDetailSummaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTrainDetailSummaryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_train_detail_summary_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTrainDetailSummaryBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 marks a full refresh and is one of the two bits in the 0xc mask, so the next
            // pass reads the bean even if it was never set.
            mDirtyFlags = 0x8L;
        }
        // Both included bindings are invalidated too, so all three redo their views on the next
        // pass.
        trianSummarTitleView.invalidateAll();
        trainIncludeTime.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts, because executeBindings runs their
        // passes too.
        if (trianSummarTitleView.hasPendingBindings()) {
            return true;
        }
        if (trainIncludeTime.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 9 is the id this class answers to for the bean, the same id setBean reports through
            // notifyPropertyChanged; any other id returns false.
            case 9:
                setBean((TrainDetailBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Nullable
    public TrainDetailBean getBean() {
        return mBean;
    }

    public void setBean(@Nullable TrainDetailBean Bean) {
        // Moves the change listener from the previous bean to this one on slot 2, so later changes
        // reported by the bean reach onChangeBean.
        updateRegistration(2, Bean);
        this.mBean = Bean;
        synchronized (this) {
            // 0x4 falls inside the 0xc mask, so the next pass updates the visibility and both
            // includes.
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners on this binding that its bean property, id 9, changed.
        notifyPropertyChanged(9);
        // Schedules a pass instead of running one, so several setter calls made before it runs are
        // handled together.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 2 is the bean registered in setBean, and slots 0 and 1 are the included bindings,
        // as the casts show. A true result asks for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeTrainIncludeTime((ParTrainCourseSummaryTimeBinding) object, fieldId);
            case 1:
                return onChangeTrianSummarTitleView((PartTrainCourseSummaryBinding) object, fieldId);
            case 2:
                return onChangeBean((TrainDetailBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTrainIncludeTime(ParTrainCourseSummaryTimeBinding TrainIncludeTime, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 counts; any other id is ignored and no rebind is requested.
            case 0: {
                synchronized (this) {
                    // 0x1 lies outside the 0xc mask, so this bit alone only reruns the included
                    // passes at the end of executeBindings.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTrianSummarTitleView(PartTrainCourseSummaryBinding TrianSummarTitleView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Like 0x1, 0x2 is outside 0xc and changes none of this layout's own views.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeBean(TrainDetailBean Bean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // A change inside the bean sets the same bit as setBean, so viewShow is read
                    // again on the next pass.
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
        // Snapshots and clears the bits in one step; a change that arrives during the pass sets
        // fresh bits and leads to another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0 equals View.VISIBLE, and the value is only read when the mask test below passes.
        int beanInt0 = 0;
        TrainDetailBean bean = mBean;
        boolean beanBoolean0 = false;

        // 0xc covers 0x4 (bean set or changed) and 0x8 (full invalidate). After setBean alone the
        // flags are 0x4, and 0x4 & 0xc is 0x4, so viewShow is read; after only an include change
        // the flags are 0x1 and this block is skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            // read TrainDetailBean.viewShow
            beanBoolean0 = TrainDetailBean.getViewShow(bean);

            if ((dirtyFlags & 0xcL) != 0) {
                if (beanBoolean0) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // the section is hidden while viewShow is set
            beanInt0 = beanBoolean0 ? View.GONE : View.VISIBLE;
        }
        // Whenever this block runs, both included bindings receive the same bean as this binding.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView2.setVisibility(beanInt0);
            this.trainIncludeTime.setBean(bean);
            this.trianSummarTitleView.setBean(bean);
        }
        // The included passes run after the bean is handed down, so they show the new bean in this
        // same pass.
        executeBindingsOn(trianSummarTitleView);
        executeBindingsOn(trainIncludeTime);
    }
}
