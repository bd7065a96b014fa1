/*
 * Robolectric tests of YouZanFragment hosted in a plain AppCompatActivity. Each test adds the
 * fragment with a JSON ExtraData argument that holds the shop URL, then works on the YouzanBrowser
 * it inflates. One test signs a user in at the app rule's server, saves the login result and
 * dispatches an auth event. It then waits for open_cookie_ log lines from both the browser and the
 * SDK. The other two call the page's WebChromeClient by hand, after the network is dropped or 30
 * seconds pass, and check that NoDataView shows its error state and that its refresh brings back
 * the loading view.
 */
package com.ralrotix.web;

import static com.ralrotix.web.WebTestSupport.systemView;
import static com.ralrotix.web.WebTestSupport.waitFor;
import static com.ralrotix.web.WebTestSupport.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.widge.NoDataView;
import com.ralrotix.testsupport.AppRule;
import com.youzan.androidsdkx5.YouzanBrowser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** The Youzan shop tab YouZanFragment on the shop SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class YouZanFragmentTest {

    @Rule
    public AppRule appRule = new AppRule();

    private YouZanFragment shop;

    private YouzanBrowser showShop(String shopUrl) {
        // setup() takes the host through create, start and resume, so the fragment added below is
        // attached and resumed at once.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        shop = new YouZanFragment();
        Bundle args = new Bundle();
        // The fragment gets its page from this JSON string; htmlUrl is the address the first test
        // expects the browser to have loaded.
        args.putString("ExtraData", "{\"htmlUrl\":\"" + shopUrl + "\",\"title\":\"有赞商城\",\"showToolbar\":true}");
        shop.setArguments(args);
        // commitNow runs the transaction synchronously, so requireView on the next line already
        // has the fragment's view.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shop).commitNow();
        return shop.requireView().findViewById(R.id.youzan_browser);
    }

    private static boolean logged(String tag, String text) {
        // A message counts when it contains the text anywhere; ShadowLog keeps every Log call made
        // during the test, per tag.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }

    @Test
    public void shopTabLoadsTheShopAndASignedInUsersShopLoginReachesTheSdk() throws Exception {
        String shopUrl = appRule.server.baseUrl() + "raw/detail/1006";
        YouzanBrowser browser = showShop(shopUrl);
        assertEquals(shopUrl, web(browser).getLastLoadedUrl());

        ARouterUtils.newAccountService().saveLoginResult(WebTestSupport.signIn(appRule.server, "13800000033"));
        // The event must be reported as handled; the shop login it starts finishes asynchronously,
        // so the test then polls for its log line.
        assertTrue(browser.dispatchAuthEvent(true));
        waitFor(() -> logged("YouzanBrowser", "cookieKey='open_cookie_"));

        // waitFor returns quietly on timeout, so the browser line is asserted here as well as the
        // SDK line.
        assertTrue(logged("YouzanBrowser", "cookieKey='open_cookie_"));
        assertTrue(logged("YouzanSDK", "cookieKey='open_cookie_"));
    }

    @Test
    public void offlineLoadEndsOnTheErrorPage() {
        YouzanBrowser browser = showShop(appRule.server.baseUrl() + "raw/detail/1006");
        ConnectivityManager cm = (ConnectivityManager) appRule.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, any check the app makes through ConnectivityManager sees the
        // device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);

        // Progress is reported by hand, as the WebView would report it during a load; the error
        // page must be showing once progress reaches 100.
        web(browser).getWebChromeClient().onProgressChanged(systemView(browser), 40);
        web(browser).getWebChromeClient().onProgressChanged(systemView(browser), 100);

        NoDataView noData = shop.requireView().findViewById(R.id.no_data_view);
        assertEquals(View.VISIBLE, noData.getVisibility());
        assertEquals(View.VISIBLE, noData.mErrorTipView.getVisibility());
    }

    @Test
    public void loadPastTheTimeoutEndsOnTheErrorPageWhoseRetryLoadsAgain() {
        YouzanBrowser browser = showShop(appRule.server.baseUrl() + "raw/detail/1006");
        // Moves the main looper's clock 30 seconds ahead and runs every delayed task due by then,
        // so a load timeout posted when the page started fires before progress reaches 100.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        web(browser).getWebChromeClient().onProgressChanged(systemView(browser), 100);

        NoDataView noData = shop.requireView().findViewById(R.id.no_data_view);
        assertEquals(View.VISIBLE, noData.mErrorTipView.getVisibility());
        assertEquals(View.GONE, noData.mLoadingView.getVisibility());
        // Clicking refresh on the error page must start a new load, seen here as the loading view
        // coming back.
        noData.findViewById(R.id.iv_refresh).performClick();
        assertEquals(View.VISIBLE, noData.mLoadingView.getVisibility());
    }
}
