/*
 * Binds one banner page for an auto-scrolling pager. createView inflates a single-image layout and
 * keeps the view and its ImageView; onBind loads the banner picture into that ImageView and
 * attaches a click handler that opens a destination chosen by the banner's client type. createView
 * must run before onBind, since onBind writes into the stored ImageView. A null banner or an empty
 * picture URL leaves the page without an image load or a click handler.
 */
package com.evribex.app.home.holder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.evribex.app.ActionManage;
import com.evribex.app.R;
import com.evribex.app.completeuserinfo.util.NoDoubleClickUtils;
import com.evribex.app.division.activity.DivisionDetailActivity;
import com.evribex.app.home.bean.MainBannerBean;
import com.evribex.app.utils.imageloader.ImageLoadHelper;
import com.evribex.app.view.autoviewpager.holder.MZViewHolder;

public class MainPagerCategoryBannerHolder implements MZViewHolder<MainBannerBean.BannerEntity> {
    private View view;
    private ImageView iv;
    @Override
    public View createView(Context context) {
        // 返回页面布局
        view = LayoutInflater.from(context).inflate(R.layout.train_banner_pager_item, null);
        iv = view.findViewById(R.id.iv);
        return view;
    }

    @Override
    public void onBind(final Context context, int position, final MainBannerBean.BannerEntity data) {
        // 数据绑定
        if(data != null){
            if(!data.getPicUrl().equals("")){
                ImageLoadHelper.loadImageWithCache(context,data.getPicUrl(),iv);
                // The client type is turned into a string so it can be compared with the fixed
                // type names below; a type matching none of them makes the click do nothing.
                final String type = "" + data.getClientType();
                final String id = data.getDataId();
                final String url = data.getPicUrl();
                final String linkUrl = data.getWeb_url();
                // Each bind installs a new listener on the image, replacing the earlier one and
                // capturing this banner's type and id.
                iv.setOnClickListener(new NoDoubleClickUtils() {
                    @Override
                    protected void onNoDoubleClick(View view) {
                        //LiveForeshow 直播
                        if (type.equals("LiveForeshow")) {
                            ActionManage.Companion.builder().doIntentLiveDetail(context, id + "");
                        }else if (type.equals("Chair")) {//开坛
                            ActionManage.Companion.builder().doIntentLessonDetail(context, id + "");
                        } else if (type.equals("Link")) {
                            // Link and ChannelLink both open the banner's web URL in the in-app
                            // web view.
                            ActionManage.Companion.builder().doIntentWebView(context, data.getWeb_url());
                        }else if (type.equals("BBS") || type.equals("INFORMATION") || type.equals("CASE")) {
                            if (type.equals("BBS")) {
                                ActionManage.Companion.builder().doIntentInvitationDetail(context, id + "");
                            } else if (type.equals("INFORMATION")) {
                                ActionManage.Companion.builder().doIntentNewsDetail(context, id + "");
                            } else if (type.equals("CASE")) {
                                ActionManage.Companion.builder().doIntentCaseDetail(context, id + "");
                            }
                        } else if (type.equals("MyChannels")) {//机构
                            // MyChannels starts DivisionDetailActivity directly, passing the id as
                            // the categoryId extra.
                            context.startActivity(new Intent(context, DivisionDetailActivity.class).putExtra("categoryId", id + ""));
                        } else if (type.equals("ChannelLink")) {//链接
                            ActionManage.Companion.builder().doIntentWebView(context, data.getWeb_url());
                        }
                    }
                });
            }
        }
    }
}
