/*
 * Binds a CharSequence hint to a TextView. setHintText, also reached through setVariable with id
 * 63, stores the text, sets bit 0 and requests a rebind; executeBindings then copies the text into
 * hintTv. The root and hintTv are found by their binding tags, while imageIv is found by its view
 * id through sViewsWithIds and gets no bound value. With no observable slots, only the setter or
 * invalidateAll causes an update.
 */
package com.evribex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evribex.app.R;

public class ViewLoadmoreFootviewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView hintTv;
    public final ImageView imageIv;
    private CharSequence mHintText;
    /**
     * Bit 0 marks a new hint and bit 1 (2) a full refresh; the -1 start is replaced by 2 in the
     * constructor.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout boundView0;

    static {
        // Maps R.id.image_iv to binding slot 2, so mapBindings can locate this view through its id
        // rather than a binding tag.
        sViewsWithIds.put(R.id.image_iv, 2);
    }

    public ViewLoadmoreFootviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root, 1 is hintTv and 2 is imageIv.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.hintTv = (TextView) bindings[1];
        this.hintTv.setTag(null);
        // imageIv's tag is not cleared, because the view was located by id and not by tag.
        this.imageIv = (ImageView) bindings[2];
        this.boundView0 = (LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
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
        boolean variableSet = true;
        switch (variableId) {
            case 63:
                // A value that is not a CharSequence throws ClassCastException here.
                setHintText((CharSequence) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHintText(CharSequence HintText) {
        this.mHintText = HintText;
        synchronized (this) {
            // Bit 0 alone is enough for executeBindings to rewrite the hint.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    public CharSequence getHintText() {
        return this.mHintText;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and the reset happen under one lock, so a hint set during the pass is
            // still flagged for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CharSequence hintText = this.mHintText;
        // 3 = 2 | 1, so the text is written on a new hint or a full refresh; a null hint is passed
        // to setText unchanged.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.hintTv, hintText);
        }
    }

    public static ViewLoadmoreFootviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewLoadmoreFootviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates R.layout.view_loadmore_footview through DataBindingUtil, optionally attaching
        // it to root.
        return (ViewLoadmoreFootviewBinding) DataBindingUtil.<ViewLoadmoreFootviewBinding>inflate(inflater, R.layout.view_loadmore_footview, root, attachToRoot, bindingComponent);
    }

    public static ViewLoadmoreFootviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewLoadmoreFootviewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_loadmore_footview, (ViewGroup) null, false), bindingComponent);
    }

    public static ViewLoadmoreFootviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewLoadmoreFootviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/view_loadmore_footview_0"; any other view throws a
        // RuntimeException.
        if ("layout/view_loadmore_footview_0".equals(view.getTag())) {
            return new ViewLoadmoreFootviewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
