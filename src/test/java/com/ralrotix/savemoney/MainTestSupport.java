/*
 * Helpers for the start-chain tests. reset() clears static flags and singletons so one test's
 * launch does not steer the next, and it must run before anything is launched. idle() and
 * waitFor() move the paused main looper on in real-time slices, so answers from other threads get
 * posted back. started() pops the next recorded start intent, so calls must follow the order in
 * which activities were started.
 */
package com.ralrotix.savemoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ralrotix.base.consts.IPreferencesConsts;
import com.ralrotix.savemoney.main.DialogUnifyManager;
import com.ralrotix.savemoney.main.GuildDialogFragment;
import com.ralrotix.savemoney.main.MainActivity;
import com.ralrotix.savemoney.main.StartAdvertiseActivity;

import java.time.Duration;
import java.util.concurrent.Callable;

/** Shared steps of the app shell's tests: clean static state, bounded waits, the activity a step started. */
final class MainTestSupport {
    private MainTestSupport() {
    }

    /** Static state outlives a test in the same sandbox: start flags, the view-model factory, the popup queue. */
    static void reset() {
        SplashActivity.isNoFirstLaunch = false;
        StartAdvertiseActivity.isHaveAdver = false;
        MainActivity.isShowFloorGuide = false;
        MainActivity.isFirstOpen = false;
        GuildDialogFragment.isOpenDialog = false;
        IPreferencesConsts.mGlobalDialogShow = false;
        // Called on the shared instance, so popups queued in an earlier test cannot surface in
        // this one.
        DialogUnifyManager.getInstance().onDestory();
        ViewModelFactory.destroyInstance();
    }

    /** Runs the main looper with the clock moving on while background requests answer. */
    static void idle(long millis) throws InterruptedException {
        // Each 10 ms step first sleeps for real, then advances the looper clock by the same
        // amount; idle(25) runs three steps and covers 30 ms.
        for (long t = 0; t < millis; t += 10) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        // At most 500 polls, about 5 s of looper time; a condition that is already true costs no
        // idling.
        for (int i = 0; i < 500 && !condition.call(); i++) {
            idle(10);
        }
        // This checks once more, so the failure reflects the state after the last idle.
        assertTrue("condition not reached in time", condition.call());
    }

    /** The next activity intent started, checked to be of the given class. */
    static Intent started(Application app, Class<?> activity) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
