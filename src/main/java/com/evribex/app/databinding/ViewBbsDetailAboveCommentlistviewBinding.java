/*
 * Wraps an inflated post header tree and exposes its WebView, its topic container and its
 * comment-count text as final fields, mapped once in the constructor. Callers fill these views
 * themselves, because no variables are bound. The dirty flag alone tracks whether a rebind is
 * pending. It is set on construction and by invalidateAll, and cleared by executeBindings.
 */
package com.evribex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evribex.app.R;

/**
 * Binding of view_bbs_detail_above_commentlistview, a forum post above its comments: the page, its topics and the comment count.
 */
public class ViewBbsDetailAboveCommentlistviewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 must line up with the casts in the constructor. A mismatch would throw
        // ClassCastException there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 1);
        sViewsWithIds.put(R.id.topic_ll, 2);
        sViewsWithIds.put(R.id.comment_count_tv, 3);
    }
    /**
     * Nonzero means a rebind is pending. The initial -1 makes this true even before invalidateAll.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final WebView webView;
    public final LinearLayout topicLl;
    public final TextView commentCountTv;

    public ViewBbsDetailAboveCommentlistviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 plus the three ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.webView = (WebView) bindings[1];
        this.topicLl = (LinearLayout) bindings[2];
        this.commentCountTv = (TextView) bindings[3];
        setRootTag(root);
        // Called after every field is set, so the scheduled rebind sees complete state.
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
        // The 0 passed to super means no observable fields are registered, so no change can arrive
        // here.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static ViewBbsDetailAboveCommentlistviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this exact layout tag is accepted. Anything else, null included,
        // throws.
        if ("layout/view_bbs_detail_above_commentlistview_0".equals(view.getTag())) {
            return new ViewBbsDetailAboveCommentlistviewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
