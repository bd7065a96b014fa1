package com.ralrotix.account;

import static com.ralrotix.account.AccountTestSupport.started;
import static com.ralrotix.account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.account.main.NewLoginActivity;
import com.ralrotix.account.utils.LoginCoreUtil;
import com.ralrotix.base.bean.UserInfo;
import com.ralrotix.base.utils.PreferencesManager;
import com.ralrotix.testsupport.AppRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.TimeZone;

/** Phone login with an SMS code on /account/NewLoginActivity against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {
    private static final String PHONE = "13800000018";

    @Rule
    public AppRule appRule = new AppRule();

    @Before
    public void setUp() throws Exception {
        AccountTestSupport.reset();
    }

    private NewLoginActivity open() {
        // as IMallService.gotoPhoneLogin(activity) routes it
        ARouter.getInstance().build("/account/NewLoginActivity").withInt("loginType", 1).withString("oldPhone", "")
                .navigation();
        return Robolectric.buildActivity(NewLoginActivity.class, started(appRule.app, NewLoginActivity.class)).setup().get();
    }

    private String sendCode(final Activity page, String phone) throws Exception {
        ((EditText) page.findViewById(R.id.login_new_phone)).setText(phone);
        page.findViewById(R.id.get_verify_tv).performClick();
        final String[] code = new String[1];
        waitFor(() -> (code[0] = appRule.server.lastSmsCode(PHONE)) != null && ShadowToast.showedToast("验证码已发送"));
        return code[0];
    }

    private void logIn(Activity page, String code) {
        ((EditText) page.findViewById(R.id.login_new_yzm)).setText(code);
        page.findViewById(R.id.login_new_goto).performClick();
    }

    @Test
    public void smsCodeLogsInSavesTheUserAndPostsLoginSuccess() throws Exception {
        List<Object> loginSuccess = AccountTestSupport.record("login_success");
        final NewLoginActivity page = open();
        assertEquals("手机号登录", ((TextView) page.findViewById(R.id.login_new_title)).getText().toString());

        String code = sendCode(page, PHONE);
        logIn(page, code);
        waitFor(page::isFinishing);

        assertTrue(ShadowToast.showedToast("登录成功"));
        waitFor(() -> !loginSuccess.isEmpty());
        UserInfo user = AccountManager.getInstance().getUserInfo();
        assertEquals(PHONE, user.getPhone_number());
        String token = PreferencesManager.getAccountPrivatePreference(appRule.app).getString("access_token", "");
        assertFalse(token.isEmpty());
        assertEquals(token, user.getAccess_token());
        assertTrue(AccountManager.getInstance().isNewLogin());
        assertFalse("the server says: not a member", AccountManager.getInstance().hasMember());
    }

    @Test
    public void wrongCodeShowsTheServersErrorAndTheIssuedCodeStillWorks() throws Exception {
        final NewLoginActivity page = open();
        String code = sendCode(page, PHONE);
        logIn(page, code.equals("1000") ? "1001" : "1000");
        final TextView error = page.findViewById(R.id.login_new_yzm_error);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("验证码错误", error.getText().toString());
        assertFalse(page.isFinishing());
        assertFalse(AccountManager.getInstance().isNewLogin());

        logIn(page, code);
        waitFor(page::isFinishing);
        waitFor(() -> AccountManager.getInstance().isNewLogin());
    }

    @Test
    public void memberStateIsWhatTheServerReports() throws Exception {
        appRule.server.setMember(PHONE, true);
        NewLoginActivity page = open();
        logIn(page, sendCode(page, PHONE));
        waitFor(page::isFinishing);
        waitFor(() -> AccountManager.getInstance().getUserInfo() != null);
        assertTrue(AccountManager.getInstance().hasMember());
    }

    @Test
    public void badPhoneIsRefusedBeforeAnyRequest() throws Exception {
        NewLoginActivity page = open();
        ((EditText) page.findViewById(R.id.login_new_phone)).setText("1380000");
        page.findViewById(R.id.get_verify_tv).performClick();
        TextView error = page.findViewById(R.id.login_new_phone_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("请输入正确的手机号", error.getText().toString());
        assertEquals(null, appRule.server.lastSmsCode("1380000"));
    }

    @Test
    public void aTimeShownAtAGivenOffsetIgnoresTheDevicesSummerTime() {
        TimeZone device = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/London"));
        try {
            // 2024-07-01 00:00 UTC is 08:00 at +8, whatever daylight saving the device zone has.
            assertEquals("2024-07-01 08", LoginCoreUtil.getFormatDate(1719792000L, 8));
        } finally {
            TimeZone.setDefault(device);
        }
    }
}
