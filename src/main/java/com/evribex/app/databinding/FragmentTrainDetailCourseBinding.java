/*
 * Binds fragment_train_detail_course and exposes its chapters_xrc list as chaptersXrc for callers
 * to fill. The root LinearLayout is mapped and has its tag cleared but stays private. There are no
 * variables, so setVariable refuses every id and each rebind just resets mDirtyFlags to zero.
 */
package com.evribex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.zgn.library.XRecyclerView;

import com.evribex.app.R;

/**
 * Binding of fragment_train_detail_course, the chapters list of a training.
 */
public class FragmentTrainDetailCourseBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps chapters_xrc to slot 1, which the constructor reads as bindings[1].
        sViewsWithIds.put(R.id.chapters_xrc, 1);
    }
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final XRecyclerView chaptersXrc;

    public FragmentTrainDetailCourseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size of 2 must be at least one more than the largest index in sViewsWithIds, which
        // is 1 here.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.chaptersXrc = (XRecyclerView) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so the first executeBindings brings the
        // flag from 1 to 0.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Has no expressions to evaluate, so it only clears the flag under the same lock that
     * invalidateAll uses.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentTrainDetailCourseBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_train_detail_course_0".equals(view.getTag())) {
            return new FragmentTrainDetailCourseBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
