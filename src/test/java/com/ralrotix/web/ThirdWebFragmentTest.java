package com.ralrotix.web;

import static com.ralrotix.web.WebTestSupport.idle;
import static com.ralrotix.web.WebTestSupport.systemView;
import static com.ralrotix.web.WebTestSupport.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrotix.base.bean.ConfigParams;
import com.ralrotix.base.widge.NoDataView;
import com.ralrotix.savemoney.PagesTestSupport;
import com.ralrotix.savemoney.main.MainActivity;
import com.ralrotix.testsupport.AppRule;
import com.ralrotix.web.delegate.InternalWebViewDelegate;
import com.ralrotix.web.view.X5WebView;
import com.ralrotix.web.webinterface.WebInterface;
import com.tencent.smtt.sdk.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * The web tab ThirdWebFragment (ThirdWebDelegate), its intro dialog IntroduceDialogFragment (DialogDelegate),
 * and the web blocks in lists (InternalWebViewDelegate).
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdWebFragmentTest {

    @Rule
    public AppRule appRule = new AppRule();

    private AppCompatActivity host;
    private ThirdWebFragment tab;

    /** Puts the tab in a host the way the main pager does, with the tab's ConfigParams as "ExtraData". */
    private X5WebView showTab(String pageUrl, String introUrl) {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        tab = new ThirdWebFragment();
        Bundle args = new Bundle();
        args.putString(ThirdWebFragment.EXTRA_DATA, "{\"htmlUrl\":\"" + pageUrl + "\",\"title\":\"乐园\","
                + "\"data\":{\"content\":\"玩法说明\",\"url\":\"" + introUrl + "\"}}");
        tab.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab.requireView().findViewById(R.id.web_view);
    }

    @Test
    public void newsTabShowsTheIntroBarOfTheServersDataAndTheIntroPageClosesOnlyItsDialog() throws Exception {
        PagesTestSupport.reset();
        MainActivity main = PagesTestSupport.openMain(appRule.app, "news");
        PagesTestSupport.waitFor(() -> PagesTestSupport.currentPage(main) instanceof ThirdWebFragment);
        View news = PagesTestSupport.currentPage(main).requireView();
        assertEquals(appRule.server.baseUrl() + "web/news", web(news.findViewById(R.id.web_view)).getLastLoadedUrl());
        TextView intro = news.findViewById(R.id.web_intro_title);
        assertEquals("资讯怎么看？点这里了解", intro.getText().toString());

        news.findViewById(R.id.web_intro_lt).performClick();
        idle();
        IntroduceDialogFragment dialog = (IntroduceDialogFragment) main.getSupportFragmentManager().findFragmentByTag("introduce");
        WebView introPage = dialog.requireView().findViewById(R.id.web_intro_view);
        String introUrl = appRule.server.baseUrl() + "web/beginner";
        assertEquals(introUrl, web(introPage).getLastLoadedUrl());

        // A link to another host loads in the dialog without the bridge; a link back to the intro's host has it again.
        assertFalse(web(introPage).getWebViewClient().shouldOverrideUrlLoading(systemView(introPage), "https://partner.example/rules"));
        assertNull(web(introPage).getJavascriptInterface("Platform"));
        assertTrue(web(introPage).getWebViewClient().shouldOverrideUrlLoading(systemView(introPage), introUrl));

        // The served intro page's button calls the bridge's finishSelf: it closes the dialog, not the main page.
        assertTrue(new String(new URL(introUrl).openStream().readAllBytes(), StandardCharsets.UTF_8).contains("Platform.finishSelf()"));
        ((WebInterface) web(introPage).getJavascriptInterface("Platform")).finishSelf();
        idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("introduce"));
        assertFalse(main.isFinishing());
    }

    @Test
    public void backPressOnTheTabGoesToThePageThenThroughItsHistory() {
        X5WebView page = showTab(appRule.server.baseUrl() + "raw/detail/1004", appRule.server.baseUrl() + "raw/detail/1005");
        assertFalse(tab.takeOverBackPress());

        web(page).pushEntryToHistory(appRule.server.baseUrl() + "raw/detail/1004");
        web(page).pushEntryToHistory(appRule.server.baseUrl() + "raw/detail/1002");
        assertTrue(tab.takeOverBackPress());
        assertEquals(1, web(page).getGoBackInvocations());

        ((WebInterface) web(page).getJavascriptInterface("Platform")).interceptBackPress(true);
        idle();
        assertTrue(tab.takeOverBackPress());
        idle();
        assertEquals("onBackPressed()", web(page).getLastEvaluatedJavascript());
    }

    @Test
    public void linkToAnotherHostLoadsWithoutTheBridgeAndBackToTheTabsHostBringsItBack() {
        X5WebView page = showTab(appRule.server.baseUrl() + "raw/detail/1004", appRule.server.baseUrl() + "raw/detail/1005");
        String away = "https://partner.example/item/7";
        web(page).pushEntryToHistory(appRule.server.baseUrl() + "raw/detail/1004");
        web(page).getWebViewClient().shouldOverrideUrlLoading(systemView(page), away);
        web(page).pushEntryToHistory(away);
        assertEquals(away, web(page).getLastLoadedUrl());
        assertNull(web(page).getJavascriptInterface("Platform"));

        assertTrue(tab.takeOverBackPress());
        assertTrue(web(page).getJavascriptInterface("Platform") instanceof WebInterface);
    }

    @Test
    public void tabLoadPastTheTimeoutEndsOnTheErrorPageButAFailedImageDoesNot() {
        X5WebView page = showTab(appRule.server.baseUrl() + "raw/detail/1004", appRule.server.baseUrl() + "raw/detail/1005");
        NoDataView noData = tab.requireView().findViewById(R.id.no_data_view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        web(page).getWebChromeClient().onProgressChanged(systemView(page), 100);
        assertEquals(View.VISIBLE, noData.mErrorTipView.getVisibility());

        noData.findViewById(R.id.iv_refresh).performClick();
        web(page).getWebViewClient().onReceivedError(systemView(page), WebTestSupport.request(appRule.server.baseUrl() + "img/red.png", false), WebTestSupport.error());
        web(page).getWebChromeClient().onProgressChanged(systemView(page), 100);
        assertEquals(View.GONE, noData.getVisibility());
    }

    /** A list row with a web block showing the html, as the list's binding adapter sets it up. */
    private InternalWebViewDelegate listBlock(X5WebView block, String html) {
        ConfigParams params = new ConfigParams();
        params.setHtmlUrl(html);
        return listBlock(block, params, true);
    }

    private InternalWebViewDelegate listBlock(X5WebView block, ConfigParams params, boolean isHtml) {
        FrameLayout row = new FrameLayout(host);
        block.setId(R.id.web_view);
        row.addView(block, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        InternalWebViewDelegate delegate = new InternalWebViewDelegate(host, params);
        delegate.setContentView(row, false, isHtml);
        return delegate;
    }

    @Test
    public void listWebBlockPostedWithoutTheHeaderStillPostsItsData() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        final String[] body = new String[1];
        X5WebView block = new X5WebView(host) {
            @Override
            public void postUrl(String url, byte[] postData) {
                body[0] = new String(postData, StandardCharsets.UTF_8);
            }
        };
        ConfigParams params = new ConfigParams();
        params.setHtmlUrl(appRule.server.baseUrl() + "raw/detail/1004");
        params.setUsePost(true);
        params.setWithHead(false);
        params.setPostData("{\"tab\":\"7\"}");
        listBlock(block, params, false);
        assertEquals("{\"tab\":\"7\"}", body[0]);
    }

    @Test
    public void listWebBlockShowsItsHtmlAndTakesTheHeightThePageReports() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        X5WebView block = new X5WebView(host);
        listBlock(block, "<p>新人专享</p>");
        assertEquals("<p>新人专享</p>", web(block).getLastLoadDataWithBaseURL().data);

        web(block).getWebViewClient().onPageFinished(systemView(block), "about:blank");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("javascript:window.Platform.getContentWidth($(document.body).height());", web(block).getLastLoadedUrl());

        ((WebInterface) web(block).getJavascriptInterface("Platform")).getContentWidth("240.5");
        idle();
        assertEquals((int) (240 * host.getResources().getDisplayMetrics().density), block.getLayoutParams().height);
    }

    @Test
    public void listWebBlockDestroyedRightAfterItsPageFinishedAsksNoHeight() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        X5WebView block = new X5WebView(host);
        InternalWebViewDelegate delegate = listBlock(block, "<p>新人专享</p>");
        web(block).getWebViewClient().onPageFinished(systemView(block), "about:blank");
        delegate.onDestroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        assertTrue(web(block).wasDestroyCalled());
        assertNotEquals("javascript:window.Platform.getContentWidth($(document.body).height());", web(block).getLastLoadedUrl());
    }
}
