/*
 * Robolectric tests of the IMainService provider obtained through ARouterUtils. They cover
 * fetching and saving the app config, turning action JSON into page starts with comSkip, the popup
 * queue behind showAllDialog and the good-comment prompt. A plain AppCompatActivity serves as the
 * page for comSkip and the popups. The popup tests show the queue's rules: popups wait until
 * DialogUnifyManager has an activity, only one is open at a time and closing one lets the next
 * show.
 */
package com.ralrotix.savemoney;

import static com.ralrotix.savemoney.MainTestSupport.started;
import static com.ralrotix.savemoney.MainTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.ralrotix.advertise.ui.SignDialogFragment;
import com.ralrotix.base.bean.Action;
import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.bean.ConfigBean;
import com.ralrotix.base.bean.DialogInfo;
import com.ralrotix.base.callback.MallCallback;
import com.ralrotix.base.consts.IPreferencesConsts;
import com.ralrotix.base.provider.IMainService;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.mall.detail.RedPacketActivity;
import com.ralrotix.mall.search.dialog.NormalSearchDialogActivity;
import com.ralrotix.savemoney.main.DialogUnifyManager;
import com.ralrotix.savemoney.main.GoodComDialogFragment;
import com.ralrotix.savemoney.main.GuildDialogFragment;
import com.ralrotix.savemoney.main.MainActivity;
import com.ralrotix.testsupport.AppRule;
import com.ralrotix.web.CommonWebViewActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The app shell's provider /main/provider/MainService. */
@RunWith(RobolectricTestRunner.class)
public class MainProviderTest {
    @Rule
    public AppRule appRule = new AppRule();

    private Application app;
    private IMainService service;
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        app = appRule.app;
        MainTestSupport.reset();
        service = ARouterUtils.newIMainService();
        // A bare activity built through setup, used as the starting context for comSkip and, once
        // registered with DialogUnifyManager, as the host for popups.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void fetchesAndSavesTheConfigAndOpensItsFeedbackAction() throws Exception {
        // A one-element array, so the anonymous callback can set a flag the test reads.
        final boolean[] done = new boolean[1];
        service.fetchConfigInfo(new MallCallback() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        // onFailure leaves the flag false, so on a failed fetch waitFor runs out and the config
        // asserts below fail.
        waitFor(() -> done[0]);
        ConfigBean config = AppConfigInfo.getIntance().getConfig();
        assertEquals("搜索商品名或粘贴宝贝标题", config.getConfig_constant().getHomeSearchTitle());
        assertEquals("1.1.0", config.getProject().getVersion_name());

        // The saved config's feedback action, given to comSkip, opens its web page.
        service.comSkip(activity, config.getUrls().getFeedbackAction());
        // The "action" extra of the CommonWebViewActivity start is parsed back into an Action to
        // reach its launch parameters.
        Action opened = GsonUtil.fromJson(started(app, CommonWebViewActivity.class).getStringExtra("action"), Action.class);
        // The expected page URL is the test server's base URL followed by "web/feedback".
        assertEquals(appRule.server.baseUrl() + "web/feedback", opened.getLaunchParams().getHtmlUrl());
    }

