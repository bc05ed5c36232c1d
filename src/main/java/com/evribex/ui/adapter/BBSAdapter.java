/*
 * RecyclerView adapter for a mixed feed of BBSIndexBean items that picks a layout from each item's
 * numeric type. Type 8 uses the post layout, 2 the case layout and 4 the lesson layout; any other
 * type falls back to the base class's view type and gets view_item_def. One ViewHolder class
 * serves all layouts. On bind, it casts its data binding to the class for the current view type,
 * then fills in the bean, the last-row flag, the cover image and the avatar. Whole-row taps go to
 * onNewsItemClick and avatar or nickname taps to onNickNameOrHeaderIcoClick, each only while a
 * listener is set.
 */
package com.evribex.ui.adapter;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import cn.zgn.library.xrecyclerView.adapter.BaseRecyclerViewAdapter;
import cn.zgn.library.xrecyclerView.adapter.BaseRecyclerViewHolder;

import com.evribex.app.ManagerApplication;
import com.evribex.app.R;
import com.evribex.app.databinding.ViewItemBbsCaseBinding;
import com.evribex.app.databinding.ViewItemBbsLessonBinding;
import com.evribex.app.databinding.ViewItemBbsPostBinding;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.local.BBSIndexBean;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.util.StringUtil;

import java.util.List;

/**
 * 资讯适配器
 */
public class BBSAdapter extends BaseRecyclerViewAdapter<BBSIndexBean> {

    /**
     * TYPE_USER, TYPE_BINGLI and TYPE_DAYI are the ids that get their own layouts; getItemViewType
     * derives them from bean types 8, 2 and 4.
     */
    private static final int TYPE_SEARCH = 1;   //搜索
    private static final int TYPE_CATEGORY = 2; //分类
    private static final int TYPE_USER = 3;     //帖子
    private static final int TYPE_BINGLI = 4;     //病例
    private static final int TYPE_DAYI = 5;




    /**
     * Null until setListener is called; both click paths check it before use.
     */
    private OnNewsItemClickListener listener;

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType has to come from getItemViewType, since onBindViewHolder casts the binding
        // using the same id; an unmatched id gets view_item_def and skips all typed binding work.
        return viewType == TYPE_USER ? new ViewHolder(parent, R.layout.view_item_bbs_post) :
                viewType == TYPE_BINGLI ? new ViewHolder(parent, R.layout.view_item_bbs_case) :
                        viewType == TYPE_DAYI ? new ViewHolder(parent, R.layout.view_item_bbs_lesson) :
                                new ViewHolder(parent, R.layout.view_item_def);
    }

    @Override
    public void addAll(List<BBSIndexBean> data) {
        super.addAll(data);
    }

    public class ViewHolder extends BaseRecyclerViewHolder<BBSIndexBean, ViewDataBinding> {

        public ViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(final BBSIndexBean object, final int position) {
            // 多布局问题，这里需要根据viewType来分类处理，这里只能把binding传一个子类型过来
            int itemType = BBSAdapter.this.getItemViewType(position);

            if(itemType == TYPE_USER){
                // The cast holds only because this holder was created by onCreateViewHolder for
                // the same type id that getItemViewType returns here.
                ViewItemBbsPostBinding postBinding = (ViewItemBbsPostBinding) this.binding;
                // When StringUtil.isBlank reports the summary as blank, the title may wrap to two
                // lines; with a summary it is cut to one.
                if(StringUtil.isBlank(object.getSummary())){
                    postBinding.tvTitle.setMaxLines(2);
                }else{
                    postBinding.tvTitle.setMaxLines(1);
                }

                postBinding.setBean(object);
                // True only for the row at getItemCount() - 1, for example row 9 of 10, and it is
                // passed into the layout's bindings.
                postBinding.setLastPosition(position == getItemCount() - 1);
                // Both image loads use the application context rather than the row view's context.
                ImageLoadHelper.loadImage(ManagerApplication.getApplication(),object.getImageUrl(),postBinding.ivPic);
                ImageLoadHelper.loadHeaderImage(ManagerApplication.getApplication(),object.getHeadIco(),postBinding.ivUserPic);

                // Avatar and nickname share one handler, attached only when a listener already
                // exists, so a listener set after binding reaches them only at the next bind.
                jump2UserInfoIndex(postBinding.ivUserPic,object,position);
                jump2UserInfoIndex(postBinding.tvNickName,object,position);
            }
            else if(itemType == TYPE_BINGLI) {
                ViewItemBbsCaseBinding postBinding = (ViewItemBbsCaseBinding) this.binding;
                if(StringUtil.isBlank(object.getSummary())){
                    postBinding.tvTitle.setMaxLines(2);
                }else{
                    postBinding.tvTitle.setMaxLines(1);
                }
                postBinding.setBean(object);
                postBinding.setLastPosition(position == getItemCount() - 1);
                ImageLoadHelper.loadImage(ManagerApplication.getApplication(),object.getImageUrl(),postBinding.ivPic);
                ImageLoadHelper.loadHeaderImage(ManagerApplication.getApplication(),object.getHeadIco(),postBinding.ivUserPic);
                jump2UserInfoIndex(postBinding.ivUserPic,object,position);
                jump2UserInfoIndex(postBinding.tvNickName,object,position);
            }
            else if(itemType == TYPE_DAYI) {
                ViewItemBbsLessonBinding postBinding = (ViewItemBbsLessonBinding) this.binding;
                // Lesson rows always allow two title lines, whatever the summary holds.
                postBinding.tvTitle.setMaxLines(2);
                postBinding.setBean(object);
                postBinding.setLastPosition(position == getItemCount() - 1);
                ImageLoadHelper.loadImage(ManagerApplication.getApplication(),object.getImageUrl(),postBinding.ivPic);
                ImageLoadHelper.loadHeaderImage(ManagerApplication.getApplication(),object.getHeadIco(),postBinding.ivUserPic);
                jump2UserInfoIndex(postBinding.ivUserPic,object,position);
                jump2UserInfoIndex(postBinding.tvNickName,object,position);
            }
            // Set for every view type, including the default layout; listener is read at click
            // time, so setting it later still works for whole-row taps.
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onNewsItemClick(object, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a bean of type 4 yields TYPE_DAYI (5), type 8 yields TYPE_USER (3), and type 1
        // falls back to super.getItemViewType.
        return data.get(position).getType() == 2 ? TYPE_BINGLI : data.get(position).getType() == 4 ? TYPE_DAYI : data.get(position).getType() == 8 ? TYPE_USER : super.getItemViewType(position);
    }

    /**
     * 点击用户头像和姓名跳转到主页
     */
    private void jump2UserInfoIndex(View view, final BBSIndexBean data, final int position) {
        // A null view or a missing listener leaves the view with no handler from this method.
        if (view != null && listener != null) {
            view.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    listener.onNickNameOrHeaderIcoClick(data,position);
                }
            });
        }
    }

    /***********************
     * 资讯列表item点击回调 *
     ***********************/
    public interface OnNewsItemClickListener {
        void onNewsItemClick(BBSIndexBean bean, int position);

        void onNickNameOrHeaderIcoClick(BBSIndexBean data, int position);
    }


    /**
     * Whole-row taps pick up the new listener at once, while avatar and nickname taps pick it up
     * only on rows bound after this call.
     */
    public void setListener(OnNewsItemClickListener listener) {
        this.listener = listener;
    }
}
