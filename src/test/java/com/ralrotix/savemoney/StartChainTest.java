/*
 * Drives the app's start path as a user meets it: the launcher entry of the manifest, the splash
 * screen, then the guide pager on a first launch, or the start-screen ad and the main page on
 * later launches. Each test builds SplashActivity from the resolved launcher intent. It then
 * follows the chain by popping the intents Robolectric recorded, and builds the next activity
 * itself where that screen is checked. The branch taken depends on GuideConfig's first-launch
 * mark, the static flags cleared in setUp and whether the stub server answers.
 */
package com.ralrotix.savemoney;

import static com.ralrotix.savemoney.MainTestSupport.idle;
import static com.ralrotix.savemoney.MainTestSupport.started;
import static com.ralrotix.savemoney.MainTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ralrotix.base.net.NetWorkManager;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.mall.search.SearchActivity;
import com.ralrotix.savemoney.main.MainActivity;
import com.ralrotix.savemoney.main.StartAdvertiseActivity;
import com.ralrotix.savemoney.main.ViewPagerActivity;
import com.ralrotix.savemoney.main.bean.GuideConfig;
import com.ralrotix.testsupport.AppRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/** The launcher of the manifest, the first-launch guide, the start-screen ad, then the main page. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {
    @Rule
    public AppRule appRule = new AppRule();

    private Application app;

    @Before
    public void setUp() {
        app = appRule.app;
        // This runs before any launch, so a flag such as isNoFirstLaunch left by an earlier test
        // cannot send this one down another branch.
        MainTestSupport.reset();
    }

    private SplashActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        // Resolving the launcher intent shows the manifest marks SplashActivity as the launcher,
        // not just that the class exists.
        assertEquals(SplashActivity.class.getName(), found.get(0).activityInfo.name);
        launcher.setClassName(app, found.get(0).activityInfo.name);
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    @Test
    public void firstLaunchPagesThroughTheGuideToTheMainPage() throws Exception {
        // The Application of the manifest ran: the global context is set.
        assertSame(app, ContextUtil.get().getContext());
        launch();
        ViewPagerActivity guide = Robolectric.buildActivity(ViewPagerActivity.class, started(app, ViewPagerActivity.class))
                .setup().get();
        ViewPager pager = guide.findViewById(R.id.guide_pager);
        View enter = guide.findViewById(R.id.guide_enter);
        // There are three guide pages, and the enter button stays gone until the last one, index
        // 2.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, enter.getVisibility());

        // false skips the smooth scroll, so the page change and the button's visibility apply at
        // once without drawing frames.
        pager.setCurrentItem(2, false);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        started(app, MainActivity.class);
        assertTrue(guide.isFinishing());
        assertTrue(GuideConfig.isFirstAction(app));
    }

    @Test
    public void laterLaunchShowsTheServersStartAdOverTheMainPage() throws Exception {
        // This marks the first launch as done, so the splash skips the guide.
        GuideConfig.setNotFirst(app);
        final SplashActivity splash = launch();
        // Waiting until the splash finishes lets its requests answer before the recorded intents
        // are read.
        waitFor(splash::isFinishing);
        // The ad is started last, over the main page.
        Intent adIntent = started(app, StartAdvertiseActivity.class);
        started(app, MainActivity.class);
        assertTrue(StartAdvertiseActivity.isHaveAdver);

        // The SDK splash slot gets no ad from the stand-in, so the server's own image ad shows.
        StartAdvertiseActivity ad = Robolectric.buildActivity(StartAdvertiseActivity.class, adIntent).setup().get();
        final View image = ad.findViewById(R.id.start_ad_iv);
        waitFor(() -> image.getVisibility() == View.VISIBLE);
        // The skip label counts down once a second: 3 when the image shows, and 2 after one more
        // second of looper time.
        assertEquals("跳过 3", ((TextView) ad.findViewById(R.id.start_ad_skip)).getText().toString());
        idle(1000);
        assertEquals("跳过 2", ((TextView) ad.findViewById(R.id.start_ad_skip)).getText().toString());

        // A tap opens the ad's target, a search whose keyword travels as ExtraData, and clears
        // isHaveAdver.
        image.performClick();
        Intent search = started(app, SearchActivity.class);
        assertEquals("连衣裙", search.getStringExtra("ExtraData"));
        assertFalse(StartAdvertiseActivity.isHaveAdver);
        assertTrue(ad.isFinishing());
    }

    @Test
    public void imageAdEndsByItselfAfterThreeSeconds() throws Exception {
        GuideConfig.setNotFirst(app);
        final SplashActivity splash = launch();
        waitFor(splash::isFinishing);
        StartAdvertiseActivity ad = Robolectric.buildActivity(StartAdvertiseActivity.class,
                started(app, StartAdvertiseActivity.class)).setup().get();
        started(app, MainActivity.class);
        waitFor(() -> ad.findViewById(R.id.start_ad_iv).getVisibility() == View.VISIBLE);
        // 3100 ms covers the three-second countdown plus a margin for the 10 ms idle steps.
        idle(3100);
        assertTrue(ad.isFinishing());
        assertFalse(StartAdvertiseActivity.isHaveAdver);
        // Unlike a tap, the timeout opens no further page.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void withoutTheServerTheMainPageStartsAlone() throws Exception {
        GuideConfig.setNotFirst(app);
        // A server that is started and stopped at once leaves a base URL nothing answers on, so
        // every start-up request fails.
        StubServer gone = StubServer.start(0);
        String closed = gone.baseUrl();
        gone.stop();
        NetWorkManager.setBaseUrl(closed);
        final SplashActivity splash = launch();
        waitFor(splash::isFinishing);
        started(app, MainActivity.class);
        // With every request failing, MainActivity is the only start and no ad is flagged.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(StartAdvertiseActivity.isHaveAdver);
    }

    @Test
    public void launcherWhileTheAppRunsOnlyBringsItBack() throws Exception {
        // The app is marked as already running, so the splash finishes at once and starts nothing.
        SplashActivity.isNoFirstLaunch = true;
        SplashActivity splash = launch();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
