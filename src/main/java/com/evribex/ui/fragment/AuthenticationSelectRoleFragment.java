/*
 * Shows the identity choices the server returns in a grid. initData posts to other/getIdentity
 * with no parameters, and a successful reply builds a Fragment_Select_RolelistAdapter around the
 * returned list and the ChioceRoleListener stored at that moment. Call setChioceRoleListener
 * before the reply arrives, because a listener set afterwards never reaches the existing adapter.
 */
package com.evribex.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.evribex.app.R;
import com.evribex.entity.network.SelectRoleRequest;
import com.evribex.module.nohttp.NetRequest;
import com.evribex.module.nohttp.callback.NetRequestCallback;
import com.evribex.ui.adapter.Fragment_Select_RolelistAdapter;
import com.evribex.ui.base.CustomBaseFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * 认证审核身份选择界面
 * 
 */
public class AuthenticationSelectRoleFragment extends
		CustomBaseFragment {

	private View rootView;

	private Fragment_Select_RolelistAdapter adapter;

	private GridView fragment_select_rolelist_list;

	private ChioceRoleListener chioceRoleListener;

	@Override
	protected View initRootView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = LayoutInflater.from(getActivity()).inflate(
				R.layout.fragment_select_rolelist, null);
		return rootView;
	}

	@Override
	protected void findViewById() {
		fragment_select_rolelist_list = (GridView) rootView.findViewById(R.id.fragment_select_rolelist_list);
	}

	@Override
	protected void initData() {
        Map<String,String> map = new HashMap<String, String>();
        NetRequest.post("other/getIdentity", map, new NetRequestCallback<SelectRoleRequest>() {
            @Override
            public void onNetRequestSuccess(SelectRoleRequest selectRoleRequest) {
                // The grid is filled only for status 200 with between one and five entries; an
                // empty list, more than five entries or a failed request leave it empty without
                // any message.
                if (selectRoleRequest != null && selectRoleRequest.getStatus() == 200){
                    if (selectRoleRequest.getData().size() > 0 && selectRoleRequest.getData().size() <= 5){
                        adapter = new Fragment_Select_RolelistAdapter(getActivity(),selectRoleRequest.getData(),chioceRoleListener);
                        fragment_select_rolelist_list.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onNetRequestFailed(String reason, String url, int errorCode) {

            }
        });
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void setListener() {
	}

	@Override
	public void onNetRequestSuccess(int what, String result) {
	}

	/**
	 * 选择身份监听
	 * 
	 */
	public interface ChioceRoleListener {
		/**
		 * Implemented by the host, which receives the selection; only the first two methods carry
		 * the tapped position.
		 */
		void onChioceYaoShi(int position);

		void onChioceHUShi(int position);

		void onChioceYiXueSheng();

		void onChioceYiSheng();

		void onChioceXingZheng();
	}

	/**
	 * 用Setter模式 将回调注册为一个属性
	 * 
	 * @param chioceRoleListener
	 */
	public void setChioceRoleListener(ChioceRoleListener chioceRoleListener) {
		this.chioceRoleListener = chioceRoleListener;
	}
}
