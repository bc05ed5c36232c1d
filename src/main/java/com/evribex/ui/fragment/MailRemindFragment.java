/*
 * Shows a paged list of station messages, lets the user mark messages for deletion and delete
 * them, and opens a matching screen when a message is tapped. onCreateView builds the adapter and
 * asks for the first page. Each request is sent under a code made from its path's hashCode, and
 * onNetRequestSuccess uses that code to pick the list branch or the delete branch. A long press
 * shows the delete bar. The adapter's changeDelete callback enables the delete button, and tapping
 * it collects the marked ids into remindId and posts them. A successful delete removes those items
 * locally and leaves delete mode through cancel.
 */
package com.evribex.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.network.DelStationMessage;
import com.evribex.entity.network.DeleteRemindRequest;
import com.evribex.entity.network.MailRemindEntity;
import com.evribex.entity.network.MailRemindResponse;
import com.evribex.entity.network.MainRemindRequest;
import com.evribex.entity.network.PublicResponse;
import com.evribex.module.nohttp.NetRequest;
import com.evribex.ui.activity.AuthenticationActivity;
import com.evribex.ui.activity.BBSQuestionDetailActivity;
import com.evribex.ui.activity.LessonDetailActivity;
import com.evribex.ui.activity.LiveDetailActivity;
import com.evribex.ui.activity.MailAdminActivity;
import com.evribex.ui.activity.MyMeetingMsgActivity;
import com.evribex.ui.activity.MyPointActivity;
import com.evribex.ui.activity.NewsDetailActivity;
import com.evribex.ui.adapter.MailRemindAdapter;
import com.evribex.ui.base.BaseFragment;
import com.evribex.ui.view.xlist.XListView;
import com.evribex.util.JsonUtil;
import com.evribex.util.StringUtil;
import com.evribex.util.Util;

import java.util.ArrayList;
import java.util.List;

public class MailRemindFragment extends BaseFragment implements MailRemindAdapter.OnViewLongClickListener, MailRemindAdapter.OnViewClickListener {

