/*
 * Lists doctors from the user/findUser endpoint in a paged pull-to-refresh list, with a category
 * filter popup and a follow toggle on each row. Requests go through NetRequest with the endpoint
 * path's hashCode as the request code, and onNetRequestSuccess routes each reply by that same
 * code. The offset echoed in a reply decides whether it replaces the list or appends to it.
 * categoryId and focusId are fields written by the click handlers and read later by the request
 * and reply code.
 */
package com.evribex.ui.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.network.AreConcernedRequest;
import com.evribex.entity.network.DoctorEntity;
import com.evribex.entity.network.FindUserRequest;
import com.evribex.entity.network.FindUserResponse;
import com.evribex.entity.network.NormalResponse;
import com.evribex.module.nohttp.NetRequest;
import com.evribex.ui.adapter.FoundDoctorListAdapter2;
import com.evribex.ui.base.BaseFragment;
import com.evribex.ui.view.FilterDoctorPopupwindow;
import com.evribex.ui.view.xlist.XListView;
import com.evribex.util.AppUtil;
import com.evribex.util.JsonUtil;
import com.evribex.util.Util;

import java.util.List;

import org.json.JSONObject;

public class FoundFragment2 extends BaseFragment {
    private FoundDoctorListAdapter2 adapter;
    private LinearLayout rlFilter;
    private XListView list;
    private Button filter;
    private FilterDoctorPopupwindow mPopupwindow;
    /**
     * An empty string means no category filter; the all button resets it to this value.
     */
    private String categoryId = "";
    private View view;
    /**
     * Holds the page handed to the adapter by an offset-0 reply; the follow reply handler searches
     * it for focusId.
     */
    private List<DoctorEntity> userData;
    /**
     * Id of the doctor in the latest follow request, matched against rows when that request's
     * reply arrives.
     */
    private String focusId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_found_fragment2, null);
        initView(view);
        // The first page is requested before the listeners are attached; its reply only needs list
        // and adapter, which initView has already created.
        getData(0);
        setListener();
        return view;
    }

    private void getData(int offset) {
        FindUserRequest request = new FindUserRequest();
        // Every request sends keyword "1" and pages of 10 rows; categoryId narrows the results
        // only when it is non-empty.
        request.setKeyWord("1");
        request.setOffset(offset);
        request.setLimit(10);
        request.setCategoryId(categoryId);
        // The path's hashCode is the request code, and onNetRequestSuccess compares against the
        // same expression, so the two path strings must stay identical.
        NetRequest.post("user/findUser", "user/findUser".hashCode(), request, FindUserResponse.class, this);

    }

    private void initView(View view) {
        rlFilter = view.findViewById(R.id.rl_filter);
        list = view.findViewById(R.id.list);
        filter = view.findViewById(R.id.btn_filter);
        filter.setClickable(false);
        adapter = new FoundDoctorListAdapter2(getActivity(), this);
        list.setAdapter(adapter);
    }


    private void setListener() {
        rlFilter.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                /**
                 * 设置popupWindow
                 */
                //实例化标题栏弹窗
                mPopupwindow = new FilterDoctorPopupwindow(getActivity(), itemsOnClick, filter);
                //获取自定义按钮的在屏幕所在位置 ,location[0]为x轴坐标，location[1]为y轴坐标
                int[] location = new int[2];
                rlFilter.getLocationOnScreen(location);
                // The popup's x is the filter bar's left edge minus the popup width, and its y is
                // the bar's bottom: a bar at (600, 200) with height 80 and a popup 300 wide shows
                // at (300, 280).
                mPopupwindow.showAtLocation(rlFilter,
                        Gravity.NO_GRAVITY,
                        location[0] - mPopupwindow.getWidth(),
                        location[1] + rlFilter.getHeight());
                // Dims the window behind while the popup is open; itemsOnClick sets alpha back to
                // 1 when a button is chosen.
                setBackgroundAlpha(getActivity(), 0.7f);
                filter.setTextColor(Color.parseColor("#ffffff"));
                filter.setBackgroundResource(R.drawable.bg_609ce5_circle_2);
            }
        });

        list.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                getData(0);
            }

            @Override
            public void onLoadMore() {
                // The offset for the next page is the number of rows already shown, so with 20
                // rows loaded the request starts at row 20.
                getData(adapter.getCount());
            }
        });

    }

    /**
     * Shared click handler for the filter popup's buttons. It closes the popup, undims the window,
     * picks the category and reloads from offset 0, so changing the filter replaces the list
     * rather than appending to it.
     */
    private View.OnClickListener itemsOnClick = new PerfectClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            mPopupwindow.dismiss();
            WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
            params.alpha = 1.0f;
            getActivity().getWindow().setAttributes(params);

            if (v.getId() == R.id.btn_all){
                categoryId = "";
                getData(0);

            }else {
                Button text = (Button) v;
                // Any button other than btn_all sends its visible label as the category id.
                categoryId = text.getText().toString();
                getData(0);
            }
            filter.setBackgroundResource(R.drawable.bg_ffffff_circle_2_storke);
            filter.setTextColor(Color.parseColor("#5f9ce5"));
            // Reports the category tap as an analytics event with empty properties.
            dataEmbeddingPoint();
        }
    };

    /**
     * An alpha of exactly 1 removes the dim-behind flag and any other value adds it, so the
     * dimming follows the alpha.
     */
    public static void setBackgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }

    //关注请求
    public void concerned(String fansId, String isFocus){
        // Sends the opposite of the row's current state: "1" sends "0", and any other value sends
        // "1". focusId is kept so the reply can flip the same row locally.
        focusId = fansId;
        AreConcernedRequest request = new AreConcernedRequest();
        request.setFansId(fansId);
        request.setIsConcerned(isFocus.equals("1")?"0":"1");
        NetRequest.post("user/areConcerned", "user/areConcerned".hashCode(), request, NormalResponse.class, this);
    }

    private void dataEmbeddingPoint() {
        JSONObject properties = new JSONObject();
        AppUtil.SensorsDataPointUtil("APP_BUTTON_CATEGORY",properties);
    }

    @Override
    public void onNetRequestSuccess(int what, String result) {
        if (what == "user/findUser".hashCode()) {
            // Both stop calls run on every findUser reply, clearing whichever spinner started the
            // request.
            list.stopRefresh();
            list.stopLoadMore();
            FindUserResponse response = JsonUtil.json2Object(result, FindUserResponse.class);
            if (response.getStatus() == 200) {
                // userData is the adapter's own list: addList appends later pages to it, so the
                // follow toggle below searches every page shown for focusId.
                List<DoctorEntity> page = response.getData().getList();
                FindUserRequest request = response.getRequest(result, FindUserRequest.class);
                // The offset comes from the request echoed in the reply, not from a field, so a
                // refresh and a load-more in flight together each land in the right branch.
                if (request.getOffset()==0){
                    userData = page;
                    adapter.setList(userData);
                }else {
                    adapter.addList(page);
                }
                adapter.notifyDataSetChanged();
                // hasMore turns load-more on or off after each page.
                if (response.getData().isHasMore()) {
                    list.setPullLoadEnable(true);
                } else {
                    list.setPullLoadEnable(false);
                }
            }

        } else if(what == "user/areConcerned".hashCode()) {
            NormalResponse response = JsonUtil.json2Object(result, NormalResponse.class);
            if (response.getStatus() == 200){
                Util.toast(getActivity(), response.getMessage());
                for (DoctorEntity doctorEntity : userData) {
                    // Only the first row with a matching id is flipped and redrawn, mirroring the
                    // value sent in concerned.
                    if (doctorEntity.getId().equals(focusId)){
                        String isFocus = doctorEntity.getIsFocus();
                        doctorEntity.setIsFocus(isFocus.equals("1")?"0":"1");
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }
}
