/*
 * Fetches the web provider through ARouter both by path and by interface and requires one instance
 * from both. It then checks that the auth call opens the common web page and that the shop login
 * sync reaches the SDK, as seen in its log. The spider upload is checked before and after sign-in.
 * Spider results come back through a MallCallback from another thread, so a one-element holder is
 * polled with waitFor.
 */
package com.ralrotix.web;

import static com.ralrotix.web.WebTestSupport.waitFor;
import static com.ralrotix.web.WebTestSupport.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.base.bean.BaseSpiderWebDelegate;
import com.ralrotix.base.bean.YzLoginBean;
import com.ralrotix.base.callback.MallCallback;
import com.ralrotix.base.provider.IWebService;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.testsupport.AppRule;
import com.ralrotix.web.view.X5WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The web provider /web/provider/WebService (IWebService). */
@RunWith(RobolectricTestRunner.class)
public class WebProviderServiceTest {

    @Rule
    public AppRule appRule = new AppRule();

    private IWebService service() {
        // Both lookups must give the same object, so callers using either route share one service.
        IWebService byPath = (IWebService) ARouter.getInstance().build("/web/provider/WebService").navigation();
        assertSame(byPath, ARouter.getInstance().navigation(IWebService.class));
        return byPath;
    }

    @Test
    public void taobaoAuthOpensTheCommonWebPageAndYouzanLoginReachesTheShopSdk() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        String authUrl = appRule.server.baseUrl() + "raw/detail/1003";

        service().launchTBAutoActivity(caller, authUrl);
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), started.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(CommonWebViewActivity.class, started).setup().get();
        // The routed page must load exactly the URL the service was given.
        assertEquals(authUrl, web((X5WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

        YzLoginBean login = GsonUtil.fromJson(
                "{\"access_token\":\"yz7\",\"cookie_key\":\"open_cookie_7\",\"cookie_value\":\"u7\"}", YzLoginBean.class);
        service().youZanSync(login);
        // The cookie key from the bean must show up in the SDK's log, which proves the bean
        // reached it.
        assertTrue(ShadowLog.getLogsForTag("YouzanSDK").stream()
                .anyMatch(l -> l.msg.contains("cookieKey='open_cookie_7'")));
    }

    @Test
    public void spiderUploadsTheShownPageOnlyForASignedInUser() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView cartPage = new WebView(activity);
        final String[] outcome = new String[1];
        // Records the outcome as "ok", or as the code and message joined by a space, so one string
        // comparison checks it.
        MallCallback callback = new MallCallback() {
            @Override
            public void onSuccess() {
                outcome[0] = "ok";
            }

            @Override
            public void onFailure(int code, String msg) {
                outcome[0] = code + " " + msg;
            }
        };

        service().spiderWeb(BaseSpiderWebDelegate.SPIDER_CART, activity, cartPage, callback);
        // evaluateJavascript hands back its value as a JSON-encoded string, so the page HTML is
        // passed quoted, the way a WebView would return it.
        shadowOf(cartPage).getLastEvaluatedJavascriptCallback().onReceiveValue("\"<html><body>购物车</body></html>\"");
        waitFor(() -> outcome[0] != null);
        // With no user signed in, the upload is refused with 401.
        assertEquals("401 请先登录", outcome[0]);

        outcome[0] = null;
        // Saving a real login result from the local server lets the same upload succeed.
        ARouterUtils.newAccountService().saveLoginResult(WebTestSupport.signIn(appRule.server, "13800000034"));
        service().spiderWeb(BaseSpiderWebDelegate.SPIDER_CART, activity, cartPage, callback);
        shadowOf(cartPage).getLastEvaluatedJavascriptCallback().onReceiveValue("\"<html><body>购物车</body></html>\"");
        waitFor(() -> outcome[0] != null);
        assertEquals("ok", outcome[0]);

        service().spiderWeb(BaseSpiderWebDelegate.SPIDER_ALL, activity, cartPage, callback);
        // SPIDER_ALL fails synchronously with code -1. The check needs no wait because outcome
        // held "ok" before this call.
        assertTrue(outcome[0].startsWith("-1 "));
    }
}
