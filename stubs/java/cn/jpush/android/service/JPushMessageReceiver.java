/* Stand-in for the JPush SDK's JPushMessageReceiver (not served on Maven Central): a BroadcastReceiver whose
 * callbacks are no-ops for subclasses to override. There is no push server; a test delivers a message as the SDK
 * would by sending this receiver an Intent with one of the ACTION_ constants below:
 *   ACTION_CUSTOM_MESSAGE          -> onMessage(CustomMessage)            extras EXTRA_MSG_ID, EXTRA_TITLE, EXTRA_MESSAGE, EXTRA_EXTRA
 *   ACTION_NOTIFICATION_ARRIVED    -> onNotifyMessageArrived(...)         extras EXTRA_MSG_ID, EXTRA_TITLE, EXTRA_MESSAGE (content), EXTRA_EXTRA
 *   ACTION_NOTIFICATION_OPENED     -> onNotifyMessageOpened(...)          same extras
 *   ACTION_NOTIFICATION_DISMISSED  -> onNotifyMessageDismiss(...)         same extras
 *   ACTION_NOTIFICATION_ACTION     -> onMultiActionClicked(intent)        the button's extras ride on the intent itself
 *   ACTION_REGISTRATION            -> onRegister(EXTRA_REGISTRATION_ID)
 *   ACTION_CONNECTION              -> onConnected(EXTRA_CONNECTED)
 * Other actions are ignored. */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_CUSTOM_MESSAGE = "cn.jpush.android.standin.CUSTOM_MESSAGE";
    public static final String ACTION_NOTIFICATION_ARRIVED = "cn.jpush.android.standin.NOTIFICATION_ARRIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.standin.NOTIFICATION_OPENED";
    public static final String ACTION_NOTIFICATION_DISMISSED = "cn.jpush.android.standin.NOTIFICATION_DISMISSED";
    public static final String ACTION_NOTIFICATION_ACTION = "cn.jpush.android.standin.NOTIFICATION_ACTION";
    public static final String ACTION_REGISTRATION = "cn.jpush.android.standin.REGISTRATION";
    public static final String ACTION_CONNECTION = "cn.jpush.android.standin.CONNECTION";

    public static final String EXTRA_MSG_ID = "cn.jpush.android.standin.MSG_ID";
    public static final String EXTRA_TITLE = "cn.jpush.android.standin.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.standin.MESSAGE";
    /** Extras of the message, as a JSON object string. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.standin.EXTRA";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.standin.REGISTRATION_ID";
    public static final String EXTRA_CONNECTED = "cn.jpush.android.standin.CONNECTED";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        switch (intent.getAction()) {
            case ACTION_CUSTOM_MESSAGE: {
                CustomMessage message = new CustomMessage();
                message.messageId = intent.getStringExtra(EXTRA_MSG_ID);
                message.title = intent.getStringExtra(EXTRA_TITLE);
                message.message = intent.getStringExtra(EXTRA_MESSAGE);
                message.extra = intent.getStringExtra(EXTRA_EXTRA);
                onMessage(context, message);
                break;
            }
            case ACTION_NOTIFICATION_ARRIVED:
                onNotifyMessageArrived(context, notificationFrom(intent));
                break;
            case ACTION_NOTIFICATION_OPENED:
                onNotifyMessageOpened(context, notificationFrom(intent));
                break;
            case ACTION_NOTIFICATION_DISMISSED:
                onNotifyMessageDismiss(context, notificationFrom(intent));
                break;
            case ACTION_NOTIFICATION_ACTION:
                onMultiActionClicked(context, intent);
                break;
            case ACTION_REGISTRATION:
                onRegister(context, intent.getStringExtra(EXTRA_REGISTRATION_ID));
                break;
            case ACTION_CONNECTION:
                onConnected(context, intent.getBooleanExtra(EXTRA_CONNECTED, false));
                break;
            // No action leads to onCommandResult, the tag, alias and mobile-number results or
            // onNotificationSettingsCheck, so this stub never calls them, while the real SDK calls
            // them when its operations finish.
            default:
                break;
        }
    }

    private static NotificationMessage notificationFrom(Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.msgId = intent.getStringExtra(EXTRA_MSG_ID);
        message.notificationTitle = intent.getStringExtra(EXTRA_TITLE);
        message.notificationContent = intent.getStringExtra(EXTRA_MESSAGE);
        message.notificationExtras = intent.getStringExtra(EXTRA_EXTRA);
        return message;
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }
}
