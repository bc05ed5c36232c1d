/*
 * Binds just_web_view and exposes its WebView as faceToFaceWeb. The root LinearLayout is mapped
 * and kept private. No variables exist, so nothing is ever written into the WebView by this
 * binding. Its rebind cycle only resets mDirtyFlags.
 */
package com.evribex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.evribex.app.R;

/**
 * Binding of just_web_view, a page of the face-to-face detail that is one web view.
 */
public class JustWebViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The face_to_face_web view takes index 1 in the array built below.
        sViewsWithIds.put(R.id.face_to_face_web, 1);
    }
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final WebView faceToFaceWeb;

    public JustWebViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root LinearLayout at 0 and the WebView at 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Cast to WebView, so the layout must declare that id on a WebView or a subclass of it.
        this.faceToFaceWeb = (WebView) bindings[1];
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
        // The check and the read are done under the binding's own lock, the same lock
        // executeBindings takes to write 0.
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

    public static JustWebViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // A tag from another layout, or none at all, fails this test and leads to the exception
        // below.
        if ("layout/just_web_view_0".equals(view.getTag())) {
            return new JustWebViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
