/*
 * Rebuilds a fastjson object with keys sorted at every nesting level, so the same data always
 * serialises to the same string.
 */
package com.ralrotix.base.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * json 按 key 升序排列（嵌套的对象、数组里的对象同样排序），用于请求加签。
 */
public class AscSortJsonUtils {

    /**
     * 返回排序后的紧凑 json 字符串，如 {"b":1,"a":{"d":2,"c":3}} 得到 {"a":{"c":3,"d":2},"b":1}
     */
    public static String sortJson(com.alibaba.fastjson.JSONObject jsonObject) {
        return JSON.toJSONString(sort(jsonObject));
    }

    private static Object sort(Object value) {
        if (value instanceof Map) {
            // TreeMap orders keys by String.compareTo, so uppercase sorts before lowercase: "B"
            // comes before "a".
            TreeMap<String, Object> sorted = new TreeMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys go through String.valueOf, so a non-string key is sorted by its text form.
                sorted.put(String.valueOf(entry.getKey()), sort(entry.getValue()));
            }
            return sorted;
        }
        if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List<?>) value) {
                array.add(sort(item));
            }
            return array;
        }
        // Strings, numbers, booleans and null are returned as they are.
        return value;
    }
}
