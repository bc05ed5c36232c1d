/*
 * Binds the view_relevant_video layout to a holder object. The holder exposes the layout's eleven
 * id-tagged views as final fields and has no data variables to bind. The static sViewsWithIds
 * table gives each view id a slot in the array that mapBindings fills from the inflated tree. The
 * constructor casts each slot to its field, ties the binding to the root and marks it dirty. Every
 * inflate and bind factory ends in that constructor, and bind first checks the root's tag, while
 * mDirtyFlags is shared under a lock by invalidateAll, hasPendingBindings and executeBindings.
 */
package com.evribex.app.databinding;

import android.databinding.ViewDataBinding;

import com.evribex.app.R;

public class ViewRelevantVideoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_line, 1);
        sViewsWithIds.put(R.id.tv_title_them, 2);
        sViewsWithIds.put(R.id.courseLl1, 3);
        sViewsWithIds.put(R.id.iv_lesson_img1, 4);
        sViewsWithIds.put(R.id.tv_name_and_duits1, 5);
        sViewsWithIds.put(R.id.tv_hospital1, 6);
        sViewsWithIds.put(R.id.courseLl2, 7);
        sViewsWithIds.put(R.id.iv_lesson_img2, 8);
        sViewsWithIds.put(R.id.tv_name_and_duits2, 9);
        sViewsWithIds.put(R.id.tv_hospital2, 10);
        sViewsWithIds.put(R.id.button_line, 11);
    }
    // views
    public final android.view.View buttonLine;
    public final android.widget.LinearLayout courseLl1;
    public final android.widget.LinearLayout courseLl2;
    public final android.widget.ImageView ivLessonImg1;
    public final android.widget.ImageView ivLessonImg2;
    private final android.widget.LinearLayout mboundView0;
    public final android.view.View topLine;
    public final android.widget.TextView tvHospital1;
    public final android.widget.TextView tvHospital2;
    public final android.widget.TextView tvNameAndDuits1;
    public final android.widget.TextView tvNameAndDuits2;
    public final android.widget.TextView tvTitleThem;

    /**
     * Starts as -1L, with all bits set, so hasPendingBindings reports true before the first
     * executeBindings; invalidateAll later replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public ViewRelevantVideoBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 0 tells the base class this binding observes no fields, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0);
        // Fills an array of 12 views indexed by sViewsWithIds; for example the view with
        // R.id.courseLl1 lands in slot 3, which the courseLl1 line below reads back, and slot 0 is
        // the root itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.buttonLine = (android.view.View) bindings[11];
        this.courseLl1 = (android.widget.LinearLayout) bindings[3];
        this.courseLl2 = (android.widget.LinearLayout) bindings[7];
        this.ivLessonImg1 = (android.widget.ImageView) bindings[4];
        this.ivLessonImg2 = (android.widget.ImageView) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind checked on the root, before setRootTag associates this
        // binding with that view.
        this.mboundView0.setTag(null);
        this.topLine = (android.view.View) bindings[1];
        this.tvHospital1 = (android.widget.TextView) bindings[6];
        this.tvHospital2 = (android.widget.TextView) bindings[10];
        this.tvNameAndDuits1 = (android.widget.TextView) bindings[5];
        this.tvNameAndDuits2 = (android.widget.TextView) bindings[9];
        this.tvTitleThem = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so the first pass goes through
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also touch
        // under the same monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so hasPendingBindings returns false
            // afterward; with no variables, no view is written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ViewRelevantVideoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewRelevantVideoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so the given parent and attachToRoot choice are honoured.
        return android.databinding.DataBindingUtil.<ViewRelevantVideoBinding>inflate(inflater, R.layout.view_relevant_video, root, attachToRoot, bindingComponent);
    }
    public static ViewRelevantVideoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewRelevantVideoBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the view to bind, which
        // applies the tag check.
        return bind(inflater.inflate(R.layout.view_relevant_video, null, false), bindingComponent);
    }
    public static ViewRelevantVideoBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewRelevantVideoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; any other tag, or none, throws with the
        // found tag in the message.
        if (!"layout/view_relevant_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewRelevantVideoBinding(bindingComponent, view);
    }
}