    @Test
    public void comSkipOpensATabOfTheMainPageAndRefusesBadActions() {
        // A go_to_tab action opens MainActivity, with secondLaunch passed as the "tabName" extra.
        service.comSkip(activity, "{\"launch\":\"go_to_tab\",\"secondLaunch\":\"mine\"}");
        assertEquals("mine", started(app, MainActivity.class).getStringExtra("tabName"));

        // Text that is not an action starts nothing and shows the "not supported" toast instead.
        service.comSkip(activity, "not an action");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("功能暂不支持，敬请期待！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void popupsWaitForTheMainPageAndShowOneAtATime() throws Exception {
        DialogInfo info = new DialogInfo();
        // Type 4 is shown as a GuildDialogFragment, and its showInfo is JSON with id, title and
        // action_json_str.
        info.setDialogType(4);
        info.setShowInfo("{\"id\":\"g1\",\"title\":\"新人礼包\",\"action_json_str\":\"{}\"}");
        // No page to show it on yet: the guide popup waits in the queue.
        service.showAllDialog(info);
        // No activity has been registered with DialogUnifyManager yet, so no dialog appears.
        assertNull(ShadowDialog.getLatestDialog());

        DialogUnifyManager.getInstance().setActivity(activity);
        // The no-argument call shows what was queued earlier, now that a host activity is set.
        service.showAllDialog();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof GuildDialogFragment && shown.isShowing());
        // The global flag is set while a popup is open, and it blocks the next one.
        assertTrue(IPreferencesConsts.mGlobalDialogShow);

        // While it is open, another popup (a red packet) is dropped.
        DialogInfo redPacket = new DialogInfo();
        redPacket.setDialogType(2);
        redPacket.setShowInfo("{}");
        // A type 2 popup would start RedPacketActivity. No start shows it was dropped while the
        // guide popup is open.
        service.showAllDialog(redPacket);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aClosedSignInPopupOrRedPacketLetsTheNextPopupShow() throws Exception {
        DialogUnifyManager.getInstance().setActivity(activity);
        DialogInfo sign = new DialogInfo();
        // Type 3 is the sign-in popup. It is closed with sign_close below, because an open popup
        // would block the red packet that follows.
        sign.setDialogType(3);
        sign.setShowInfo("{\"amount\":\"10\"}");
        service.showAllDialog(sign);
        Dialog signPopup = ShadowDialog.getLatestDialog();
        assertTrue(signPopup instanceof SignDialogFragment && signPopup.isShowing());
        signPopup.findViewById(R.id.sign_close).performClick();

        // The sign-in popup closed: a red packet opens its page.
        DialogInfo redPacket = new DialogInfo();
        redPacket.setDialogType(2);
        redPacket.setShowInfo("{\"redpacket_balance\":\"4.18\"}");
        service.showAllDialog(redPacket);
        // The red packet page is built from the intent that showAllDialog recorded.
        ActivityController<RedPacketActivity> packet =
                Robolectric.buildActivity(RedPacketActivity.class, started(app, RedPacketActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) packet.get().getSupportFragmentManager().findFragmentByTag("redPacket")).dismiss();
        // Dismissing the page's "redPacket" fragment must also finish RedPacketActivity.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(packet.get().isFinishing());
        // Takes the finished page through pause, stop and destroy before the next popup is
        // requested.
        packet.pause().stop().destroy();

        // The red packet closed: a found product opens its popup.
        DialogInfo found = new DialogInfo();
        // Type 1 opens NormalSearchDialogActivity with showInfo's "key" passed as an extra.
        found.setDialogType(1);
        found.setShowInfo("{\"key\":\"连衣裙\"}");
        service.showAllDialog(found);
        assertEquals("连衣裙", started(app, NormalSearchDialogActivity.class).getStringExtra("key"));
    }

    @Test
    public void goodCommentPromptShowsTheGivenTexts() {
        // The prompt JSON carries title and content, and the fragment is added under the tag
        // "goodComment".
        service.goGoodComment(activity.getSupportFragmentManager(), "{\"title\":\"觉得好用吗\",\"content\":\"给个五星吧\"}");
        // Idling lets the fragment transaction commit, so findFragmentByTag and getView return the
        // prompt.
        shadowOf(Looper.getMainLooper()).idle();
        GoodComDialogFragment prompt = (GoodComDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("goodComment");
        assertEquals("觉得好用吗", ((TextView) prompt.getView().findViewById(R.id.comment_title)).getText().toString());
        assertEquals("给个五星吧", ((TextView) prompt.getView().findViewById(R.id.comment_content)).getText().toString());
    }
}
