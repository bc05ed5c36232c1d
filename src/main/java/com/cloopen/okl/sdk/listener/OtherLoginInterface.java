package com.cloopen.okl.sdk.listener;

import android.view.View;

/**
 * 支持其他登录方式时使用，方式选择按钮事件
 */
public interface OtherLoginInterface extends View.OnClickListener {
}
