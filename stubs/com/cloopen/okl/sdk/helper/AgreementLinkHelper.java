// Stand-in for the cloopen one-key sign-in SDK's com.cloopen.okl.sdk.helper.AgreementLinkHelper (SDK not served):
// writes the terms line of the auth page and its privacy dialog, each clause a link in the page's clause colour
// that opens the clause in OneLoginWebActivity.
package com.cloopen.okl.sdk.helper;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.cloopen.okl.sdk.config.AuthUIConfig;
import com.cloopen.okl.sdk.view.OneLoginWebActivity;

public class AgreementLinkHelper {
    /** "Please read and agree to" the carrier's terms, for the privacy dialog. */
    public static void setAgreementLink(TextView textView, String name, String url, AuthUIConfig config, Context context) {
        SpannableStringBuilder text = new SpannableStringBuilder("请阅读并同意");
        appendLink(text, name, url, config, context);
        show(textView, text);
    }

    /** The page's terms line: the carrier's terms, then the app's clauses, in the page's own words. */
    public static void setAgreementText(TextView textView, String name, String url, AuthUIConfig config, Context context) {
        SpannableStringBuilder text = new SpannableStringBuilder(config.getPrivacyTextViewTv1());
        appendLink(text, name, url, config, context);
        text.append(config.getPrivacyTextViewTv2());
        appendLink(text, config.getClause_name(), config.getClause_url(), config, context);
        if (!TextUtils.isEmpty(config.getClause_name_two())) {
            text.append(config.getPrivacyTextViewTv3());
            appendLink(text, config.getClause_name_two(), config.getClause_url_two(), config, context);
        }
        if (!TextUtils.isEmpty(config.getClause_name_three())) {
            text.append(config.getPrivacyTextViewTv3());
            appendLink(text, config.getClause_name_three(), config.getClause_url_three(), config, context);
        }
        text.append(config.getPrivacyTextViewTv4());
        show(textView, text);
    }

    private static void appendLink(SpannableStringBuilder text, final String name, final String url, final AuthUIConfig config, final Context context) {
        int start = text.length();
        text.append(name);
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
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static void show(TextView textView, CharSequence text) {
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
