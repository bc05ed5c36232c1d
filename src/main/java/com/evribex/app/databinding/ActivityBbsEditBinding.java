/*
 * Connects an AddBBSBean and two Spanned labels to the activity_bbs_edit form: two EditTexts for
 * title and content, two TextViews for the labels, and grid and submit views that carry no
 * bindings. Setters and bean change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits and updates just the views whose bits are
 * set. Edits flow back through two InverseBindingListeners that copy EditText text into the
 * current bean, giving two-way binding for title and content. The bits are 0x1 bean, 0x2
 * contentLabel, 0x4 titleLabel, 0x8 bean.title, 0x10 bean.content and 0x20 full rebind.
 */
package com.evribex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evribex.app.BR;
import com.evribex.app.R;
import com.evribex.entity.local.AddBBSBean;
import com.evribex.ui.view.MyGridView;

public class ActivityBbsEditBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views found by id only, with no expressions, take the slots after the five tagged views
        // at slots 0 to 4.
        sViewsWithIds.put( R.id.imageGv, 5 );
        sViewsWithIds.put( R.id.topicGv, 6 );
        sViewsWithIds.put( R.id.submitTv, 7 );
    }

    public final EditText contentEt;
    public final MyGridView imageGv;
    public final TextView submitTv;
    public final EditText titleEt;
    public final MyGridView topicGv;
    private AddBBSBean mBean;
    private Spanned mContentLabel;
    private Spanned mTitleLabel;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView3;
    /**
     * Runs when contentEt's text changes and writes that text into whatever bean is held at that
     * moment; while no bean is set, the edit is dropped.
     */
    private InverseBindingListener contentEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of bean.content
            //         is bean.setContent((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString( contentEt );
            // localize variables for thread safety
            AddBBSBean bean = mBean;
            // bean != null
            boolean beanJavaLangObjectNull = false;


            beanJavaLangObjectNull = (bean) != (null);
            if (beanJavaLangObjectNull) {

                bean.setContent( ((java.lang.String) (callbackArg_0)) );
            }
        }
    };
    /**
     * Follows the same inverse path for titleEt, copying its text through bean.setTitle.
     */
    private InverseBindingListener titleEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of bean.title
            //         is bean.setTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString( titleEt );
            // localize variables for thread safety
            AddBBSBean bean = mBean;
            // bean != null
            boolean beanJavaLangObjectNull = false;


            beanJavaLangObjectNull = (bean) != (null);
            if (beanJavaLangObjectNull) {

                bean.setTitle( ((java.lang.String) (callbackArg_0)) );
            }
        }
    };
    private long mDirtyFlags = -1;

    public ActivityBbsEditBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 1 reserves one observable field slot; slot 0 holds the bean through
        // updateRegistration.
        super( bindingComponent, root, 1 );
        // There are 8 slots: tagged views at 0 to 4 and id views at 5 to 7. Only the tagged views
        // have their marker tags cleared below.
        final Object[] bindings = ViewDataBinding.mapBindings( bindingComponent, root, 8, sIncludes, sViewsWithIds );
        this.contentEt = (EditText) bindings[4];
        this.contentEt.setTag( null );
        this.imageGv = (MyGridView) bindings[5];
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag( null );
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag( null );
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag( null );
        this.submitTv = (TextView) bindings[7];
        this.titleEt = (EditText) bindings[2];
        this.titleEt.setTag( null );
        this.topicGv = (MyGridView) bindings[6];
        this.setRootTag( root );
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask in executeBindings, so a full pass rereads the bean, sets
            // all texts and attaches the text watchers.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than the three variables; a value of the wrong type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        switch (variableId) {
            case com.evribex.app.BR.contentLabel:
                setContentLabel( (android.text.Spanned) variable );
                break;
            case com.evribex.app.BR.titleLabel:
                setTitleLabel( (android.text.Spanned) variable );
                break;
            case com.evribex.app.BR.bean:
                setBean( (com.evribex.entity.local.AddBBSBean) variable );
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setContentLabel(@Nullable Spanned ContentLabel) {
        this.mContentLabel = ContentLabel;
        synchronized (this) {
            // 0x2 leads only to mboundView3, through mask 0x22.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged( BR.contentLabel );
        super.requestRebind();
    }

    @Nullable
    public Spanned getContentLabel() {
        return mContentLabel;
    }

    public void setTitleLabel(@Nullable Spanned TitleLabel) {
        this.mTitleLabel = TitleLabel;
        synchronized (this) {
            // 0x4 leads only to mboundView1, through mask 0x24.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged( BR.titleLabel );
        super.requestRebind();
    }

    @Nullable
    public Spanned getTitleLabel() {
        return mTitleLabel;
    }

    public void setBean(@Nullable AddBBSBean Bean) {
        // Moves the change listener from the old bean to the new one before storing it, so changes
        // on the old bean stop marking this binding dirty.
        updateRegistration( 0, Bean );
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged( BR.bean );
        super.requestRebind();
    }

    @Nullable
    public AddBBSBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the bean registered in setBean. When onChangeBean returns true, the
                // base class requests a rebind.
                return onChangeBean( (com.evribex.entity.local.AddBBSBean) object, fieldId );
        }
        return false;
    }

    private boolean onChangeBean(AddBBSBean Bean, int fieldId) {
        switch (fieldId) {
            // BR._all means the whole bean changed, so it gets the same bit as replacing the bean.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.title: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.content: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        // Changes to any other bean property are ignored and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // bean.content
        java.lang.String beanContent = null;
        // contentLabel
        Spanned contentLabel = mContentLabel;
        // bean.title
        java.lang.String beanTitle = null;
        // titleLabel
        Spanned titleLabel = mTitleLabel;
        // bean
        AddBBSBean bean = mBean;

        // 0x39 is the union of the bits that require reading the bean (0x1, 0x8, 0x10, 0x20). For
        // example, after only setTitleLabel the flags are 0x4; since 0x4 & 0x39 is 0, the bean is
        // not read.
        if ((dirtyFlags & 0x39L) != 0) {
            // 0x31 covers a full pass, a content change or a whole-bean change; a bean.title
            // change alone (0x8) skips the content read.
            if ((dirtyFlags & 0x31L) != 0) {
                // read bean != null ? bean.content : null
                beanContent = ((bean) != (null)) ? bean.getContent() : null;
            }
            if ((dirtyFlags & 0x29L) != 0) {
                // read bean != null ? bean.title : null
                beanTitle = ((bean) != (null)) ? bean.getTitle() : null;
            }
        }
        // With a null bean, beanContent stays null and is still passed to setText for contentEt.
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText( this.contentEt, beanContent );
        }
        // Watchers are attached only on a full pass, not on ordinary field or variable changes.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher( this.contentEt, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, contentEtandroidTextAttrChanged );
            TextViewBindingAdapter.setTextWatcher( this.titleEt, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, titleEtandroidTextAttrChanged );
        }
        // Example: setTitleLabel sets 0x4, and 0x4 & 0x24 is nonzero, so this label is updated
        // while no bean-derived view is touched.
        if ((dirtyFlags & 0x24L) != 0) {

            TextViewBindingAdapter.setText( this.mboundView1, titleLabel );
        }
        if ((dirtyFlags & 0x22L) != 0) {

            TextViewBindingAdapter.setText( this.mboundView3, contentLabel );
        }
        // Covers full, whole-bean and bean.title changes, that is 0x20, 0x1 and 0x8; a
        // content-only change (0x10) leaves titleEt alone.
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText( this.titleEt, beanTitle );
        }
    }
    @NonNull
    public static ActivityBbsEditBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent() );
    }
    @NonNull
    public static ActivityBbsEditBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityBbsEditBinding) DataBindingUtil.<ActivityBbsEditBinding>inflate( inflater, R.layout.activity_bbs_edit, root, attachToRoot, bindingComponent );
    }
    @NonNull
    public static ActivityBbsEditBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate( inflater, DataBindingUtil.getDefaultComponent() );
    }
    @NonNull
    public static ActivityBbsEditBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind( inflater.inflate( R.layout.activity_bbs_edit, null, false ), bindingComponent );
    }
    @NonNull
    public static ActivityBbsEditBinding bind(@NonNull final android.view.View view) {
        return bind( view, DataBindingUtil.getDefaultComponent() );
    }
    @NonNull
    public static ActivityBbsEditBinding bind(@NonNull final android.view.View view, @Nullable final DataBindingComponent bindingComponent) {
        // A view inflated from another layout carries a different tag and ends here with a
        // RuntimeException rather than a wrong mapping.
        if (!"layout/activity_bbs_edit_0".equals( view.getTag() )) {
            throw new RuntimeException( "view tag isn't correct on view:" + view.getTag() );
        }
        return new ActivityBbsEditBinding( bindingComponent, view );
    }
}
