/*
 * Converts between JSON text and Java objects. Gson handles whole-object parsing and
 * serialization, org.json reads single top-level keys, and fastjson rewrites one key in a map copy
 * of the document. The shared static Gson serves object2Json, both json2Object overloads and
 * toJsonString, while parser builds its own instance on each call. Most methods catch errors and
 * return null, "" or false, so callers must check results rather than expect exceptions.
 */
package com.evribex.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gson helpers; most methods swallow parse errors and return null instead of throwing.
 */
public class JsonUtil {
	private static Gson gson = new Gson();

	/**
	 * Unlike json2Object, parse exceptions from Gson propagate to the caller here.
	 */
	public static <T> T parser(String jsonResult, Class<T> clazz) {
		Gson gson = null;
		if (null == gson) {
			gson = new Gson();
		}
		return gson.fromJson(jsonResult, clazz);
	}

	/**
	 * Any serialization exception is printed and yields null.
	 */
	public static String object2Json(Object json) {
		String str = null;
		try {
			str = gson.toJson(json);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str;
	}

	/**
	 * json字符串转实体类
	 * 
	 * @param str
	 * @param c
	 * @return
	 */
	public static <T> T json2Object(String str, Class<T> c) {
		T t = null;
		try {
			t = gson.fromJson(str, c);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return t;
	}

	/**
	 * 自动根据type返回对应的实体类
	 * 
	 * @param str
	 * @param type
	 * @return
	 */
	public static <T> T json2Object(String str, Type type) {
		// A Type target can describe a parameterized result such as a typed list, which a Class
		// cannot. On any parse failure null is returned.
		T t = null;
		try {
			t = gson.fromJson(str, type);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return t;
	}

	/**
	 * 根据关键字判断，不能说明隶属于一类json
	 * @param jsonStr
	 * 		获取的一整段json数据
	 * @param judgementkeys
	 * 		judgement关键字 
	 * @param judgementValueTure
	 * 		judgement关键字所对应的ture的值
	 * @return
	 */
	public static boolean jsonJudger(String jsonStr, String judgementkeys, String judgementValueTure) {
		boolean judgementSucceed = false;// 判断，表示是否判断成功，是否符合提供的judgementkey
		if (jsonStr != null) {
			JSONObject jb2;
			try {
				jb2 = new JSONObject(jsonStr);
				// get throws JSONException when the key is absent, and the catch turns that into
				// false. Non-string values compare through toString and trim, so a number 1
				// matches "1" and " yes " matches "yes".
				String ss = jb2.get(judgementkeys).toString().trim();// judgement关键字 所对应的值
				if (!TextUtils.isEmpty(judgementkeys)
						&& !TextUtils.isEmpty(jsonStr)
						&& !TextUtils.isEmpty(judgementValueTure)
						&& (judgementValueTure.equals(ss) )) {
					judgementSucceed = true;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return judgementSucceed;
	}


	/**
	 * Null input yields null without calling Gson. Unlike object2Json, serialization exceptions
	 * are not caught here.
	 */
	public static String toJsonString(Object obj) {
		String json = null;
		if (null != obj) {
			json = gson.toJson(obj);
		}
		return json;
	}
	
	
	/** 通过关键字取出其所对应的String值
	 * @param jsonStr
	 * @param keys
	 * @return
	 */
	public static String getKeyValue(String jsonStr, String keys) {
		String ret = "";
		if (jsonStr != null) {
			try {
				JSONObject jb2 = new JSONObject(jsonStr);
				// A missing key or unparsable text leaves the default "", so an empty result
				// cannot be told apart from a present empty value.
				ret = jb2.get(keys).toString().trim();
			} catch (JSONException e) {
			}
		}
		return ret;
	}
	
	
	
	/** 设置某一关键字所对应的String值
	 * @param jsonStr
	 * @param keys
	 * @param value
	 * @return
	 */
	public static String setValueByKey(String jsonStr, String keys, String value) {
		String result=null;
		if (jsonStr != null) {
			try {
				 // The document is parsed into a Map, the key is put (overwriting any existing
				 // value), and the whole map is re-serialized. Any failure, including a document
				 // that is not an object, leaves result null.
				 Map map =com.alibaba.fastjson.JSON.parseObject(jsonStr, Map.class);
				 map.put(keys, value);
				 result=com.alibaba.fastjson.JSON.toJSONString(map);
			} catch (Exception  e) {
			}
		}
		return result;
	}
	
	
	
	/** 设置某一关键字所对应的Object值
	 * @param jsonStr
	 * @param keys
	 * @param value
	 * @return
	 */
	public static String setValueByKey(String jsonStr, String keys, Object value) {
		String result=null;
		if (jsonStr != null) {
			try {
				 Map map =com.alibaba.fastjson.JSON.parseObject(jsonStr, Map.class);
				 com.alibaba.fastjson.JSON.toJSONString(value);
				 map.put(keys, value);
				 result=com.alibaba.fastjson.JSON.toJSONString(map);
			} catch (Exception  e) {
			}
		}
		return result;
	}
	
	
    /**
     * Returns the first actual type argument only when the runtime class's direct superclass is
     * declared with generics; otherwise it returns null.
     */
    public Type getGenericType() {
    	Class<?> cls = this.getClass();
    	// getGenericSuperclass()获得带有泛型的父类
    	Type type = cls.getGenericSuperclass();
    	// ParameterizedType参数化类型，即泛型
    	if (type instanceof ParameterizedType) {
    		Type[] p = ((ParameterizedType) type).getActualTypeArguments();
    		// 有可能是多个类型参数，只取第一个
    		return p[0];
    	}
    	return null;
    }

}
