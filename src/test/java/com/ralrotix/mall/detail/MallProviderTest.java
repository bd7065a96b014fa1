/*
 * Exercises the mall provider, looked up through ARouter, against the app's test server under
 * Robolectric. Each test resets shared test state and builds a fresh AppCompatActivity host, so
 * activity starts, dialogs and callbacks can be read back through Robolectric shadows. The first
 * test covers the login, mall-page and order routes and the two dialogs, with no saved config. The
 * second saves the server's config with login type 2. It then drives Taobao sign-in through three
 * states: no Taobao app, the app with no session, and a set session, and ends with logout.
 * Asynchronous server answers are collected into lists and awaited with waitFor.
 */
package com.ralrotix.mall.detail;

import static com.ralrotix.mall.detail.DetailTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.ali.auth.third.core.model.Session;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.google.gson.JsonObject;
import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.bean.ConfigBean;
import com.ralrotix.base.bean.RedPacketDialogBean;
import com.ralrotix.base.callback.MallCallback;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.provider.IMallService;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.mall.R;
import com.ralrotix.mall.TaoBaoNativeActivity;
import com.ralrotix.testsupport.AppRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The mall provider IMallService (/mall/provider/MallService) and the Taobao trampoline /mall/TaoBaoNativePage. */
@RunWith(RobolectricTestRunner.class)
public class MallProviderTest {
    /**
     * Used to sign in to the test server and expected back in the phone-login intent; the result
     * dialog's JSON repeats the same digits so its masked form can be checked.
     */
    private static final String PHONE = "13800000017";
    /**
     * Checked only as a substring of the web page's "action" extra, because the URL sits inside a
     * larger JSON action string.
     */
    private static final String TAOBAO_URL = "https://item.taobao.example/1003";

    /**
     * Supplies the application (appRule.app) and the test server (appRule.server) that every call
     * in these tests goes to.
     */
    @Rule
    public AppRule appRule = new AppRule();

    private IMallService service;
    private AppCompatActivity host;

    /**
     * Runs before each test; setup() takes the host through its lifecycle so it can start
     * activities and host dialog fragments.
     */
    @Before
    public void setUp() throws Exception {
        DetailTestSupport.reset();
        service = ARouter.getInstance().navigation(IMallService.class);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Looks at the host first and falls back to the application, since the provider may start a
     * page from either context. Each call consumes the intent it returns, so calls must follow the
     * order in which the pages were started.
     */
    private Intent started(Class<?> expected) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(appRule.app).getNextStartedActivity();
        }
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The id must name a TextView in the dialog's layout, otherwise the cast fails.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void providerCallsReachTheirTargets() throws Exception {
        // The class lookup and the path lookup must return the very same instance, compared by
        // reference.
        assertTrue("same provider by path", service == ARouter.getInstance().build("/mall/provider/MallService").navigation());
        // login routing: without a config the app signs in by phone, starting from the membership page
        assertTrue(service.getLoginMode());
        service.gotoCompatLogin(2, host, null, true);
        started(com.ralrotix.account.main.MemberShipDialog.class);
        // The phone-login route passes the given phone as oldPhone and loginType 3; getIntExtra's
        // default 0 would appear only if the extra were missing.
        service.gotoPhoneLoginType(host, PHONE);
        Intent phoneLogin = started(com.ralrotix.account.main.NewLoginActivity.class);
        assertEquals(3, phoneLogin.getIntExtra("loginType", 0));
        assertEquals(PHONE, phoneLogin.getStringExtra("oldPhone"));

        // a Taobao page opens in the web page, directly or through the trampoline
        service.gotoMallPage(2, TAOBAO_URL, host, null);
        // Consumes the web page started by gotoMallPage.
        assertTrue(started(com.ralrotix.web.CommonWebViewActivity.class).getStringExtra("action").contains(TAOBAO_URL));
        // The trampoline receives the same JSON a router link would carry: the launch path plus
        // launchParams.htmlUrl.
        Intent trampoline = new Intent(appRule.app, TaoBaoNativeActivity.class)
                .putExtra("action", "{\"launch\":\"/mall/TaoBaoNativePage\",\"launchParams\":{\"htmlUrl\":\"" + TAOBAO_URL + "\"}}");
        TaoBaoNativeActivity nativePage = Robolectric.buildActivity(TaoBaoNativeActivity.class, trampoline).setup().get();
        // The trampoline finishes during setup and forwards to a page whose action still contains
        // the URL.
        assertTrue(nativePage.isFinishing());
        assertTrue(shadowOf(nativePage).getNextStartedActivity().getStringExtra("action").contains(TAOBAO_URL));

