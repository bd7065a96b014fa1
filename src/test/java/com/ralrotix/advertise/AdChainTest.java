/*
 * Runs the ad service obtained by its ARouter path. Each ad request is a JSON list of configs with
 * adKind, adType and adCodeId. Going by these tests, adKind 1 fills when TTAdSdk.fillForTests is
 * set, and adKind 2 fills when GdtStandIn.fillForTests is set. A config that does not fill sends
 * loading on to the next one in the list. A popup or layout with nothing filled closes or stays
 * empty. Both flags are static, so tearDown clears them after every test, and each test sets only
 * the ones it needs.
 */
package com.ralrotix.advertise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qq.e.comm.GdtStandIn;
import com.ralrotix.advertise.ui.SignDialogFragment;
import com.ralrotix.advertise.ui.TableScreenDialogFragment;
import com.ralrotix.base.base.BaseFeedAdLayout;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.provider.IAdverService;
import com.ralrotix.testsupport.AppRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Ads load through AllAdverResLoad; an error falls through to the next config, a fill is shown. */
@RunWith(RobolectricTestRunner.class)
public class AdChainTest {
    @Rule
    public AppRule appRule = new AppRule();

    private AppCompatActivity activity;
    private IAdverService service;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The service is fetched by route path and cast to IAdverService, as callers outside this
        // module do.
        service = (IAdverService) ARouter.getInstance().build("/advertise/provider/AdvertiseTaskService").navigation();
    }

    @After
    public void tearDown() {
        TTAdSdk.fillForTests = false;
        GdtStandIn.fillForTests = false;
    }

    @Test
    public void rewardVideoFallsThroughToNextConfigAndReportsClose() throws Exception {
        TTAdSdk.fillForTests = true; // GDT has no ad, Pangle fills
        final List<String> results = new ArrayList<>();
        // Trace: the adKind 2 config does not fill, so the callback first gets
        // onLoadingFailed("VideoError"). The adKind 1 config then fills and reports success with
        // 1, giving ["failed:VideoError", "success:1"].
        service.openAdRewardVideo(activity, "[{\"adKind\":2,\"adType\":2,\"adCodeId\":\"gdt-reward\"},"
                + "{\"adKind\":1,\"adType\":2,\"adCodeId\":\"csj-reward\"}]", new LoadDataCallback() {
            @Override
            public void onLoadingSuccess(Object data) {
                results.add("success:" + data);
            }

            @Override
            public void onLoadingFailed(String msg) {
                results.add("failed:" + msg);
            }
        });

        assertTrue(AdTestSupport.waitFor(() -> results.contains("success:1")));
        assertEquals("failed:VideoError", results.get(0));
        // Exactly two results: one failure for the empty config, then one success. No duplicate
        // report on close.
        assertEquals(2, results.size());
    }

    @Test
    public void signPopupShowsFilledBannerInItsAdCard() throws Exception {
        TTAdSdk.fillForTests = true;
        // adType 5 is the banner, which is placed in the popup's base_ad_card.
        new SignDialogFragment(activity, "{\"desc\":\"已连续签到2天\",\"amount\":20,"
                + "\"ad_config_list\":[{\"adKind\":1,\"adType\":5,\"adCodeId\":\"banner\"}]}").show();

        Dialog popup = ShadowDialog.getLatestDialog();
        ViewGroup adCard = popup.findViewById(R.id.base_ad_card);
        // One child in the card means the filled banner was added.
        assertTrue(AdTestSupport.waitFor(() -> adCard.getChildCount() == 1));
        assertTrue(popup.isShowing());
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void signPopupBannerIsNoWiderThanTheScreenOnADenseDisplay() throws Exception {
        TTAdSdk.fillForTests = true;
        new SignDialogFragment(activity, "{\"desc\":\"已连续签到2天\",\"amount\":20,"
                + "\"ad_config_list\":[{\"adKind\":1,\"adType\":5,\"adCodeId\":\"banner\"}]}").show();

        ViewGroup adCard = ShadowDialog.getLatestDialog().findViewById(R.id.base_ad_card);
        assertTrue(AdTestSupport.waitFor(() -> adCard.getChildCount() == 1));
        int bannerWidth = adCard.getChildAt(0).getLayoutParams().width;
        assertTrue("banner width " + bannerWidth, bannerWidth <= activity.getResources().getDisplayMetrics().widthPixels);
    }

    @Test
    public void interstitialPopupClosesWhenNoConfigFills() throws Exception {
        // Neither fill flag is set, so both adType 3 configs come up empty.
        service.launchTask(activity, "{\"taskId\":-4,\"ad_config_list\":[{\"adKind\":2,\"adType\":3,\"adCodeId\":\"gdt\"},"
                + "{\"adKind\":1,\"adType\":3,\"adCodeId\":\"csj\"}]}");

        assertTrue(AdTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TableScreenDialogFragment));
        Dialog popup = ShadowDialog.getLatestDialog();
        // With nothing filled, the popup for taskId -4 has to dismiss itself.
        assertTrue(AdTestSupport.waitFor(() -> !popup.isShowing()));
    }

    @Test
    public void feedAdLayoutPlacesFilledAdAndHidesItOnClose() throws Exception {
        GdtStandIn.fillForTests = true;
        // left is a fraction of the screen width. For example, on a screen 320 pixels wide, 0.1
        // gives a left margin of (int) 32.0, which is 32.
        BaseFeedAdLayout feed = service.openAdFeedDialog(activity,
                "{\"left\":0.1,\"bottom\":0.5,\"ad_config_list\":[{\"adKind\":2,\"adType\":4,\"adCodeId\":\"feed\"}]}");
        activity.setContentView(feed);

        ViewGroup card = feed.findViewById(R.id.base_ad_card);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) feed.findViewById(R.id.base_ad_card_root).getLayoutParams();
        assertEquals((int) (0.1 * activity.getResources().getDisplayMetrics().widthPixels), params.leftMargin);
        // the stand-in's ad renders, shows and closes: the layout then empties and hides its card
        assertTrue(AdTestSupport.waitFor(() -> card.getVisibility() == View.GONE));
        assertEquals(0, card.getChildCount());
    }

    @Test
    public void feedAdLayoutKeepsItsDefaultPlaceWhenTheConfigGivesNone() {
        // With no left or bottom given, the layout has to fall back to its own positive margins
        // instead of placing the card at zero.
        BaseFeedAdLayout feed = service.openAdFeedDialog(activity,
                "{\"ad_config_list\":[{\"adKind\":2,\"adType\":4,\"adCodeId\":\"feed\"}]}");
        activity.setContentView(feed);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) feed.findViewById(R.id.base_ad_card_root).getLayoutParams();
        assertTrue("left margin " + params.leftMargin, params.leftMargin > 0);
        assertTrue("top margin " + params.topMargin, params.topMargin > 0);
    }

    @Test
    public void feedAdLayoutStopsWhenNoConfigFills() {
        // Both feed configs are tried and neither fills, because no flag is set.
        BaseFeedAdLayout feed = service.openAdFeedDialog(activity, "{\"left\":0.1,\"bottom\":0.5,\"ad_config_list\":["
                + "{\"adKind\":2,\"adType\":4,\"adCodeId\":\"gdt-feed\"},{\"adKind\":1,\"adType\":4,\"adCodeId\":\"csj-feed\"}]}");
        activity.setContentView(feed);

        // The loop is capped at 200 tasks instead of calling idle. An endless chain of retries
        // then shows up as a failed isIdle check rather than a hang.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 200 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
        assertTrue(looper.isIdle());
        // The card stays empty once every config has failed.
        assertEquals(0, ((ViewGroup) feed.findViewById(R.id.base_ad_card)).getChildCount());
    }
}
