/*
 * Wraps org.json creation and lookup so callers get empty objects, arrays or strings instead of
 * null or a JSONException. Because lookups never return null, they can be chained, as in
 * getJSONObject(0, getJSONArray("list", obj)).
 */
package com.qualerix.android.libcommon.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 *     JSON解析工具类：解析失败或取不到值时返回空对象/空数组/空字符串，不抛异常
 * </p>
 */
public class IJsonUtil {

    private IJsonUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 由JSON文本创建JSONObject，文本为空或格式错误时返回空的JSONObject
     */
    public static JSONObject newJSONObject(String json) {
        // Text made only of whitespace counts as empty and is not parsed.
        if (json == null || json.trim().length() == 0) {
            return new JSONObject();
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * 由JSON文本创建JSONArray，文本为空或格式错误时返回空的JSONArray
     */
    public static JSONArray newJSONArray(String json) {
        if (json == null || json.trim().length() == 0) {
            return new JSONArray();
        }
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    /**
     * 取字符串值；值为对象或数组时返回其JSON文本，键不存在或值为null时返回""
     */
    public static String getString(String key, JSONObject object) {
        // isNull is true for a missing key and for a JSON null alike, so both give "", where
        // optString would return the text "null" for a JSON null.
        if (object == null || key == null || object.isNull(key)) {
            return "";
        }
        // Numbers and booleans come back as text, for example 12 gives "12".
        return object.optString(key, "");
    }

    /**
     * 取数组值，不存在或不是数组时返回空的JSONArray
     */
    public static JSONArray getJSONArray(String key, JSONObject object) {
        // A value that exists but is not an array also gives a new empty array; that array is not
        // attached to object, so adding to it does not change object.
        JSONArray array = object == null || key == null ? null : object.optJSONArray(key);
        return array == null ? new JSONArray() : array;
    }

    /**
     * 取数组中第index个对象，越界或不是对象时返回空的JSONObject
     */
    public static JSONObject getJSONObject(int index, JSONArray array) {
        // A negative or too-large index gives an empty object instead of throwing.
        JSONObject object = array == null ? null : array.optJSONObject(index);
        return object == null ? new JSONObject() : object;
    }
}
