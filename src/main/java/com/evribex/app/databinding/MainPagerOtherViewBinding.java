/*
 * Binds main_pager_other_view and exposes four child views: the image ivLessonImg and the text
 * views mianLessTitle, tvHospital and tvNameAndDuits. Callers fill these views directly, because
 * the binding has no variables or expressions. The constructor fills five slots from one
 * mapBindings pass and marks the binding dirty. executeBindings only clears that mark.
 */
package com.evribex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evribex.app.R;

/**
 * Binding of main_pager_other_view, a lesson card of the home pages.
 */
public class MainPagerOtherViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The four ids map to indices 1 to 4 in this order. The constructor reads bindings[1] to
        // bindings[4] in the same order.
        sViewsWithIds.put(R.id.iv_lesson_img, 1);
        sViewsWithIds.put(R.id.mian_less_title, 2);
        sViewsWithIds.put(R.id.tv_hospital, 3);
        sViewsWithIds.put(R.id.tv_name_and_duits, 4);
    }
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final ImageView ivLessonImg;
    public final TextView mianLessTitle;
    public final TextView tvHospital;
    public final TextView tvNameAndDuits;

    public MainPagerOtherViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 5: the root at 0 plus four views, so the largest index in sViewsWithIds must stay
        // below 5.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears only the root's tag. The four child views are found by id and carry no layout
        // tag.
        this.mboundView0.setTag(null);
        this.ivLessonImg = (ImageView) bindings[1];
        this.mianLessTitle = (TextView) bindings[2];
        this.tvHospital = (TextView) bindings[3];
        // Each cast requires the view with that id to have the matching type. A TextView id on
        // another kind of view throws here.
        this.tvNameAndDuits = (TextView) bindings[4];
        setRootTag(root);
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
        // Returns false for every id, because the layout declares no variables.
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

    public static MainPagerOtherViewBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/main_pager_other_view_0".equals(view.getTag())) {
            return new MainPagerOtherViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
