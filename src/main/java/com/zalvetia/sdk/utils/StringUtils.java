/*
 * Provides small string helpers for building error JSON, null-aware conversion, emptiness checks
 * and pulling a "message" field out of JSON text.
 */
package com.zalvetia.sdk.utils;

import org.json.JSONObject;

public class StringUtils {
    /**
     * Produces an object with the keys innerCode, innerDesc and message. A put failure is printed
     * and the partially built object is still returned.
     */
    public static String buildErrorJson(int innerCode, String innerDesc, String errorMsg){
        JSONObject errorJson = new JSONObject();
        try {
            errorJson.put("innerCode", innerCode);
            errorJson.put("innerDesc", innerDesc);
            errorJson.put("message", errorMsg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return errorJson.toString();
    }

    public static String toNullableString(Object str) {
        return toStringOrDefault(str, null);
    }

    private static String toStringOrDefault(Object str, String def) {
        return str == null ? def : String.valueOf(str);
    }

    /**
     * Whitespace-only text counts as empty here.
     */
    public static boolean isEmpty(String value) {
        return (null == value || "".equals(value) || value.trim().length() == 0);
    }

    /**
     * Unlike isEmpty, this rejects the literal text "null" but accepts whitespace-only text.
     */
    public static boolean isValidString(String data) {
        boolean result = true;
        if (null == data || "null".equals(data)
                || "".equals(data)) {
            result = false;
        }
        return result;
    }

    /**
     * The two fixed success texts bypass parsing. Other text is replaced by its non-blank
     * "message" field; input that is not JSON is logged and returned unchanged.
     */
    public static String getJsonMessage(String message) {
        try {
            if("一键登录成功".equals(message) || "本机号校验成功".equals(message)){
                return message;
            }
            String jsonMsg = new JSONObject(message).optString("message");
            if(!isEmpty(jsonMsg)){
                message = jsonMsg;
            }
        } catch (Exception e) {
            LogUtils.logException("ExceptionLoginLogTask", "getJsonMessage  Exception_e=",e);
        }
        return message;
    }
}
