/*
 * Helpers for the push tests. They deliver messages by broadcasting intents in the shape the JPush
 * receiver reads, and they run Room reads on a worker thread because the test runs on the main
 * thread. They also read what the app produced: recorded activity starts, posted notifications and
 * stored rows. Senders idle the main looper once, so the receiver has run before they return, but
 * background work it started may still be pending. waitFor covers that pending work by polling for
 * up to about three seconds.
 */
package com.ralrotix.push;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.ralrotix.push.bean.MessageInfo;
import com.ralrotix.push.database.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import cn.jpush.android.service.JPushMessageReceiver;

/** Delivery of messages as the JPush stand-in does it, and bounded waits for the app's background work. */
final class PushTestSupport {
    private PushTestSupport() {
    }

    /** A pass-through (custom) message; extra may be null (a message without extras). */
    static void sendCustomMessage(Application app, String msgId, String title, String message, String extra) {
        // Message id, title and message body go in the extras keys the receiver reads. EXTRA_EXTRA
        // is added only when extras are given.
        Intent intent = new Intent(JPushMessageReceiver.ACTION_CUSTOM_MESSAGE)
                .putExtra(JPushMessageReceiver.EXTRA_MSG_ID, msgId)
                .putExtra(JPushMessageReceiver.EXTRA_TITLE, title)
                .putExtra(JPushMessageReceiver.EXTRA_MESSAGE, message);
        if (extra != null) {
            intent.putExtra(JPushMessageReceiver.EXTRA_EXTRA, extra);
        }
        // Idling after the broadcast runs the receiver synchronously, before the caller continues.
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Same shape as sendCustomMessage, but the caller chooses the intent action, for example
     * ACTION_NOTIFICATION_ARRIVED.
     */
    static void sendNotification(Application app, String action, String msgId, String title, String content, String extra) {
        Intent intent = new Intent(action)
                .putExtra(JPushMessageReceiver.EXTRA_MSG_ID, msgId)
                .putExtra(JPushMessageReceiver.EXTRA_TITLE, title)
                .putExtra(JPushMessageReceiver.EXTRA_MESSAGE, content);
        if (extra != null) {
            intent.putExtra(JPushMessageReceiver.EXTRA_EXTRA, extra);
        }
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app keeps PushManager and DatabaseHelper as singletons; each test has a new Application. */
    static void resetSingletons(Context context) throws Exception {
        // Through reflection, the static sSelf field is set to null so no PushManager instance
        // from an earlier Application remains.
        java.lang.reflect.Field self = PushManager.class.getDeclaredField("sSelf");
        self.setAccessible(true);
        self.set(null, null);
        // Gets the database helper for the new context and calls onDestroy on it.
        DatabaseHelper.getInstance(context).onDestroy();
    }

    /** The stored messages, newest first (Room refuses queries on the main thread, which is the test's). */
    static List<MessageInfo> stored(final Context context) throws Exception {
        return offMain(new Callable<List<MessageInfo>>() {
            @Override
            public List<MessageInfo> call() {
                return DatabaseHelper.getInstance(context).getMessageInfoDao().getAll();
            }
        });
    }

    /**
     * A new single-thread executor on each call, shut down in finally even on failure. get throws
     * TimeoutException after 10 s, and ExecutionException if the work throws.
     */
    static <T> T offMain(Callable<T> work) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(work).get(10, TimeUnit.SECONDS);
        } finally {
            executor.shutdown();
        }
    }

    /** Every activity start recorded since the last call, oldest first. */
    static List<Intent> startedActivities(Application app) {
        List<Intent> started = new ArrayList<>();
        // Drains the shadow's queue of started activities, so a later call returns only starts
        // made since. Callers call it just to clear the queue.
        for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
            started.add(i);
        }
        return started;
    }

    static List<Notification> notifications(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Copies the shadow's list of posted notifications into a new ArrayList.
        return new ArrayList<>(shadowOf(nm).getAllNotifications());
    }

    static String title(Notification notification) {
        // Returns null when the notification has no title extra, and the callers then skip it.
        return notification.extras.getString(Notification.EXTRA_TITLE);
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Checks the condition before each sleep, so an already-true condition returns at once. At
        // most 300 rounds of 10 ms plus idling, and it returns silently on timeout.
        for (int i = 0; i < 300 && !condition.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
