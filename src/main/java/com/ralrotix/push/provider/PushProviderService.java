/*
 * Implements the push service interface for the rest of the app and is found by its route path.
 * Bind and unbind calls and task lookups go to PushRemoteDataSource as Tasks named by a loading
 * type. Messages are parsed by PushDataParser and stored through PushManager.handleGetMsgData.
 * Reservation reminders are one-shot AlarmManager broadcasts to
 * PushManager.RouterBroadcastReceiver. They are set when a message is saved with a future time,
 * and set again for every future message by startAlarm. init must run first, because every
 * database, alarm and PushManager call uses the stored context.
 */
package com.ralrotix.push.provider;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.provider.IPushService;
import com.ralrotix.base.utils.DeviceUtils;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.push.PushManager;
import com.ralrotix.push.PushUtils;
import com.ralrotix.push.bean.MessageInfo;
import com.ralrotix.push.data.PushDataParser;
import com.ralrotix.push.data.PushRemoteDataSource;
import com.ralrotix.push.database.DatabaseHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 推送服务：极光注册id、绑定/解绑、消息保存，以及"预约抢购"提醒（存于 message_info，开场前3分钟通知）。
 * A reservation is a message whose extra param holds {"itemId": id, ...}; getMessageDetail finds it by
 * that id.
 */
@Route(path = "/push/provider/PushProviderService")
public class PushProviderService implements IPushService {
    /** 开场前3分钟提醒 */
    private static final long REMIND_BEFORE = 3 * 60 * 1000L;

    /**
     * Application context set by init; null until then.
     */
    private Context mContext;

    @Override
    public void init(Context context) {
        // The application context outlives any activity passed in, so a long-lived service holding
        // it does not keep a screen alive.
        mContext = context.getApplicationContext();
    }

    @Override
    public String getRegistrationId() {
        return PushUtils.getRegistrationID();
    }

    @Override
    public void unBindRegId() {
        beginTask("unBindJg");
    }

    @Override
    public void bindJgRegId() {
        beginTask("bindJgId");
    }

    /**
     * Both outcomes are ignored, so a failed bind or unbind is neither reported nor retried here.
     */
    private void beginTask(String type) {
        Task task = new Task();
        task.setLoadingType(type);
        new PushRemoteDataSource().beginTask(task, new LoadDataCallback() {
            @Override
            public void onLoadingSuccess(Object data) {
            }

            @Override
            public void onLoadingFailed(String failMessage) {
            }
        });
    }

    /**
     * The reservations stored for an item id, as a JSON array of their saved JSON (empty: not
     * reserved). Runs a query: call it off the main thread.
     */
    @Override
    public String getMessageDetail(String messageKey) {
        List<String> details = new ArrayList<>();
        // An empty key skips the query and serialises the empty list.
        if (!TextUtils.isEmpty(messageKey)) {
            MessageInfo info = DatabaseHelper.getInstance(mContext).getMessageInfoDao()
                    .findByItemId("%" + JSONObject.quote("itemId") + ":" + JSONObject.quote(messageKey) + "%");
            if (info != null) {
                // At most one entry, because the lookup returns a single message.
                details.add(info.getExtraParam());
            }
        }
        return GsonUtil.toJson(details);
    }

    /**
     * 预约：callers pass (itemId, title, content, picture, startTime, actionJson).
     */
    @Override
    public void saveMessageDetail(String url, String title, String name, String messageKey, long time, String mid) {
        try {
            // The parameters land under other keys: url becomes itemId, name becomes content,
            // messageKey becomes icon and mid becomes response_params. The JSON then takes the
            // same path as any saved message.
            JSONObject json = new JSONObject();
            json.put("itemId", url);
            json.put("title", title);
            json.put("content", name);
            json.put("icon", messageKey);
            json.put("time", time);
            json.put("response_params", mid);
            saveMessageInfo(json.toString());
        } catch (JSONException e) {
            // On a JSONException only the stack trace is printed and nothing is saved.
            e.printStackTrace();
        }
    }

