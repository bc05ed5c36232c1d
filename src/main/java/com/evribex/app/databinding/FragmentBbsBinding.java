/*
 * Binds fragment_bbs, whose root is a FrameLayout. It exposes the content_xrl list as contentXrl
 * and the editIv image as editIv, so callers reach those views without a lookup. One mapBindings
 * pass fills all three slots. After that, the binding only tracks a dirty flag, because the layout
 * declares no variables.
 */
package com.evribex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.zgn.library.XRecyclerView;

import com.evribex.app.R;

/**
 * Binding of fragment_bbs, the case forum list with its edit button.
 */
public class FragmentBbsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These indices are array positions, not view ids. content_xrl lands at bindings[1] and
        // editIv at bindings[2].
        sViewsWithIds.put(R.id.content_xrl, 1);
        sViewsWithIds.put(R.id.editIv, 2);
    }
    private long mDirtyFlags = -1;
    private final FrameLayout mboundView0;
    public final XRecyclerView contentXrl;
    public final ImageView editIv;

    public FragmentBbsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 3 is the root at 0 plus the two id entries at 1 and 2. An index above 2 in
        // sViewsWithIds would fall outside this array.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag from the FrameLayout root only after mapBindings has used it.
        this.mboundView0.setTag(null);
        this.contentXrl = (XRecyclerView) bindings[1];
        this.editIv = (ImageView) bindings[2];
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

    public static FragmentBbsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged exactly layout/fragment_bbs_0 is accepted. Any other tag, including
        // none, throws below.
        if ("layout/fragment_bbs_0".equals(view.getTag())) {
            return new FragmentBbsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
