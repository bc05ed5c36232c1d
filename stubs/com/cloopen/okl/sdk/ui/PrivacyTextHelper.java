// Stand-in for the cloopen one-key sign-in SDK's com.cloopen.okl.sdk.ui.PrivacyTextHelper (SDK not served): the
// Telecom auth page's terms line, written as AgreementLinkHelper writes it for the other pages.
package com.cloopen.okl.sdk.ui;

import android.content.Context;
import android.widget.TextView;

import com.cloopen.okl.sdk.config.AuthUIConfig;
import com.cloopen.okl.sdk.helper.AgreementLinkHelper;

public class PrivacyTextHelper {
    public static void setPrivacyText(TextView textView, String name, String url, AuthUIConfig config, Context context) {
        AgreementLinkHelper.setAgreementText(textView, name, url, config, context);
    }
}
