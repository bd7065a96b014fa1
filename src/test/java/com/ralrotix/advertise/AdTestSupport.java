/*
 * Helpers for the advertise tests. signIn logs a phone in at the StubServer with two plain HTTP
 * POSTs and stores the returned token where the app's requests read it. waitFor polls the main
 * looper for a bounded time.
 */
package com.ralrotix.advertise;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrotix.base.utils.PreferencesManager;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** A signed-in user for the task endpoints, and bounded waits for the app's background work. */
final class AdTestSupport {
    private AdTestSupport() {
    }

    /**
     * Signs a phone in at the server stand-in (SMS code, then login) and keeps the token where the app's request
     * header reads it (account preferences, access_token).
     */
    static void signIn(StubServer server, Context context, String phone) throws Exception {
        // The response is ignored. The issued code is read back from the server's record right
        // after.
        post(server, "shop_core/user/send/sms", "{\"phone\":\"" + phone + "\"}");
        String code = server.lastSmsCode(phone);
        // The JSON is built by concatenation. This works for digit-only phones and codes, but a
        // quote in either would break the body.
        JsonObject login = post(server, "shop_core/user/login",
                "{\"type\":1,\"username\":\"" + phone + "\",\"code\":\"" + code + "\"}");
        // The token sits in data.access_token. If it is missing, getAsJsonObject or get fails and
        // signIn throws.
        String token = login.getAsJsonObject("data").get("access_token").getAsString();
        PreferencesManager preferences = PreferencesManager.getAccountPrivatePreference(context);
        preferences.putString("access_token", token);
        // commit runs before the activities and service calls that follow, so their requests
        // already carry the token.
        preferences.commit();
    }

    private static JsonObject post(StubServer server, String path, String body) throws Exception {
        // path is appended directly to baseUrl, which is why callers pass paths with no leading
        // slash.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws for an error status, so a rejected request fails the test here.
        // The \A delimiter reads the whole body as a single token.
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            return JsonParser.parseString(scanner.useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    /** Idles the main looper until the condition holds (about 5 s at most). */
    static boolean waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 500 rounds, each sleeping 10 ms, which is about 5 s plus idle time. The looper is
        // idled before every check so posted callbacks land first. Returns false on timeout, and
        // callers turn that into a failed assertion.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }
}
