/*
 * Hosts the division tab. It requests the category list once on creation and, when that list is
 * non-empty, builds a ViewPager of per-category pages through DivisionCategoryAdapter and binds
 * the CategoryTabStrip to it. A failed request shows the error as a toast. The retry button
 * re-requests the categories when the network is available, and each resume records a tab event
 * through MainTabTool.
 */
package com.evribex.app.division.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltalio.plugin.afinal.alert.EToast;
import com.seltalio.plugin.afinal.fragment.BaseFragment;
import com.seltalio.plugin.afinal.kits.NetworkUtil;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.evribex.app.R;
import com.evribex.app.completeuserinfo.util.NoDoubleClickUtils;
import com.evribex.app.division.adapter.DivisionCategoryAdapter;
import com.evribex.app.division.bean.DivisionCategoryBean;
import com.evribex.app.network.UrlConfig;
import com.evribex.app.sensors.tool.MainTabTool;
import com.evribex.app.utils.DisconnectUtil;
import com.evribex.app.view.category.CategoryTabStrip;

import java.util.List;

public class DivisionFragment extends BaseFragment {

    private LinearLayout ll_result;
    private LinearLayout ll_viewDisconnect;
    private TextView tv_LoadAgain;
    private ViewPager view_pager;
    private CategoryTabStrip category_strip;
    private DivisionCategoryAdapter categoryAdapter;

    public static DivisionFragment newInstance() {
        return new DivisionFragment();
    }

    @Override
    protected void doCreateEvent(View view) {
        super.doCreateEvent(view);
        initView(view);
        // initView must come first because initData, reached from the reply, uses view_pager and
        // category_strip.
        getCategory();
    }

    @Override
    protected void doResumeEvent() {
        super.doResumeEvent();
        // Runs each time doResumeEvent runs, so the event is recorded on every resume, not once.
        MainTabTool.getInstance("专区").put("专区");
    }

    private void initView(View view) {
        ll_result = view.findViewById(R.id.ll_result);
        ll_viewDisconnect = view.findViewById(R.id.ll_viewDisconnect);
        tv_LoadAgain = view.findViewById(R.id.tv_LoadAgain);
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            DisconnectUtil.showMainDisconnect(ll_result, ll_viewDisconnect);
        } else {
            DisconnectUtil.showMainDisconnect(ll_viewDisconnect, ll_result);
        }
        tv_LoadAgain.setOnClickListener(new NoDoubleClickUtils() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Re-requests only when online; offline, the disconnect view stays shown and
                // nothing is sent.
                if (NetworkUtil.isNetworkAvailable(getActivity())) {
                    DisconnectUtil.showMainDisconnect(ll_result, ll_viewDisconnect);
                    getCategory();
                } else {
                    DisconnectUtil.showMainDisconnect(ll_viewDisconnect, ll_result);
                }
            }
        });

        view_pager = view.findViewById(R.id.view_pager);
        category_strip = view.findViewById(R.id.category_strip);
    }

    private void getCategory() {
        // Sent with no body parameters, so each call fetches the same full category list.
        Kalle.post(UrlConfig.Companion.getDivisionCategory())
                .tag(getActivity())
                .perform(new SimpleCallback<DivisionCategoryBean>() {
            @Override
            public void onResponse(SimpleResponse<DivisionCategoryBean, String> response) {
                if (response.isSucceed()) {
                    List<DivisionCategoryBean.DivisionCategoryEntity> data = response.succeed().getData();
                    // A null or empty list builds nothing, so the pager is left without an
                    // adapter.
                    if (data != null && data.size() > 0) {
                        initData(data);
                    }
                } else {
                    EToast.showToast(response.failed());
                }
            }
        });
    }

    private void initData(List<DivisionCategoryBean.DivisionCategoryEntity> list) {
        try {
            // Uses the child fragment manager so the pages are fragments nested in this one; a
            // later retry builds a new adapter that replaces the old one on the pager.
            categoryAdapter = new DivisionCategoryAdapter(getChildFragmentManager(), list);
            view_pager.setAdapter(categoryAdapter);
            category_strip.setViewPager(view_pager);
        } catch (Exception e) {

        }
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_division;
    }

}
