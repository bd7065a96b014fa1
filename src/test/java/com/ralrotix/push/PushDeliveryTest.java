/*
 * Robolectric tests that deliver push pass-through messages through the app's broadcast path, then
 * check what lands in the message store, which notifications are shown and which activity a tap
 * starts. A second test drives the IPushService provider for its registration id and for
 * reservations. Each test gets a new Application from AppRule, and setUp resets the app's
 * singletons, so the store and PushManager start empty. Waits use PushTestSupport.waitFor, which
 * gives up after about three seconds without failing, so a slow run fails at the asserts that
 * follow it.
 */
package com.ralrotix.push;

import static com.ralrotix.push.PushTestSupport.notifications;
import static com.ralrotix.push.PushTestSupport.offMain;
import static com.ralrotix.push.PushTestSupport.sendCustomMessage;
import static com.ralrotix.push.PushTestSupport.startedActivities;
import static com.ralrotix.push.PushTestSupport.stored;
import static com.ralrotix.push.PushTestSupport.title;
import static com.ralrotix.push.PushTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.base.net.NetDataUtil;
import com.ralrotix.base.provider.IPushService;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.PreferencesManager;
import com.ralrotix.push.bean.MessageInfo;
import com.ralrotix.push.main.MessageCenterActivity;
import com.ralrotix.testsupport.AppRule;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import cn.jpush.android.api.JPushInterface;

/** JPush messages through PushMessageReceiver and PushManager; the IPushService provider. */
@RunWith(RobolectricTestRunner.class)
public class PushDeliveryTest {
    /**
     * A jump parameter whose launch path is the message center. It is used as response_params and
     * as a reservation's action, and later compared with both the stored value and the "action"
     * extra of the started activity.
     */
    private static final String TO_CENTER = "{\"launch\":\"/push/MessageCenterActivity\"}";