    @Override
    public void getMsgTaskInfo(int taskType, LoadDataCallback loadDataCallback) {
        Task task = new Task();
        task.setLoadingType("message_task_id");
        // The task type travels in the Task's verify-type slot, and the caller's callback receives
        // the outcome.
        task.setVerifyType(taskType);
        new PushRemoteDataSource().beginTask(task, loadDataCallback);
    }

    @Override
    public void updatePushID() {
        PushManager.getInstance(mContext).updateClientId(DeviceUtils.getDeviceType(), getRegistrationId());
    }

    /**
     * Sets a reminder for every stored message whose time is still ahead (the reservations).
     */
    @Override
    public void startAlarm() {
        // Reads the database on a pool thread, and the alarms are set from that thread as well.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                List<MessageInfo> all = DatabaseHelper.getInstance(mContext).getMessageInfoDao().getAll();
                for (MessageInfo info : all) {
                    // Messages whose time has already passed get no alarm.
                    if (info.getTime() > System.currentTimeMillis()) {
                        setAlarm(info);
                    }
                }
            }
        });
    }

    private void setAlarm(MessageInfo info) {
        Intent intent = new Intent(mContext, PushManager.RouterBroadcastReceiver.class);
        intent.setAction(PushManager.CAST_ACTION_ALARM);
        intent.putExtra(PushManager.INTENT_ROUTER_KEY, info.getResponseParams());
        intent.putExtra(PushManager.INTENT_TITLE, info.getTitle());
        intent.putExtra(PushManager.INTENT_CONTENT, info.getContent());
        intent.putExtra(PushManager.INTENT_SERVERID, info.getServerId());
        // One alarm per reservation: the same saved JSON gives the same request code, so a second
        // startAlarm replaces it.
        int requestCode = String.valueOf(info.getExtraParam()).hashCode();
        // FLAG_UPDATE_CURRENT puts the newest extras into a PendingIntent that already exists for
        // this request code.
        PendingIntent operation = PendingIntent.getBroadcast(mContext, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Reminds REMIND_BEFORE ahead of the start; if that moment has already passed, for example
        // with a start only 60 s away, the alarm is set for now and fires at once.
        long at = Math.max(info.getTime() - REMIND_BEFORE, System.currentTimeMillis());
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        // The system may defer an alarm set this way on newer Android versions, so the reminder
        // time is approximate.
        alarmManager.set(AlarmManager.RTC_WAKEUP, at, operation);
    }

    @Override
    public void addDefaultMessageToDB() {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // Only an empty table gets this message, so it is added once, to a fresh store.
                if (DatabaseHelper.getInstance(mContext).getMessageInfoDao().getAll().isEmpty()) {
                    MessageInfo info = new MessageInfo();
                    info.setNotifyType(3);
                    info.setTitle("通知消息");
                    info.setContent("返利到账、活动提醒等消息都会显示在这里～");
                    PushManager.getInstance(mContext).handleGetMsgData(info, false);
                }
            }
        });
    }

    /**
     * 保存一条消息（H5 或预约），JSON 同推送 extras 的格式；时间未到的设置提醒。
     */
    @Override
    public void saveMessageInfo(String jsonMsg) {
        MessageInfo info;
        try {
            info = PushDataParser.parseMessageInfoFromJSONObject(new JSONObject(jsonMsg));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // The message is stored first; the alarm follows only for a future time, so a past
        // reservation is kept without a reminder.
        PushManager.getInstance(mContext).handleGetMsgData(info, false);
        if (info.getTime() > System.currentTimeMillis()) {
            setAlarm(info);
        }
    }

    @Override
    public void initPushConfig(Context context) {
        // The push setup needs the Application, which it reaches through the given context.
        PushUtils.initPushConfig((Application) context.getApplicationContext());
    }
}
