/*
 * Binds one AddBBSBean.ItemTopic to a topic chip made of a text view and a remove icon. When the
 * item's isAdd is true, the chip shows the R.string.empty text on the add_topic background, is
 * enabled and hides the remove icon. Otherwise it shows the R.string.shaft text followed by the
 * topic name on the stroke_corners_blue background, is disabled and shows the icon. setData
 * registers the item so that its property callbacks reach onChangeData, which sets bits in
 * mDirtyFlags. executeBindings then takes those bits and updates only the view properties they
 * affect.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.entity.local.AddBBSBean;

public class ItemBbsAddTopicBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final RelativeLayout mboundView0;
    public final ImageView removeIv;
    public final TextView topicTv;
    // variables
    private AddBBSBean.ItemTopic mData;
    /**
     * Bits: 0x1 item replaced or all properties changed, 0x2 isAdd changed, 0x4 topicName changed,
     * 0x8 full refresh. Starting at -1 makes everything pending until invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;

    public ItemBbsAddTopicBinding(DataBindingComponent bindingComponent, View root) {
        // One observed-object slot, filled by setData at index 0.
        super(bindingComponent, root, 1);
        // Collects the three tagged views by binding position: 0 is the root, 1 the topic text and
        // 2 the remove icon.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.removeIv = (ImageView) bindings[2];
        this.removeIv.setTag(null);
        this.topicTv = (TextView) bindings[1];
        this.topicTv.setTag(null);
        setRootTag(root);
        // Ensures the first pass fills all views, even with no item set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both masks, 0xb and 0xf, so every view property is refreshed.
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
            // 41 is the data variable id. Other ids return false and change nothing.
            case 41 :
                setData((AddBBSBean.ItemTopic) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setData(AddBBSBean.ItemTopic Data) {
        // Moves the slot 0 listener to this item so that its isAdd and topicName changes arrive
        // through onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // 0x1 is inside both masks, so a new item refreshes every view property.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public AddBBSBean.ItemTopic getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((AddBBSBean.ItemTopic) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(AddBBSBean.ItemTopic Data, int fieldId) {
        switch (fieldId) {
            // Field id 0 means any property may have changed, which is handled like a new item.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // isAdd
            case 1: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // topicName
            case 126: {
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
        // Takes and clears the pending bits under the lock, so a change made during this pass
        // schedules another pass instead of being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isAdd = false;
        int removeIvVisibility = 0;
        Drawable topicTvBackground = null;
        boolean topicTvEnabled = false;
        java.lang.String topicTvText = null;
        java.lang.String dataTopicName = null;
        java.lang.String shaftTopicName = null;
        com.evribex.entity.local.AddBBSBean.ItemTopic data = mData;

        // isAdd is read for any input change, because both the text and the isAdd-only properties
        // depend on it.
        if ((dirtyFlags & 0xfL) != 0) {

                // A null item counts as not-add, which gives the disabled chip with a visible
                // remove icon.
                if (data != null) {
                    // read data.isAdd
                    isAdd = data.isAdd();
                }

                if ((dirtyFlags & 0xbL) != 0) {
                    if(isAdd) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }
                // 0x100 marks the not-add case, the only case where the topic name is needed to
                // build the text.
                if ((dirtyFlags & 0xfL) != 0) {
                    if(isAdd) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // 0xb means item, isAdd or full refresh. A change to topicName alone (0x4) leaves
                // the icon, background and enabled state untouched.
                if ((dirtyFlags & 0xbL) != 0) {
                    // read isAdd ? View.GONE : View.VISIBLE
                    removeIvVisibility = ((isAdd) ? (View.GONE) : (View.VISIBLE));
                    // read isAdd
                    topicTvEnabled = isAdd;
                    // read isAdd ? @drawable/add_topic : @drawable/stroke_corners_blue
                    topicTvBackground = (isAdd) ? (getDrawableFromResource(topicTv, R.drawable.add_topic)) : (getDrawableFromResource(topicTv, R.drawable.stroke_corners_blue));
                }
        }
        // Only built when isAdd is false, so the add chip never reads the name. With a null item
        // or name, Java string concatenation puts "null" after the prefix.
        if ((dirtyFlags & 0x100L) != 0) {
                if (data != null) {
                    // read data.topicName
                    dataTopicName = data.getTopicName();
                }
                shaftTopicName = topicTv.getResources().getString(R.string.shaft) + dataTopicName;
        }
        // 0xf includes topicName, so a name change rewrites the text. For example, if only
        // topicName changed (0x4) and isAdd is false, 0x100 is set and the text becomes the prefix
        // plus the new name, while everything under 0xb is skipped.
        if ((dirtyFlags & 0xfL) != 0) {
                // read isAdd ? @string/empty : shaft + data.topicName
                topicTvText = (isAdd) ? (topicTv.getResources().getString(R.string.empty)) : (shaftTopicName);
        }
        // The three isAdd-dependent properties are applied together so the chip's look, state and
        // icon stay consistent.
        if ((dirtyFlags & 0xbL) != 0) {
            this.removeIv.setVisibility(removeIvVisibility);
            ViewBindingAdapter.setBackground(this.topicTv, topicTvBackground);
            this.topicTv.setEnabled(topicTvEnabled);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            TextViewBindingAdapter.setText(this.topicTv, topicTvText);
        }
    }

    public static ItemBbsAddTopicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBbsAddTopicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given component. root supplies layout params,
        // and attachToRoot decides whether the chip is added to it.
        return (ItemBbsAddTopicBinding)DataBindingUtil.<ItemBbsAddTopicBinding>inflate(inflater, R.layout.item_bbs_add_topic, root, attachToRoot, bindingComponent);
    }
    public static ItemBbsAddTopicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBbsAddTopicBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks and wraps the view in bind.
        return bind(inflater.inflate(R.layout.item_bbs_add_topic, null, false), bindingComponent);
    }
    public static ItemBbsAddTopicBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBbsAddTopicBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other view throws, and the message
        // shows the tag it actually has.
        if (!"layout/item_bbs_add_topic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBbsAddTopicBinding(bindingComponent, view);
    }
}
