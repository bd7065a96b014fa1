/*
 * Drives the membership guide page under Robolectric. Each test first routes to it through ARouter
 * and then builds the activity from the intent that routing started, so the page gets the same
 * extras it would get in the app. The guide opens with a policy dialog. Its answer is read back
 * through AppUtils and decides whether the page stays open. The last test also depends on the
 * stored agreement and a saved config lasting across two opens of the page in one test.
 * AccountTestSupport.reset runs before every test because these flags outlive a single page.
 */
package com.ralrotix.account;

import static com.ralrotix.account.AccountTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.account.main.ActivateOptionDialog;
import com.ralrotix.account.main.AgreenAndPolicyDialog;
import com.ralrotix.account.main.MemberShipDialog;
import com.ralrotix.account.main.NewLoginActivity;
import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.bean.ConfigBean;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.testsupport.AppRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The membership guide page /account/MemberShipDialog. */
@RunWith(RobolectricTestRunner.class)
public class MemberShipTest {
    @Rule
    public AppRule appRule = new AppRule();

    @Before
    public void setUp() throws Exception {
        AccountTestSupport.reset();
    }

    /**
     * Under Robolectric, navigation only records the start request. started fetches that intent,
     * and buildActivity(...).setup() replays it through create, start and resume, so the page
     * comes back live.
     */
    private MemberShipDialog open() {
        // as IMallService.gotoCompatLogin routes it when the membership guide is shown
        ARouter.getInstance().build("/account/MemberShipDialog").navigation();
        return Robolectric.buildActivity(MemberShipDialog.class, started(appRule.app, MemberShipDialog.class)).setup().get();
    }

    @Test
    public void guideAsksForThePolicyOffersActivationAndPhoneLoginAndClosesOnLogin() {
        MemberShipDialog page = open();
        // The policy dialog is expected to appear during setup with no click. It is the most
        // recently shown dialog at this point.
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy instanceof AgreenAndPolicyDialog && policy.isShowing());
        policy.findViewById(R.id.agreen_agree).performClick();
        assertFalse(policy.isShowing());
        assertTrue(AppUtils.getIsAgreenPolicy());
        // No config with constraint_login is saved in this test, so the close button stays
        // visible. The third test checks the forced case.
        assertEquals(View.VISIBLE, page.findViewById(R.id.member_close).getVisibility());

        page.findViewById(R.id.member_have_fancy).performClick();
        // Each click that shows a dialog replaces the latest one, so the options dialog is looked
        // up again after the click.
        Dialog options = ShadowDialog.getLatestDialog();
        assertTrue(options instanceof ActivateOptionDialog && options.isShowing());
        options.findViewById(R.id.activate_close).performClick();
        assertFalse(options.isShowing());

        page.findViewById(R.id.member_key_login).performClick();
        // The key-login button must start the login page in phone mode, which is loginType 1. The
        // 0 passed here is only the default for a missing extra.
        Intent login = started(appRule.app, NewLoginActivity.class);
        assertEquals(1, login.getIntExtra("loginType", 0));

        // The page listens on the login_success channel. Posting even a null value there is enough
        // to finish it, so the payload is not checked.
        LiveDataBus.get().with("login_success").setValue(null);
        assertTrue(page.isFinishing());
    }

    @Test
    public void refusingThePolicyLeavesTheApp() {
        MemberShipDialog page = open();
        ShadowDialog.getLatestDialog().findViewById(R.id.agreen_disagree).performClick();
        assertTrue(page.isFinishing());
        assertFalse(AppUtils.getIsAgreenPolicy());
    }

    @Test
    public void forcedLoginHidesTheCloseButtonAndPolicyAgreedOnceIsNotAskedAgain() {
        // The config is saved synchronously before open, so the page already sees constraint_login
        // when it is created.
        AppConfigInfo.getIntance().saveConfigSync(GsonUtil.fromJson(
                "{\"config_switch\":{\"constraint_login\":true}}", ConfigBean.class));
        open();
        ShadowDialog.getLatestDialog().findViewById(R.id.agreen_agree).performClick();
        // Work posted by the agree click has to run before the second open. Otherwise the stored
        // agreement may not be visible yet.
        shadowOf(Looper.getMainLooper()).idle();

        MemberShipDialog again = open();
        assertEquals(View.GONE, again.findViewById(R.id.member_close).getVisibility());
        // The shown-dialog list spans both opens. A count of 1 proves the second page skipped the
        // policy dialog.
        assertEquals("the policy dialog was shown once", 1, ShadowDialog.getShownDialogs().size());
    }
}