    @Rule
    public AppRule appRule = new AppRule();

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = appRule.app;
        // Must run before anything reaches PushManager or the database, or their singletons would
        // still be bound to the previous test's Application.
        PushTestSupport.resetSingletons(app);
    }

    /**
     * Linear search that returns null when no row matches, so a missing message later fails as a
     * NullPointerException on the getter rather than as an assertion.
     */
    private static MessageInfo byServerId(List<MessageInfo> rows, String serverId) {
        for (MessageInfo row : rows) {
            if (serverId.equals(row.getServerId())) {
                return row;
            }
        }
        return null;
    }

    /**
     * Compares the exact Notification.EXTRA_TITLE text, returns the first match and returns null
     * when none matches.
     */
    private Notification notificationTitled(String title) {
        for (Notification n : notifications(app)) {
            if (title.equals(title(n))) {
                return n;
            }
        }
        return null;
    }

    /**
     * send() fires the notification's PendingIntent. Idling the main looper lets the resulting
     * start be recorded before the caller reads startedActivities.
     */
    private void tap(Notification notification) throws Exception {
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void passThroughMessagesAreStoredNotifiedAndTheTapRoutes() throws Exception {
        // The row is looked up below by the message id "jg-1", not by the extras' server_id "s-1".
        // Its expected title "返利到账" comes from the extras, not from the message title "推送标题".
        String extras = new JSONObject().put("server_id", "s-1").put("title", "返利到账").put("content", "你有一笔返利到账")
                .put("notify_type", 3).put("response_params", TO_CENTER).toString();
        sendCustomMessage(app, "jg-1", "推送标题", "推送内容", extras);
        // Null extras: the row keeps the message's own title and content and is addressed to
        // USERID_FOR_ALL.
        sendCustomMessage(app, "jg-2", "系统通知", "今晚8点有活动", null);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Storing and notifying both happen off the main thread, so the wait needs both
                // counts before any asserts.
                return stored(app).size() == 2 && notifications(app).size() == 2;
            }
        });

        List<MessageInfo> rows = stored(app);
        MessageInfo rebate = byServerId(rows, "jg-1");
        assertEquals("返利到账", rebate.getTitle());
        assertEquals(TO_CENTER, rebate.getResponseParams());
        MessageInfo plain = byServerId(rows, "jg-2");
        assertEquals("系统通知", plain.getTitle());
        assertEquals("今晚8点有活动", plain.getContent());
        assertEquals(MessageInfo.USERID_FOR_ALL, plain.getUserId());
        assertTrue(PreferencesManager.getDefaultSharedPreference(app).getBoolean("has_new_message", false));

        // No jump parameter: the tap opens the message center.
        startedActivities(app);
        // The bare startedActivities call just before this drained older starts, so get(0) below
        // is this tap's own start.
        tap(notificationTitled("系统通知"));
        List<Intent> started = startedActivities(app);
        assertEquals(MessageCenterActivity.class.getName(), started.get(0).getComponent().getClassName());
        // the tap counts the message task
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // The toast has a custom layout, so its text is read from base_toast_desc rather than
        // through ShadowToast.getTextOfLatestToast.
        assertEquals("完成「查看消息」", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(com.ralrotix.base.R.id.base_toast_desc)).getText().toString());

        // With one: the tap opens its launch path and hands the action on.
        tap(notificationTitled("返利到账"));
        // The previous startedActivities call already emptied the queue, so index 0 is again this
        // tap's start.
        started = startedActivities(app);
        Intent target = started.get(0);
        assertEquals(MessageCenterActivity.class.getName(), target.getComponent().getClassName());
        // The whole jump parameter string, not just its launch path, reaches the target as the
        // "action" extra.
        assertEquals(TO_CENTER, target.getStringExtra("action"));
    }

    @Test
    public void providerGivesTheRegistrationIdAndKeepsReservations() throws Exception {
        // The provider is obtained through its ARouter path, the same way other modules reach it.
        final IPushService push = (IPushService) ARouter.getInstance().build("/push/provider/PushProviderService").navigation();
        // Called before getRegistrationId so the push config is set up first.
        push.initPushConfig(app);
        String registrationId = push.getRegistrationId();
        assertFalse(registrationId.isEmpty());
        assertEquals(JPushInterface.getRegistrationID(app), registrationId);
        // The common request header built by NetDataUtil carries the same id under
        // "registrationId".
        assertEquals(registrationId, NetDataUtil.getPheadGson(app).get("registrationId").getAsString());

        // One hour ahead keeps the reminder time in the future. For example, with now = T, start =
        // T + 3,600,000 ms and the alarm is expected at T + 3,420,000.
        final long start = System.currentTimeMillis() + 60 * 60 * 1000L;
        Callable<String> detail1001 = new Callable<String>() {
            @Override
            public String call() {
                return push.getMessageDetail("1001");
            }
        };
        // Runs off the main thread through offMain. With nothing saved, the provider returns the
        // empty JSON array "[]".
        assertEquals("[]", offMain(detail1001));
        // ProductDetailActivity: (itemId, title, content, picture, oneBuyStartTime, action)
        push.saveMessageDetail("1001", "0元抢耳机", "开抢啦，快来", "", start, TO_CENTER);
        // Saving inserts a stored row, so the wait holds until the insert has finished.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return stored(app).size() == 1;
            }
        });
        // The detail is a JSON array of strings, each itself a JSON object holding the saved
        // itemId.
        List<String> saved = GsonUtil.fromJsonArray(offMain(detail1001), String.class);
        assertEquals(1, saved.size());
        assertEquals("1001", new JSONObject(saved.get(0)).getString("itemId"));
        // "100" is a prefix of "1001" but matches nothing, so the lookup compares whole item ids.
        assertEquals("[]", offMain(new Callable<String>() {
            @Override
            public String call() {
                return push.getMessageDetail("100");
            }
        }));

        // The reminder fires 3 minutes before the start; its notification opens the item's action.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // The reservation scheduled the next alarm on AlarmManager.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // 3 * 60 * 1000 = 180,000 ms before the start time.
        assertEquals(start - 3 * 60 * 1000L, alarm.triggerAtTime);
        // Fires the alarm's PendingIntent directly instead of moving the clock forward.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Notification reminder = notificationTitled("0元抢耳机");
        assertNotNull(reminder);
        startedActivities(app);
        // The reminder's tap carries the saved action string, TO_CENTER, on to the started
        // activity.
        tap(reminder);
        List<Intent> started = startedActivities(app);
        assertEquals(TO_CENTER, started.get(0).getStringExtra("action"));
    }
}
