/*
 * Binds one AddBBSBean.ItemImage to a row that holds a relative-layout root and two image views.
 * The image view shows the item's local image through ViewBindingMethodUtil.loadImage, and the
 * remove icon is hidden for the add item and shown otherwise. setData registers the item so that
 * its property-change callbacks reach onFieldChange and onChangeData, which record what changed as
 * bits in mDirtyFlags. executeBindings later takes and clears those bits and touches only the
 * views they affect. The static inflate and bind factories all end in the constructor, which finds
 * the views and requests a first full bind.
 */
package com.evribex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evribex.app.R;
import com.evribex.entity.local.AddBBSBean;
import com.evribex.util.ViewBindingMethodUtil;

public class ItemBbsAddImageBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final ImageView imageIv;
    public final ImageView removeIv;
    private final RelativeLayout mboundView0;
    // variables
    private AddBBSBean.ItemImage mData;
    /**
     * Bits: 0x1 item replaced or all its properties changed, 0x2 localImage changed, 0x4 isAdd
     * changed, 0x8 full refresh. Starting at -1 makes everything pending until the constructor's
     * invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ItemBbsAddImageBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves a single observed-object slot, which setData fills at index 0 with the
        // item.
        super(bindingComponent, root, 1);
        // Collects the three tagged views into an array by binding position: 0 is the root, 1 the
        // image and 2 the remove icon.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imageIv = (ImageView) bindings[1];
        this.imageIv.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.removeIv = (ImageView) bindings[2];
        this.removeIv.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to fill every view, even before setData is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both masks that executeBindings tests (0xb and 0xd), so every
                // view gets refreshed.
                mDirtyFlags = 0x8L;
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
        switch(variableId) {
            // 41 is the variable id this binding answers to. Any other id leaves the binding
            // unchanged and returns false so the caller knows it was ignored.
            case 41 :
                setData((AddBBSBean.ItemImage) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setData(AddBBSBean.ItemImage Data) {
        // Moves the property listener in slot 0 to this item, so its later changes come back
        // through onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // 0x1 matches both masks in executeBindings, because a new item can change both the
            // image and the icon.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        // Schedules executeBindings rather than running it here, so several setters in a row cause
        // one pass.
        super.requestRebind();
    }
    public AddBBSBean.ItemImage getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered object, so callbacks for any other slot report no
                // change.
                return onChangeData((AddBBSBean.ItemImage) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(AddBBSBean.ItemImage Data, int fieldId) {
        switch (fieldId) {
            // Field id 0 means any property may have changed, so it is treated like a new item.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // localImage
            case 81: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // isAdd
            case 1: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the pending bits under the lock. A change that arrives during this pass
        // then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataLocalImage = null;
        int removeIvVisibility = 0;
        boolean dataIsAdd = false;
        com.evribex.entity.local.AddBBSBean.ItemImage data = mData;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd means item, isAdd or full refresh, which are the inputs the remove icon depends
            // on.
            if ((dirtyFlags & 0xdL) != 0) {

                // A null item reads as isAdd false, so the remove icon is shown.
                if (data != null) {
                    // read data.isAdd
                    dataIsAdd = data.isAdd();
                }

                if ((dirtyFlags & 0xdL) != 0) {
                    if(dataIsAdd) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read data.isAdd ? View.GONE : View.VISIBLE
                removeIvVisibility = ((dataIsAdd) ? (View.GONE) : (View.VISIBLE));
            }
            // 0xb means item, localImage or full refresh. For example, if only localImage changed
            // the bits are 0x2: 0x2 & 0xb is nonzero, so the image reloads, while 0x2 & 0xd is 0,
            // so the icon is left alone.
            if ((dirtyFlags & 0xbL) != 0 && data != null) {
                // read data.localImage
                dataLocalImage = data.getLocalImage();
            }
        }
        // This also runs when the item is null, and then passes a null path to loadImage.
        if ((dirtyFlags & 0xbL) != 0) {
                ViewBindingMethodUtil.loadImage(this.imageIv, dataLocalImage);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.removeIv.setVisibility(removeIvVisibility);
        }
    }

    /**
     * Uses the default binding component. root supplies layout params, and attachToRoot decides
     * whether the row is added to it.
     */
    public static ItemBbsAddImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBbsAddImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemBbsAddImageBinding)DataBindingUtil.<ItemBbsAddImageBinding>inflate(inflater, R.layout.item_bbs_add_image, root, attachToRoot, bindingComponent);
    }
    public static ItemBbsAddImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBbsAddImageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then hands the view to bind for the tag check and wrapping.
        return bind(inflater.inflate(R.layout.item_bbs_add_image, null, false), bindingComponent);
    }
    public static ItemBbsAddImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBbsAddImageBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag. Any other view is refused here, so a wrong
        // layout fails early with the tag shown in the message.
        if (!"layout/item_bbs_add_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBbsAddImageBinding(bindingComponent, view);
    }
}
