/*
 * Binds main_page_category_other_view and exposes three views: the HorizontalScrollMenu as
 * mainPageCategoryOtherHs, the RecyclerView as mainPageCategoryOtherRv and the
 * JustSwipeRefreshView as mainPageCategoryOtherFragmentSl. One mapBindings pass fills four slots,
 * with the private root LinearLayout in the first. The binding holds no variables, so callers wire
 * these views up directly. The rebind cycle only toggles the dirty flag.
 */
package com.evribex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.evribex.app.R;
import com.evribex.ui.view.JustSwipeRefreshView;
import com.evribex.ui.view.lessonsort.HorizontalScrollMenu;

/**
 * Binding of main_page_category_other_view, a home category page with its second-level sorts over the list.
 */
public class MainPageCategoryOtherViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The three ids take indices 1, 2 and 3 in this order. The constructor reads them back by
        // the same indices, so the two lists must stay matched.
        sViewsWithIds.put(R.id.main_page_category_other_hs, 1);
        sViewsWithIds.put(R.id.main_page_category_other_rv, 2);
        sViewsWithIds.put(R.id.main_page_category_other_fragment_sl, 3);
    }
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final HorizontalScrollMenu mainPageCategoryOtherHs;
    public final RecyclerView mainPageCategoryOtherRv;
    public final JustSwipeRefreshView mainPageCategoryOtherFragmentSl;

    public MainPageCategoryOtherViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 4 is the root plus three id views, so the largest index used is 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mainPageCategoryOtherHs = (HorizontalScrollMenu) bindings[1];
        this.mainPageCategoryOtherRv = (RecyclerView) bindings[2];
        // This cast needs the view with main_page_category_other_fragment_sl to be a
        // JustSwipeRefreshView. Otherwise it throws a ClassCastException.
        this.mainPageCategoryOtherFragmentSl = (JustSwipeRefreshView) bindings[3];
        setRootTag(root);
        // invalidateAll runs last, after every field is assigned and the binding is attached to
        // the root.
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
        // Always false, because the super call registered 0 observed fields.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static MainPageCategoryOtherViewBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/main_page_category_other_view_0".equals(view.getTag())) {
            return new MainPageCategoryOtherViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
