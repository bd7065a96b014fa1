/*
 * Exercises Taobao authorisation from the account module. In this environment the Taobao
 * authorisation never succeeds, so both the login page and the auth dialog must report the failure
 * and close without logging anyone in. The third test skips authorisation. It logs a phone in at
 * appRule.server, associates a Taobao profile through IAccountService, and then unbinds it on
 * UnBindTbActivity. The needAutoWeb and isHavedAuthTb flags are checked at each step to show the
 * saved login result switching between bound and unbound.
 */
package com.ralrotix.account;

import static com.ralrotix.account.AccountTestSupport.started;
import static com.ralrotix.account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.account.main.TaoBaoLoginActivity;
import com.ralrotix.account.main.UnBindTbActivity;
import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.bean.ConfigBean;
import com.ralrotix.base.bean.LoginResult;
import com.ralrotix.base.bean.TaobaoUser;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.provider.IAccountService;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.testsupport.AppRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Taobao authorisation. The Baichuan stand-in has no Taobao sign-in, so the login pages take
 * their failure path; associating a Taobao profile and unbinding it run against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TaoBaoAuthTest {
    @Rule
    public AppRule appRule = new AppRule();

    @Before
    public void setUp() throws Exception {
        AccountTestSupport.reset();
        // Taobao login mode (config_switch.login_type 2) on a phone with the Taobao app
        AppConfigInfo.getIntance().saveConfigSync(GsonUtil.fromJson("{\"config_switch\":{\"login_type\":2}}", ConfigBean.class));
        // Registers a package named as the Taobao app, so any installed-app check the login code
        // makes finds it.
        PackageInfo taobao = new PackageInfo();
        taobao.packageName = "com.taobao.taobao";
        shadowOf(appRule.app.getPackageManager()).installPackage(taobao);
    }

    @Test
    public void taobaoLoginPageReportsTheFailedAuthorisation() throws Exception {
        // as MainActivity.openDiffLogin routes it
        ARouter.getInstance().build("/account/TaoBaoLoginActivity").withBoolean("forceLogin", false).navigation();
        // Built from the intent the route started, with forceLogin false.
        final TaoBaoLoginActivity page = Robolectric.buildActivity(TaoBaoLoginActivity.class,
                started(appRule.app, TaoBaoLoginActivity.class)).setup().get();
        page.findViewById(R.id.tv_login).performClick();
        // The failed authorisation has to finish the page on its own, so the test waits rather
        // than closing it.
        waitFor(page::isFinishing);
        assertTrue(ShadowToast.showedToast("哎呀～淘宝授权失败"));
        assertFalse(AccountManager.getInstance().isNewLogin());
    }

    @Test
    public void taobaoAuthDialogIsDismissedWhenAuthorisationFails() throws Exception {
        // For a fragment route, navigation returns a new fragment instance. It is shown on a host
        // activity because nothing else attaches it.
        DialogFragment dialog = (DialogFragment) ARouter.getInstance().build("/account/TaoBaoAuthFragment")
                .withBoolean("forceLogin", false).navigation();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        dialog.show(host.getSupportFragmentManager(), "login");
        // show commits the fragment transaction asynchronously, so the view only exists after the
        // looper runs.
        waitFor(() -> dialog.getView() != null);
        dialog.getView().findViewById(R.id.tv_login).performClick();
        // getDialog returns null once the fragment has been dismissed, which is how the test sees
        // the failure closed it.
        waitFor(() -> dialog.getDialog() == null);
        assertTrue(ShadowToast.showedToast("哎呀～淘宝授权失败"));
    }

    @Test
    public void associatedTaobaoProfileCanBeUnbound() throws Exception {
        IAccountService service = ARouter.getInstance().navigation(IAccountService.class);
        // The last argument is false. needAutoWeb then reads true for a login that has no Taobao
        // binding yet.
        LoginResult login = AccountTestSupport.phoneLogin(appRule.server, "13800000021");
        service.saveNewLoginResult(login.getAccess_token(), login.getSecond_auth_url(), login.getUser_info(), false);
        assertTrue(service.needAutoWeb());

        TaobaoUser user = new TaobaoUser();
        user.userid = "tb21";
        user.nick = "淘宝二一";
        user.avatarUrl = "https://img.example/tb21.png";
        // The callback writes either the result or the failure message into the same slot. A
        // failure would therefore surface as a cast error at the LoginResult cast below.
        final Object[] associated = new Object[1];
        final boolean[] onMainThread = new boolean[1];
        service.gotoNewAssociate(user, -1, new LoadDataCallback() {
            @Override
            public void onLoadingSuccess(Object data) {
                associated[0] = data;
                onMainThread[0] = Looper.myLooper() == Looper.getMainLooper();
            }

            @Override
            public void onLoadingFailed(String msg) {
                associated[0] = msg;
            }
        });
        waitFor(() -> associated[0] != null);
        LoginResult result = (LoginResult) associated[0];
        // the answer comes on the main thread, where callers such as the product page build their dialogs
        assertTrue(onMainThread[0]);
        // as SettingActivity saves it when there is no second-auth page
        service.saveNewLoginResult(result.getAccess_token(), result.getSecond_auth_url(), result.getUser_info(), true);
        assertTrue(service.isHavedAuthTb());
        assertFalse(service.needAutoWeb());

        // SettingActivity opens this page when Taobao is bound
        ARouter.getInstance().build("/account/UnBindTbActivity").navigation();
        final UnBindTbActivity page = Robolectric.buildActivity(UnBindTbActivity.class,
                started(appRule.app, UnBindTbActivity.class)).setup().get();
        // Unbinding has to reverse both flags, bringing needAutoWeb back to its value from before
        // the association.
        page.findViewById(R.id.un_bind_tb_btn).performClick();
        waitFor(page::isFinishing);
        assertTrue(ShadowToast.showedToast("解绑成功"));
        assertFalse(service.isHavedAuthTb());
        assertTrue(service.needAutoWeb());
    }
}