        // an order of the self-run shop reaches the server, which has no rebate packet for it
        DetailTestSupport.signIn(appRule.server, PHONE);
        // Either callback appends to this list, so the wait below ends on success or failure
        // alike.
        final List<Object> answers = new ArrayList<>();
        service.upOrderCallBack("YZ20240017", 31, new LoadDataCallback() {
            @Override
            public void onLoadingSuccess(Object data) {
                answers.add(data);
            }

            @Override
            public void onLoadingFailed(String error) {
                answers.add(error);
            }
        });
        waitFor(() -> !answers.isEmpty());
        // The cast holds only for a success answer; on failure the list holds the error String
        // instead.
        assertFalse(((RedPacketDialogBean) answers.get(0)).isDisplay_redpacket());

        // the web page's loading dialog and the Taobao-auth result dialog
        DialogFragment loading = service.obtainLoadDialog();
        // The loading dialog reads its title and content from the ExtraData JSON argument, so the
        // arguments must be set before show().
        Bundle args = new Bundle();
        args.putString("ExtraData", "{\"title\":\"正在前往有赞商城\",\"content\":\"下单可领返利\"}");
        loading.setArguments(args);
        loading.show(host.getSupportFragmentManager(), "webLoading");
        // Runs the pending fragment transaction so that getDialog() exists and its views are
        // filled.
        ShadowLooper.idleMainLooper();
        assertEquals("正在前往有赞商城", text(loading.getDialog(), R.id.web_dialog_title_tv));
        // With display_window 2, the dialog shows the bound-account failure: the title, the phone
        // masked to its first three and last four digits with four stars between them, and the
        // Taobao nick name from user_info.
        Dialog result = service.openResultDialog(host, "{\"display_window\":2,\"user_info\":{\"phone_number\":\"13800000017\","
                + "\"nick_name\":\"淘宝买家\",\"taobao_head_image\":\"\"}}");
        result.show();
        assertEquals("授权失败", text(result, R.id.login_result_title));
        assertEquals("您的手机号 138****0017已被以下淘宝账号绑定：", text(result, R.id.login_result_content));
        assertEquals("淘宝买家", text(result, R.id.login_result_name));
    }

    @Test
    public void taobaoSignInNeedsTheAppAndASessionAndLogoutEndsIt() throws Exception {
        // the server's config, with Taobao sign-in switched on
        ConfigBean config = GsonUtil.fromJson(DetailTestSupport.post(appRule.server, "shop_core/main/config", new JsonObject()).toString(),
                ConfigBean.class);
        // Starts from the server's own config so the other settings stay as served. Only
        // login_type is switched to 2, and the config is saved synchronously, which turns
        // getLoginMode() to false.
        config.getConfig_switch().setLogin_type(2);
        AppConfigInfo.getIntance().saveConfigSync(config);
        assertFalse("Taobao login mode", service.getLoginMode());
        // Each outcome is appended as "ok" or "code message", so indexes 0, 1 and 2 belong to the
        // three calls that report in order.
        final List<String> results = new ArrayList<>();
        MallCallback callback = new MallCallback() {
            @Override
            public void onSuccess() {
                results.add("ok");
            }

            @Override
            public void onFailure(int code, String message) {
                results.add(code + " " + message);
            }
        };
        // without the Taobao app: its newcomer page instead
        service.gotoCompatLogin(2, host, callback, true);
        // The newcomer page is started through the application after a looper pass, and the
        // callback is not called on this path.
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(appRule.app).getNextStartedActivity().getStringExtra("action")
                .contains("\"htmlUrl\":\"" + appRule.server.baseUrl() + "web/newcomer\""));
        assertTrue(results.isEmpty());

        PackageInfo taobaoApp = new PackageInfo();
        taobaoApp.packageName = "com.taobao.taobao";
        // Registering a package with the Taobao package name in the shadow package manager makes
        // the app look installed.
        shadowOf(appRule.app.getPackageManager()).installPackage(taobaoApp);
        service.gotoCompatLogin(2, host, callback, true);
        // With the app present but no session set on AlibcLogin, the failure arrives synchronously
        // with code 1000, and type 2 stays unauthorised.
        assertEquals("nobody signed in to Taobao", "1000 登录失败", results.get(0));
        assertFalse(service.isAuth(2));

        Session session = new Session();
        session.nick = "淘宝买家";
        session.userid = "2200017";
        session.openId = "open-2200017";
        // With a session set, the third call completes asynchronously, hence the wait for a second
        // result. Afterwards, the account service reports a login and carries the session's nick.
        AlibcLogin.setTestSession(session);
        service.gotoCompatLogin(2, host, callback, true);
        waitFor(() -> results.size() == 2);
        assertEquals("ok", results.get(1));
        assertTrue(service.isAuth(2));
        assertTrue(ARouterUtils.newAccountService().isNewHavedLogin());
        assertEquals("淘宝买家", ARouterUtils.newAccountService().getUserInfo().getTaobao_nick_name());

        // Logout reports "ok" synchronously and clears the type-2 authorisation.
        service.gotoLogout(2, host, callback);
        assertEquals("ok", results.get(2));
        assertFalse(service.isAuth(2));
    }
}
