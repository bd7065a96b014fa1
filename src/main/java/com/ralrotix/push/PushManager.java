/*
 * Receives parsed push messages and turns them into a dialog, a system notification or a stored
 * record. Entry points such as setJGMessage and handlePushData pick an action by notify type and
 * call showMsgDialog or sendNotification. They then pass the message to handleGetMsgData, which
 * inserts it on a background thread, sets the has_new_message flag and posts a PushEvent. One
 * instance, built on the application context, shares a single notification builder and one
 * preference store across all calls. A tapped notification comes back as a broadcast to
 * RouterBroadcastReceiver, which opens a screen chosen by the JSON action carried in the intent.
 */
package com.ralrotix.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.socks.library.KLog;
import com.ralrotix.base.bean.Action;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.provider.IPushService;
import com.ralrotix.base.statistics.StatisticsUitls;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.DeviceUtils;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.NotifyCompatYc;
import com.ralrotix.base.utils.PreferencesManager;
import com.ralrotix.base.utils.TestUtil;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.push.bean.MessageInfo;
import com.ralrotix.push.bean.MsgTaskResultBean;
import com.ralrotix.push.data.PushRemoteDataSource;
import com.ralrotix.push.database.DatabaseHelper;
import com.ralrotix.push.event.PushEvent;

import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

public class PushManager {

    /**
     * Action of the broadcast a shown notification sends when tapped; RouterBroadcastReceiver
     * routes on it and records a click.
     */
    public static final String ROUTER_ACTION = "router_action";
    /**
     * Action that makes RouterBroadcastReceiver post a notification built from the intent's extras
     * instead of routing.
     */
    public static final String CAST_ACTION_ALARM = "alarm_action";

    /**
     * Extra keys shared by sendNotification and RouterBroadcastReceiver; router_key holds the JSON
     * action string, and an empty one opens the message center.
     */
    public static final String INTENT_ROUTER_KEY = "router_key";
    public static final String INTENT_NOTIFY_ID = "notify_id";
    public static final String INTENT_CLIENTSTAT = "clientStat";
    public static final String INTENT_SERVERID = "serverId";
    public static final String INTENT_TITLE = "title";
    public static final String INTENT_CONTENT = "content";
    private static PushManager sSelf;
    private Context mContext;
    private PreferencesManager mPreferencesManager;
    /**
     * Static, but assigned only in initNotification, so it is set once the first instance has been
     * built.
     */
    private static NotificationManager mNotificationManager;
    private Random mRandom;
    private Notification mNotification;
    /**
     * One builder is reused by every sendNotification call, which overwrites its intent, title,
     * text and time before each build.
     */
    private NotificationCompat.Builder mBuilder;
    /**
     * Bounds for the random request codes and notification ids: nextInt(max - min + 1) + min is
     * nextInt(99001) + 1000, so values run from 1000 to 100000 inclusive.
     */
    int max = 100000;
    int min = 1000;

    private PushManager(Context context) {
        // The application context is kept, so the singleton does not hold on to whichever activity
        // or receiver first asked for it.
        mContext = context.getApplicationContext();
        mPreferencesManager = PreferencesManager.getDefaultSharedPreference(context);
        initNotification();
    }

    /**
     * Creates the instance lazily; synchronized so two threads calling at once cannot build two.
     * Any context passed on a later call is ignored.
     */
    public static synchronized PushManager getInstance(Context context) {
        if (sSelf == null) {
            sSelf = new PushManager(context);
        }
        return sSelf;
    }

