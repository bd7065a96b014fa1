/*
 * Wraps one shared Gson instance to serialise objects and parse JSON objects or arrays, turning
 * empty input and parse errors into null or an empty list instead of exceptions.
 */
package com.ralrotix.base.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson 工具类，共用一个 Gson。
 */
public class GsonUtil {

    /**
     * One instance is reused for every call; Gson keeps no per-call state, so concurrent calls can
     * share it.
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * 空字符串或无法解析时返回 null。
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 解析 json 数组，空字符串或无法解析时返回空列表（不返回 null），解析失败的元素跳过。
     * clazz 可以是列表元素类型的子类，如 List<IItem> 用 IconInnerItem.class 解析。
     */
    public static <T> List<T> fromJsonArray(String json, Class<? extends T> clazz) {
        List<T> list = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        try {
            // getAsJsonArray throws when the top-level value is not an array, e.g. "{}", and the
            // outer catch then returns the empty list.
            JsonArray array = JsonParser.parseString(json).getAsJsonArray();
            for (JsonElement element : array) {
                // Each element is converted on its own, so an element that does not fit clazz is
                // logged and skipped while the elements before and after it are kept.
                try {
                    list.add(GSON.fromJson(element, clazz));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
