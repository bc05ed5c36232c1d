/*
 * Displays a static waiting layout for a certification under review; every lifecycle hook, click
 * handler and network callback is empty, so the page reacts to nothing.
 */
package com.evribex.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evribex.app.R;
import com.evribex.ui.base.CustomBaseFragment;

public class AuthenticationWaitingFragment extends CustomBaseFragment {

	@Override
	protected View initRootView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_renzheng_waiting, null);
	}

	@Override
	protected void findViewById() {
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void setListener() {
	}

	@Override
	public void onNoDoubleClick(View v) {
	}

	@Override
	public void onNetRequestSuccess(int what, String result) {
	}
}
