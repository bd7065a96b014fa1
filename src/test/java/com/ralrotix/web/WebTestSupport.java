/*
 * Helpers shared by the web tests. They reach the system WebView behind an X5 WebView and its
 * Robolectric shadow. They build the failed-request and error objects that a WebViewClient error
 * callback receives, and they run main-looper work and poll for a condition. They also sign a
 * phone in at a StubServer over plain HTTP. Under Robolectric, posted main-thread work runs only
 * when a test idles the looper, so idle and waitFor are what let page and login steps finish
 * inside a test.
 */
package com.ralrotix.web;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.smtt.sdk.WebView;

import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Shared bits of the web tests: the system WebView under an X5 WebView, looper waits, a server sign-in. */
final class WebTestSupport {

    private WebTestSupport() {
    }

    /** X5 runs on the system WebView here (no X5 core); Robolectric's ShadowWebView records what it is asked. */
    static ShadowWebView web(WebView x5) {
        // getView must return an android.webkit.WebView, or this cast throws ClassCastException;
        // the shadow then exposes the last loaded URL and the WebChromeClient the page was given.
        return shadowOf((android.webkit.WebView) x5.getView());
    }

    /**
     * The same view as web, but as the real object, which WebChromeClient callbacks take as their
     * first argument when a test calls them by hand.
     */
    static android.webkit.WebView systemView(WebView x5) {
        return (android.webkit.WebView) x5.getView();
    }

    /** A main-frame GET of the url, as the WebView reports a failed request. */
    static WebResourceRequest request(final String url) {
        return request(url, true);
    }

    /** A GET of the url as the WebView reports a failed request: the page itself, or (mainFrame false) an image or script of it. */
    static WebResourceRequest request(final String url, final boolean mainFrame) {
        // Every call gives the same answers: GET, never a redirect or a user gesture, and a fresh
        // empty header map each time.
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return mainFrame; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }

    static WebResourceError error() {
        return new WebResourceError() {
            // A refused connection, reported with the WebViewClient code for a failed connect.
            @Override public int getErrorCode() { return android.webkit.WebViewClient.ERROR_CONNECT; }
            @Override public CharSequence getDescription() { return "net::ERR_CONNECTION_REFUSED"; }
        };
    }

    static void idle() {
        // Runs the tasks already due on the main looper; the clock does not move, so delayed tasks
        // stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 300 checks 10 ms apart, about 3 seconds in all; on timeout it returns quietly,
        // so callers must assert the condition again.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    /** Signs a phone in at the server stand-in (SMS code, then login); returns the login result JSON (access_token, user_info). */
    static String signIn(StubServer server, String phone) throws Exception {
        post(server, "shop_core/user/send/sms", "{\"phone\":\"" + phone + "\"}");
        // The login sends whatever lastSmsCode reports for this phone after the SMS request above,
        // so the two requests must run in this order.
        JsonObject env = post(server, "shop_core/user/login",
                "{\"type\":1,\"username\":\"" + phone + "\",\"code\":\"" + server.lastSmsCode(phone) + "\"}");
        // Returns only the data member of the reply, written back out as a JSON string.
        return env.get("data").toString();
    }

    /**
     * An HTTP status of 400 or more makes getInputStream throw IOException, which fails the
     * calling test.
     */
    private static JsonObject post(StubServer server, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
