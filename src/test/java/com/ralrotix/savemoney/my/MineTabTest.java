/*
 * Tests the mine tab of the main page against the stub server, first logged out and then after a
 * phone sign-in. The rows come from the fragment's RecyclerView, and because only bound rows have
 * views, tests scroll to a row type found with indexOf before they read its texts. A sign-in on
 * the server alone does not update an open tab: the test posts "login_success" or "freshMember" on
 * LiveDataBus to make it reload. Clicks on entries are checked through the next started activity,
 * a toast, or the change in the rows, and logout goes through SettingActivity's exit dialog.
 */
package com.ralrotix.savemoney.my;

import static com.ralrotix.savemoney.PagesTestSupport.currentPage;
import static com.ralrotix.savemoney.PagesTestSupport.openMain;
import static com.ralrotix.savemoney.PagesTestSupport.items;
import static com.ralrotix.savemoney.PagesTestSupport.showTab;
import static com.ralrotix.savemoney.PagesTestSupport.signIn;
import static com.ralrotix.savemoney.PagesTestSupport.started;
import static com.ralrotix.savemoney.PagesTestSupport.texts;
import static com.ralrotix.savemoney.PagesTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotix.account.AccountManager;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.savemoney.PagesTestSupport;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.my.bean.BannerItem;
import com.ralrotix.savemoney.my.bean.MineBuyItem;
import com.ralrotix.savemoney.my.bean.MineLifePowerItem;
import com.ralrotix.savemoney.my.bean.MineListItem;
import com.ralrotix.savemoney.my.bean.WalletItem;
import com.ralrotix.testsupport.AppRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The mine tab — the login prompt and rows while logged out (the chat entry); after a phone login the user's header
 * and wallet; membership as the server says; the server's banner, buy and life lists; the member, wallet and settings
 * entries (a logout in settings brings the login prompt back).
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    /**
     * The account every test here signs in with and whose membership is set on the server.
     */
    private static final String PHONE = "13800138009";

    @Rule
    public AppRule appRule = new AppRule();

    @Before
    public void setUp() {
        PagesTestSupport.reset();
    }

    /**
     * The wallet row only appears for a signed-in user, so its presence tells the signed-in layout
     * from the logged-out one.
     */
    private static boolean hasWallet(RecyclerView rows) {
        for (MultiTypeAsyncAdapter.IItem item : items(rows)) {
            if (item instanceof WalletItem) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void loginPromptThenUserHeaderWalletAndMembership() throws Exception {
        // The main page opened on its "mine" tab.
        MyFragment mine = (MyFragment) currentPage(openMain(appRule.app, "mine"));
        View page = mine.getView();
        RecyclerView rows = page.findViewById(R.id.my_recycler_view);
        // The rows load asynchronously; both an early row and the settings row are waited for so
        // the list is complete.
        waitFor(() -> texts(rows).contains("我的订单") && texts(rows).contains("设置"));
        assertTrue(texts(page).contains("登录领取淘宝优惠券"));
        // While logged out the avatar is gone and the login prompt text stands in its place.
        assertEquals(View.GONE, page.findViewById(R.id.avatar).getVisibility());
        assertFalse(hasWallet(rows));
        // The customer-service icon opens the chat (the 7moor stand-in says it is unavailable).
        for (View icon : rows.getTouchables()) {
            if (texts(icon).contains("联系客服")) {
                icon.performClick();
            }
        }
        // Only the most recent toast is read, so it must come from this click.
        assertEquals("在线客服暂不可用", ShadowToast.getTextOfLatestToast());

        // A phone login saves the user and says so on the bus; the tab then shows the user.
        String serverName = signIn(appRule.server, PHONE).getUser_info().getName();
        // signIn only signs the user in with the server and saves them; this post stands in for
        // the login screen's message and is what makes the tab reload.
        LiveDataBus.get().with("login_success").postValue(null);
        TextView name = page.findViewById(R.id.tv_name);
        // Both the server's name and the wallet row have to arrive, because they may update
        // separately.
        waitFor(() -> serverName.equals(name.getText().toString()) && hasWallet(rows));
        assertFalse(texts(page).contains("登录领取淘宝优惠券"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.avatar).getVisibility());
        // The membership entry shows while the user is not a member.
        assertEquals(View.VISIBLE, page.findViewById(R.id.open_niansheng_lt).getVisibility());

        // Membership is what the server says.
        appRule.server.setMember(PHONE, true);
        // Setting membership on the server is not enough on its own; this event makes the tab ask
        // the server again.
        LiveDataBus.get().with("freshMember").postValue(null);
        // Once the user is a member, both the open-membership entry and the red value text are
        // hidden.
        waitFor(() -> page.findViewById(R.id.open_niansheng_lt).getVisibility() == View.GONE);
        assertEquals(View.GONE, page.findViewById(R.id.tv_red_value_text).getVisibility());
    }

    @Test
    public void notificationsOffAddsTheirRowWhichOpensSettingsOrCloses() throws Exception {
        // Notifications are turned off before the page opens, so the tab adds its "去开启" row on
        // first load.
        android.app.NotificationManager notifications = appRule.app.getSystemService(android.app.NotificationManager.class);
        org.robolectric.Shadows.shadowOf(notifications).setNotificationsEnabled(false);
        // The mine tab, tapped on the main page.
        MyFragment mine = (MyFragment) showTab(openMain(appRule.app, null), "我的");
        RecyclerView rows = mine.getView().findViewById(R.id.my_recycler_view);
        // Waits for the notification row together with the usual rows, so the click below finds a
        // bound view.
        waitFor(() -> texts(rows).contains("去开启") && texts(rows).contains("我的订单"));

        rows.findViewById(R.id.mine_noti_open_lt).performClick();
        // Takes and removes the next started activity from the shadow's queue.
        android.content.Intent settings = org.robolectric.Shadows.shadowOf(appRule.app).getNextStartedActivity();
        // Only the action's prefix is checked, since several settings actions may be used to open
        // the notification settings.
        assertTrue(settings.getAction().startsWith("android.settings."));

        // Closing removes the notification row but leaves the other rows in place.
        rows.findViewById(R.id.mine_noti_open_close).performClick();
        waitFor(() -> !texts(rows).contains("去开启"));
        assertTrue(texts(rows).contains("我的订单"));
    }

    @Test
    public void signedInMineShowsTheServersListsAndOpensTheMemberAndWalletPages() throws Exception {
        // Signed in before the page opens, so the tab loads in its signed-in form without a bus
        // event.
        signIn(appRule.server, PHONE);
        MyFragment mine = (MyFragment) currentPage(openMain(appRule.app, "mine"));
        View page = mine.getView();
        RecyclerView rows = page.findViewById(R.id.my_recycler_view);
        waitFor(() -> hasWallet(rows) && texts(rows).contains("我的订单"));
        // the banner, the buy list (the zero-purchase products) and the life list, shown as the list scrolls to them
        assertTrue(items(rows).stream().anyMatch(i -> i instanceof BannerItem && ((BannerItem) i).getList().size() == 2));
        // Rows are only bound when visible, so the list is scrolled to each section before its
        // texts can be found.
        int buy = indexOf(rows, MineBuyItem.class);
        rows.scrollToPosition(buy);
        waitFor(() -> texts(rows).contains("新人0元购") && texts(rows).contains("碎花雪纺连衣裙"));
        rows.scrollToPosition(indexOf(rows, MineLifePowerItem.class));
        waitFor(() -> texts(rows).contains("生活特权") && texts(rows).contains("厨房好物"));

        // a signed-in user's member entry opens the member page
        for (View entry : page.getTouchables()) {
            // An exact match on a single text, so a container whose texts include more than 开通会员
            // is not clicked.
            if (texts(entry).equals(List.of("开通会员"))) {
                entry.performClick();
            }
        }
        // Both entries open the same web page activity and differ only by the action path they
        // carry.
        assertTrue(started(appRule.app, "com.ralrotix.web.CommonWebViewActivity").getStringExtra("action").contains("web/member"));
        // the wallet opens the server's withdraw page
        rows.scrollToPosition(0);
        // Back at the top, this waits until the wallet row is bound again; the first touchable in
        // the divider's parent is the withdraw entry.
        waitFor(() -> rows.findViewById(R.id.verticalline) != null);
        ((View) rows.findViewById(R.id.verticalline).getParent()).getTouchables().get(0).performClick();
        // The wallet entry carries a web/orders action.
        assertTrue(started(appRule.app, "com.ralrotix.web.CommonWebViewActivity").getStringExtra("action").contains("web/orders"));
    }

    @Test
    public void theSettingsMenuOpensSettingsWhoseLogoutBringsBackTheLoginPrompt() throws Exception {
        signIn(appRule.server, PHONE);
        MyFragment mine = (MyFragment) currentPage(openMain(appRule.app, "mine"));
        View page = mine.getView();
        RecyclerView rows = page.findViewById(R.id.my_recycler_view);
        waitFor(() -> hasWallet(rows));
        // The settings row sits in the MineListItem section, which may be off screen until
        // scrolled to.
        rows.scrollToPosition(indexOf(rows, MineListItem.class));
        waitFor(() -> texts(rows).contains("设置"));
        for (View row : rows.getTouchables()) {
            // Rows that also hold 新手教程 are skipped, so a container spanning several entries is not
            // clicked instead of the settings row.
            if (texts(row).contains("设置") && !texts(row).contains("新手教程")) {
                row.performClick();
            }
        }
        // Robolectric only records the launch, so SettingActivity is built from the intent that
        // was started.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                started(appRule.app, SettingActivity.class)).setup().get();
        settings.findViewById(R.id.tv_login_button).performClick();
        // Lets the dialog fragment commit so it can be found by its tag.
        PagesTestSupport.idle(50);
        DialogFragment exit = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("exitDialog");
        exit.getDialog().findViewById(R.id.tv_confirm).performClick();
        // The logout reaches the open mine tab without any event from the test.
        waitFor(() -> texts(page).contains("登录领取淘宝优惠券"));
        assertEquals(View.GONE, page.findViewById(R.id.avatar).getVisibility());
        // Logging out clears the user saved by AccountManager.
        assertEquals(null, AccountManager.getInstance().getUserInfo());
    }

    /**
     * Returns the adapter position of the first row of the given type, failing the test if there
     * is none; 0 when it is the first row.
     */
    private static int indexOf(RecyclerView rows, Class<?> type) {
        List<MultiTypeAsyncAdapter.IItem> list = items(rows);
        for (int i = 0; i < list.size(); i++) {
            if (type.isInstance(list.get(i))) {
                return i;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " row");
    }
}
