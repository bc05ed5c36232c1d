/*
 * Converts between objects and JSON text with Gson, and reads or replaces single top-level keys
 * with org.json and Gson maps. object2Json, json2Object and toJsonString share one static Gson;
 * parser and both setValueByKey overloads build a new Gson on each call. Most helpers swallow
 * failures and return null, false or an empty string, while parser and toJsonString let exceptions
 * through.
 */
package com.evribex.app.utils.file;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    static private Gson gson = new Gson();

    public static <T> T parser(String str, Class<T> cls) {
        return new Gson().fromJson(str, cls);
    }

    /**
     * parser object to json
     *
     * @param obj
     * @return
     */
    public static String object2Json(Object obj) {
        String json = null;
        try {
            json = gson.toJson(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public static <T> T json2Object(String json, Class<T> clazz) {
        T t = null;
        try {
            t = gson.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Taking a Type allows generic targets such as a list of beans to be parsed. The result is
     * cast to T without a check, so a mismatched T surfaces as a ClassCastException at the
     * caller's assignment.
     */
    public static <T> T json2Object(String json, Type type) {
        T t = null;
        try {
            t = gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * 判断json文本中的key值是否和期望值相同
     *
     * @param jsonStr
     * @param json_key
     * @param expectKeyValue
     * @return
     */
    public static boolean jsonJudger(String jsonStr, String json_key, String expectKeyValue) {
        boolean flag = false;
        if (jsonStr != null) {
            try {
                String result;
                JSONObject jb = null;
                jb = new JSONObject(jsonStr);
                // Only top-level keys are read. A missing key makes get throw JSONException, which
                // is caught, so the result is false. The value is stringified and trimmed, so
                // {"code":200} and {"code":" 200 "} both match an expected "200".
                result = jb.get(json_key).toString().trim();
                //判断
                if (!TextUtils.isEmpty(json_key) && !TextUtils.isEmpty(jsonStr) && !TextUtils.isEmpty(expectKeyValue)) {
                    if (expectKeyValue.equals(result)) {
                        flag = true;
                    }
                }
            } catch (JSONException e) {

                e.printStackTrace();
            }
        }
        return flag;

    }

    public static String toJsonString(Object obj) {
        if (obj == null) {
            return null;
        }
        return gson.toJson(obj);
    }

    /**
     * 获取值
     *
     * @param jsonStr
     * @param json_key
     * @return
     */
    public static String getKeyValue(String jsonStr, String json_key) {
        String result = "";
        if (jsonStr != null) {
            try {
                JSONObject jb;
                jb = new JSONObject(jsonStr);
                result = jb.get(json_key).toString().trim();
            } catch (JSONException e) {
                // 解析失败或没有该key时返回空字符串
            }
        }
        return result;
    }

    /**
     * 将key值为name的更新为value,若不存在则添加
     *
     * @param json  json存储的字符串
     * @param key   key的名称
     * @param value key对应的值
     * @return 更新完成后的json字符串
     */
    public static String setValueByKey(String json, String key, String value) {
        if (json != null) {
            try {

                // Gson parses into a map of raw values, so numbers come back as doubles and
                // {"n":1} is rewritten as {"n":1.0}. Input that cannot be parsed, or that parses
                // to null, ends in the catch and returns null.
                Map<String, String> jsonMap = new Gson().fromJson(json, Map.class);
                jsonMap.put(key, value);
                return new Gson().toJson(jsonMap);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * 将key值为name的更新为value,若不存在则添一个key
     *
     * @param json  json字符串
     * @param key   key的名称
     * @param value key对应的值
     * @return 更新完成后的json字符串
     */
    public static String setValueByKey(String json, String key, Object value) {
        if (json != null) {
            try {

                Map<String, Object> jsonMap = new Gson().fromJson(json, Map.class);
                String jsonValue = new Gson().toJson(value);
                // The value is stored as the object itself, so serialising the map writes it by
                // its runtime type: a bean becomes a nested JSON object, not a quoted string.
                jsonMap.put(key, value);
                return new Gson().toJson(jsonMap);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Returns the first type argument of the runtime class's generic superclass, or null when that
     * superclass is not parameterized, as for a plain JsonUtil instance.
     */
    public Type getGenericType() {
        Type thisType = null;
        Type superType = getClass().getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            thisType = ((ParameterizedType) superType).getActualTypeArguments()[0];
        }
        return thisType;
    }

}
