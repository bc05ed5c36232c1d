/*
 * Binds one observable TrainDetailBean to a course detail layout. setBean registers the bean as
 * observed field 0, so its property change callbacks arrive through onFieldChange and onChangeBean
 * and set one dirty bit per property. 0x1 marks the whole bean and 0x10 marks everything invalid.
 * executeBindings clears the bits, reads only the bean values whose masks match, then applies them
 * to several views: the course image URL and visibility, the button text and background, three
 * hint texts, and one shared visibility for three course-type views.
 */
package com.evribex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.entity.local.TrainDetailBean;
import com.evribex.util.ViewBindingMethodUtil;

public class ActivityTrainDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 9 to 21 are found by id; slots 0 to 8 are tagged views that the constructor reads and
     * then clears the tags of.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.playerView, 9);
        sViewsWithIds.put(R.id.contentLl, 10);
        sViewsWithIds.put(R.id.summaryLl, 11);
        sViewsWithIds.put(R.id.summaryTv, 12);
        sViewsWithIds.put(R.id.summaryV, 13);
        sViewsWithIds.put(R.id.chapterLl, 14);
        sViewsWithIds.put(R.id.chapterTv, 15);
        sViewsWithIds.put(R.id.chapterV, 16);
        sViewsWithIds.put(R.id.fragmentContainerFl, 17);
        sViewsWithIds.put(R.id.bottomLl, 18);
        sViewsWithIds.put(R.id.train_main_butto_bar, 19);
        sViewsWithIds.put(R.id.consultLl, 20);
        sViewsWithIds.put(R.id.shareLl, 21);
    }
    // views
    public final LinearLayout bottomLl;
    public final LinearLayout chapterLl;
    public final TextView chapterTv;
    public final View chapterV;
    public final LinearLayout consultLl;
    public final LinearLayout contentLl;
    public final ImageView courseImageIv;
    public final TextView enrollTv;
    public final FrameLayout fragmentContainerFl;
    public final TextView hintTv;
    private final LinearLayout rootLl;
    public final RelativeLayout playerView;
    public final LinearLayout shareLl;
    public final LinearLayout summaryLl;
    public final TextView summaryTv;
    public final View summaryV;
    public final LinearLayout trainMainButtoBar;
    private final FrameLayout courseTypeFl;
    private final LinearLayout courseTypeLl;
    private final View courseTypeV;
    private final TextView hintOneTv;
    private final TextView hintThreeTv;
    // variables
    private TrainDetailBean mBean;

    public ActivityTrainDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The final argument reserves one observed-field slot, which is used by the bean at index
        // 0.
        super(bindingComponent, root, 1);
        // There are 22 slots in total, indexes 0 to 21.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.bottomLl = (LinearLayout) bindings[18];
        this.chapterLl = (LinearLayout) bindings[14];
        this.chapterTv = (TextView) bindings[15];
        this.chapterV = (View) bindings[16];
        this.consultLl = (LinearLayout) bindings[20];
        this.contentLl = (LinearLayout) bindings[10];
        this.courseImageIv = (ImageView) bindings[2];
        this.courseImageIv.setTag(null);
        this.enrollTv = (TextView) bindings[8];
        this.enrollTv.setTag(null);
        this.fragmentContainerFl = (FrameLayout) bindings[17];
        this.hintTv = (TextView) bindings[6];
        this.hintTv.setTag(null);
        this.rootLl = (LinearLayout) bindings[0];
        this.rootLl.setTag(null);
        this.courseTypeFl = (FrameLayout) bindings[1];
        this.courseTypeFl.setTag(null);
        this.courseTypeLl = (LinearLayout) bindings[3];
        this.courseTypeLl.setTag(null);
        this.courseTypeV = (View) bindings[4];
        this.courseTypeV.setTag(null);
        this.hintOneTv = (TextView) bindings[5];
        this.hintOneTv.setTag(null);
        this.hintThreeTv = (TextView) bindings[7];
        this.hintThreeTv.setTag(null);
        this.playerView = (RelativeLayout) bindings[9];
        this.shareLl = (LinearLayout) bindings[21];
        this.summaryLl = (LinearLayout) bindings[11];
        this.summaryTv = (TextView) bindings[12];
        this.summaryV = (View) bindings[13];
        this.trainMainButtoBar = (LinearLayout) bindings[19];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every mask used below (0x11, 0x13, 0x15, 0x19, 0x1f), so all
                // views are rebound on the next pass.
                mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        // 9: bean
        if (9 == variableId) {
            // A value that is not a TrainDetailBean makes this cast throw ClassCastException.
            setBean((TrainDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(TrainDetailBean Bean) {
        // Registration comes before storing, so change callbacks from the new bean mark this
        // binding dirty; callbacks from the bean it replaces no longer do.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public TrainDetailBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field slot 0 is the bean; any other slot is ignored.
                return onChangeBean((TrainDetailBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(TrainDetailBean Bean, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // A whole-object change uses the same 0x1 bit as setBean, which refreshes
                    // every bean-driven view.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 38: courseTypeId
        else if (fieldId == 38) {
            synchronized(this) {
                    // Only courseTypeId changed, so only the 0x13 mask fires and only the
                    // course-type views are updated.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 70: imageShow
        else if (fieldId == 70) {
            synchronized(this) {
                    // imageShow changes set 0x8, which is matched by the 0x19 mask.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // 71: imageUrl
        else if (fieldId == 71) {
            synchronized(this) {
                    // imageUrl changes set 0x4, which is matched by the 0x15 mask.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Field ids that are not listed return false and set no bits, so they cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable beanButtonTextColor = null;
        boolean beanImageShow = false;
        int imageShow = 0;
        java.lang.String beanButtonText = null;
        java.lang.CharSequence beanHintText2 = null;
        TrainDetailBean bean = mBean;
        java.lang.String beanCourseTypeId = null;
        java.lang.CharSequence beanHintText1 = null;
        boolean beanCourseTypeIdEqualsStringCourse = false;
        java.lang.String beanImageUrl = null;
        java.lang.CharSequence beanHintText3 = null;
        int viewVISIBLEViewGONE = 0;

        // 0x1f is the union of the bean, courseTypeId, imageUrl, imageShow and invalidate bits; if
        // none is set, the reads are skipped and so is every view update below.
        if ((dirtyFlags & 0x1fL) != 0) {

                // These static helpers take the bean itself and are called even when it is null;
                // they are read only on a bean swap or a full invalidate, not on single-property
                // changes.
                if((dirtyFlags & 0x11L) != 0) {
                        // read Bean.getButtonTextColor()
                        beanButtonTextColor = TrainDetailBean.getButtonTextColor(bean);
                        // read Bean.getButtonText()
                        beanButtonText = TrainDetailBean.getButtonText(bean);
                        // read Bean.getHintText(2)
                        beanHintText2 = TrainDetailBean.getHintText(bean, 2);
                        // read Bean.getHintText(1)
                        beanHintText1 = TrainDetailBean.getHintText(bean, 1);
                        // read Bean.getHintText(3)
                        beanHintText3 = TrainDetailBean.getHintText(bean, 3);
                }
                if((dirtyFlags & 0x13L) != 0) {
                        // A null bean leaves courseTypeId null, so the comparison is skipped and
                        // the course-type views become GONE.
                        if (bean != null) {
                            // read Bean.getCourseTypeId()
                            beanCourseTypeId = bean.getCourseTypeId();
                        }
                        if (beanCourseTypeId != null) {
                            // read Bean.getCourseTypeId().equals("1")
                            beanCourseTypeIdEqualsStringCourse = beanCourseTypeId.equals("1");
                        }
                    if((dirtyFlags & 0x13L) != 0) {
                            // Records which branch was taken in bits 0x40 and 0x20. Example:
                            // courseTypeId "1" gives VISIBLE, while "2" or null gives GONE.
                            if(beanCourseTypeIdEqualsStringCourse) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                    }
                        // read Bean.getCourseTypeId().equals("1") ? View.VISIBLE : View.GONE
                        viewVISIBLEViewGONE = beanCourseTypeIdEqualsStringCourse ? View.VISIBLE : View.GONE;
                }
                if((dirtyFlags & 0x19L) != 0) {
                        // A null bean leaves imageShow false, so the image becomes GONE.
                        if (bean != null) {
                            // read Bean.isImageShow()
                            beanImageShow = bean.isImageShow();
                        }
                    if((dirtyFlags & 0x19L) != 0) {
                            if(beanImageShow) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                    }
                        // read Bean.isImageShow() ? View.VISIBLE : View.GONE
                        imageShow = beanImageShow ? View.VISIBLE : View.GONE;
                }
                // With a null bean the URL stays null.
                if((dirtyFlags & 0x15L) != 0 && bean != null) {
                        // read Bean.getImageUrl()
                        beanImageUrl = bean.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Runs on a bean swap, an imageUrl change or a full invalidate, and passes the URL
            // read above even if it is null.
            ViewBindingMethodUtil.loadImage(this.courseImageIv, beanImageUrl);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Visibility is applied separately from loading, so an imageShow change does not
            // reload the image.
            this.courseImageIv.setVisibility(imageShow);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.enrollTv, beanButtonText);
            // The button background comes from the Drawable that getButtonTextColor returns.
            ViewBindingAdapter.setBackground(this.enrollTv, beanButtonTextColor);
            // Hint 2 goes to hintTv, while hints 1 and 3 go to hintOneTv and hintThreeTv.
            TextViewBindingAdapter.setText(this.hintTv, beanHintText2);
            TextViewBindingAdapter.setText(this.hintOneTv, beanHintText1);
            TextViewBindingAdapter.setText(this.hintThreeTv, beanHintText3);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // The frame, the row and the divider all share one visibility value, so they always
            // show or hide together.
            this.courseTypeFl.setVisibility(viewVISIBLEViewGONE);
            this.courseTypeLl.setVisibility(viewVISIBLEViewGONE);
            this.courseTypeV.setVisibility(viewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): Bean
        flag 1 (0x2L): Bean.courseTypeId
        flag 2 (0x4L): Bean.imageUrl
        flag 3 (0x8L): Bean.imageShow
        flag 4 (0x10L): null
        flag 5 (0x20L): Bean.getCourseTypeId().equals("1") ? View.VISIBLE : View.GONE
        flag 6 (0x40L): Bean.getCourseTypeId().equals("1") ? View.VISIBLE : View.GONE
        flag 7 (0x80L): Bean.isImageShow() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): Bean.isImageShow() ? View.VISIBLE : View.GONE
    flag mapping end*/

    public static ActivityTrainDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view throws, with its actual tag in the
        // message.
        if (!"layout/activity_train_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTrainDetailBinding(bindingComponent, view);
    }
}
