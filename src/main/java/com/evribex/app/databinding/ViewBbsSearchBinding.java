/*
 * Wraps an inflated forum list header and exposes the two search containers and the
 * BBSCategoryView as final fields, found once by mapBindings. Nothing is data-bound, so callers
 * wire listeners and content onto these fields. A dirty flag records whether a rebind is pending.
 * The constructor and invalidateAll set it, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package com.evribex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.evribex.app.R;
import com.evribex.ui.view.BBSCategoryView;

/**
 * Binding of view_bbs_search, the forum list header: the search bar and the hot topics.
 */
public class ViewBbsSearchBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id's value is its index in the bindings array. Index 0 is the root, so the ids take
        // 1 to 3 in the order the constructor casts them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_search, 1);
        sViewsWithIds.put(R.id.search_ll, 2);
        sViewsWithIds.put(R.id.bbs_category_view, 3);
    }
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final LinearLayout llSearch;
    public final LinearLayout searchLl;
    public final BBSCategoryView bbsCategoryView;

    public ViewBbsSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots, matching the highest index above plus the root.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.llSearch = (LinearLayout) bindings[1];
        this.searchLl = (LinearLayout) bindings[2];
        this.bbsCategoryView = (BBSCategoryView) bindings[3];
        setRootTag(root);
        // Placed after all assignments so the rebind request never sees an unset field.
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
        // No variables exist in this layout, so every id is rejected.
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

    public static ViewBbsSearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails the check and reaches the exception.
        if ("layout/view_bbs_search_0".equals(view.getTag())) {
            return new ViewBbsSearchBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
