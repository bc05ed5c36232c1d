/*
 * Shows the page for a passed certification; its edit view asks the host, through an
 * OnReAuthenticationCallBack registered with setCallBack, to start certification again.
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

public class AuthenticationSuccessFragment extends CustomBaseFragment {

	private View rootView;

	private TextView update_tv;

	private OnReAuthenticationCallBack callBack;

	@Override
	protected View initRootView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_renzheng_success, null);
		return rootView;
	}

	@Override
	protected void findViewById() {
		update_tv = (TextView) rootView.findViewById(R.id.update_tv);
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void setListener() {
		update_tv.setOnClickListener(this);
	}

	@Override
	public void onNoDoubleClick(View v) {
		switch (v.getId()) {
		case R.id.update_tv: // 重新编辑
			// Without a registered callback the tap does nothing, so the host must call
			// setCallBack before the user can reach this page.
			if (callBack != null) {
                callBack.onReAuthentication();
            }
			break;
		}
	}

	@Override
	public void onNetRequestSuccess(int what, String result) {
	}

	public void setCallBack(OnReAuthenticationCallBack callBack) {
		this.callBack = callBack;
	}
}
