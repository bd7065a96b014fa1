/*
 * Robolectric tests of the rules the push handling keeps. A notify_type 0 message opens the task
 * dialog only for a live task and is never stored. Notifications shown by the SDK itself are
 * stored but not shown again. A message whose extras are not JSON is dropped. Tapping a stored row
 * opens its action, or shows a toast when it has none. Where the expected outcome is that nothing
 * happens, settle waits a fixed time, because there is no condition to wait for.
 */
package com.ralrotix.push;

import static com.ralrotix.push.PushTestSupport.notifications;
import static com.ralrotix.push.PushTestSupport.sendCustomMessage;
import static com.ralrotix.push.PushTestSupport.sendNotification;
import static com.ralrotix.push.PushTestSupport.startedActivities;
import static com.ralrotix.push.PushTestSupport.stored;
import static com.ralrotix.push.PushTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.push.bean.MessageInfo;
import com.ralrotix.push.main.MessageCenterActivity;
import com.ralrotix.push.main.MessagePassDialog;
import com.ralrotix.testsupport.AppRule;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import cn.jpush.android.service.JPushMessageReceiver;

/** The rules the push jobs rest on: notify types, the SDK's own notifications, odd extras, row taps. */
@RunWith(RobolectricTestRunner.class)
public class PushRulesTest {
    @Rule
    public AppRule appRule = new AppRule();

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = appRule.app;
        PushTestSupport.resetSingletons(app);
    }

    /**
     * About 500 ms of sleeping and looper idling, with no early exit, giving background work time
     * to finish before asserting that nothing happened.
     */
    private static void settle() throws Exception {
        // Background work (the task request, inserts) has nothing to wait on when it does nothing.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void typeZeroMessageOpensTheTaskDialogOnlyForALiveTaskAndIsNotStored() throws Exception {
        // catalog.json: task 1 is a live type 1 task, task 2 has expired.
        sendCustomMessage(app, "jg-t1", "签到提醒", "", new JSONObject().put("notify_type", 0).put("operate_task_id", 1).toString());
        // This loop is written out instead of using waitFor because startedActivities drains the
        // queue on every call: the starts must be kept from the first call that returns any.
        List<Intent> started = null;
        for (int i = 0; i < 300 && (started == null || started.isEmpty()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            started = startedActivities(app);
        }
        // The dialog's title, "每日签到提醒", differs from the pushed title "签到提醒", so the messageInfo
        // handed to MessagePassDialog is not built from the push's own title.
        assertEquals(MessagePassDialog.class.getName(), started.get(0).getComponent().getClassName());
        assertEquals(1, started.get(0).getIntExtra("taskId", 0));
        assertEquals("每日签到提醒", new JSONObject(started.get(0).getStringExtra("messageInfo")).getString("title"));

        // Task 2 is expired: this message must start nothing, store nothing and post nothing.
        sendCustomMessage(app, "jg-t2", "活动", "", new JSONObject().put("notify_type", 0).put("operate_task_id", 2).toString());
        settle();
        assertTrue(startedActivities(app).isEmpty());
        // No clear happened between the two sends, so an empty store also shows that the live-task
        // message of type 0 was not stored.
        assertTrue(stored(app).isEmpty());
        assertTrue(notifications(app).isEmpty());
    }

    @Test
    public void sdkNotificationsAreStoredButNotShownAgainAndBadExtrasAreDropped() throws Exception {
        // ACTION_NOTIFICATION_ARRIVED is a notification the SDK has already shown, unlike the
        // custom messages of the other tests.
        sendNotification(app, JPushMessageReceiver.ACTION_NOTIFICATION_ARRIVED, "jg-n1", "订单返利", "返利已到账", null);
        // "not json" as extras makes the app drop this message entirely.
        sendNotification(app, JPushMessageReceiver.ACTION_NOTIFICATION_ARRIVED, "jg-n2", "坏消息", "extras 不是 JSON", "not json");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return stored(app).size() == 1;
            }
        });
        // The good row may arrive before the bad message is handled, so settle gives the second
        // one time to be wrongly stored before the size check.
        settle();
        List<MessageInfo> rows = stored(app);
        assertEquals(1, rows.size());
        assertEquals("jg-n1", rows.get(0).getServerId());
        assertEquals("订单返利", rows.get(0).getTitle());
        assertEquals("返利已到账", rows.get(0).getContent());
        // Arrived SDK notifications are stored but never posted again by the app.
        assertTrue(notifications(app).isEmpty());
    }

    @Test
    public void tappingARowOpensItsActionOrSaysTheFunctionIsMissing() throws Exception {
        // must_login false keeps the row's jump from depending on a login.
        String action = "{\"launch\":\"/push/MessageCenterActivity\",\"must_login\":false}";
        sendCustomMessage(app, "jg-r1", "去看看", "有action", new JSONObject().put("response_params", action).toString());
        sendCustomMessage(app, "jg-r2", "只是通知", "没有action", null);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return stored(app).size() == 2;
            }
        });
        // Navigating through the route records an intent, which is then used to build the
        // activity, so it receives the route's extras.
        ARouter.getInstance().build("/push/MessageCenterActivity").navigation();
        MessageCenterActivity activity = Robolectric
                .buildActivity(MessageCenterActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        final RecyclerView list = activity.findViewById(R.id.sdh_message_rv);
        // The list fills asynchronously from the store, so clicks wait until both rows are laid
        // out.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() == 2;
            }
        });
        // Clicks both rows. Only the row with response_params starts an activity, while the row
        // without one produces the "not supported" toast.
        for (int i = 0; i < 2; i++) {
            list.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<Intent> started = startedActivities(app);
        // Exactly one start: the row without an action must not open anything.
        assertEquals(1, started.size());
        assertEquals(MessageCenterActivity.class.getName(), started.get(0).getComponent().getClassName());
        assertEquals(action, started.get(0).getStringExtra("action"));
        // (each tap also counts the message task, whose reward toast may come after this one)
        assertTrue(ShadowToast.showedToast("功能暂不支持，敬请期待！"));
    }
}
