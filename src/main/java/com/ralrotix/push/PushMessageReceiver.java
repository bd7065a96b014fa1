/*
 * Receives JPush callbacks for this app. Custom messages and arriving notifications are parsed
 * from their JSON extras into a MessageInfo, filled in with the push title, content and message
 * id, and handed to PushManager.setJGMessage. Opening a notification launches the app and jumps by
 * response_params. The remaining callbacks only log or defer to the base receiver.
 */
package com.ralrotix.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.socks.library.KLog;
import com.ralrotix.base.statistics.StatisticsUitls;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.TestUtil;
import com.ralrotix.base.utils.ToastUtils;
import com.ralrotix.push.bean.MessageInfo;
import com.ralrotix.push.data.PushDataParser;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "PushMessageReceiver";

    private void processCustomMessage(Context context, CustomMessage customMessage) {

    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        KLog.e(TAG, "[onMessage] " + customMessage);
        MessageInfo messageInfo = null;
        // If the extras are not valid JSON, the constructor throws before the parse and
        // messageInfo stays null, so nothing is passed on.
        try {
            // A message without extras is parsed as "{}", so it keeps its push title and content.
            JSONObject extraJson = new JSONObject(TextUtils.isEmpty(customMessage.extra) ? "{}" : customMessage.extra);
            messageInfo = PushDataParser.parseMessageInfoFromJSONObject(extraJson);
            // 透传消息：通知栏由应用自己显示（见 PushManager.setJGMessage）
            messageInfo.setPassThrough(1);
            // Values from the extras win; the push's own title and message fill in only what the
            // extras left empty.
            if (TextUtils.isEmpty(messageInfo.getTitle())) {
                messageInfo.setTitle(customMessage.title);
            }
            if (TextUtils.isEmpty(messageInfo.getContent())) {
                messageInfo.setContent(customMessage.message);
            }
            // The push message id, when present, replaces any server id parsed from the extras.
            if (!TextUtils.isEmpty(customMessage.messageId)) {
                messageInfo.setServerId(customMessage.messageId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (messageInfo != null) {
            PushManager.getInstance(ContextUtil.get().getContext()).setJGMessage(messageInfo);
        }
    }

    @Override
    public void onNotifyMessageOpened(final Context context,
                                      NotificationMessage message) {
        KLog.e(TAG, "[onNotifyMessageOpened] " + message);
        // The click statistic at the end sits outside the try, so it is recorded even when the
        // extras fail to parse.
        try {
            JSONObject jsonObject = new JSONObject(TextUtils.isEmpty(message.notificationExtras) ? "{}" : message.notificationExtras);
            String skipParams = jsonObject.optString("response_params");
            // The launch intent is started first so the app is open before any in-app jump.
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
            // comSkip gets the raw response_params string only when it is non-empty; otherwise the
            // app is just opened.
            if(!TextUtils.isEmpty(skipParams)) {
                ARouterUtils.newIMainService().comSkip(context, jsonObject.optString("response_params"));
            }

            if(TestUtil.isDebugMode()){
                ToastUtils.showSysToast("极光通道打开");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        //性能统计
        StatisticsUitls.tongJiClick("receive_push", message.msgId, 0, message.notificationTitle, null);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        KLog.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        Bundle bundle = intent.getExtras();
        // A missing bundle gives a null extra, which is logged and ends the method; the three
        // known values are only logged.
        String nActionExtra = bundle == null ? null : bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            KLog.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        if (nActionExtra.equals("my_extra1")) {
            KLog.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            KLog.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            KLog.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            KLog.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        KLog.e(TAG, "[onNotifyMessageArrived] " + message);
        MessageInfo messageInfo = null;
        try {
            JSONObject extraJson = new JSONObject(TextUtils.isEmpty(message.notificationExtras) ? "{}" : message.notificationExtras);
            // Parsed like onMessage, but passThrough is not set here, so whether setJGMessage also
            // posts its own notification for types 1 and 3 depends on what the extras give.
            messageInfo = PushDataParser.parseMessageInfoFromJSONObject(extraJson);
            if (TextUtils.isEmpty(messageInfo.getTitle())) {
                messageInfo.setTitle(message.notificationTitle);
            }
            if (TextUtils.isEmpty(messageInfo.getContent())) {
                messageInfo.setContent(message.notificationContent);
            }
            if (!TextUtils.isEmpty(message.msgId)) {
                messageInfo.setServerId(message.msgId);
            }
            if (TestUtil.isDebugMode()) {
                ToastUtils.showSysToast("收到了通知，" + message.notificationTitle);
            }
        } catch (Exception e) {
            e.printStackTrace();
            KLog.d(TAG, e.toString());
        }
        // This second parse runs only when the JSON attempt above threw; it uses the raw extras
        // string instead, and gives null again for extras that are not JSON.
        if (messageInfo == null) {
            messageInfo = PushDataParser.parseMessageInfoFromJSONObject(message.notificationExtras);
            if (messageInfo != null && TextUtils.isEmpty(messageInfo.getTitle())) {
                messageInfo.setTitle(message.notificationTitle);
            }
            if (messageInfo != null && TextUtils.isEmpty(messageInfo.getContent())) {
                messageInfo.setContent(message.notificationContent);
            }
            if (messageInfo != null && !TextUtils.isEmpty(message.msgId)) {
                messageInfo.setServerId(message.msgId);
            }
        }
        // Only a message from one of the two parses reaches setJGMessage; otherwise the failure is
        // just logged.
        if (messageInfo != null) {
            PushManager.getInstance(ContextUtil.get().getContext()).setJGMessage(messageInfo);
            KLog.d(TAG, "保存进去");
        }else {
            KLog.d(TAG, "保存失败");
        }
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        KLog.e(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        KLog.e(TAG, "[onRegister] " + registrationId);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        KLog.e(TAG, "[onConnected] " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        KLog.e(TAG, "[onCommandResult] " + cmdMessage);

    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context,
                                         JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context,
                                             JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        KLog.e(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }
}
