/*
 * A fragment base that fixes the order of view setup. onCreateView builds the root with
 * initRootView, then calls findViewById, initData, initView and setListener in that order, and
 * returns the root. Subclasses supply those five steps and may override the empty callbacks for
 * image selection, hospital or address choice and picker dismissal.
 */
package com.evribex.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evribex.entity.local.ChoiceAddressEventBean;
import com.evribex.entity.local.ChoiceHosplitalEventBean;

/**
 * FragmentBase
 */

public abstract class CustomBaseFragment extends BaseFragment {

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = initRootView(inflater, container, savedInstanceState);  //1.初始化根View
        findViewById();             //2.绑定子视图
        initData();                 //3.初始化数据
        initView();                 //4.初始化子视图
        setListener();              //5.相关监听的添加
        return rootView;
    }

    protected abstract
    View initRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    protected abstract void findViewById();

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void setListener();


    public void onSelectImage(String imagePath) {

    }

    public void onSelectImageCanceled() {

    }

    public void onChoiceHospital(ChoiceHosplitalEventBean choiceHosplitalEventBean) {

    }

    public void onChoiceAddress(ChoiceAddressEventBean bean) {

    }

    public void onChoiceTakePicDismiss() {

    }

    public void onImagePickerDismiss() {

    }
}
