/*
 * Drives the advertise task service, obtained through ARouter, against the test server that
 * AppRule provides. It checks both the service's side effects and its callback contract. Each test
 * signs a fresh phone user in, submits a task id, then polls until the asynchronous answer
 * arrives: a reward toast, a value posted on the taskSuccess bus key, or a callback result. The
 * refresh observer is registered before each test and removed after it, so the recorded list holds
 * only posts made during that test.
 */
package com.ralrotix.advertise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrotix.base.R;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.provider.IAdverService;
import com.ralrotix.testsupport.AppRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The task provider submits task completions to the server and shows the reward. */
@RunWith(RobolectricTestRunner.class)
public class TaskProviderTest {
    @Rule
    public AppRule appRule = new AppRule();

    /**
     * Every value posted on the taskSuccess bus key during a test; a non-empty list means the
     * service asked listeners to refresh.
     */
    private final List<Object> refreshes = new ArrayList<>();
    /**
     * Kept in a field so tearDown removes the very same observer instance that setUp registered; a
     * new lambda would not match and would stay registered.
     */
    private final Observer<Object> refreshObserver = refreshes::add;
    private IAdverService service;

    @Before
    public void setUp() {
        LiveDataBus.get().with("taskSuccess").observeForever(refreshObserver);
        refreshes.clear(); // the bus keeps its last value and hands it to a new observer
        // Resolved by its route rather than constructed, so the test exercises the same provider
        // the app looks up.
        service = (IAdverService) ARouter.getInstance().build("/advertise/provider/AdvertiseTaskService").navigation();
    }

    @After
    public void tearDown() {
        LiveDataBus.get().with("taskSuccess").removeObserver(refreshObserver);
    }

    @Test
    public void submitTaskPostsCompletionAndShowsRewardToast() throws Exception {
        // Each test signs in a different phone number, so server-side per-user limits such as
        // once-a-day tasks start fresh.
        AdTestSupport.signIn(appRule.server, appRule.app, "13800000024");

        service.submitTask(6);

        // Both conditions are awaited together because the toast and the bus post arrive
        // independently once the background answer comes in.
        assertTrue(AdTestSupport.waitFor(() -> ShadowToast.getLatestToast() != null && !refreshes.isEmpty()));
        View toast = ShadowToast.getLatestToast().getView();
        assertEquals("完成「浏览商品」", ((TextView) toast.findViewById(R.id.base_toast_desc)).getText().toString());
        assertEquals("+10锦鲤币", ((TextView) toast.findViewById(R.id.base_toast_value)).getText().toString());
    }

    @Test
    public void callbackGetsRewardJsonAndEmptyRewardShowsNoToast() throws Exception {
        AdTestSupport.signIn(appRule.server, appRule.app, "13800000025");
        final List<String> results = new ArrayList<>();
        LoadDataCallback callback = new LoadDataCallback() {
            @Override
            public void onLoadingSuccess(Object data) {
                results.add((String) data);
            }

            @Override
            public void onLoadingFailed(String msg) {
                results.add("failed:" + msg);
            }
        };

        // task 3 may be done once a day: the second completion gives no reward
        service.submitTask(3, "", callback);
        // The callback overload hands back the raw reward JSON as a String, which is why
        // onLoadingSuccess casts it and the test parses it here.
        assertTrue(AdTestSupport.waitFor(() -> results.size() == 1));
        JsonObject first = JsonParser.parseString(results.get(0)).getAsJsonObject();
        assertEquals("30", first.get("reward_amount").getAsString());

        service.submitTask(3);
        // Two refreshes are expected: one from the callback submission and one from the repeat,
        // which still posts a refresh although its reward is empty.
        assertTrue(AdTestSupport.waitFor(() -> refreshes.size() == 2));
        // No toast at all shows that neither the callback submission nor the empty-reward repeat
        // displayed one.
        assertEquals(null, ShadowToast.getLatestToast());
    }

    @Test
    public void failedSubmitReportsServerMessageAndPostsNoRefresh() throws Exception {
        final List<String> failures = new ArrayList<>();
        LoadDataCallback callback = new LoadDataCallback() {
            @Override
            public void onLoadingSuccess(Object data) {
                failures.add("success");
            }

            @Override
            public void onLoadingFailed(String msg) {
                failures.add(msg);
            }
        };

        // Task 99 is unknown to the server, so its error message is expected to reach
        // onLoadingFailed unchanged.
        AdTestSupport.signIn(appRule.server, appRule.app, "13800000026");
        service.submitTask(99, "", callback);
        assertTrue(AdTestSupport.waitFor(() -> failures.size() == 1));
        assertEquals("未知任务 99", failures.get(0));
        // A failed submission must not post on taskSuccess; setUp cleared the list, so any entry
        // would have come from this call.
        assertTrue(refreshes.isEmpty());
    }
}
