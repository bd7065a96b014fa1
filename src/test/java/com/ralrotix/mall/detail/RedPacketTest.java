/*
 * Follows the rebate red packet from the order report, through the red-packet service's polling,
 * to the pages it starts. buy reports a paid order through MallRemoteDataSource as the detail page
 * does. pollOnce runs one service round by clearing the done flag, idling the delay and waiting
 * for the flag to be set again. The first test follows a server packet into RedPacketActivity and
 * its dialog. The second lowers the retry settings so that misses after a coupon tap end in
 * OrderFailDialogActivity, then checks that opting out stops it. Every test signs in during setUp.
 */
package com.ralrotix.mall.detail;

import static com.ralrotix.mall.detail.DetailTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.bean.ConfigBean;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.provider.IRedPacketService;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.PreferencesManager;
import com.ralrotix.mall.R;
import com.ralrotix.mall.data.MallRemoteDataSource;
import com.ralrotix.mall.detail.view.RedPacketDialog;
import com.ralrotix.mall.provider.RedPacketServiceImp;
import com.ralrotix.testsupport.AppRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The rebate red packet: the red-packet service, /mall/provider/RedPacketActivity, the packet dialog, order-not-found. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {
    /**
     * Account whose orders are reported and polled for packets in both tests.
     */
    private static final String PHONE = "13800000015";

    @Rule
    public AppRule appRule = new AppRule();

    @Before
    public void setUp() throws Exception {
        DetailTestSupport.reset();
        // Signed in before each test, so reports and polls are made for this account.
        DetailTestSupport.signIn(appRule.server, PHONE);
    }

    /** The order report the detail page sends after a paid purchase of this product. */
    private void buy(String orderId, String productId) throws Exception {
        // The loading type callback_after_buy selects the after-buy report, and the Bundle carries
        // the two ids. The method returns only once the success callback has fired.
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderId);
        bundle.putString("product_id", productId);
        Task task = new Task();
        task.setLoadingType("callback_after_buy");
        task.setObject(bundle);
        // A one-element array, so the anonymous callback can set a flag that the waitFor lambda
        // reads.
        final boolean[] done = new boolean[1];
        new MallRemoteDataSource().beginTask(task, new LoadDataCallback() {
            @Override
            public void onLoadingSuccess(Object data) {
                done[0] = true;
            }

            @Override
            public void onLoadingFailed(String error) {
            }
        });
        waitFor(() -> done[0]);
    }

    /** Runs one round of the service: its delay, then the server's answer. */
    private void pollOnce(int delaySeconds) throws Exception {
        // The flag is cleared first, so the wait cannot pass on a value left over from an earlier
        // round.
        AppConfigInfo.getIntance().setHasGetRedPacketDataDone(false);
        ShadowLooper.idleMainLooper(delaySeconds, TimeUnit.SECONDS);
        waitFor(() -> AppConfigInfo.getIntance().isHasGetRedPacketDataDone());
    }

    private Intent nextStarted() {
        return shadowOf(appRule.app).getNextStartedActivity();
    }

    @Test
    public void serviceOpensTheServersPacketWhichShowsItsAmountWhenOpened() throws Exception {
        // Product 1002 has a packet on the server. The poll after three seconds starts
        // RedPacketActivity through the application with the value 4.18 as an extra.
        buy("TB20240015", "1002");
        ARouter.getInstance().navigation(IRedPacketService.class).startRedPageDialog();
        pollOnce(3);
        final Intent[] started = new Intent[1];
        // Assigning inside the condition keeps the intent that ended the wait, because
        // getNextStartedActivity consumes it.
        waitFor(() -> (started[0] = nextStarted()) != null);
        assertEquals(RedPacketActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("4.18", started[0].getStringExtra("redPacketValue"));

        RedPacketActivity host = Robolectric.buildActivity(RedPacketActivity.class, started[0]).setup().get();
        ShadowLooper.idleMainLooper();
        RedPacketDialog packet = (RedPacketDialog) host.getSupportFragmentManager().findFragmentByTag("redPacket");
        View view = packet.getView();
        // Opening reveals the after-open panel with the amount; the breakdown list fills
        // asynchronously, here with one entry.
        view.findViewById(R.id.view_open).performClick();
        assertEquals(View.VISIBLE, view.findViewById(R.id.rl_after_open).getVisibility());
        assertEquals("4.18", ((TextView) view.findViewById(R.id.tv_price)).getText().toString());
        RecyclerView breakdown = view.findViewById(R.id.red_packet_rv);
        waitFor(() -> breakdown.getAdapter().getItemCount() == 1);

        // view_see dismisses the dialog; the host activity finishes with it, and the service's
        // isRedBagShow flag is cleared.
        view.findViewById(R.id.view_see).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue("the host page closes with its last dialog", host.isFinishing());
        assertFalse(RedPacketServiceImp.isRedBagShow);
    }

    @Test
    public void noPacketAfterACouponTapOpensOrderNotFoundUntilTheUserSaysNoMore() throws Exception {
        // The config allows two polls one second apart: the first miss starts nothing, and the
        // second ends in the order-not-found page.
        AppConfigInfo.getIntance().saveConfigSync(GsonUtil.fromJson("{\"config_constant\":{"
                + "\"fanli_request_config_repeat_time\":2,\"request_config_intervals_seconds\":1}}", ConfigBean.class));
        IRedPacketService service = ARouter.getInstance().navigation(IRedPacketService.class);
        // Marks a coupon tap directly on the service class, which this path depends on.
        RedPacketServiceImp.isClickCoupon = true;
        service.startRedPageDialog();
        pollOnce(1);
        assertNull("one miss of two", nextStarted());
        pollOnce(1);
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted()) != null);
        assertEquals(OrderFailDialogActivity.class.getName(), started[0].getComponent().getClassName());

        OrderFailDialogActivity page = Robolectric.buildActivity(OrderFailDialogActivity.class, started[0]).setup().get();
        assertTrue(OrderFailDialogActivity.isShowOrderFind);
        // No-remind closes the page and saves spFailOrder as true in the default preferences. With
        // that flag set, a second round of two misses starts nothing.
        page.findViewById(R.id.order_fail_no_remind).performClick();
        assertTrue(page.isFinishing());
        assertTrue(PreferencesManager.getDefaultSharedPreference(appRule.app).getBoolean("spFailOrder", false));

        service.startRedPageDialog();
        pollOnce(1);
        pollOnce(1);
        ShadowLooper.idleMainLooper();
        assertNull(nextStarted());
    }
}
