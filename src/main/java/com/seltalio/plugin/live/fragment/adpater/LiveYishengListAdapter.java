/*
 * Lists a course's lecturers, one row per entry in getLecturerList(), each with a photo, name,
 * duty, hospital and a follow button. The button's selected state stands for following. It is set
 * from isFollowLecturer() at bind time and read when a tap sends the follow or cancel request in
 * noticeTeacher. It is flipped only when that request succeeds. Tapping elsewhere on the row opens
 * the lecturer's user info through ActionManage with the tag "yisheng".
 */
package com.seltalio.plugin.live.fragment.adpater;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.seltalio.plugin.afinal.alert.EToast;
import com.seltalio.plugin.live.UrlConfig;
import com.seltalio.plugin.live.bean.LiveDetailBean;
import com.seltalio.plugin.live.util.PerfectClickListener;
import com.google.gson.Gson;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.evribex.app.ActionManage;
import com.evribex.app.R;
import com.evribex.app.utils.imageloader.ImageLoadHelper;

import java.util.Map;

public class LiveYishengListAdapter extends DelegateAdapter.Adapter<LiveYishengListAdapter.LiveYishengListHolde> {
    private LayoutHelper layoutHelper;
    private Context context;
    /**
     * Detail data whose lecturer list drives both the item count and each row's content.
     */
    private LiveDetailBean.Data data;

    public LiveYishengListAdapter(Context context, LayoutHelper layoutHelper, LiveDetailBean.Data data) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.data = data;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public LiveYishengListAdapter.LiveYishengListHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LiveYishengListAdapter.LiveYishengListHolde(LayoutInflater.from(context).inflate(R.layout.live_yisheng_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final LiveYishengListAdapter.LiveYishengListHolde linstniHolder, int position) {
        // Positions come from getItemCount, which is the lecturer list size, so get(position)
        // stays inside the list. A null lecturer leaves the recycled row unchanged.
        if (data != null && data.getLecturerList() != null && data.getLecturerList().size() > 0) {
            final LiveDetailBean.Data.Lecturer bean = data.getLecturerList().get(position);
            if (bean != null) {
                if (bean.getHeadPhoto() != null && !bean.getHeadPhoto().isEmpty()) {
                    ImageLoadHelper.loadHeaderImage(context, bean.getHeadPhoto(), linstniHolder.head);
                }
                linstniHolder.name.setText(bean.getUserName());
                linstniHolder.zhiwu.setText(bean.getDutyName());
                linstniHolder.yiyuan.setText(bean.getHospitalName());
                // Only the string "1" counts as followed. Null or any other value shows the button
                // unselected with the follow label.
                linstniHolder.guanzhu.setSelected(bean.isFollowLecturer() != null && bean.isFollowLecturer().equals("1"));
                if (bean.isFollowLecturer() != null && bean.isFollowLecturer().equals("1")) {
                    linstniHolder.guanzhu.setText("已关注");
                } else {
                    linstniHolder.guanzhu.setText("关注");
                }
                linstniHolder.guanzhu.setOnClickListener(new PerfectClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        try {
                            // Builds a copy of the lecturer whose fourth component is "0" when the
                            // button is currently selected and "1" otherwise. noticeTeacher reads
                            // only the copy's id and takes the request type again from the
                            // button's state.
                            LiveDetailBean.Data.Lecturer bean1 = bean.copy(bean.component1(), bean.component2(), bean.component3(), linstniHolder.guanzhu.isSelected() ? "0" : "1", bean.component5(), bean.component6(), bean.component7(), bean.component8(), bean.component9());
                            noticeTeacher(bean1, linstniHolder);
                        } catch (Exception e) {
                            EToast.showToast("数据错误，关注失败");
                        }
                    }
                });
                linstniHolder.root.setOnClickListener(new PerfectClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        // The id is turned into a string by joining it to an empty string, so 15
                        // becomes "15".
                        ActionManage.Companion.builder().doIntentUserInfo(context, "" + bean.getId(), "yisheng");
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Zero when the data or its lecturer list is null.
        return data != null && data.getLecturerList() != null ? data.getLecturerList().size() : 0;
    }

    class LiveYishengListHolde extends RecyclerView.ViewHolder {
        ImageView head;
        TextView name;
        TextView zhiwu;
        TextView yiyuan;
        TextView guanzhu;
        /**
         * Row container that receives the open-profile tap.
         */
        LinearLayout root;

        public LiveYishengListHolde(View itemView) {
            super(itemView);
            head = (ImageView) itemView.findViewById(R.id.live_fragment_yisheng_im);
            name = (TextView) itemView.findViewById(R.id.name);
            zhiwu = (TextView) itemView.findViewById(R.id.zhiwu);
            yiyuan = (TextView) itemView.findViewById(R.id.yiyuan);
            guanzhu = (TextView) itemView.findViewById(R.id.guanzhu);
            root = (LinearLayout) itemView.findViewById(R.id.root);
        }
    }

    /**
     * Posts follow or cancel for doctor's id. The request type comes from the view's current
     * selected state: selected sends 0, not selected sends 1. The view is changed only after a
     * successful response.
     */
    private void noticeTeacher(final LiveDetailBean.Data.Lecturer doctor, final LiveYishengListAdapter.LiveYishengListHolde holde) {
        // Gson serializes these two entries into the JSON body. For lecturer id 15 with the button
        // not selected, the body carries lecturerId 15 and type 1.
        Map<String, Object> maps = new ArrayMap<>();
        maps.put("lecturerId", doctor.getId());
        maps.put("type", holde.guanzhu.isSelected() ? 0 : 1);//1：关注，0：取消关注
        // The request runs asynchronously, and its callback updates the holder that was captured
        // at tap time.
        Kalle.post(UrlConfig.Companion.getFollowCancelLecturer())
                .body(new JsonBody(new Gson().toJson(maps)))
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        // A failed response shows its message and changes nothing. A successful
                        // one flips the selected state, then sets the label and toast from the new
                        // state.
                        if (!response.isSucceed()) {
                            EToast.showToast(response.failed());
                            return;
                        }
                        holde.guanzhu.setSelected(!holde.guanzhu.isSelected());
                        holde.guanzhu.setText(holde.guanzhu.isSelected() ? "已关注" : "关注");
                        EToast.showToast(holde.guanzhu.isSelected() ? "已添加关注!" : "已取消关注!");
                    }
                });
    }
}
