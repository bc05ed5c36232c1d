/*
 * Lets the user pick an identity type from a server-supplied list, shown as a grid of images.
 * identityList is passed to the adapter, so getData appends the fetched entries into that same
 * list and notifies the adapter instead of replacing it. Tapping an entry opens
 * AuthenticationInfoActivity with that entry's id. The screen finishes itself when an
 * AuthenticationFinishEvent is posted at the end of the flow.
 */
package com.evribex.app.completeuserinfo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.seltalio.plugin.afinal.alert.EToast;
import com.seltalio.plugin.afinal.view.SimpleToolbar;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.evribex.app.EaseActivity;
import com.evribex.app.R;
import com.evribex.app.adapter.CommonAdapter;
import com.evribex.app.adapter.CommonViewHolder;
import com.evribex.app.completeuserinfo.bean.IdentityBean;
import com.evribex.app.completeuserinfo.bean.IdentityEntity;
import com.evribex.app.event.AuthenticationFinishEvent;
import com.evribex.app.network.UrlConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseIdentityActivity extends EaseActivity {

    private RecyclerView rv_identity;
    private SimpleToolbar toolbar;
    /**
     * Passed to the adapter at construction; getData fills this same instance.
     */
    private List<IdentityEntity> identityList = new ArrayList<>();
    private CommonAdapter commonAdapter;

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_choose_identity;
    }

    @Override
    protected void doCreateEvent(Bundle bundle) {
        super.doCreateEvent(bundle);
        toolbar = (SimpleToolbar) findViewById(R.id.toolbar);
        toolbar.set_title("选择身份");
        rv_identity = (RecyclerView) findViewById(R.id.rv_identity);
        // Two columns, so items fill left then right, row by row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        rv_identity.setLayoutManager(layoutManager);

        commonAdapter = new CommonAdapter<IdentityEntity>(this, R.layout.fragment_select_rolelist_item, identityList) {
            @Override
            public void convert(CommonViewHolder holder, IdentityEntity identityBean) {
                // A null or empty picture URL skips image loading for that item.
                if (identityBean.getPicUrl() != null && !"".equals(identityBean.getPicUrl())) {
                    holder.setImageWithGlide(R.id.iv_identity, identityBean.getPicUrl());
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id is sent as a String extra; for example, id 3 becomes "3".
                        startActivity(new Intent(ChooseIdentityActivity.this, AuthenticationInfoActivity.class).putExtra("id", "" + identityBean.getId()));
                    }
                });

            }
        };
        rv_identity.setAdapter(commonAdapter);
        getData();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * Main-thread handler that closes this screen when the authentication flow ends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FinshThisView(AuthenticationFinishEvent event) {
        finish();
    }

    private void getData() {
        // Fetched with POST, once per creation of the activity.
        Kalle.post(UrlConfig.Companion.getIdentityList()).perform(new SimpleCallback<IdentityBean>() {
            @Override
            public void onResponse(SimpleResponse<IdentityBean, String> response) {
                if (response != null && response.isSucceed()) {
                    if (response.succeed() != null) {
                        IdentityBean bean = response.succeed();
                        // A null or empty data list leaves the grid unchanged; entries are
                        // appended, so calling getData twice would list each identity twice.
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            List<IdentityEntity> data = bean.getData();
                            identityList.addAll(data);
                            commonAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    EToast.showToast(response.failed());
                }

            }
        });
    }

    @Override
    protected void doDestroyEvent() {
        // Pairs with the register call in doCreateEvent.
        super.doDestroyEvent();
        EventBus.getDefault().unregister(this);
    }
}
