/*
 * Shows why an authentication attempt failed and hands a tap on the re-authenticate view to a
 * registered callback. The reason can arrive before the views exist: setStateMsg keeps it in
 * stateMsg, and initView replays it once reason_tv has been found.
 */
package com.evribex.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.callback.OnReAuthenticationCallBack;
import com.evribex.ui.base.CustomBaseFragment;
import com.evribex.util.StringUtil;

/**
 * 认证失败
 */
public class AuthenticationFailFragment extends CustomBaseFragment {

    private View rootView;
    private TextView reason_tv, reAuthentication_tv;
    /**
     * Last reason given to setStateMsg, kept so it can be shown after the view is created.
     */
    private String stateMsg;
    private OnReAuthenticationCallBack callBack;

    @Override
    protected View initRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_renzheng_failer, null);
        return rootView;
    }

    @Override
    protected void findViewById() {
        reason_tv = (TextView) rootView.findViewById(R.id.reason_tv);
        reAuthentication_tv = (TextView) rootView.findViewById(R.id.reAuthentication_tv);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Null becomes empty so the replay skips setText instead of showing a label with no
        // reason.
        if (stateMsg == null) {
            stateMsg = "";
        }
        setStateMsg(stateMsg);
    }

    @Override
    protected void setListener() {
        reAuthentication_tv.setOnClickListener(this);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.reAuthentication_tv:
                // With no callback registered the tap does nothing.
                if (callBack != null)
                    callBack.onReAuthentication();
                break;
            default:
                break;
        }
    }

    @Override
    public void onNetRequestSuccess(int what, String result) {

    }

    public void setStateMsg(String msg) {
        this.stateMsg = msg;
        // reason_tv is null until findViewById has run, and a blank message leaves the current
        // text as it is; e.g. msg "expired" shows the reason label followed by "expired".
        if (reason_tv != null && !StringUtil.isBlank(msg))
            reason_tv.setText("原因：" + msg);
    }

    public void setCallBack(OnReAuthenticationCallBack callBack) {
        this.callBack = callBack;
    }
}
