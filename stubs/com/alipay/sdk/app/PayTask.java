// Stand-in for the Alipay SDK's PayTask (a payment service). No payment is made: payV2 answers that the
// payment was cancelled and nothing was paid. Only a test's own call to answerForTest sets another answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> testAnswer;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: the answer the next payV2 calls give; null restores the cancelled answer. */
    public static synchronized void answerForTest(Map<String, String> answer) {
        testAnswer = answer;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        synchronized (PayTask.class) {
            if (testAnswer != null) {
                return new HashMap<>(testAnswer);
            }
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "cancelled: no payment service");
        return result;
    }
}
