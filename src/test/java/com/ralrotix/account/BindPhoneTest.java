/*
 * Covers binding a phone number for a user who is logged in without one, on the login pages and in
 * the bind dialog. `setUp` clears account state, logs in with `gotoLoginWithTaoBao` and checks
 * that the user has no phone. It then flushes and drops the login-success value, so each test's
 * `record` starts empty. Each test asks for a code, reads it back from the app rule's server with
 * `awaitCode`, and first submits `wrong(code)` to check how the error is shown. It then submits
 * the real code and checks the stored phone, the toast and the last value on the bind-state bus.
 */
package com.ralrotix.account;

import static com.ralrotix.account.AccountTestSupport.started;
import static com.ralrotix.account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.account.main.LoginActivity;
import com.ralrotix.account.main.NewLoginActivity;
import com.ralrotix.base.bean.TaobaoUser;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.base.callback.MallCallback;
import com.ralrotix.base.provider.IAccountService;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.testsupport.AppRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A Taobao-logged-in user binds a phone on /account/LoginActivity and in BindPhoneDialogFragment. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest {
    /**
     * A number of its own, so SMS codes issued to the other test class don't mix in.
     */
    private static final String PHONE = "13800000019";

    @Rule
    public AppRule appRule = new AppRule();

    @Before
    public void setUp() throws Exception {
        AccountTestSupport.reset();
        // An empty avatar URL is given explicitly.
        TaobaoUser user = new TaobaoUser();
        user.userid = "tb19";
        user.nick = "淘宝十九";
        user.avatarUrl = "";
        final boolean[] loggedIn = new boolean[1];
        ARouter.getInstance().navigation(IAccountService.class).gotoLoginWithTaoBao(user, new MallCallback() {
            @Override
            public void onSuccess() {
                loggedIn[0] = true;
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        // The login completes asynchronously; the checks below need it done.
        waitFor(() -> loggedIn[0]);
        assertFalse(AccountManager.getInstance().hasBindPhone());
        // Runs pending posts, such as login success, before the key is removed, so none arrives
        // after removal.
        shadowOf(Looper.getMainLooper()).idle();
        LiveDataBus.get().remove("login_success");
    }

    private String awaitCode() throws Exception {
        final String[] code = new String[1];
        // The assignment inside the condition keeps the code seen at the moment the condition
        // turned true.
        waitFor(() -> (code[0] = appRule.server.lastSmsCode(PHONE)) != null);
        return code[0];
    }

    private static String wrong(String code) {
        // Always differs from the given code and has the same length: "1000" gives "1001",
        // anything else gives "1000".
        return code.equals("1000") ? "1001" : "1000";
    }

    @Test
    public void loginActivityBindsThePhoneAfterOneWrongCode() throws Exception {
        // Recorded before the bind, so the size check at the end counts only this test's posts.
        List<Object> loginSuccess = AccountTestSupport.record("login_success");
        // as NativeJumpUtil.jumpBindPhonePage routes it
        ARouter.getInstance().build("/account/LoginActivity").withBoolean("forceLoginPhone", false)
                .withBoolean("showGender", false).withString("entryType", "normal_bindphone").withInt("clickType", 0)
                .navigation();
        // `started` takes the intent the navigation recorded and checks its class; building with
        // it passes the route's extras.
        final LoginActivity page = Robolectric.buildActivity(LoginActivity.class, started(appRule.app, LoginActivity.class))
                .setup().get();
        View button = page.findViewById(R.id.login_theme_layout);
        TextView buttonText = button.findViewById(R.id.tv_login);
        assertEquals("立即绑定", buttonText.getText().toString());

        ((EditText) page.findViewById(R.id.phone_edit_text)).setText(PHONE);
        // Asks the server for a code; `awaitCode` polls until the server has one for this phone.
        page.findViewById(R.id.get_verify).performClick();
        String code = awaitCode();

        ((EditText) page.findViewById(R.id.password_edit_text)).setText(wrong(code));
        button.performClick();
        // The wrong code leaves the page open and the button label unchanged.
        waitFor(() -> ShadowToast.showedToast("验证码错误"));
        assertEquals("立即绑定", buttonText.getText().toString());
        assertFalse(page.isFinishing());

        ((EditText) page.findViewById(R.id.password_edit_text)).setText(code);
        button.performClick();
        // Success is seen as the page finishing.
        waitFor(page::isFinishing);
        assertTrue(ShadowToast.showedToast("手机关联成功"));
        assertEquals(PHONE, AccountManager.getInstance().getUserInfo().getPhone_number());
        // Exactly one login-success post: the rejected attempt posted none.
        assertEquals(1, loginSuccess.size());
    }

    /** The bind-phone dialog, routed as NativeJumpUtil.jumpBindPhonePage (login type 1) and the withdraw flow route it. */
    private static DialogFragment showBindPhoneDialog() throws Exception {
        // For this path the navigation returns the fragment instance rather than starting an
        // activity, hence the cast.
        DialogFragment dialog = (DialogFragment) ARouter.getInstance().build("/account/BindingPhoneFragment")
                .withBoolean("forceLoginPhone", false).withBoolean("showGender", false)
                .withString("entryType", "normal_bindphone").withInt("clickType", 1).navigation();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        dialog.show(host.getSupportFragmentManager(), "bindPhone");
        // The dialog's view exists only after the fragment manager has run the show transaction.
        waitFor(() -> dialog.getView() != null);
        return dialog;
    }

    @Test
    public void bindPhoneDialogSubmitsTheFourDigitCodeByItself() throws Exception {
        List<Object> bindState = AccountTestSupport.record("bind_phone_state");
        DialogFragment dialog = showBindPhoneDialog();
        View root = dialog.getView();
        assertEquals("验证手机号提现", ((TextView) root.findViewById(R.id.tv_title)).getText().toString());

        EditText input = root.findViewById(R.id.et_phone_number);
        input.setText(PHONE);
        // Tapping the phone row requests the code; the title and the number row switch to the code
        // step after the server replies.
        root.findViewById(R.id.ll_phone_number).performClick();
        String code = awaitCode();
        waitFor(() -> ShadowToast.showedToast("验证码发送成功"));
        assertEquals("填写验证码", ((TextView) root.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(PHONE, ((TextView) root.findViewById(R.id.tv_number)).getText().toString());

        // No button is tapped: typing the fourth character submits the code.
        AccountTestSupport.type(input, wrong(code));
        waitFor(() -> ShadowToast.showedToast("验证码错误"));
        // A wrong code keeps the dialog open.
        assertTrue(dialog.getDialog().isShowing());

        // Cleared first, so the field holds only the real code when its fourth digit arrives.
        input.setText("");
        AccountTestSupport.type(input, code);
        // The dialog counts as closed once `getDialog()` returns null.
        waitFor(() -> dialog.getDialog() == null);
        assertTrue(ShadowToast.showedToast("手机关联成功"));
        assertEquals(PHONE, AccountManager.getInstance().getUserInfo().getPhone_number());
        // Only the last posted value is checked, since earlier values may have been posted during
        // the flow.
        assertEquals(Boolean.TRUE, bindState.get(bindState.size() - 1));
    }

    @Test
    public void bindPhoneDialogShowsAPastedCodeInAllFourBoxes() throws Exception {
        DialogFragment dialog = showBindPhoneDialog();
        View root = dialog.getView();
        EditText input = root.findViewById(R.id.et_phone_number);
        input.setText(PHONE);
        root.findViewById(R.id.ll_phone_number).performClick();
        String code = awaitCode();
        waitFor(() -> ShadowToast.showedToast("验证码发送成功"));

        // Sets all four digits at once, as a paste does. The fourth box shows the last digit:
        // "1234" shows "4".
        input.setText(code);
        // Read right after `setText`, before the looper runs the submit.
        assertEquals(code.substring(3), ((TextView) root.findViewById(R.id.tv_four)).getText().toString());
        waitFor(() -> dialog.getDialog() == null);
        assertEquals(PHONE, AccountManager.getInstance().getUserInfo().getPhone_number());
    }

    @Test
    public void loginActivityBindButtonIsUsableAgainWhenNoUserIsStored() throws Exception {
        // With no user stored there is no account to attach the phone to.
        AccountManager.getInstance().clearLoginInfo();
        ARouter.getInstance().build("/account/LoginActivity").withBoolean("forceLoginPhone", false)
                .withBoolean("showGender", false).withString("entryType", "normal_bindphone").withInt("clickType", 0)
                .navigation();
        LoginActivity page = Robolectric.buildActivity(LoginActivity.class, started(appRule.app, LoginActivity.class))
                .setup().get();
        ((EditText) page.findViewById(R.id.phone_edit_text)).setText(PHONE);
        ((EditText) page.findViewById(R.id.password_edit_text)).setText("1234");
        View button = page.findViewById(R.id.login_theme_layout);
        button.performClick();
        // Runs the click's posted work before the button's state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the bind button can be tapped again", button.isEnabled());
        assertEquals("立即绑定", ((TextView) button.findViewById(R.id.tv_login)).getText().toString());
    }

    @Test
    public void withdrawBindOnTheLoginPageReportsTheBindStateWhenItCloses() throws Exception {
        List<Object> bindState = AccountTestSupport.record("bind_phone_state");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // MyFragment's withdraw flow: IMallService.gotoBindPhone(activity, 1) opens the login page in bind mode
        ARouterUtils.newIMallService().gotoBindPhone(host, 1);
        // This route opens NewLoginActivity, not LoginActivity; the controller is kept so the page
        // can be closed at the end.
        ActivityController<NewLoginActivity> controller = Robolectric.buildActivity(NewLoginActivity.class,
                started(appRule.app, NewLoginActivity.class)).setup();
        NewLoginActivity page = controller.get();
        assertEquals("绑定手机号", ((TextView) page.findViewById(R.id.login_new_title)).getText().toString());

        ((EditText) page.findViewById(R.id.login_new_phone)).setText(PHONE);
        page.findViewById(R.id.get_verify_tv).performClick();
        String code = awaitCode();
        // a wrong code: the page shows the server's reason
        ((EditText) page.findViewById(R.id.login_new_yzm)).setText(wrong(code));
        page.findViewById(R.id.login_new_goto).performClick();
        TextView error = page.findViewById(R.id.login_new_yzm_error);
        // The error view becomes visible once the server's rejection arrives.
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("验证码错误", error.getText().toString());

        ((EditText) page.findViewById(R.id.login_new_yzm)).setText(code);
        page.findViewById(R.id.login_new_goto).performClick();
        waitFor(page::isFinishing);
        assertEquals(PHONE, AccountManager.getInstance().getUserInfo().getPhone_number());

        // The bind state is checked only after the page has been paused, stopped and destroyed.
        controller.pause().stop().destroy();
        assertEquals(Boolean.TRUE, bindState.get(bindState.size() - 1));
    }
}
