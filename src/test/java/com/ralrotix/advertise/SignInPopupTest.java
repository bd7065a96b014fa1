/*
 * Checks the popups the ad service shows for the sign-in task and for task rewards, against a
 * phone that setUp signs in at appRule.server. Signing in comes first, so task requests carry a
 * token. DialogUnifyManager, the queue that shows sign-in popups, is then given the test's
 * activity. Each test starts a task, waits until ShadowDialog reports the expected popup type as
 * the latest dialog, and reads the popup's text views. The manager is a singleton, so tearDown
 * releases it with onDestory, and the fill flag is cleared for the next test.
 */
package com.ralrotix.advertise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.ralrotix.advertise.ui.SignDialogFragment;
import com.ralrotix.advertise.ui.SignEndDialogFragment;
import com.ralrotix.advertise.utils.TaskHelper;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.provider.IAdverService;
import com.ralrotix.savemoney.main.DialogUnifyManager;
import com.ralrotix.savemoney.main.MainActivity;
import com.ralrotix.testsupport.AppRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The sign-in task shows the server's check-in result; task rewards show the end popup. */
@RunWith(RobolectricTestRunner.class)
public class SignInPopupTest {
    @Rule
    public AppRule appRule = new AppRule();

    private AppCompatActivity activity;
    private IAdverService service;

    @Before
    public void setUp() throws Exception {
        // Must run before the service calls, because the token it stores is what the task requests
        // send.
        AdTestSupport.signIn(appRule.server, appRule.app, "13900000025");
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        service = (IAdverService) ARouter.getInstance().build("/advertise/provider/AdvertiseTaskService").navigation();
        // the popup queue shows sign-in popups over the activity MainActivity hands it
        DialogUnifyManager.getInstance().setActivity(activity);
    }

    @After
    public void tearDown() {
        TTAdSdk.fillForTests = false;
        DialogUnifyManager.getInstance().onDestory();
    }

    /**
     * Reads one TextView of a popup as a plain string.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void signInTaskShowsPopupWithCheckInResult() throws Exception {
        // taskId 1 is the sign-in task. Its empty taskExtra leaves everything shown to the
        // server's check-in answer.
        service.launchTask(activity, "{\"taskId\":1,\"taskExtra\":{}}");

        assertTrue(AdTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SignDialogFragment));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        // These texts are the answer for a fresh user's first check-in: 10 now, with 20 promised
        // for the next day.
        assertEquals("已连续签到1天", text(popup, R.id.sign_title));
        assertEquals("+10", text(popup, R.id.sign_amount));
        assertEquals("本周已签到1天", text(popup, R.id.sign_week));
        assertEquals("明天签到可领20金豆", text(popup, R.id.sign_describe));

        // the next task the server offers runs as TaskHelper reads it: browsing opens the home tab
        assertEquals("浏览商品 去完成", text(popup, R.id.sign_task_btn));
        popup.findViewById(R.id.sign_task_btn).performClick();
        // The click posts the activity start, so the looper must run before the started intent can
        // be read.
        ShadowLooper.idleMainLooper();
        Intent home = shadowOf(appRule.app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("home", home.getStringExtra("tabName"));
    }

    @Test
    public void secondCheckInTheSameDayFails() throws Exception {
        final List<String> results = new ArrayList<>();
        LoadDataCallback callback = new LoadDataCallback() {
            @Override
            public void onLoadingSuccess(Object data) {
                results.add("ok");
            }

            @Override
            public void onLoadingFailed(String msg) {
                results.add(msg);
            }
        };
        TaskHelper helper = new TaskHelper();
        // TaskHelper is called directly with one shared callback. Each wait lets the first request
        // finish before the second starts, so the results arrive in order.
        helper.launchSignIn(activity, "{\"taskId\":1,\"home\":\"homeSelect\"}", callback);
        assertTrue(AdTestSupport.waitFor(() -> results.size() == 1));
        helper.launchSignIn(activity, "{\"taskId\":1,\"home\":\"homeSelect\"}", callback);
        assertTrue(AdTestSupport.waitFor(() -> results.size() == 2));

        assertEquals("ok", results.get(0));
        // The second call on the same day has to come back as a failure that carries the server's
        // message.
        assertEquals("今天已经签到过了", results.get(1));
    }

    @Test
    public void hotTaskPopupLaunchesVideoTaskAndShowsItsReward() throws Exception {
        TTAdSdk.fillForTests = true;
        // The video task is nested as the action inside the hot task's taskExtra. It only runs
        // when the hot popup's button is pressed.
        String videoTask = "{\"taskId\":12,\"ad_config_list\":[{\"adKind\":1,\"adType\":2,\"adCodeId\":\"reward\"}]}";
        // taskId -3 with an empty ad_config_list shows the end popup directly, with reward_amount
        // as its value.
        service.launchTask(activity, "{\"taskId\":-3,\"reward_amount\":\"20\",\"ad_config_list\":[],"
                + "\"taskExtra\":{\"button_desc\":\"热点任务完成\",\"action\":" + videoTask + "}}");

        assertTrue(AdTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SignEndDialogFragment));
        Dialog hotPopup = ShadowDialog.getLatestDialog();
        assertEquals("热点任务完成", text(hotPopup, R.id.sign_end_title));
        assertEquals("+20", text(hotPopup, R.id.sign_end_value));

        // The click runs the nested task: a reward video that fills because of the flag, followed
        // by the task submit.
        hotPopup.findViewById(R.id.sign_end_btn).performClick();

        // the video plays, closes, and the task is submitted: the reward popup follows
        assertTrue(AdTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != hotPopup
                && ShadowDialog.getLatestDialog() instanceof SignEndDialogFragment));
        Dialog rewardPopup = ShadowDialog.getLatestDialog();
        assertFalse(hotPopup.isShowing());
        assertEquals("完成「观看视频」", text(rewardPopup, R.id.sign_end_title));
        assertEquals("+15", text(rewardPopup, R.id.sign_end_value));
        // isDialogEnd is a static flag, and it has to stay false after this reward popup appears.
        assertFalse(SignEndDialogFragment.isDialogEnd);
        // Dismissed here because no test step closes the reward popup.
        rewardPopup.dismiss();
    }
}
