/*
 * Tests the message center against messages fed through PushManager as if they had just been
 * received. Messages are stored first, then the center is opened through ARouter; the rows, the
 * read flag in shared preferences and the empty view are checked, and rows are deleted through the
 * long-press dialog. A second test sends a message while the center is open. Storage and list
 * updates are asynchronous, so each step waits on PushTestSupport.stored or on the list's child
 * count. setUp resets the push singletons so that messages from one test never reach another.
 */
package com.ralrotix.push;

import static com.ralrotix.push.PushTestSupport.sendCustomMessage;
import static com.ralrotix.push.PushTestSupport.stored;
import static com.ralrotix.push.PushTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.base.utils.PreferencesManager;
import com.ralrotix.base.widge.CommonNorToolbar;
import com.ralrotix.base.widge.NoDataView;
import com.ralrotix.push.bean.MessageInfo;
import com.ralrotix.push.main.MessageCenterActivity;
import com.ralrotix.push.main.MessageDeleteDialog;
import com.ralrotix.testsupport.AppRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;

/** The message center lists the stored messages, marks them read and deletes them. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {
    @Rule
    public AppRule appRule = new AppRule();

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = appRule.app;
        // Resets the push singletons so the stored list starts empty in every test.
        PushTestSupport.resetSingletons(app);
    }

    /**
     * Builds a message with notify type 3 and hands it to PushManager, with false as the second
     * argument, as a received message.
     */
    private void store(String title, String content, long time) {
        MessageInfo info = new MessageInfo();
        info.setTitle(title);
        info.setContent(content);
        info.setTime(time);
        info.setNotifyType(3);
        PushManager.getInstance(app).handleGetMsgData(info, false);
    }

    private MessageCenterActivity open() {
        ARouter.getInstance().build("/push/MessageCenterActivity").navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MessageCenterActivity.class, intent).setup().get();
    }

    /**
     * Counts attached row views rather than adapter items, which works here because the lists are
     * small enough for every row to be laid out.
     */
    private static Callable<Boolean> rows(final RecyclerView list, final int count) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() == count;
            }
        };
    }

    private static String titleAt(RecyclerView list, int position) {
        // The position is a child index, so it refers to the laid-out row in that slot.
        return ((TextView) list.getChildAt(position).findViewById(R.id.item_message_title)).getText().toString();
    }

    /**
     * A long press opens the dialog fragment tagged "messageDelete". The looper is drained so that
     * the fragment is committed before it is looked up, and drained again after the delete click
     * so that the removal is processed.
     */
    private void deleteRow(MessageCenterActivity activity, RecyclerView list, int position) {
        list.getChildAt(position).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        MessageDeleteDialog dialog = (MessageDeleteDialog) activity.getSupportFragmentManager().findFragmentByTag("messageDelete");
        dialog.getDialog().findViewById(R.id.message_detele).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsStoredMessagesMarksThemReadAndDeletes() throws Exception {
        long now = System.currentTimeMillis();
        // The first message is one minute older than the second, so the list must show 系统通知 above
        // 返利到账, newest first.
        store("返利到账", "你有一笔返利到账", now - 60_000L);
        store("系统通知", "今晚8点有活动", now);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return stored(app).size() == 2;
            }
        });
        // Storing a message sets has_new_message to true.
        assertTrue(PreferencesManager.getDefaultSharedPreference(app).getBoolean("has_new_message", false));

        MessageCenterActivity activity = open();
        final RecyclerView list = activity.findViewById(R.id.sdh_message_rv);
        waitFor(rows(list, 2));
        assertEquals("通知消息", ((CommonNorToolbar) activity.findViewById(R.id.toolbar)).getTitle().getText().toString());
        assertEquals("系统通知", titleAt(list, 0));
        assertEquals("返利到账", titleAt(list, 1));
        // The top row shows the hour and minute of the newest message's time.
        assertEquals(new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(now)),
                ((TextView) list.getChildAt(0).findViewById(R.id.item_message_time)).getText().toString());
        // The default here is true, so reading false proves that opening the center wrote the flag
        // back as false.
        assertFalse(PreferencesManager.getDefaultSharedPreference(app).getBoolean("has_new_message", true));

        // Deleting row 0 removes the newest message, leaving 返利到账 both on screen and in storage.
        deleteRow(activity, list, 0);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return stored(app).size() == 1 && list.getChildCount() == 1;
            }
        });
        assertEquals("返利到账", titleAt(list, 0));
        assertEquals("返利到账", stored(app).get(0).getTitle());

        deleteRow(activity, list, 0);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return stored(app).isEmpty() && list.getChildCount() == 0;
            }
        });
        NoDataView empty = activity.findViewById(R.id.sdh_empty_view);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("啊哦，消息是空的哦～", empty.getErrorTip().getText().toString());
    }

    @Test
    public void aMessageArrivingWhileTheCenterIsOpenIsListed() throws Exception {
        MessageCenterActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.sdh_message_rv);
        NoDataView empty = activity.findViewById(R.id.sdh_empty_view);
        // Waiting for the empty tip ensures the first load has finished, so the row counted next
        // can only come from the live message.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "啊哦，消息是空的哦～".equals(empty.getErrorTip().getText().toString());
            }
        });

        // The message arrives while the center is resumed; it must appear as a row and hide the
        // empty view.
        sendCustomMessage(app, "jg-9", "新消息", "刚刚到达", null);
        waitFor(rows(list, 1));
        assertEquals("新消息", titleAt(list, 0));
        assertEquals(View.GONE, empty.getVisibility());
    }
}
