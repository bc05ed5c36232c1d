/*
 * Binds a layout with three choices to one Integer, checkedPosition. The choice whose 1-based
 * position equals that value gets the font_check_ico drawable and dark_blue_color text, and the
 * other two get bg_round_gray and black. setCheckedPosition, or setVariable with id 17, marks a
 * dirty bit and requests a rebind. executeBindings later takes and clears the bits under lock,
 * works out the six drawables and colors, and applies them. The static inflate and bind factories
 * build an instance only after checking the root view's tag.
 */
package com.evribex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.evribex.app.R;

public class ViewFontDialogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry only an id and no binding expression go to slots 7–9, after the tagged
     * views in slots 0–6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.zoom1, 7);
        sViewsWithIds.put(R.id.zoom2, 8);
        sViewsWithIds.put(R.id.zoom3, 9);
    }
    public final android.widget.ImageView firstIv;
    public final android.widget.ImageView lastIv;
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    public final android.widget.ImageView middleIv;
    public final android.view.View zoom1;
    public final android.view.View zoom2;
    public final android.view.View zoom3;
    private Integer mCheckedPosition;
    /**
     * -1L marks every bit dirty until the constructor's invalidateAll replaces it with 0x2. Bit
     * 0x1 means checkedPosition changed and 0x2 means rebind everything, and executeBindings tests
     * both through the 0x3 mask.
     */
    private long mDirtyFlags = -1L;

    public ViewFontDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 10 is the total slot count: seven tagged views plus the three id-only zoom views.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.firstIv = (android.widget.ImageView) bindings[4];
        // Each view bound by an expression has its layout tag cleared, while the id-only zoom
        // views are left untouched.
        this.firstIv.setTag(null);
        this.lastIv = (android.widget.ImageView) bindings[6];
        this.lastIv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.middleIv = (android.widget.ImageView) bindings[5];
        this.middleIv.setTag(null);
        this.zoom1 = (android.view.View) bindings[7];
        this.zoom2 = (android.view.View) bindings[8];
        this.zoom3 = (android.view.View) bindings[9];
        setRootTag(root);
        // Schedules the first executeBindings, so the views show the initial null checkedPosition
        // with every option unchecked.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of the flags holds this object's lock, so a setter running during
        // executeBindings cannot lose a bit.
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only variable id 17 is accepted, and other ids return false. A value that is not an
        // Integer fails the cast with ClassCastException.
        boolean variableSet = true;
        switch(variableId) {
            case 17 :
                setCheckedPosition((Integer) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the value, marks bit 0x1, notifies property 17 and requests a rebind; the views
     * change only on the next executeBindings.
     */
    public void setCheckedPosition(Integer CheckedPosition) {
        this.mCheckedPosition = CheckedPosition;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public Integer getCheckedPosition() {
        return mCheckedPosition;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the constructor passes 0 to super, so no
        // field change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and resetting the flags in one locked step means a change that arrives during
        // this pass sets fresh bits for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable lastIvDrawable = null;
        android.graphics.drawable.Drawable firstIvDrawable = null;
        int mboundView2TextColor = 0;
        int mboundView1TextColor = 0;
        android.graphics.drawable.Drawable middleIvDrawable = null;
        int mboundView3TextColor = 0;
        Integer checkedPosition = null;
        boolean checkedPositionIs3 = false;
        boolean checkedPositionIs2 = false;
        boolean checkedPositionIs1 = false;

        checkedPosition = mCheckedPosition;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into 0, so a null, 0 or out-of-range value such as 4 leaves all
            // three flags false and every option unchecked. For checkedPosition 2, only
            // checkedPositionIs2 is true.
            checkedPositionIs3 = DynamicUtil.safeUnbox(checkedPosition) == 3;
            checkedPositionIs2 = DynamicUtil.safeUnbox(checkedPosition) == 2;
            checkedPositionIs1 = DynamicUtil.safeUnbox(checkedPosition) == 1;
        if((dirtyFlags & 0x3L) != 0) {
            // These extra bits record which branch was taken, while the apply step below tests
            // only the 0x3 mask.
            if(checkedPositionIs3) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x400L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(checkedPositionIs2) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(checkedPositionIs1) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x1000L;
            }
        }
            // Position 3 drives lastIv and mboundView3, 2 drives middleIv and mboundView2, and 1
            // drives firstIv and mboundView1.
            if (checkedPositionIs3) {
                lastIvDrawable = getDrawableFromResource(lastIv, R.drawable.font_check_ico);
            } else {
                lastIvDrawable = getDrawableFromResource(lastIv, R.drawable.bg_round_gray);
            }
            mboundView3TextColor = checkedPositionIs3 ? getColorFromResource(this.mboundView3, R.color.dark_blue_color) : getColorFromResource(this.mboundView3, R.color.black);
            mboundView2TextColor = checkedPositionIs2 ? getColorFromResource(this.mboundView2, R.color.dark_blue_color) : getColorFromResource(this.mboundView2, R.color.black);
            if (checkedPositionIs2) {
                middleIvDrawable = getDrawableFromResource(middleIv, R.drawable.font_check_ico);
            } else {
                middleIvDrawable = getDrawableFromResource(middleIv, R.drawable.bg_round_gray);
            }
            if (checkedPositionIs1) {
                firstIvDrawable = getDrawableFromResource(firstIv, R.drawable.font_check_ico);
            } else {
                firstIvDrawable = getDrawableFromResource(firstIv, R.drawable.bg_round_gray);
            }
            mboundView1TextColor = checkedPositionIs1 ? getColorFromResource(this.mboundView1, R.color.dark_blue_color) : getColorFromResource(this.mboundView1, R.color.black);
        }
        // All six view properties are applied together whenever bit 0x1 or 0x2 was set, so one
        // change of position repaints every option.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.firstIv, firstIvDrawable);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.lastIv, lastIvDrawable);
            this.mboundView1.setTextColor(mboundView1TextColor);
            this.mboundView2.setTextColor(mboundView2TextColor);
            this.mboundView3.setTextColor(mboundView3TextColor);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.middleIv, middleIvDrawable);
        }
    }
    public static ViewFontDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewFontDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ViewFontDialogBinding>inflate(inflater, R.layout.view_font_dialog, root, attachToRoot, bindingComponent);
    }
    public static ViewFontDialogBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewFontDialogBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check still
        // applies.
        return bind(inflater.inflate(R.layout.view_font_dialog, null, false), bindingComponent);
    }
    public static ViewFontDialogBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewFontDialogBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/view_font_dialog_0 is accepted; any other view causes a
        // RuntimeException instead of being mapped into the wrong slots.
        if (!"layout/view_font_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewFontDialogBinding(bindingComponent, view);
    }
}
