/*
 * Shows the page displayed after a certification has been submitted; its back view finishes the
 * host activity, so the whole certification screen closes instead of stepping back to the form.
 */
package com.evribex.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.ui.base.CustomBaseFragment;

public class AuthenticationSubmitFragment extends CustomBaseFragment {

	private View rootView;

	private TextView _back_tv;

	@Override
	protected View initRootView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_renzheng_submit, null);
		return rootView;
	}

	@Override
	protected void findViewById() {
		_back_tv = (TextView) rootView.findViewById(R.id._back_tv);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {

	}

	@Override
	protected void setListener() {
		_back_tv.setOnClickListener(this);

	}

	@Override
	public void onNoDoubleClick(View v) {
		switch (v.getId()) {
		// Closes the host activity rather than popping a fragment, so no earlier certification
		// page is shown again.
		case R.id._back_tv: // 返回按钮
			getActivity().finish();
			break;
		}
	}

	@Override
	public void onNetRequestSuccess(int what, String result) {
	}

}
