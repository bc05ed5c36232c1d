// Stand-in for the cloopen one-key sign-in SDK's com.cloopen.okl.sdk.helper.AgreementLinkHelper (SDK not served):
// puts the carrier's terms into a text as a link, in the page's clause colour, that opens them in
// OneLoginWebActivity.
package com.cloopen.okl.sdk.helper;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.cloopen.okl.sdk.config.AuthUIConfig;
import com.cloopen.okl.sdk.view.OneLoginWebActivity;

public class AgreementLinkHelper {
    public static void setAgreementLink(TextView textView, final String name, final String url, final AuthUIConfig config, final Context context) {
        String prefix = "请阅读并同意";
        SpannableString text = new SpannableString(prefix + name);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, OneLoginWebActivity.class);
                intent.putExtra("web_intent", url);
                intent.putExtra("web_title_name", name);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(config.getClauseColor());
                ds.setUnderlineText(false);
            }
        }, prefix.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
