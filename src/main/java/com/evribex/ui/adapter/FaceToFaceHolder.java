/*
 * Builds and binds the pages of a banner pager. createView inflates a page holding a single image,
 * and onBind loads the entry's picture into that image and routes taps by skip type to one of
 * three detail screens. createView must run before onBind, because onBind uses the image view that
 * createView stores.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.evribex.app.R;
import com.evribex.entity.network.FaceToFaceBinnerResponse;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.ui.activity.FaceToFaceDetailActivity;
import com.evribex.ui.activity.LessonDetailActivity;
import com.evribex.ui.activity.NewsDetailActivity;
import com.evribex.ui.view.autoviewpager.holder.MZViewHolder;

public class FaceToFaceHolder implements MZViewHolder<FaceToFaceBinnerResponse.DataBean.BannerListBean> {

    /**
     * Each holder instance keeps the views of one page, so one holder serves exactly one page.
     */
    private View view;
    private ImageView iv;
    @Override
    public View createView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.train_banner_pager_item,null);
        iv = (ImageView) view.findViewById(R.id.iv);
        return view;
    }

    @Override
    public void onBind(final Context context, int position, final FaceToFaceBinnerResponse.DataBean.BannerListBean data) {
        ImageLoadHelper.loadImageWithLoading(context, data.getPicUrl(), iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 1 opens the face-to-face detail with skipId as a string plus the entry
                // name. Type 2 passes skipId as "courseId", and type 3 passes it as "id" together
                // with fromType "0". Any other skip type makes the tap do nothing.
                switch (data.getSkipType()){
                    case 1:
                        FaceToFaceDetailActivity.openActivity(context,""+data.getSkipId(),data.getName());
                        break;
                    case 2: //课程
                        Intent intent2=new Intent(context, LessonDetailActivity.class);
                        intent2.putExtra("courseId",data.getSkipId());
                        context.startActivity(intent2);
                        break;
                    case 3: //培训资讯（文章）
                        Intent intent=new Intent(context, NewsDetailActivity.class);
                        intent.putExtra("id",data.getSkipId());
                        intent.putExtra("fromType","0");
                        context.startActivity(intent);
                        break;
                }
            }
        });
    }
}