    private View view;
    private XListView list;
    private MailRemindAdapter remindAdapter;
    /**
     * Holds only the most recently received page, so it is not the full list. It is used as a
     * fallback in the delete click when the adapter returns no list.
     */
    private List<MailRemindEntity> entities = null;
    private List<MailRemindEntity> listEntity;
    private TextView tv_cancel;
    private TextView tv_delete;
    /**
     * Set by changeDelete to true when at least one loaded item is marked.
     */
    private boolean cancel = false;
    private RelativeLayout rl_delete;
    /**
     * Ids of the marked messages. They are rebuilt on each delete tap, sent by deleteMessage and
     * cleared after a successful delete.
     */
    private List<String> remindId = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_remind, null);
        initView(view);
        // This fragment is passed twice because it serves as both the long-click and the click
        // listener.
        remindAdapter = new MailRemindAdapter(getActivity(), this, this);
        list.setPullLoadEnable(true);
        list.setAdapter(remindAdapter);
        // The first load uses offset 0, so its result replaces the adapter list instead of
        // appending to it.
        getData(0);
        setListener();
        return view;
    }

    /**
     * The argument is the row offset, not a count; each request asks for 20 rows. With 40 rows
     * loaded, onLoadMore passes 40.
     */
    private void getData(int limit) {
        // Load-more is turned back on before every fetch, so a refresh can page again after a
        // short page turned it off.
        list.setPullLoadEnable(true);
        MainRemindRequest remindRequest = new MainRemindRequest();
        remindRequest.setLimit(20);
        remindRequest.setOffset(limit);
        NetRequest.post("message/getStationMessage", "message/getStationMessage".hashCode(), remindRequest, MailRemindResponse.class, this);

    }

    private void initView(View view) {
        list = (XListView) view.findViewById(R.id.list);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_delete = (TextView) view.findViewById(R.id.tv_delete);
        rl_delete = (RelativeLayout) view.findViewById(R.id.rl_delete);
    }


    @Override
    public void onNetRequestSuccess(final int what, String result) {
        // Both the refresh and load-more indicators are stopped, whichever request answered.
        stopXlistAction();
        if (what == "message/getStationMessage".hashCode()) {
            MailRemindResponse response = JsonUtil.json2Object(result, MailRemindResponse.class);
            // The offset read back here chooses below between replacing and appending the list.
            MainRemindRequest remindRequest = response.getRequest(result, MainRemindRequest.class);
            if (response.getStatus() == 200) {
                entities = response.getData().getList();

                // A page of fewer than 10 items turns off pull-to-load; a page of 7, for example,
                // ends paging.
                if (entities != null && entities.size() < 10) {
                    list.setPullLoadEnable(false);

                }

                if (entities != null && entities.size() > 0) {
                    // Offset 0 means a first load or a refresh, so the page replaces the list. Any
                    // other offset appends to it.
                    if (remindRequest.getOffset() == 0) {
                        remindAdapter.setList(entities);
                    } else {
                        remindAdapter.addList(entities);
                    }
                    remindAdapter.notifyDataSetChanged();
                } else {

                    // An empty page hides the list only when the adapter holds nothing, so an
                    // empty later page leaves earlier items on screen.
                    listEntity = remindAdapter.getList();
                    if (listEntity != null && listEntity.size() <= 0) {
                        list.setVisibility(View.GONE);
                    }

                }

            } else {
                // A status other than 200 shows the server's message and leaves the list
                // unchanged.
                Util.toast(getActivity(), response.getMessage());
            }
        } else if (what == "message/delStationMessage".hashCode()) {
            PublicResponse response = JsonUtil.json2Object(result, PublicResponse.class);
            if (response.getStatus() == 200) {
                // For each deleted id, matching entries are removed in place from the adapter's
                // own list, so no reload is needed.
                for (int i = 0; i < remindId.size(); i++) {
                    String id = remindId.get(i);
                    listEntity = remindAdapter.getList();
                    for (int j = 0; j < listEntity.size(); j++) {
                        MailRemindEntity mail = listEntity.get(j);
                        if (id.equals(mail.getId())) {
                            listEntity.remove(j);
                        }
                    }
                }
                // The ids are cleared after a successful delete so the next selection starts
                // empty. If the delete fails, they are cleared when the next selection is
                // collected.
                remindId.clear();
                remindAdapter.notifyDataSetChanged();
                // Leaves delete mode and unmarks whatever remains.
                cancel();
            }
        }

    }

    public void showDelete(boolean show) {
        if (show) {
            rl_delete.setVisibility(View.VISIBLE);
        } else {
            rl_delete.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the button between its enabled and disabled drawables along with its enabled state.
     */
    public void enabledDelete(boolean enable) {
        if (enable) {
            tv_delete.setEnabled(true);
            tv_delete.setBackgroundResource(R.drawable.icon_mail_delte2);
        } else {
            tv_delete.setEnabled(false);
            tv_delete.setBackgroundResource(R.drawable.icon_mail_delte1);

        }
    }

    private void setListener() {
        list.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                getData(0);
            }

            @Override
            public void onLoadMore() {
                // The next page starts at the number of rows already shown. After two full pages
                // that is 40.
                getData(remindAdapter.getCount());
            }
        });

        tv_delete.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // collect marked items from every loaded page, not only the latest one
                List<MailRemindEntity> shown = remindAdapter.getList();
                if (shown == null) {
                    shown = entities;
                }
                remindId.clear();
                for (int i = 0; i < shown.size(); i++) {
                    MailRemindEntity mailRemindEntity = shown.get(i);
                    if (mailRemindEntity.isDelete()) {
                        remindId.add(mailRemindEntity.getId());
                    }
                }

                deleteMessage();
            }
        });

        tv_cancel.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                cancel();
            }
        });

    }

    /**
     * Hides the delete bar, disables the button, clears every item's mark and tells the adapter to
     * hide its delete markers. It runs from the cancel button and after a successful delete.
     */
    private void cancel() {
        showDelete(false);
        enabledDelete(false);
        listEntity = remindAdapter.getList();
        // With an empty adapter list the unmarking and redraw are skipped, but the bar is still
        // hidden.
        if (list != null && listEntity.size() > 0) {
            for (int i = 0; i < listEntity.size(); i++) {
                listEntity.get(i).setDelete(false);
            }
            remindAdapter.hideDelete();
            remindAdapter.notifyDataSetChanged();

            // This checks the adapter contents, so items from earlier pages keep the list
            // visible.
            if (listEntity.size() <= 0){
                list.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Wraps the collected ids in DelStationMessage inside DeleteRemindRequest. The reply returns
     * through onNetRequestSuccess under the delete path's hash code.
     */
    public void deleteMessage() {
        DeleteRemindRequest deleteRemindRequest = new DeleteRemindRequest();
        DelStationMessage delStationMessage = new DelStationMessage();
        delStationMessage.setIds(remindId);
        deleteRemindRequest.setIds(delStationMessage);
        NetRequest.post("message/delStationMessage", "message/delStationMessage".hashCode(), deleteRemindRequest, PublicResponse.class, this);

    }

    public void stopXlistAction() {
        if (list != null) {
            list.stopLoadMore();
            list.stopRefresh();
        }
    }

    @Override
    public void onViewLongClick(int position) {

        // A long press only shows the bar. The delete button stays disabled until changeDelete
        // finds a marked item.
        showDelete(true);

    }

    @Override
    public void onNetRequestFailed(int what, String reason, String url, int errorCode) {
        // On failure the indicators must still stop, or the list would keep showing a refresh or
        // load spinner.
        super.onNetRequestFailed(what, reason, url, errorCode);
        stopXlistAction();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        remindId = null;
    }

    @Override
    public void onViewClick(MailRemindEntity entity) {
        typeJump(entity);
    }

    @Override
    public void changeDelete() {
        // Scans for the first marked item and stops there, for example at index 2 of 5 with cancel
        // true. On an empty list the loop does not run and the flag keeps its previous value.
        listEntity = remindAdapter.getList();
        for (int i = 0; i < listEntity.size(); i++) {
            MailRemindEntity mailRemindEntity = listEntity.get(i);
            if (mailRemindEntity.isDelete()) {
                cancel = true;
                break;
            } else {
                cancel = false;
            }
        }
        if (cancel) {
            enabledDelete(true);
        } else {
            enabledDelete(false);
        }

    }

    /**
     * 类型跳转
     */
    private void typeJump(MailRemindEntity entity) {
        // The type string selects the screen to open, and the source id goes under a key that
        // depends on the target: "courseId", "id" or "lineId". Link, BILL and DRAW open only when
        // a link is present, and a type not listed here does nothing.
        String historyPostType = entity.getHistoryPostType();

        if ("LiveForeshow".equals(historyPostType)) {
            Intent intent = new Intent(getActivity(), LiveDetailActivity.class);
            intent.putExtra("courseId", entity.getHistoryPostSourceId());
            startActivity(intent);
        } else if ("Chair".equals(historyPostType)) {
            Intent intent = new Intent(getActivity(), LessonDetailActivity.class);
            intent.putExtra("courseId", entity.getHistoryPostSourceId());
            startActivity(intent);
        } else if ("INFORMATION".equals(historyPostType)) {
            Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
            intent.putExtra("id", entity.getHistoryPostSourceId());
            // The information screen receives "0" as its fromType extra.
            intent.putExtra("fromType", "0");
            startActivity(intent);

        } else if ("BBS".equals(historyPostType)) {
            Intent intent = new Intent(getActivity(), BBSQuestionDetailActivity.class);
            intent.putExtra("id", entity.getHistoryPostSourceId());
            startActivity(intent);
        } else if ("NOPASS".equals(historyPostType)) {
            Intent intent = new Intent(getActivity(), AuthenticationActivity.class);
            startActivity(intent);
        } else if ("PASS".equals(historyPostType)) {
            Intent intent = new Intent(getActivity(), MyPointActivity.class);
            startActivity(intent);
        } else if ("Link".equals(historyPostType) || "BILL".equals(historyPostType) || "DRAW".equals(historyPostType)) {
            if (!StringUtil.isEmpty(entity.getHistoryPostLink())) {
                Intent intent = new Intent(getActivity(), MailAdminActivity.class);
                intent.putExtra("url", entity.getHistoryPostLink());
                startActivity(intent);
            }
        } else if ("JZMEET".equals(historyPostType)) {
            Intent intent = new Intent(getActivity(), MyMeetingMsgActivity.class);
            intent.putExtra("lineId", entity.getHistoryPostSourceId());
            // The meeting screen also receives the entry's company name.
            intent.putExtra("companyName", entity.getCompanyName());
            startActivity(intent);
        }
    }

}
