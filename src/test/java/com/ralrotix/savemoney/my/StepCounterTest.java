/*
 * Checks that UserStepActivity, opened from the developer page's test row, shows what
 * TodayStepService counts. Robolectric is told which binder the service hands out so the
 * activity's bind connects; steps are added through the service's static addSteps, and
 * expectations are offsets from the count read before, because counts already made stay in place.
 * The test waits out the page's 3-second refresh for new steps, checks the day's record list for
 * the total, and takes the activity through to destroy at the end.
 */
package com.ralrotix.savemoney.my;

import static com.ralrotix.savemoney.PagesTestSupport.idle;
import static com.ralrotix.savemoney.PagesTestSupport.started;
import static com.ralrotix.savemoney.PagesTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.bussiness.DeveloperActivity;
import com.ralrotix.savemoney.PagesTestSupport;
import com.ralrotix.savemoney.R;
import com.ralrotix.testsupport.AppRule;
import com.today.step.lib.TodayStepService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The step counter (the developer page's test row opens it) shows the steps the step service counts, keeps up with
 * new ones, and lists today's records.
 */
@RunWith(RobolectricTestRunner.class)
public class StepCounterTest {
    @Rule
    public AppRule appRule = new AppRule();

    @Before
    public void setUp() {
        PagesTestSupport.reset();
    }

    @Test
    public void showsTheCountedStepsAndFollowsThem() throws Exception {
        // Robolectric connects a bound service only when told which binder it hands out.
        shadowOf(appRule.app).setComponentNameAndServiceForBindService(
                new ComponentName(appRule.app, TodayStepService.class),
                new TodayStepService().onBind(new Intent()));
        // Read through a separate service instance; the expected values are offsets from this,
        // because counts already made remain.
        int before = stepsNow();
        // Added before the page opens, so its first display already includes these 1200 steps.
        TodayStepService.addSteps(1200);
        // the developer page's "测试页面" row opens the step counter
        ARouter.getInstance().build("/bussiness/developerPage").navigation();
        DeveloperActivity developer = Robolectric.buildActivity(DeveloperActivity.class,
                started(appRule.app, DeveloperActivity.class)).setup().get();
        // The test row only starts the step page; the next line builds it from that recorded
        // intent.
        developer.findViewById(R.id.rl_test).performClick();
        ActivityController<UserStepActivity> controller = Robolectric.buildActivity(UserStepActivity.class,
                started(appRule.app, UserStepActivity.class)).setup();
        UserStepActivity activity = controller.get();
        TextView steps = activity.findViewById(R.id.stepTextView);
        // For example, starting at 0 the text reads "1200步".
        waitFor(() -> ((before + 1200) + "步").equals(steps.getText().toString()));

        // New steps show within the 3 s refresh.
        TodayStepService.addSteps(300);
        // Just over the 3-second refresh, so exactly one refresh has had the chance to pick up the
        // extra 300 steps.
        idle(3100);
        assertEquals((before + 1500) + "步", steps.getText().toString());

        activity.findViewById(R.id.stepArrayButton).performClick();
        // The record list is JSON and must already hold the new total of before + 1500.
        assertTrue(((TextView) activity.findViewById(R.id.stepArrayTextView)).getText().toString()
                .contains("\"stepNum\":" + (before + 1500)));
        // Takes the activity through to destroy so its refresh and its service binding do not run
        // on into later tests.
        controller.pause().stop().destroy();
    }

    /**
     * In-process, asInterface returns the service's local binder object, so this reads the count
     * directly with no IPC.
     */
    private static int stepsNow() throws Exception {
        return com.today.step.lib.ISportStepInterface.Stub.asInterface(new TodayStepService().onBind(new Intent()))
                .getCurrentTimeSportStep();
    }
}
