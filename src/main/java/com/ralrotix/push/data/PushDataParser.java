/*
 * Builds a MessageInfo from push JSON. A JSONObject yields all display fields, while a JSON string
 * yields only the raw text, notify type and response params.
 */
package com.ralrotix.push.data;

import com.ralrotix.push.bean.MessageInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * json转换
 */
public class PushDataParser {

    /**
     * 将推送json转换成消息数据
     */
    public static MessageInfo parseMessageInfoFromJSONObject(JSONObject json) {
        if (json == null) {
            return null;
        }
        MessageInfo info = new MessageInfo();
        // The full JSON is kept so that getTaskId can read operate_task_id later.
        info.setExtraParam(json.toString());
        info.setServerId(json.optString("server_id"));
        info.setIconUrl(json.optString("icon"));
        info.setTitle(json.optString("title"));
        info.setContent(json.optString("content"));
        info.setShowType(json.optInt("show_type"));
        // has() is needed because optInt alone would turn a missing key into 0 instead of the
        // default 3.
        if (json.has("notify_type")) {
            info.setNotifyType(json.optInt("notify_type"));
        } else {
            info.setNotifyType(3);
        }
        // A missing user_id stays null, unlike the other string fields, which become "" when their
        // key is absent.
        info.setUserId(json.optString("user_id", null));
        info.setResponseType(json.optInt("response_type"));
        info.setResponseParams(json.optString("response_params"));
        info.setTime(json.optLong("time"));
        return info;
    }

    /**
     * 将json字符串转换成消息数据，解析失败时返回null
     */
    public static MessageInfo parseMessageInfoFromJSONObject(String value) {
        // info is created only after the text parses, so malformed input returns null instead of a
        // half-filled object.
        MessageInfo info = null;
        try {
            JSONObject json = new JSONObject(value);
            info = new MessageInfo();
            info.setExtraParam(json.toString());
            if (json.has("notify_type")) {
                info.setNotifyType(json.optInt("notify_type"));
            } else {
                info.setNotifyType(3);
            }
            info.setResponseParams(json.optString("response_params"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }
}