    private void initNotification() {
        mRandom = new Random();

        // The channel id given here is the same string passed again in sendNotification when the
        // notification is posted.
        mBuilder = new NotificationCompat.Builder(mContext, "com.ralrotix.sdhnotity");
        mBuilder.setSmallIcon(R.drawable.ic_launcher)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setTicker("您有一条新通知");
        mNotificationManager = (NotificationManager)mContext.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * 更新cliendId
     */
    public void updateClientId(int type, String clientId) {
        // The id and type are saved before the emptiness check, so a null or empty id still
        // overwrites the stored one. Only a non-empty id is sent to the server, as gtId, with the
        // type as logoutToken.
        savePushIdAndType(clientId, type);
        if (clientId == null || clientId.isEmpty()) {
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("gtId", clientId);
        jsonObject.addProperty("logoutToken", type);
        Task task = new Task();
        task.setLoadingType("update_client_id");
        task.setObject(jsonObject);
        // Both callbacks are empty, so a failed upload is neither retried nor reported.
        new PushRemoteDataSource().beginTask(task, new LoadDataCallback() {
            @Override
            public void onLoadingSuccess(Object object) {
            }

            @Override
            public void onLoadingFailed(String msg) {
            }
        });
    }

    /**
     * 保存推送id和类型
     */
    private void savePushIdAndType(String clientId, int type) {
        mPreferencesManager.putString("push_key_clientid_getui", clientId);
        mPreferencesManager.putInt("push_key_type_getui", type);
        mPreferencesManager.commit();

    }

    /**
     * 消息数据获取处理
     * @param isHandleNotification    true 的话，通知类型为0或1的消息不保存到数据库
     */
    public void handleGetMsgData(final MessageInfo messageInfo, final boolean isHandleNotification) {
        // With the flag set, notify types 0 (dialog) and 1 (notification) are only shown and never
        // stored. For example, a type 3 message goes on and is saved.
        if (isHandleNotification) {
            if (messageInfo.getNotifyType() == 0 ||
                    messageInfo.getNotifyType() == 1) {
                return;
            }
        }
        // A time below 1, such as 0, is replaced with the current time in milliseconds.
        if (messageInfo.getTime() < 1) {
            messageInfo.setTime(System.currentTimeMillis());
        }
        // getPushMessageUserId returns null, so this branch is skipped and a message with no user
        // id gets USERID_FOR_ALL below.
        if (getPushMessageUserId() != null && messageInfo.getUserId() == null) {
            messageInfo.setUserId(getPushMessageUserId());
        }
        if(messageInfo.getUserId() == null){
            messageInfo.setUserId(MessageInfo.USERID_FOR_ALL);
        }
        // The insert runs off the calling thread, so this method returns before the row exists.
        ExecutorService newCachedThreadPool = Executors.newCachedThreadPool();
        newCachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                DatabaseHelper databaseHelper = DatabaseHelper.getInstance(mContext);
                if (databaseHelper != null) {
                    long l = databaseHelper.getMessageInfoDao().insert(messageInfo);
                    // An insert result of -1 means no row was written, and no flag is set and no
                    // event posted.
                    if (l == -1) {
                        return;
                    }
                    messageInfo.setId(l);
                    // The unread flag and PushEvent(4) follow a successful insert only, so they
                    // signal messages that are already in the database.
                    mPreferencesManager.putBoolean("has_new_message", true);
                    mPreferencesManager.commit();
                    EventBus.getDefault().post(new PushEvent(4));
                    if (databaseHelper != null) {
                        databaseHelper.onDestroy();
                    }
                }
            }
        });
    }

    /**
     * Always passes true, so types 0 and 1 are never stored through this form.
     */
    public void handleGetMsgData(final MessageInfo messageInfo) {
        handleGetMsgData(messageInfo, true);
    }

    /**
     * 【入口】消息数据获取处理,公开处理
     */
    public void handlePushDataByNotification(MessageInfo messageInfo) {
        handlePushData(messageInfo, true);
    }

    /**
     * 【入口】消息数据获取处理,不公开处理
     */
    public void handlePushDataNotNotification(MessageInfo messageInfo) {
        handlePushData(messageInfo, false);
    }

    /**
     *
     * @param messageInfo
     * @param isShowNotification 是否显示通知
     */
    private void handlePushData(MessageInfo messageInfo, boolean isShowNotification) {
        // Locks on the PushManager class object, so one message's duplicate check and notification
        // finish before the next message's check starts.
        synchronized (getClass()) {
            // A message whose server id is already stored is dropped: nothing is shown and nothing
            // is stored.
            if (!checkSQLiteHasMessageByServerId(messageInfo.getServerId())) {
               // On device type 1 the flag alone decides. On any other type, a pass-through
               // message (passThrough 1) is not shown here either.
               if(DeviceUtils.getDeviceType() == 1) {
                   if (isShowNotification) {
                       handleNotification(messageInfo);
                   }
               } else {
                    if (isShowNotification && messageInfo.getPassThrough() != 1) {
                        handleNotification(messageInfo);
                   }
               }
                if (messageInfo != null) {
                    handleGetMsgData(messageInfo);
                }
            }
        }
    }

    /**
     * 查询数据库是否存在此服务器消息
     */
    private boolean checkSQLiteHasMessageByServerId(String serverId) {
        // Returns false when no database helper is available, so the message is then treated as
        // new.
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(mContext);
        if (databaseHelper != null) {
            // A non-null row for this server id marks the message as a duplicate.
            MessageInfo messageInfo = DatabaseHelper.getInstance(mContext).getMessageInfoDao().findById(serverId);
            if (messageInfo != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * 按通知方式处理消息数据
     */
    private synchronized void handleNotification(MessageInfo messageInfo) {
        // This overload shows the message with the notification bar enabled; storing is left to
        // the caller.
        handleNotification(messageInfo, true);
    }

    /**
     * 选择是否要在通知栏显示
     * @param messageInfo
     * @param showNotify  是否要显示通知栏
     */
    private synchronized void handleNotification(MessageInfo messageInfo, boolean showNotify) {
        // Type 0 fetches task details and may open a dialog. Types 1 and 3 post a notification
        // only when showNotify is true, and other types show nothing. Every type is still counted
        // by the receive_push view event at the end.
        final int type = messageInfo.getNotifyType();
        switch (type) {
            case 0:
                showMsgDialog(messageInfo);
                break;
            case 1:
            case 3:
                if (showNotify) {
                    String skip = messageInfo.getResponseParams();
                    sendNotification(messageInfo.getTitle(), messageInfo.getContent(), skip, messageInfo.getClientStat(), messageInfo.getServerId());
                }
                break;
            default:
                break;
        }
        StatisticsUitls.tongJiView("receive_push",messageInfo.getServerId(),0,messageInfo.getTitle(),null);
    }

    /**
     * 显示消息弹框
     */
    private void showMsgDialog(MessageInfo messageInfo) {
        final int taskId = messageInfo.getTaskId();
        // The provider is looked up by its route path on each call and used without a null check.
        IPushService provider = (IPushService)ARouter.getInstance().build("/push/provider/PushProviderService").navigation();
        provider.getMsgTaskInfo(taskId, new LoadDataCallback() {
            @Override
            public void onLoadingSuccess(final Object object) {
                // The dialog opens only for a task result of type 1 that is not expired. A failed
                // lookup is ignored.
                if (object != null && object instanceof MsgTaskResultBean) {
                    final MsgTaskResultBean messageInfo = (MsgTaskResultBean)object;
                    if (messageInfo.getType() == 1 &&
                            !messageInfo.isExpire()) {
                        // Navigation runs on the UI thread, and the runnable removes itself from
                        // the UI thread queue after it runs.
                        ThreadUtils.runInUIThread(new Runnable() {
                            @Override
                            public void run() {
                                // The dialog gets the task id plus the whole task result
                                // serialized as JSON.
                                ARouter.getInstance().build("/push/messagePassDialog")
                                        .withInt("taskId", taskId)
                                        .withString("messageInfo", GsonUtil.toJson(messageInfo))
                                        .navigation();
                                ThreadUtils.removeFromUIThread(this);
                            }
                        });
                    }
                }
            }

            @Override
            public void onLoadingFailed(String msg) {
            }
        });
    }

    /**
     * 收到极光消息【极光的服务器发指令】
     * @param messageInfo
     */
    public void setJGMessage(MessageInfo messageInfo) {
        // Type 0 opens a dialog; types 1 and 3 of a pass-through message get a notification (the
        // push SDK shows the others itself). Every type is then passed on to be stored, which
        // skips types 0 and 1.
        final int type = messageInfo.getNotifyType();
        switch (type) {
            case 0:
                showMsgDialog(messageInfo);
                break;
            case 1:
            case 3:
                if (messageInfo.getPassThrough() == 1) {
                    sendNotification(messageInfo);
                }
                break;
            default:
                break;
        }
        handleGetMsgData(messageInfo, true);
    }

    /**通知栏消息类
     */
    public void sendNotification(MessageInfo messageInfo) {
        // A null message is ignored.
        if (messageInfo != null) {
            sendNotification(messageInfo.getTitle(), messageInfo.getContent(), messageInfo.getResponseParams(), messageInfo.getClientStat(), messageInfo.getServerId());
        }
    }

    /**
     * 【核心代码】
     * 通知栏消息
     * @param title            标题
     * @param content          内容
     * @param responseParams   跳转参数
     * @param clientStat       点击数据统计
     * @param serverId
     */
    public void sendNotification(String title, String content, String responseParams, int clientStat, String serverId) {
        // The tap is sent as a broadcast to RouterBroadcastReceiver, not straight to an activity,
        // so the receiver can parse the action and record the click.
        Intent routerIntent = new Intent(mContext, RouterBroadcastReceiver.class);
        routerIntent.setAction(ROUTER_ACTION);
        routerIntent.putExtra(INTENT_ROUTER_KEY, responseParams);
        routerIntent.putExtra(INTENT_CLIENTSTAT, clientStat);
        routerIntent.putExtra(INTENT_SERVERID, serverId);
        routerIntent.putExtra(INTENT_TITLE, title);
        routerIntent.putExtra(INTENT_CONTENT, content);
        // The random request code (1000 to 100000) keeps each notification's PendingIntent
        // separate. With FLAG_UPDATE_CURRENT, a repeated code would overwrite the extras of the
        // earlier one.
        int notifyId = mRandom.nextInt(max - min + 1) + min;
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext.getApplicationContext(), notifyId, routerIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(pendingIntent);
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(content);
        mBuilder.setWhen(System.currentTimeMillis());
        mNotification = mBuilder.build();
        // A second random draw is used as the id the notification is posted under, so a new
        // notification normally sits beside earlier ones rather than replacing one.
        notifyId = mRandom.nextInt(max - min + 1) + min;
        NotifyCompatYc.setONotifyChannel(mNotificationManager, mBuilder,"com.ralrotix.sdhnotity", "省点花通知");
        mNotificationManager.notify(notifyId, mNotification);
    }

    private String getPushMessageUserId() {
        return null;
    }

    /**
     * A static nested class, so the platform can create the receiver without a PushManager; it
     * gets the singleton only when it has to post a notification.
     */
    public static class RouterBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if(intent==null||intent.getAction()==null){
                return;
            }
            // 预约提醒（PushProviderService 设置的闹钟）：发出通知，点击后按 router_key 跳转
            if (intent.getAction().equals(CAST_ACTION_ALARM)) {
                // Alarm reminders are posted with clientStat 0 and return before the task
                // submission and routing below. Tapping the notification later brings them back
                // here as ROUTER_ACTION.
                getInstance(context).sendNotification(intent.getStringExtra(INTENT_TITLE), intent.getStringExtra(INTENT_CONTENT),
                        intent.getStringExtra(INTENT_ROUTER_KEY), 0, intent.getStringExtra(INTENT_SERVERID));
                return;
            }
            // Runs for every non-null action except the alarm, including actions that are neither
            // of the two constants.
            ARouterUtils.newAdverService().submitTask(5);
            if (intent.getAction().equals(ROUTER_ACTION)) {
                String skipParam = intent.getStringExtra(INTENT_ROUTER_KEY);
                String title = intent.getStringExtra(INTENT_TITLE);
                int clientStat = intent.getIntExtra(INTENT_CLIENTSTAT, 0);
                String serverId = intent.getStringExtra(INTENT_SERVERID);
                String content = intent.getStringExtra(INTENT_CONTENT);
                // An empty or missing router key opens the message center and records no click
                // statistic.
                if (TextUtils.isEmpty(skipParam)) {
                    ARouter.getInstance().build("/push/MessageCenterActivity").navigation();
                } else {
                    try {
                        // router_key is parsed as an Action. The main activity is opened first,
                        // before any target screen.
                        Action action = GsonUtil.fromJson(skipParam, Action.class);
                        ARouter.getInstance().build(Uri.parse("/main/MainActivity")).navigation();
                        // A launch containing go_to_tab reopens the main activity with
                        // secondLaunch as tabName. Any other launch string is used as the route
                        // URI, and the full JSON is passed as action.
                        if(action.getLaunch().contains("go_to_tab")) {
                            String tabName = action.getSecondLaunch();
                            ARouter.getInstance().build(Uri.parse("/main/MainActivity"))
                                    .withString("tabName", tabName).navigation();
                        } else {
                            ARouter.getInstance().build(Uri.parse(action.getLaunch()))
                                    .withString("action", skipParam)
                                    .navigation();
                        }

                    } catch (Exception e) {
                        // Malformed JSON or a null launch field ends here. The error is logged,
                        // and the click statistic below is still recorded.
                        if(TestUtil.isDebugMode()) {
                            KLog.e("通知栏跳转出错");
                        }
                        e.printStackTrace();
                    }
                    //性能统计
                    StatisticsUitls.tongJiClick("receive_push", serverId, 0, title, null);
                }
            }
        }
    }

}
