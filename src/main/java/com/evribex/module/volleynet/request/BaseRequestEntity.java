package com.evribex.module.volleynet.request;

import android.net.Uri;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.evribex.app.ServerConfig;
import com.evribex.util.LogUtil;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.Map;

/**
 * <h1>Request输入类</h1>
 * 实现了通过RequestParam标识自动创建url
 *
 */
public class BaseRequestEntity extends AbstractEntity {

	/**
	 * @param who
	 *            key under which the corresponding response class is registered
	 */
	public void registAction(String who) {
		// getClass() is the concrete subclass, so that subclass's annotation is the one read.
		Class<?> classOfRequestEntity = getClass();
		// get ReponseClass corresponding to this RequestClass
		CorrespondingResponseEntity requestAnnation = classOfRequestEntity.getAnnotation(CorrespondingResponseEntity.class);
		// Entities without CorrespondingResponseEntity register nothing for who.
		if (requestAnnation != null) {
			// The first registration for a key wins; later calls with the same who are ignored.
			RequestResponseMatching.putClass(who, requestAnnation.correspondingResponseClass());
		}
	}

	/**
	 * @return the action
	 */
	public String getAction() {
		Class<?> classOfRequestEntity = getClass();
		Action actionAnnation = classOfRequestEntity.getAnnotation(Action.class);
		// Throws NullPointerException when the subclass lacks an Action annotation.
		String action = actionAnnation.action();
		return action;
	}

	/**
	 * @return the request url string
	 */
	public String getRequestUrl() {
		// getDeclaredFields returns only the subclass's own fields; annotated fields of
		// intermediate superclasses are not sent.
		Class<?> classOfRequestEntity = getClass();
		// get All Fields in this Entity
		Field[] fields = classOfRequestEntity.getDeclaredFields();

		// get action of this entity
		String action = getAction();
		// Base URL and action are joined with no separator added, e.g. a base ending in "/api" and
		// action "/user/info" give "/api/user/info".
		Uri uri = Uri.parse(getBaseUrl() + action);
		// use a uriBuilder to create url
		Uri.Builder uriBuilder = uri.buildUpon();
		// scan all fields for RequestParam Annatation
		for (Field field : fields) {
			RequestParam annotation = field.getAnnotation(RequestParam.class);
			// Fields with an empty key are skipped as well as unannotated ones.
			if (null == annotation || "".equals(annotation.key()))
				continue;
			else {
				// if there's a RequestParam Annatation in this field, find its
				// corresponding Getter Method.
				Method getterOfField;
				try {
					getterOfField = getGetterMethodForField(field);
					// Null values are left out of the query string entirely rather than sent
					// empty.
					if (getterOfField.invoke(this) == null) {
						continue;
					}
					LogUtil.d("urlparam", "ori =  " + getterOfField.invoke(this));
					// Only logged; appendQueryParameter does its own encoding of the value sent.
					LogUtil.d("urlparam", "aft =  " + URLEncoder.encode(String.valueOf(getterOfField.invoke(this))));
					// append key-value pair for the field
					uriBuilder.appendQueryParameter(annotation.key(), String.valueOf(getterOfField.invoke(this)));
				} catch (NoSuchMethodException e) {
					// A field without a matching public getter is skipped and the URL is still
					// built.
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}

			}
		}
		uri = uriBuilder.build();
		return uri.toString();
	}

	/**
	 * may be overridden for a specific server
	 *
	 * @return
	 */
	public String getBaseUrl() {
		return ServerConfig.getServerUrl();
	}

	/**
	 * get imageFileUrl
	 *
	 * @return
	 */
	public static String getImageFileUrl() {
		return ServerConfig.getServerUrl() + "/files/getFile/";
	}

	@Override
	public JSONObject toJSONObject() {
		JSONObject jsonObject = new JSONObject();

		// 获取该Entity的所有字段
		Class<?> classOfRequestEntity = getClass();
		Field[] fields = classOfRequestEntity.getDeclaredFields();

		// 遍历所有字段，查找PostEntityParam注解
		for (Field field : fields) {
			PostEntityParam annotation = field.getAnnotation(PostEntityParam.class);
			if (null == annotation || "".equals(annotation.key()))
				continue;
			else {
				// 找到该字段的Getter函数
				Method getterOfField;
				try {
					getterOfField = getGetterMethodForField(field);
					// Null values are omitted from the JSON object.
					if (getterOfField.invoke(this) == null) {
						continue;
					}

					try {
						// Every value is stored as a string, so numbers and booleans reach the
						// server as text.
						jsonObject.put(annotation.key(), String.valueOf(getterOfField.invoke(this)));
					} catch (JSONException e1) {
						e1.printStackTrace();
					}

				} catch (NoSuchMethodException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}

			}
		}

		return jsonObject;
	}

	@Override
	public Map<String, String> getFormMap() {
		// The base request has no form body; callers must handle null.
		return null;
	}
}
