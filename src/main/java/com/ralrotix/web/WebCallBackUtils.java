package com.ralrotix.web;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds the JavaScript that hands native results back to a page. A page names its callback as
 * "javascript:fn()" or "fn"; the result goes in as the call's argument: a String as a JS string
 * literal, a JSONObject/JSONArray/number/boolean as a JS value.
 */
public class WebCallBackUtils {

    private static final String JS_SCHEME = "javascript:";

    /**
     * e.g. ("javascript:onStep()", "1200") gives "javascript:onStep(\"1200\")". An empty callback
     * gives null (nothing to call).
     */
    public static String addParamsToCallBackJs(String callBackJs, String params) {
        return addParamsToCallBackJs(callBackJs, (Object) params);
    }

    /**
     * e.g. ("javascript:onScan()", {"result":"abc"}) gives "javascript:onScan({"result":"abc"})".
     */
    public static String addParamsToCallBackJs(String callBackJs, Object params) {
        return withArguments(callBackJs, params == null ? "" : toJsValue(params));
    }

    /**
     * Two arguments, e.g. ("javascript:handleMessage()", "cartChanged", "{...}") gives
     * "javascript:handleMessage(\"cartChanged\",\"{...}\")".
     */
    public static String addParamsToCallBackJs(String callBackJs, String msgName, Object data) {
        return withArguments(callBackJs, toJsValue(msgName) + "," + toJsValue(data));
    }

    /**
     * The Message.what under which pages exchange the named message (WebCallBackManager).
     */
    public static int translateWhatFromWeb(String name) {
        int what = name == null ? 0 : name.trim().hashCode();
        // MESSAGETYPE_ALL (Integer.MIN_VALUE) means "every message"; a name never maps onto it.
        return what == Integer.MIN_VALUE ? Integer.MAX_VALUE : what;
    }

    private static String withArguments(String callBackJs, String arguments) {
        if (callBackJs == null || TextUtils.isEmpty(callBackJs.trim())) {
            return null;
        }
        String js = callBackJs.trim();
        if (js.endsWith(";")) {
            js = js.substring(0, js.length() - 1);
        }
        int open = js.indexOf('(');
        if (open < 0) {
            js = js + "(" + arguments + ")";
        } else {
            js = js.substring(0, open) + "(" + arguments + ")";
        }
        return js.startsWith(JS_SCHEME) ? js : JS_SCHEME + js;
    }

    private static String toJsValue(Object value) {
        if (value == null || value == JSONObject.NULL) {
            return "null";
        }
        if (value instanceof JSONObject || value instanceof JSONArray
                || value instanceof Number || value instanceof Boolean) {
            return value.toString();
        }
        return JSONObject.quote(value.toString());
    }
}
