/*
 * Binds LivingEntity items to a data-binding row showing a shortened name with duties, the
 * company, a cover image and a title, for a list built on the xrecyclerView base adapter.
 * ViewHolder rows are created from main_pager_other_view. Each bind fills the
 * MainPagerOtherViewBinding and installs a click handler. That handler opens live detail or lesson
 * detail depending on whether the item is live, then passes the click to
 * MainPageCategoryRemenAdapter.dataEmbeddingPoint. The userNickName field is scratch space that
 * every bind overwrites before use.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import cn.zgn.library.xrecyclerView.adapter.BaseRecyclerViewAdapter;
import cn.zgn.library.xrecyclerView.adapter.BaseRecyclerViewHolder;

import com.evribex.app.R;
import com.evribex.app.databinding.MainPagerOtherViewBinding;
import com.evribex.entity.network.LivingEntity;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.ui.activity.LessonDetailActivity;
import com.evribex.ui.activity.LiveDetailActivity;

import java.util.List;

/**
 * 描述: "为你推荐"页面
 */

public class MainPagerOtherAdapter extends BaseRecyclerViewAdapter<LivingEntity> {
    private Context context;
    /**
     * Holds the display name computed during the current bind. It is shared by all rows, so it is
     * only meaningful right after it is assigned in onBindViewHolder.
     */
    private String userNickName = "";

    public MainPagerOtherAdapter(Context context) {
        this.context = context;

    }


    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.main_pager_other_view);
    }

    @Override
    public void addAll(List<LivingEntity> list) {
        super.addAll(list);
    }

    /**
     * Delegates unchanged to the base class, so every row uses the same view type and the single
     * layout from onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }


    class ViewHolder extends BaseRecyclerViewHolder<LivingEntity, ViewDataBinding> {

        public ViewHolder(ViewGroup parent, final int res) {
            super(parent, res);
        }

        @Override
        public void onBindViewHolder(final LivingEntity livingEntity, int pos) {
            // The base holder's binding is cast to the generated binding class for
            // main_pager_other_view. This holds because onCreateViewHolder always passes that
            // layout.
            MainPagerOtherViewBinding maitview = (MainPagerOtherViewBinding) binding;
            //名字+ 职位
            if (livingEntity != null) {
            /* 名字限制可见最多字符个数为3
                    */
                if (livingEntity.getUserNickName() != null) {
                    // Example: a name of length 5 such as "ABCDE" becomes "ABC...", while a name
                    // of length 3 or less is shown as it is.
                    if (livingEntity.getUserNickName().length() > 3) {
                        String user = livingEntity.getUserNickName().substring(0, 3);
                        // userNickName is a field shared by every row; a null name resets it
                        // below, so no name is left over from the previously bound row.
                        userNickName = user + "...";
                    } else {
                        userNickName = livingEntity.getUserNickName();
                    }
                } else {
                    userNickName = "";
                }
                // Each view is written only when its value is non-null. The name appears only
                // together with the duties, joined by two spaces, e.g. "ABC...  Director".
                if (livingEntity.getUserDuties() != null) {
                    maitview.tvNameAndDuits.setText(userNickName + "  " + livingEntity.getUserDuties());
                }
                if (livingEntity.getUserCompany() != null) {
                    maitview.tvHospital.setText(livingEntity.getUserCompany());
                }
                if (livingEntity.getPic() != null) {
                    ImageLoadHelper.loadImage(context, livingEntity.getPic(), maitview.ivLessonImg);
                }
                if (livingEntity.getName() != null) {
                    maitview.mianLessTitle.setText(livingEntity.getName());
                }


            }
            // The handler is set on the whole row and captures this bind's entity, so tapping a
            // recycled row opens the item most recently bound to it.
            maitview.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //正在直播进入直播详情，否则进入课程详情
                    Intent intent;
                    if (livingEntity.isLiveing()) {
                        intent = new Intent(context, LiveDetailActivity.class);
                    } else {
                        intent = new Intent(context, LessonDetailActivity.class);
                    }
                    // Both detail screens receive the item id under the same "courseId" key. The
                    // tracking call runs after the activity has been started.
                    intent.putExtra("courseId", livingEntity.getId());
                    context.startActivity(intent);
                    //数据埋点
                    MainPageCategoryRemenAdapter.dataEmbeddingPoint("app_tuijian_dianjikecheng", livingEntity.getId(), livingEntity.getName(), null);

                }
            });
        }
    }

}
