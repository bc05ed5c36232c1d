/*
 * Both fields start as "", and the constructor overwrites each one only with a non-null map value.
 * So the getters never return null, even for a null map or missing keys.
 */
package com.evribex.app.train.payUtil;

import java.util.Map;

/**
 * The result of an Alipay payV2 call: its status code and result text, read from the returned map.
 */
public class PayResult {
    private String resultStatus = "";
    private String result = "";

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        if (rawResult.get("resultStatus") != null) resultStatus = rawResult.get("resultStatus");
        if (rawResult.get("result") != null) result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
