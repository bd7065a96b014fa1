/*
 * Builds signed JSON request bodies. The caller's Gson object gets the phead device header added
 * and is copied into a fastjson object, which is then signed. It may also get a task signature
 * with a timestamp and an extra parameter, and is finally serialized with null values, strings and
 * lists written out. getSign and getSignature both MD5 a string with SIGN_KEY on each side of it.
 */
package com.ralrotix.base.net;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.socks.library.KLog;
import com.ralrotix.base.utils.AscSortJsonUtils;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.MD5Util;
import com.ralrotix.base.utils.Machine;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CustomBody {

    private static final String SIGN_KEY = "YOUR_SIGN_KEY";

    public static RequestBody getData(JsonObject jsonObject) {
        Context context = ContextUtil.get().getContext();
        jsonObject.add("phead", NetDataUtil.getPheadGson(context));
        JSONObject jsonObject1 = JSONObject.parseObject(new Gson().toJson(jsonObject));
        // The sign is taken here, before signature, timestamp, extra_parameter and sign itself are
        // put, so none of those fields are covered by it.
        String sign = getSign(jsonObject1);
        if (jsonObject.has("task_type")) {
            long timestamp = System.currentTimeMillis();
            // Only requests carrying task_type get this second signature, built from the android
            // id and the current time in milliseconds.
            String signature = getSignature(
                    Machine.getAndroidId(context),
                    jsonObject.get("task_type").getAsString(),
                    timestamp);
            jsonObject1.put("signature", signature);
            jsonObject1.put("timestamp", timestamp);
        }
        if(jsonObject.has("extra_parameter")){
            jsonObject1.put("extra_parameter",jsonObject.get("extra_parameter").getAsString());
        }
        jsonObject1.put("sign", sign);
        String jsonString = JSONObject.toJSONString(jsonObject1,
                SerializerFeature.WriteMapNullValue,
                SerializerFeature.WriteNullStringAsEmpty,
                SerializerFeature.WriteNullListAsEmpty);
        KLog.i(jsonObject.toString());
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonString);
    }

    /**
     * Hashes key|androidId|prdid|taskType|timestamp|key; the same prdid literal is sent in phead
     * by NetDataUtil, so the two should change together.
     */
    private static String getSignature(String androidId, String taskType, long timestamp) {
        int prdid = 17404;
        return MD5Util.EncoderByMd5(SIGN_KEY.concat("|").concat(androidId).concat("|").concat(String.valueOf(prdid))
                .concat("|").concat(taskType).concat("|").concat(String.valueOf(timestamp))
                .concat("|").concat(SIGN_KEY));
    }

    public static String getSign(JSONObject jsonObject) {
        String key = SIGN_KEY;
        // Sorting the keys makes the hash independent of the order in which fields were added to
        // the object.
        String sorted = AscSortJsonUtils.sortJson(jsonObject);
        String json = key + sorted + key;
        KLog.i("--加签前参数--[{}]", sorted);
        String strMd5 = MD5Util.EncoderByMd5(json);
        // Only this sign is upper-cased; the task signature is returned as MD5Util produces it.
        strMd5 = strMd5.toUpperCase();
        KLog.i("--加签后参数--[{}]", strMd5);
        return strMd5;
    }
}
