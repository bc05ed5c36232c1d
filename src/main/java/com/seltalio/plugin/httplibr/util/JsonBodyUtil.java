/*
 * Builds the JSON text with org.json's JSONObject from the map and wraps it in a Kalle JsonBody.
 */
package com.seltalio.plugin.httplibr.util;

import com.yanzhenjie.kalle.JsonBody;

import org.json.JSONObject;

import java.util.Map;

/**
 * Builds a JSON request body from a map of fields.
 */
public class JsonBodyUtil {

    public static JsonBody BuilderString(Map<String, ?> map) {
        return new JsonBody(new JSONObject(map).toString());
    }
}
