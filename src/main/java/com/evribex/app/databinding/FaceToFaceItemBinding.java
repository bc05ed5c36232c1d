/*
 * Binds one list row layout to an InitSpecialListBeanEntity in one direction only. The row shows
 * the entity's picture, name and introduction, plus a type label whose text, text color and
 * background color come from static helpers on the entity class. setBean, invalidateAll and
 * whole-object change notices set bits in mDirtyFlags. executeBindings clears those bits and,
 * whenever any bit was set, refreshes every bound view together. The static inflate and bind
 * methods create instances and require the root view to carry this layout's tag.
 */
package com.evribex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.entity.network.InitSpecialListBeanEntity;
import com.evribex.util.ViewBindingMethodUtil;

public class FaceToFaceItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id; all five slots are filled from binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView backFaceToFaceRlTx;
    @NonNull
    public final RelativeLayout faceToFaceRl;
    @Nullable
    private InitSpecialListBeanEntity mBean;
    /**
     * Bit 1 means the bean was replaced or changed as a whole, and bit 2 means a full rebind
     * requested by invalidateAll.
     */
    private long mDirtyFlags;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public FaceToFaceItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observable local field, the bean, registered under local id 0 in setBean.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Slot 0 is the root RelativeLayout, and slots 1 to 4 are its tagged children.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.backFaceToFaceRlTx = (TextView) bindings[4];
        this.backFaceToFaceRlTx.setTag(null);
        this.faceToFaceRl = (RelativeLayout) bindings[0];
        this.faceToFaceRl.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which is harmless because executeBindings tests only mask
            // 3, which includes bit 2.
            this.mDirtyFlags = 2 | 0;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only variable id 9 is accepted and routed to setBean; any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 9:
                setBean((InitSpecialListBeanEntity) variable);
                return true;
            default:
                return false;
        }
    }

    public void setBean(@Nullable InitSpecialListBeanEntity Bean) {
        // Moves the change listener to the new bean, or drops it for null, so the old entity no
        // longer marks this row dirty.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public InitSpecialListBeanEntity getBean() {
        return this.mBean;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBean((InitSpecialListBeanEntity) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 marks the row dirty; any other property id returns false and sets nothing. A
     * single-property change on the entity therefore does not refresh the row until setBean, a
     * field-0 notice or invalidateAll.
     */
    private boolean onChangeBean(InitSpecialListBeanEntity Bean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        int initSpecialListBeanEntityGetTypeTextColorxBean = 0;
        String initSpecialListBeanEntityGetTypeTextBean = null;
        String beanPicUrl = null;
        String beanName = null;
        int initSpecialListBeanEntityGetTypeTextColorBean = 0;
        long dirtyFlags = 0;
        // The snapshot and reset under the lock keep a change that arrives during binding for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        InitSpecialListBeanEntity bean = this.mBean;
        String beanIntroduce = null;
        // Mask 3 covers both bits, so any pending work recomputes everything. The static helpers
        // are called even when bean is null, but the getters are not, so without a bean the
        // picture URL, name and introduction stay null.
        if ((3 & dirtyFlags) != 0) {
            initSpecialListBeanEntityGetTypeTextColorxBean = InitSpecialListBeanEntity.getTypeTextColorx(bean);
            initSpecialListBeanEntityGetTypeTextBean = InitSpecialListBeanEntity.getTypeText(bean);
            initSpecialListBeanEntityGetTypeTextColorBean = InitSpecialListBeanEntity.getTypeTextColor(bean);
            if (bean != null) {
                beanPicUrl = bean.getPicUrl();
                beanName = bean.getName();
                beanIntroduce = bean.getIntroduce();
            }
        }
        if ((3 & dirtyFlags) != 0) {
            // The type label's background and text color come from two separate helpers; the
            // background int is wrapped as a drawable by Converters.convertColorToDrawable.
            ViewBindingAdapter.setBackground(this.backFaceToFaceRlTx, Converters.convertColorToDrawable(initSpecialListBeanEntityGetTypeTextColorBean));
            TextViewBindingAdapter.setText(this.backFaceToFaceRlTx, initSpecialListBeanEntityGetTypeTextBean);
            this.backFaceToFaceRlTx.setTextColor(initSpecialListBeanEntityGetTypeTextColorxBean);
            // Image loading goes through ViewBindingMethodUtil.loadImage, which may receive a null
            // URL when no bean is set.
            ViewBindingMethodUtil.loadImage(this.mboundView1, beanPicUrl);
            TextViewBindingAdapter.setText(this.mboundView2, beanName);
            TextViewBindingAdapter.setText(this.mboundView3, beanIntroduce);
        }
    }

    @NonNull
    public static FaceToFaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FaceToFaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FaceToFaceItemBinding) DataBindingUtil.inflate(inflater, R.layout.face_to_face_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FaceToFaceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FaceToFaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the resulting view.
        return bind(inflater.inflate(R.layout.face_to_face_item, null, false), bindingComponent);
    }

    @NonNull
    public static FaceToFaceItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FaceToFaceItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout; a null tag fails too, since equals on
        // the literal returns false for null.
        if ("layout/face_to_face_item_0".equals(view.getTag())) {
            return new FaceToFaceItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
