/*
 * Shows a privacy dialog with confirm and cancel buttons, styled from an AuthUIConfig; touching
 * outside it does not dismiss it. onCreate binds the views before styling them and attaching click
 * handlers, because both of those steps use the bound views. show() styles the dialog again each
 * time it is displayed, so it reflects the current config. Clicks are passed to the public
 * listener field.
 */
package com.cloopen.okl.sdk.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cloopen.okl.sdk.R;
import com.cloopen.okl.sdk.config.AuthUIConfig;
import com.cloopen.okl.sdk.helper.AgreementLinkHelper;
import com.cloopen.okl.sdk.utils.ResourcesUtil;
import com.cloopen.okl.sdk.utils.OperatorUtil;

public class CommonDialog extends Dialog {

    private Button cancelButton;
    private Button confirmButton;
    private TextView privacyText;
    private LinearLayout layout;
    private AuthUIConfig config;
    private Context context;
    /**
     * Read when a button is clicked, so it can be set or replaced after the dialog is created.
     */
    public ActionListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ct_account_privacy_dialog_dynamic);
        setCanceledOnTouchOutside(false); //点击外部不能取消弹窗
        bindViews();
        applyStyle();
        setClickListeners();
    }

    private void setClickListeners() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the field once, so the null check and the call use the same listener.
                ActionListener currentListener = listener;
                // With no listener set, the click does nothing, and the dialog stays open.
                if (currentListener != null) {
                    currentListener.onConfirm();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActionListener currentListener = listener;
                if (currentListener != null) {
                    currentListener.onCancel();
                }
            }
        });
    }


    /**
     * Needs bindViews to have run first, or the view fields are still null.
     */
    private void applyStyle() {
        privacyText.setTextColor(config.getBaseClauseColor());
        //区分运营商
        AgreementLinkHelper.setAgreementLink(privacyText, OperatorUtil.getOperatorType(context) == 1 ? "《中国移动认证服务条款》" : "《联通统一认证服务条款》", OperatorUtil.getOperatorType(context) == 1 ? "http://wap.cmpassport.com/resources/html/contract.html" : "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true", config, context);
        confirmButton.setTextColor(config.getPDialogBtnColor());
        confirmButton.setTextSize(config.getPDialogBtnSize());
        cancelButton.setTextColor(config.getPDialogBtnColor());
        cancelButton.setTextSize(config.getPDialogBtnSize());
        layout.setBackgroundResource(ResourcesUtil.getDrawable(config.getPDialogBackground(), context));

    }

    @Override
    public void show() {
        // On the first call, super.show() runs onCreate, which styles the dialog, so it is styled
        // twice that time.
        super.show();
        applyStyle();
    }

    private void bindViews() {
        cancelButton = findViewById(R.id.ct_account_dialog_cancel);
        confirmButton = findViewById(R.id.ct_account_dialog_confirm);
        privacyText = findViewById(R.id.ct_account_dialog_privacy_dynamic);
        layout = findViewById(R.id.ct_account_dialog_layout);
    }

    protected CommonDialog() {
        super(null);
    }

    /**
     * The config must not be null, because applyStyle reads it without a check.
     */
    public CommonDialog(Context context, AuthUIConfig config) {
        super(context);
        this.context = context;
        this.config = config;
    }

    public interface ActionListener {
        void onConfirm();

        void onCancel();
    }
}
