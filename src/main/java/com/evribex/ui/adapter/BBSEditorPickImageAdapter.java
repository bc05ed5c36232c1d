/*
 * Binds the image-picker grid of the post editor: each AddBBSBean.ItemImage becomes a square cell
 * showing either the add-image drawable or the locally chosen picture. Taps on the image and on
 * the remove icon are passed, with the bean and its position, to the OnImageClickCallBack given to
 * setCallBack. The adapter leaves its data unchanged, so adding or removing items is up to that
 * callback.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evribex.app.ManagerApplication;
import com.evribex.app.R;
import com.evribex.app.databinding.ItemBbsAddImageBinding;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.local.AddBBSBean;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.util.ScreenUtils;

public class BBSEditorPickImageAdapter extends BaseBindingAdapter<AddBBSBean.ItemImage, ItemBbsAddImageBinding> {

    private Context context;
    /**
     * Optional listener; while it is null, image and remove taps do nothing.
     */
    private OnImageClickCallBack callBack;

    public BBSEditorPickImageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ItemBbsAddImageBinding onCreateHolder(ViewGroup parent, int itemType) {
        return DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_bbs_add_image, parent, false);
    }

    @Override
    public void onBindHolder(ItemBbsAddImageBinding itemBbsAddImageBinding, final int position, final AddBBSBean.ItemImage bean) {
        //计算尺寸
        float mCalculationWidthSync = (ScreenUtils.getWindowswidth() - context.getResources().getDimension(R.dimen.dimen60dp) - context.getResources().getDimension(R.dimen.dimen21dp)) / 3;
        // One of three columns: window width minus the two dimension resources, divided by 3. For
        // example, 1080 minus 180 and 63 gives 837, so each cell is 279 wide.
        binding.imageIv.getLayoutParams().width = (int) mCalculationWidthSync;
        // Height equals width, which keeps every cell square.
        binding.imageIv.getLayoutParams().height = (int) mCalculationWidthSync;

        binding.setData(bean);

        //添加按钮
        if (bean.isAdd()) {
            ImageLoadHelper.loadImage(ManagerApplication.getApplication(), R.drawable.add_image, binding.imageIv);
        } else {
            //展示选择的图片
            ImageLoadHelper.loadImage(ManagerApplication.getApplication(), bean.getLocalImage(), binding.imageIv);
        }

        // 点击当前项
        binding.imageIv.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (callBack != null) {
                    // isAdd lets the callback tell a request for a new picture from a tap on an
                    // existing one.
                    callBack.onImageClick(bean.isAdd(), bean, position);
                }
            }
        });

        //删除当前项
        binding.removeIv.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (callBack != null) {
                    callBack.onImageRemove(bean, position);
                }
            }
        });
    }

    public void setCallBack(OnImageClickCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Implemented by the editor screen; pos is the position captured when the cell was bound.
     */
    public interface OnImageClickCallBack {

        void onImageClick(boolean isAdd, AddBBSBean.ItemImage item, int pos);

        void onImageRemove(AddBBSBean.ItemImage item, int pos);
    }
}
