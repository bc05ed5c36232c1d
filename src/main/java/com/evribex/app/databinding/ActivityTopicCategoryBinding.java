/*
 * Binds two string variables, title and count, to two text views in a layout whose root is a
 * CoordinatorLayout. The setters store the value, set a dirty bit and request a rebind.
 * executeBindings later takes a snapshot of the bits, clears them, and rewrites only the views
 * whose inputs changed. The title also picks the title's text size: more than 5 characters uses
 * dimen18dp, otherwise dimen23dp. bind accepts only a root view carrying this layout's tag.
 */
package com.evribex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zgn.library.XRecyclerView;

import com.evribex.app.R;

public class ActivityTopicCategoryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 3 to 5 of the bindings array; slots 0 to 2 (root, title and count
     * views) are filled without ids, and the constructor clears their tags afterwards.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_topic_bg, 3);
        sViewsWithIds.put(R.id.backIv, 4);
        sViewsWithIds.put(R.id.list_xrv, 5);
    }
    // views
    public final ImageView backIv;
    public final XRecyclerView listXrv;
    private final CoordinatorLayout rootLayout;
    public final RelativeLayout rlTopicBg;
    public final TextView tvNumber;
    public final TextView tvTitle;
    // variables
    private String mTitle;
    private String mCount;

    public ActivityTopicCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots in total: indexes 0 to 5, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.backIv = (ImageView) bindings[4];
        this.listXrv = (XRecyclerView) bindings[5];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlTopicBg = (RelativeLayout) bindings[3];
        this.tvNumber = (TextView) bindings[2];
        this.tvNumber.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all-invalid bit; it falls inside both the 0x5 title mask and the 0x6
                // count mask, so the next pass rewrites every bound view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a branch bit or the all-invalid bit, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 121: title, 27: count
        if (121 == variableId) {
            setTitle((String) variable);
        }
        else if (27 == variableId) {
            setCount((String) variable);
        }
        else {
            // Unknown ids are reported back as not set, and no flags change.
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Each setter sets its own bit and only requests a rebind, so several setter calls
            // before the pass are handled by one executeBindings run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }
    public void setCount(String Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public String getCount() {
        return mCount;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was told there are no observed fields, so no change callback has anything
        // to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float bindingToDimensionIntJavaLangFloat0JavaLangFloat5 = 0;
        java.lang.String title = mTitle;
        java.lang.String count = mCount;

        // Runs when the title changed or everything is invalid. Example: "Training" has length 8,
        // 8 > 5, so dimen18dp is used; a null title counts as length 0 and gets dimen23dp.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read title.length()
                    int titleLength = 0;
                    if (title != null) {
                        // read title.length()
                        titleLength = title.length();
                    }
                    // read (title.length()) > (5)
                    boolean booleanView = (titleLength) > (5);
            if((dirtyFlags & 0x5L) != 0) {
                if(booleanView) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                    // read (title.length()) > (5) ? @dimen/dimen18dp : @dimen/dimen23dp
                    bindingToDimensionIntJavaLangFloat0JavaLangFloat5 = booleanView ? tvTitle.getResources().getDimension(R.dimen.dimen18dp) : tvTitle.getResources().getDimension(R.dimen.dimen23dp);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A count change alone touches only tvNumber; the title view is left alone.
            TextViewBindingAdapter.setText(this.tvNumber, count);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, title);
            // Size and text are applied together, so the size always matches the title currently
            // shown.
            TextViewBindingAdapter.setTextSize(this.tvTitle, bindingToDimensionIntJavaLangFloat0JavaLangFloat5);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): count
        flag 2 (0x4L): null
        flag 3 (0x8L): (title.length()) > (5) ? @dimen/dimen18dp : @dimen/dimen23dp
        flag 4 (0x10L): (title.length()) > (5) ? @dimen/dimen18dp : @dimen/dimen23dp
    flag mapping end*/

    public static ActivityTopicCategoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view fails fast with its actual tag in
        // the message.
        if (!"layout/activity_topic_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTopicCategoryBinding(bindingComponent, view);
    }
}
