/*
 * Binds one TrainMainListBean to the views of the train_main_list_item layout: a picture, a course
 * name, a price text and colour shown in two text views, a time, an address and a second pay text.
 * setBean or setVariable stores the bean, sets a dirty bit and asks for a rebind. executeBindings
 * later reads the bean, mostly through static TrainMainListBean accessors, and pushes the values
 * to the views. The boolean from J_P_Void decides which of two containers is shown, and the other
 * is hidden with GONE. Every read and write of the dirty bits is inside synchronized(this), so
 * setters and the binding pass can run on different threads.
 */
package com.evribex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evribex.app.R;
import com.evribex.entity.local.TrainMainListBean;

public class TrainMainListItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views reached only through their resource id. The number is their slot in the array that
     * mapBindings fills, so it must stay below the array size passed to mapBindings (12 here).
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.train_main_list_item_ll, 10);
        sViewsWithIds.put(R.id.train_main_ll, 11);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView trainMainItemConTv;
    public final android.widget.ImageView trainMainItemImg;
    public final android.widget.TextView trainMainItemJgTv;
    public final android.widget.TextView trainMainItemTiemDressTv;
    private final android.widget.LinearLayout mboundView3;
    private final android.widget.TextView mboundView5;
    private final android.widget.RelativeLayout mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    public final android.widget.LinearLayout trainMainListItemLl;
    public final android.widget.LinearLayout trainMainLl;
    // variables
    private TrainMainListBean mBean;

    /**
     * Bit 0x1 marks the bean as changed and 0x2 marks a full invalidation. Starting at -1L sets
     * every bit until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    public TrainMainListItemBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observable slot, which setBean fills as slot 0 and
        // onFieldChange reads back.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Views that receive bound values have their tag cleared after mapping; the two layouts
        // assigned further down are known only by id and keep theirs.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.trainMainItemConTv = (android.widget.TextView) bindings[2];
        this.trainMainItemConTv.setTag(null);
        this.trainMainItemImg = (android.widget.ImageView) bindings[1];
        this.trainMainItemImg.setTag(null);
        this.trainMainItemJgTv = (android.widget.TextView) bindings[9];
        this.trainMainItemJgTv.setTag(null);
        this.trainMainItemTiemDressTv = (android.widget.TextView) bindings[4];
        this.trainMainItemTiemDressTv.setTag(null);
        this.trainMainListItemLl = (android.widget.LinearLayout) bindings[10];
        this.trainMainLl = (android.widget.LinearLayout) bindings[11];
        // Stores this binding on the root view, after which the constructor queues the first full
        // binding pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks everything dirty so the next executeBindings pass rewrites every bound view, even if
     * no bean was ever set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, from a setter or invalidation until
     * executeBindings has taken and cleared the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 9, the same id that setBean reports through notifyPropertyChanged.
     * Any other id returns false, and a value for id 9 that is not a TrainMainListBean fails the
     * cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 9 :
                setBean((TrainMainListBean) variable);
                return true;
        }
        return false;
    }

    public void setBean(TrainMainListBean Bean) {
        // Moves observation of slot 0 from the old bean to the new one, so change notifications
        // from a replaced bean no longer mark this binding dirty.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public TrainMainListBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((TrainMainListBean) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is a whole-object change: it sets bit 0x1 and returns true so that a rebind
     * follows. Any other field id returns false and changes nothing.
     */
    private boolean onChangeBean(TrainMainListBean Bean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and clears them in one locked step, so a setBean arriving during this
        // pass sets its bit again and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String beanPay_PriVoids = null;
        int beanPay_PriVoidsColor = 0;
        int beanJPVoidMBoundView7AndroidVisibilityMboundView7AndroidVisibilityMboundView5AndroidVisibilityMboundView5AndroidVisibilityMboundView6AndroidVisibilityMboundView6AndroidVisibilityMboundView3AndroidVisibilityMboundView3AndroidVisibilityTrainMainItemTiemDressTvAndroidVisibilityTrainMainItemTiemDressTv = 0;
        String beanGetPay_PriVoid = null;
        // The bean is read once into a local, so every value below comes from the same bean even
        // if setBean runs meanwhile.
        com.evribex.entity.local.TrainMainListBean bean = mBean;
        java.lang.String beanAddress = null;
        int beanJPVoidMBoundView3AndroidVisibilityTrainMainItemTiemDressTvAndroidVisibilityMboundView3AndroidVisibilityMboundView6AndroidVisibilityMboundView6AndroidVisibilityMboundView5AndroidVisibilityMboundView5AndroidVisibilityMboundView7AndroidVisibilityMboundView7AndroidVisibilityMboundView8AndroidVisibilityMboundView8AndroidVisibilityTrainMainItemTiemDressTvAndroidVisibilityTrainMainItemTiemDressTv = 0;
        java.lang.String beanGetTime = null;
        java.lang.String beanPicUrl = null;
        java.lang.String beanCourseName = null;

        // Mask 0x3 covers both the bean bit and the invalidation bit, so either a new bean or
        // invalidateAll recomputes all values.
        if ((dirtyFlags & 0x3L) != 0) {

                // read TrainMainListBean.getPay_PriVoids(bean)
                beanPay_PriVoids = com.evribex.entity.local.TrainMainListBean.getPay_PriVoids(bean);
                // read TrainMainListBean.getPay_PriVoid(bean)
                beanGetPay_PriVoid = com.evribex.entity.local.TrainMainListBean.getPay_PriVoid(bean);
                // read TrainMainListBean.gettime(bean)
                beanGetTime = com.evribex.entity.local.TrainMainListBean.gettime(bean);
                // read TrainMainListBean.getPay_PriVoidsColor(bean)
                beanPay_PriVoidsColor = com.evribex.entity.local.TrainMainListBean.getPay_PriVoidsColor(bean);
                // read TrainMainListBean.J_P_Void(bean)
                boolean beanJPVoid = com.evribex.entity.local.TrainMainListBean.J_P_Void(bean);
                // read TrainMainListBean.getAddress(bean)
                beanAddress = com.evribex.entity.local.TrainMainListBean.getAddress(bean);
            if((dirtyFlags & 0x3L) != 0) {
                if(beanJPVoid) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // A null bean leaves the picture URL and course name null, so the image loader and
                // the course text view receive null. The static accessors above are still called
                // with the null bean as it is.
                if (bean != null) {
                    // read bean.getPicUrl()
                    beanPicUrl = bean.getPicUrl();
                    // read bean.getCourseName()
                    beanCourseName = bean.getCourseName();
                }

                // read bean.J_P_Void() ? View.VISIBLE : View.GONE
                beanJPVoidMBoundView7AndroidVisibilityMboundView7AndroidVisibilityMboundView5AndroidVisibilityMboundView5AndroidVisibilityMboundView6AndroidVisibilityMboundView6AndroidVisibilityMboundView3AndroidVisibilityMboundView3AndroidVisibilityTrainMainItemTiemDressTvAndroidVisibilityTrainMainItemTiemDressTv = ((beanJPVoid) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read bean.J_P_Void() ? View.GONE : View.VISIBLE
                beanJPVoidMBoundView3AndroidVisibilityTrainMainItemTiemDressTvAndroidVisibilityMboundView3AndroidVisibilityMboundView6AndroidVisibilityMboundView6AndroidVisibilityMboundView5AndroidVisibilityMboundView5AndroidVisibilityMboundView7AndroidVisibilityMboundView7AndroidVisibilityMboundView8AndroidVisibilityMboundView8AndroidVisibilityTrainMainItemTiemDressTvAndroidVisibilityTrainMainItemTiemDressTv = ((beanJPVoid) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: if J_P_Void returns true, mboundView6 becomes VISIBLE and mboundView3 becomes
        // GONE; if it returns false, the reverse happens, so exactly one of the two is shown.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView3.setVisibility(beanJPVoidMBoundView3AndroidVisibilityTrainMainItemTiemDressTvAndroidVisibilityMboundView3AndroidVisibilityMboundView6AndroidVisibilityMboundView6AndroidVisibilityMboundView5AndroidVisibilityMboundView5AndroidVisibilityMboundView7AndroidVisibilityMboundView7AndroidVisibilityMboundView8AndroidVisibilityMboundView8AndroidVisibilityTrainMainItemTiemDressTvAndroidVisibilityTrainMainItemTiemDressTv);
            // The same pay text and colour go to both mboundView5 and trainMainItemJgTv, so the
            // two views always show matching price output.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, beanPay_PriVoids);
            this.mboundView5.setTextColor(beanPay_PriVoidsColor);
            this.mboundView6.setVisibility(beanJPVoidMBoundView7AndroidVisibilityMboundView7AndroidVisibilityMboundView5AndroidVisibilityMboundView5AndroidVisibilityMboundView6AndroidVisibilityMboundView6AndroidVisibilityMboundView3AndroidVisibilityMboundView3AndroidVisibilityTrainMainItemTiemDressTvAndroidVisibilityTrainMainItemTiemDressTv);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, beanGetTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, beanAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.trainMainItemConTv, beanCourseName);
            // The picture is loaded from the bean's URL through ViewBindingMethodUtil.loadImage
            // rather than through a platform adapter.
            com.evribex.util.ViewBindingMethodUtil.loadImage(this.trainMainItemImg, beanPicUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.trainMainItemJgTv, beanPay_PriVoids);
            this.trainMainItemJgTv.setTextColor(beanPay_PriVoidsColor);
            // This view gets getPay_PriVoid, the singular accessor, not the getPay_PriVoids text
            // used for the two price views.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.trainMainItemTiemDressTv, beanGetPay_PriVoid);
        }
    }

    /**
     * With a parent given, the inflate overloads go through DataBindingUtil.inflate; without one,
     * they inflate a detached view and pass it to bind. The shorter forms use DataBindingUtil's
     * default component.
     */
    public static TrainMainListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TrainMainListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TrainMainListItemBinding) DataBindingUtil.inflate(inflater, R.layout.train_main_list_item, root, attachToRoot, bindingComponent);
    }
    public static TrainMainListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static TrainMainListItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.train_main_list_item, null, false), bindingComponent);
    }
    public static TrainMainListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TrainMainListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag isn't the train_main_list_item layout marker by throwing
        // RuntimeException, so a view from another layout never gets cast into these fields.
        if (!"layout/train_main_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TrainMainListItemBinding(bindingComponent, view);
    }
}
