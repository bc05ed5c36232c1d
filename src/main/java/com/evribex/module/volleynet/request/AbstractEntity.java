/*
 * Base for data-binding observable request entities that convert themselves to JSON and a form
 * map; its protected helpers use reflection to find, by naming convention, a field's public getter
 * or setter and a JSONObject reader for a field type.
 */
package com.evribex.module.volleynet.request;

import android.databinding.BaseObservable;

import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;

public abstract class AbstractEntity extends BaseObservable {
	public abstract JSONObject toJSONObject();

	public abstract Map<String, String> getFormMap();

	/**
	 * Upper-cases the first letter of the field name and prefixes is for primitive boolean fields
	 * and get otherwise, so int count gives getCount and boolean active gives isActive; getMethod
	 * throws NoSuchMethodException if no public method matches.
	 */
	protected Method getGetterMethodForField(Field field) throws NoSuchMethodException {
		String name = field.getName();
		String getter = "get";
		if (field.getType().equals(boolean.class)) {
			getter = "is";
			if (field.getName().startsWith("is")) {
				name = name.replace("is", "");
			}
		}
		String firstCharUpperCase = String.valueOf(name.charAt(0)).toUpperCase(Locale.ENGLISH);
		String stringWithoutFirstCharacter = name.substring(1);
		getter += firstCharUpperCase + stringWithoutFirstCharacter;
		return getClass().getMethod(getter);
	}

	/**
	 * Uses the same naming with a set prefix, so String name gives setName(String); the parameter
	 * type must equal the field type.
	 */
	protected Method getSetterMethodForField(Field field) throws NoSuchMethodException {
		String name = field.getName();
		if (field.getType().equals(boolean.class) && field.getName().startsWith("is")) {
			name = name.replace("is", "");
		}
		String firstCharUpperCase = String.valueOf(name.charAt(0)).toUpperCase(Locale.ENGLISH);
		String stringWithoutFirstCharacter = name.substring(1);
		String setter = "set" + firstCharUpperCase + stringWithoutFirstCharacter;
		return getClass().getMethod(setter, new Class[] { field.getType() });
	}

	/**
	 * e.g int -> optInt
	 *
	 * @param fieldType
	 * @return
	 * @throws NoSuchMethodException
	 */
	protected Method getCorespondingGetterOfJSONObject(Class<?> fieldType) throws NoSuchMethodException {
		// Types other than the five listed keep the bare opt name; the lookup needs a method
		// declared directly on JSONObject that takes one String.
		String getter = "opt";
		if (fieldType.equals(int.class) || fieldType.equals(Integer.class)) {
			getter += "Int";
		} else if (fieldType.equals(double.class) || fieldType.equals(Double.class)) {
			getter += "Double";
		} else if (fieldType.equals(boolean.class) || fieldType.equals(Boolean.class)) {
			getter += "Boolean";
		} else if (fieldType.equals(String.class)) {
			getter += "String";
		} else if (fieldType.equals(long.class) || fieldType.equals(Long.class)) {
			getter += "Long";
		}
		return JSONObject.class.getDeclaredMethod(getter, String.class);
	}
}
