/*
 * Lists the lecturers of a course, one row per entry in the lecturer list inside the
 * CourseDetailBean, with photo, name, duty, hospital and a follow button. Tapping the follow
 * button posts a follow or unfollow request, and the button's selected state flips only when the
 * response succeeds. Tapping the row opens the user info screen for that lecturer's id. The bean
 * is fixed at construction, so both the count and the binding read through the same reference.
 */
package com.seltalio.plugin.live.lesson.adapter;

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
import com.seltalio.plugin.live.bean.CourseDetailBean;
import com.seltalio.plugin.live.bean.Lecturer;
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

public class LessonYishengListAdapter extends DelegateAdapter.Adapter<LessonYishengListAdapter.LiveYishengListHolde> {

    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Both getItemCount and binding read the nested lecturer list through this reference, so they
     * must see the same list for positions to line up.
     */
    private CourseDetailBean data;

    public LessonYishengListAdapter(Context context, LayoutHelper layoutHelper, CourseDetailBean data) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.data = data;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public LiveYishengListHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LiveYishengListHolde(LayoutInflater.from(context).inflate(R.layout.live_yisheng_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(LiveYishengListHolde liveYishengListHolde, int position) {
        // Mirrors the null checks in getItemCount. An empty list already gives a count of zero, so
        // this mainly returns early when data is missing.
        if (data == null || data.getData() == null || data.getData().getLecturerList() == null || !(data.getData().getLecturerList().size() > 0)) {
            return;
        }
        Lecturer bean = data.getData().getLecturerList().get(position);
        // A null entry leaves the holder showing whatever a recycled row last bound.
        if (bean == null) return;
        // A missing or empty photo URL skips loading, which can leave a recycled row's previous
        // image in place.
        if (bean.getHeadPhoto() != null && !bean.getHeadPhoto().isEmpty()) {
            ImageLoadHelper.loadHeaderImage(context, bean.getHeadPhoto(), liveYishengListHolde.head);
        }
        liveYishengListHolde.name.setText(bean.getUserName());
        liveYishengListHolde.zhiwu.setText(bean.getDutyName());
        liveYishengListHolde.yiyuan.setText(bean.getHospitalName());
        // Only the string "1" counts as followed, and null or any other value shows as not
        // followed. The selected state set here later decides which request is sent.
        liveYishengListHolde.guanzhu.setSelected(bean.isFollowLecturer() != null && bean.isFollowLecturer().equals("1"));
        if (bean.isFollowLecturer() != null && bean.isFollowLecturer().equals("1")) {
            liveYishengListHolde.guanzhu.setText("已关注");
        } else {
            liveYishengListHolde.guanzhu.setText("关注");
        }
        liveYishengListHolde.guanzhu.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                try {
                    // Builds a copy of the lecturer with only the fourth component replaced by the
                    // flipped follow flag: "0" when the button is selected, otherwise "1". If the
                    // copy throws, a toast appears and no request is sent.
                    Lecturer yisheng = bean.copy(bean.component1(), bean.component2(), bean.component3(), liveYishengListHolde.guanzhu.isSelected() ? "0" : "1",
                            bean.component5(), bean.component6(), bean.component7(), bean.component8(), bean.component9());
                    noticeTeacher(yisheng, liveYishengListHolde);
                } catch (Exception e) {
                    EToast.showToast("数据错误，关注失败");
                    return;
                }

            }
        });
        liveYishengListHolde.root.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The lecturer id is passed as a string by concatenating it with an empty string.
                ActionManage.Companion.builder().doIntentUserInfo(context, bean.getId() + "", "yisheng");
            }
        });
    }

    @Override
    public int getItemCount() {
        // Unlike binding, this does not treat an empty list specially, because its size is simply
        // zero.
        return data == null || data.getData() == null || data.getData().getLecturerList() == null ? 0 : data.getData().getLecturerList().size();
    }

    /**
     * Declared as an inner class, not static, so each holder keeps a reference to its adapter.
     */
    class LiveYishengListHolde extends RecyclerView.ViewHolder {

        ImageView head;
        TextView name, zhiwu, yiyuan, guanzhu;
        LinearLayout root;

        public LiveYishengListHolde(View itemView) {
            super(itemView);
            head = itemView.findViewById(R.id.live_fragment_yisheng_im);
            name = itemView.findViewById(R.id.name);
            zhiwu = itemView.findViewById(R.id.zhiwu);
            yiyuan = itemView.findViewById(R.id.yiyuan);
            guanzhu = itemView.findViewById(R.id.guanzhu);
            root = itemView.findViewById(R.id.root);

        }
    }

    /**
     * Sends a JSON body containing lecturerId and type, where type is 0 when the button is
     * currently selected and 1 otherwise. For example, a selected button sends type 0, and on
     * success the button becomes unselected with the text 关注. Only the id is read from the
     * lecturer argument, so the flag built in the copy does not reach the request.
     */
    private void noticeTeacher(Lecturer lecturer, LessonYishengListAdapter.LiveYishengListHolde holde) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("lecturerId", lecturer.getId());
        map.put("type", holde.guanzhu.isSelected() ? 0 : 1);
        // The post runs asynchronously, and the holder is read again only when the response
        // arrives.
        Kalle.post(UrlConfig.Companion.getFollowCancelLecturer()).body(new JsonBody(new Gson().toJson(map))).perform(new SimpleCallback<String>() {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                // Only a successful response flips the button; a failed one shows its message.
                // From then on the view's selected state, not bean, decides the next request, and
                // a rebind from bean shows its original follow state again.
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
