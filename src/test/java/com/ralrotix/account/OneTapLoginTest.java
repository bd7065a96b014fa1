/*
 * Tests the carrier one-tap route, entered by calling gotoCompatLogin(2, ...) on a plain host
 * activity. setUp saves a config that switches one-tap on. The token given to
 * JVerificationInterface.setTestToken picks the branch. With a token, login completes and no page
 * opens. Without one, BlackLoginActivity is started, and its SMS-code flow is driven against
 * appRule.server. The token is set through a static call, so tearDown clears it after every test.
 */
package com.ralrotix.account;

import static com.ralrotix.account.AccountTestSupport.started;
import static com.ralrotix.account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrotix.account.main.BlackLoginActivity;
import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.bean.ConfigBean;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.testsupport.AppRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.jiguang.verifysdk.api.JVerificationInterface;

/**
 * One-tap carrier login. With a carrier token (set by the test, for a phone the server knows it
 * by) the token logs that phone in; without one the code falls back to the SMS login page
 * /account/BlackLoginActivity, where the login completes.
 */
@RunWith(RobolectricTestRunner.class)
public class OneTapLoginTest {
    /**
     * Used in three places: to request the code, to look up the issued code on the server, and as
     * the phone the server maps the carrier token to.
     */
    private static final String PHONE = "13800000022";

    @Rule
    public AppRule appRule = new AppRule();

    @Before
    public void setUp() throws Exception {
        // Reset comes first, so the one-tap config saved next is not cleared by it.
        AccountTestSupport.reset();
        // one-tap switched on, login style 6
        AppConfigInfo.getIntance().saveConfigSync(GsonUtil.fromJson(
                "{\"config_switch\":{\"open_one_click_login\":true},\"config_constant\":{\"login_style_type\":6}}",
                ConfigBean.class));
    }

    @After
    public void tearDown() {
        JVerificationInterface.setTestToken(null);
    }

    /**
     * No test token is set here, so gotoCompatLogin falls back to the SMS page. That page is then
     * built from the intent the call started. isOpenLogin confirms the page came up through this
     * route.
     */
    private BlackLoginActivity fallBackToSmsLogin() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ARouterUtils.newIMallService().gotoCompatLogin(2, host, null, false);
        BlackLoginActivity page = Robolectric.buildActivity(BlackLoginActivity.class,
                started(appRule.app, BlackLoginActivity.class)).setup().get();
        assertTrue(BlackLoginActivity.isOpenLogin);
        return page;
    }

    /**
     * Fills in the phone and requests a code. The request is asynchronous, so the method waits for
     * the code section to become visible. It then returns the code the server recorded for PHONE.
     */
    private String sendCode(BlackLoginActivity page) throws Exception {
        ((EditText) page.findViewById(R.id.black_login_phone)).setText(PHONE);
        page.findViewById(R.id.black_login_get_code).performClick();
        final View codeRoot = page.findViewById(R.id.black_login_code_root);
        waitFor(() -> codeRoot.getVisibility() == View.VISIBLE);
        assertEquals("验证码已发送至 " + PHONE, ((TextView) page.findViewById(R.id.black_login_code_tip)).getText().toString());
        return appRule.server.lastSmsCode(PHONE);
    }

    private static void type(BlackLoginActivity page, String code) {
        // The digit input sits inside the black_login_verify view, so it is found within that view
        // rather than on the page.
        AccountTestSupport.type(page.findViewById(R.id.black_login_verify).findViewById(R.id.et_phone_number), code);
    }

    @Test
    public void theCarrierTokenLogsInItsPhone() throws Exception {
        JVerificationInterface.setTestToken("carrier-token-22");
        // The server maps this token to PHONE, so the one-tap login must come back as that user.
        appRule.server.setLoginToken("carrier-token-22", PHONE);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ARouterUtils.newIMallService().gotoCompatLogin(2, host, null, false);
        waitFor(() -> AccountManager.getInstance().isNewLogin());
        assertEquals(PHONE, AccountManager.getInstance().getUserInfo().getPhone_number());
        waitFor(() -> ShadowToast.showedToast("登录成功"));
        // No activity was started, which shows the token path never opened the SMS page.
        assertNull(shadowOf(appRule.app).getNextStartedActivity());
    }

    @Test
    public void withoutCarrierSignInTheSmsLoginPageLogsIn() throws Exception {
        BlackLoginActivity page = fallBackToSmsLogin();
        type(page, sendCode(page));
        waitFor(page::isFinishing);
        assertTrue(ShadowToast.showedToast("登录成功"));
        waitFor(() -> AccountManager.getInstance().getUserInfo() != null);
        assertEquals(PHONE, AccountManager.getInstance().getUserInfo().getPhone_number());
    }

    @Test
    public void wrongCodeIsShownAndTheBoxesEmptied() throws Exception {
        BlackLoginActivity page = fallBackToSmsLogin();
        String code = sendCode(page);
        // Any code other than the issued one will do. For example, an issued 1000 gets 1001, and
        // anything else gets 1000.
        type(page, code.equals("1000") ? "1001" : "1000");
        final TextView error = page.findViewById(R.id.black_login_error);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("验证码错误", error.getText().toString());
        // tv_one is the first digit box. An empty box shows the wrong entry was cleared.
        assertEquals("", ((TextView) page.findViewById(R.id.tv_one)).getText().toString());
        assertFalse(AccountManager.getInstance().isNewLogin());

        // The code issued before the failed attempt must still log in.
        type(page, code);
        waitFor(page::isFinishing);
        waitFor(() -> AccountManager.getInstance().isNewLogin());
    }
}
