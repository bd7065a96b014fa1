package com.ralrotix.web;

import static com.ralrotix.web.WebTestSupport.idle;
import static com.ralrotix.web.WebTestSupport.systemView;
import static com.ralrotix.web.WebTestSupport.waitFor;
import static com.ralrotix.web.WebTestSupport.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrotix.base.bean.Action;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.base.provider.IAccountService;
import com.ralrotix.base.statistics.StatisticsManager;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.NativeJumpUtil;
import com.ralrotix.base.widge.CommonWebToolbar;
import com.ralrotix.base.widge.NoDataView;
import com.ralrotix.testsupport.AppRule;
import com.ralrotix.web.view.X5WebView;
import com.ralrotix.web.webinterface.WebInterface;
import com.ralrotix.zxing.activity.ScanActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The common web page /web/CommonWebViewActivity (X5WebViewDelegate) and its "Platform" JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class CommonWebViewActivityTest {

    @Rule
    public AppRule appRule = new AppRule();

    private Activity activity;
    private X5WebView webView;

    /** Opens the page the way the app does (NativeJumpUtil.jumpCommweb → ARouter) and starts it with the routed intent. */
    private WebInterface open(String htmlUrl) {
        Action action = new Action();
        Action.LaunchParamsBean params = new Action.LaunchParamsBean();
        params.setHtmlUrl(htmlUrl);
        params.setTitle("商品详情");
        action.setLaunchParams(params);
        NativeJumpUtil.jumpCommweb(GsonUtil.toJson(action));
        Intent intent = shadowOf(appRule.app).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), intent.getComponent().getClassName());
        activity = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        webView = activity.findViewById(R.id.web_view);
        return (WebInterface) web(webView).getJavascriptInterface("Platform");
    }

    private String pageUrl() {
        return appRule.server.baseUrl() + "raw/detail/1001";
    }

    private String lastJs() {
        return web(webView).getLastEvaluatedJavascript();
    }

    @Test
    public void routedPageLoadsTheServedPageWithPheadAndShowsItWhenLoaded() {
        WebInterface platform = open(pageUrl());
        ShadowWebView page = web(webView);
        assertEquals(pageUrl(), page.getLastLoadedUrl());
        assertTrue(page.getLastAdditionalHttpHeaders().get("phead").contains("\"pversion\""));
        assertNotNull(platform);
        NoDataView noData = activity.findViewById(R.id.no_data_view);
        assertEquals(View.VISIBLE, noData.getVisibility());

        page.getWebChromeClient().onProgressChanged(systemView(webView), 100);

        assertEquals(View.GONE, noData.getVisibility());
        assertEquals("商品详情", ((CommonWebToolbar) activity.findViewById(R.id.toolbar)).getTitle().getText().toString());
    }

    @Test
    public void everyPageLinkOfTheShippedDataAnswersAPage() throws Exception {
        for (String file : new String[]{"/main.json", "/catalog.json"}) {
            Matcher link = Pattern.compile("\"(web/[a-z_]+)\"").matcher(
                    new String(getClass().getResourceAsStream(file).readAllBytes(), StandardCharsets.UTF_8));
            while (link.find()) {
                HttpURLConnection page = (HttpURLConnection) new URL(appRule.server.baseUrl() + link.group(1)).openConnection();
                assertEquals(link.group(1), 200, page.getResponseCode());
                assertTrue(page.getContentType().startsWith("text/html"));
            }
        }
    }

    @Test
    public void failedLoadShowsTheErrorPage() {
        open(pageUrl());
        android.webkit.WebView sys = systemView(webView);
        web(webView).getWebViewClient().onReceivedError(sys, WebTestSupport.request(pageUrl()), WebTestSupport.error());
        web(webView).getWebChromeClient().onProgressChanged(sys, 100);

        NoDataView noData = activity.findViewById(R.id.no_data_view);
        assertEquals(View.VISIBLE, noData.getVisibility());
        assertEquals(View.VISIBLE, noData.mErrorTipView.getVisibility());
    }

    @Test
    public void failedImageLeavesThePageShownButALoadPastTheTimeoutEndsOnTheErrorPage() {
        open(pageUrl());
        android.webkit.WebView sys = systemView(webView);
        NoDataView noData = activity.findViewById(R.id.no_data_view);
        web(webView).getWebViewClient().onReceivedError(sys, WebTestSupport.request(appRule.server.baseUrl() + "img/red.png", false), WebTestSupport.error());
        web(webView).getWebChromeClient().onProgressChanged(sys, 100);
        assertEquals(View.GONE, noData.getVisibility());

        web(webView).getWebViewClient().shouldOverrideUrlLoading(sys, appRule.server.baseUrl() + "raw/detail/1002");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        web(webView).getWebChromeClient().onProgressChanged(sys, 100);
        assertEquals(View.VISIBLE, noData.mErrorTipView.getVisibility());
        assertEquals(View.GONE, noData.mLoadingView.getVisibility());
    }

    @Test
    public void linkToAnotherHostLoadsWithoutThePheadHeaderOrTheBridge() {
        open(pageUrl());
        String away = "https://partner.example/item/7";
        web(webView).pushEntryToHistory(pageUrl());
        web(webView).getWebViewClient().shouldOverrideUrlLoading(systemView(webView), away);
        web(webView).pushEntryToHistory(away);
        assertEquals(away, web(webView).getLastLoadedUrl());
        Map<String, String> headers = web(webView).getLastAdditionalHttpHeaders();
        assertTrue(String.valueOf(headers), headers == null || !headers.containsKey("phead"));
        assertNull(web(webView).getJavascriptInterface("Platform"));

        // Back to the page's host, the bridge is there again; so it is for a link to that host.
        activity.onBackPressed();
        assertNotNull(web(webView).getJavascriptInterface("Platform"));
        web(webView).getWebViewClient().shouldOverrideUrlLoading(systemView(webView), away);
        web(webView).getWebViewClient().shouldOverrideUrlLoading(systemView(webView), appRule.server.baseUrl() + "raw/detail/1002");
        assertTrue(web(webView).getLastAdditionalHttpHeaders().containsKey("phead"));
        assertNotNull(web(webView).getJavascriptInterface("Platform"));
    }

    @Test
    public void linksLoadOnceThroughTheAppAndOnlyFinishAllClosesThePage() {
        open(pageUrl());
        String next = appRule.server.baseUrl() + "raw/detail/1002";
        boolean handled = web(webView).getWebViewClient().shouldOverrideUrlLoading(systemView(webView), next);
        assertTrue(handled);
        assertEquals(next, web(webView).getLastLoadedUrl());

        EventBus.getDefault().post("All");
        idle();
        assertFalse(activity.isFinishing());
        EventBus.getDefault().post("finishAll");
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void containerControl_backPressGoesToThePageAndRightButtonCallsIt() {
        WebInterface platform = open(pageUrl());
        platform.interceptBackPress(true);
        platform.addRightButton("{\"style\":\"text\",\"src\":\"分享\",\"srcEnd\":\"\",\"callback\":\"javascript:onShare()\",\"color\":\"#333333\"}");
        idle();

        activity.onBackPressed();
        idle();
        assertFalse(activity.isFinishing());
        assertEquals("onBackPressed()", lastJs());

        CommonWebToolbar toolbar = activity.findViewById(R.id.toolbar);
        TextView button = (TextView) toolbar.getMenuContainer().getChildAt(0);
        assertEquals("分享", button.getText().toString());
        toolbar.getMenuContainer().performClick();
        idle();
        assertEquals("onShare()", lastJs());
    }

    @Test
    public void containerControl_imageRightButtonAskedForTwiceShowsOneImage() throws Exception {
        WebInterface platform = open(pageUrl());
        String button = "{\"style\":\"image\",\"src\":\"" + appRule.server.baseUrl() + "img/red.png\",\"srcEnd\":\"\",\"callback\":\"javascript:onShare()\"}";
        platform.addRightButton(button);
        platform.addRightButton(button);
        ViewGroup menu = ((CommonWebToolbar) activity.findViewById(R.id.toolbar)).getMenuContainer();
        waitFor(() -> menu.getChildCount() > 0);
        Thread.sleep(100); // the other image callback too
        idle();

        assertEquals(1, menu.getChildCount());
        assertTrue(menu.getChildAt(0) instanceof ImageView);
    }

    @Test
    public void clipboard_getClipboardTextAskedWithAJsonStringAnswersThePage() throws Exception {
        WebInterface platform = open(pageUrl());
        ClipboardManager clipboard = (ClipboardManager) appRule.app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("code", "SDH-42"));

        callFromJs(platform, "getClipboardText", "{\"callbackJs\":\"javascript:onPaste()\"}");
        idle();
        String js = String.valueOf(lastJs());
        assertTrue(js, js.startsWith("onPaste(") && js.contains("SDH-42"));
    }

    @Test
    public void login_pageHandsTheLoginResultToTheAccountAndCloses() throws Exception {
        WebInterface platform = open(pageUrl());
        String loginResult = WebTestSupport.signIn(appRule.server, "13800000031");
        final Object[] secondAuth = new Object[1];
        LiveDataBus.get().with("secondAuth").observeForever(o -> secondAuth[0] = o);

        platform.saveUserInfo(loginResult);
        idle();

        IAccountService account = ARouterUtils.newAccountService();
        assertTrue(account.isNewHavedLogin());
        assertEquals(loginResult, secondAuth[0]);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void navigation_launchThirdAppStartsTheInstalledAppOrTellsItIsMissing() {
        WebInterface platform = open(pageUrl());
        installLauncher("com.partner.app");

        platform.launchThirdApp("{\"androidPath\":\"com.partner.app\"}");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.partner.app", started.getComponent().getPackageName());

        platform.launchThirdApp("{\"androidPath\":\"com.absent.app\",\"tip\":\"请先安装合作应用\"}");
        assertEquals("请先安装合作应用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tasks_addGoldCoinReachesTheTaskServiceAndAnswersThePage() throws Exception {
        WebInterface platform = open(pageUrl());
        String task = "{\"value\":\"\",\"current_task_id\":%d,\"success_callback_js\":\"javascript:onCoin()\",\"fail_callback_js\":\"javascript:onCoinFail()\"}";

        platform.addGoldCoin(String.format(task, 99));
        waitFor(() -> "onCoinFail()".equals(lastJs()));
        assertEquals("onCoinFail()", lastJs()); // a task the server doesn't know

        platform.addGoldCoin(String.format(task, 6));
        waitFor(() -> lastJs().startsWith("onCoin("));
        assertTrue(lastJs(), lastJs().startsWith("onCoin("));
    }

    @Test
    public void device_scanOpensTheScannerAndTheResultGoesToThePage() {
        WebInterface platform = open(pageUrl());
        shadowOf(appRule.app).grantPermissions(Manifest.permission.CAMERA);

        platform.openScanQRCode("javascript:onScan()");
        idle();
        ShadowActivity.IntentForResult scan = nextScan();
        assertEquals(1010, scan.requestCode);

        Intent result = new Intent().putExtra("result_type", 1).putExtra("result_string", "SDH-42");
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, result);
        idle();
        assertEquals("onScan({\"result\":\"SDH-42\"})", lastJs());
    }

    @Test
    public void device_cameraGrantAfterADeniedLocationRequestOpensTheScanner() {
        WebInterface platform = open(pageUrl());
        platform.openLocationInfo("{\"result\":\"javascript:onLocation()\"}");
        idle();
        answerPermission(Manifest.permission.ACCESS_FINE_LOCATION, false);
        assertEquals("onLocation(\"0\")", lastJs());

        platform.openScanQRCode("javascript:onScan()");
        idle();
        answerPermission(Manifest.permission.CAMERA, true);
        assertNotNull(nextScan());
    }

    @Test
    public void statistics_eventTrackSetsTheEntranceAndPostsTheStatLog() throws Exception {
        WebInterface platform = open(pageUrl());
        platform.eventTrack("{\"entrance\":7,\"trackData\":{\"log_type\":\"click\",\"page\":\"h5_task\",\"ck_module\":\"sign\",\"position\":2,\"functionid\":\"f1\"}}");

        assertEquals(7, StatisticsManager.get().getEntrance());
        waitFor(() -> !ShadowLog.getLogsForTag("KLog").isEmpty()
                && ShadowLog.getLogsForTag("KLog").stream().anyMatch(l -> l.msg.startsWith("上传统计成功")));
        assertTrue(ShadowLog.getLogsForTag("KLog").stream().anyMatch(l -> l.msg.startsWith("上传统计成功") && l.msg.contains("h5_task")));
    }

    /** Calls the bridge as the page's JS does: only @JavascriptInterface methods are reachable, and a JS string reaches only a String parameter (others get null). */
    private static void callFromJs(Object bridge, String name, String json) throws Exception {
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == 1 && m.isAnnotationPresent(JavascriptInterface.class)) {
                m.invoke(bridge, m.getParameterTypes()[0] == String.class ? json : null);
                return;
            }
        }
        fail("the bridge has no " + name);
    }

    /** Answers the pending system permission request as the user would. */
    private void answerPermission(String permission, boolean granted) {
        ShadowActivity.IntentForResult request;
        do {
            request = shadowOf(activity).getNextStartedActivityForResult();
        } while (request != null && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(request.intent.getAction()));
        assertNotNull(request);
        if (granted) {
            shadowOf(appRule.app).grantPermissions(permission);
        }
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{permission})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, answer);
        idle();
    }

    /** The next scanner start (permission requests also start activities for result). */
    private ShadowActivity.IntentForResult nextScan() {
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            if (next.intent.getComponent() != null
                    && ScanActivity.class.getName().equals(next.intent.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    private void installLauncher(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(appRule.app.getPackageManager()).installPackage(info);
        ActivityInfo main = new ActivityInfo();
        main.packageName = packageName;
        main.name = packageName + ".MainActivity";
        ComponentName component = new ComponentName(packageName, main.name);
        shadowOf(appRule.app.getPackageManager()).addOrUpdateActivity(main);
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(appRule.app.getPackageManager()).addIntentFilterForActivity(component, filter);
    }
}
