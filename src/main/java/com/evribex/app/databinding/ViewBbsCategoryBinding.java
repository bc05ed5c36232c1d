/*
 * Wraps an inflated view_bbs_category tree and exposes its two id-bearing children as final
 * fields. The constructor finds them once through mapBindings. No variables are bound, so the
 * dirty flag is the only state: the constructor and invalidateAll set it, executeBindings clears
 * it, and hasPendingBindings reads it.
 */
package com.evribex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.evribex.app.R;
import com.evribex.app.home.view.TopicHorizontalListView;

/**
 * Binding of view_bbs_category, the row of forum topics.
 */
public class ViewBbsCategoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root, so these
        // slots must stay 1 and 2 to match the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hls, 1);
        sViewsWithIds.put(R.id.view_top_line, 2);
    }
    /**
     * Starts at -1, with every bit set, so the binding reads as pending from the start. Any
     * nonzero value means a rebind is due.
     */
    private long mDirtyFlags = -1;
    private final HorizontalScrollView mboundView0;
    public final TopicHorizontalListView hls;
    public final View viewTopLine;

    public ViewBbsCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has 3 slots: the root plus the two ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (HorizontalScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.hls = (TopicHorizontalListView) bindings[1];
        this.viewTopLine = (View) bindings[2];
        setRootTag(root);
        // Runs last, after every field is assigned, so the requested rebind never meets an unset
        // view.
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

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static ViewBbsCategoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with any other tag, or with a null tag, falls through to the exception.
        if ("layout/view_bbs_category_0".equals(view.getTag())) {
            return new ViewBbsCategoryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
