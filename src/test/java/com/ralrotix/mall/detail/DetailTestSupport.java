/*
 * Helpers shared by the mall detail tests. reset clears static state before a test, and waitFor
 * pumps the main looper while polling. post, card and signIn talk to the stub server over plain
 * HttpURLConnection, outside the app's own network stack. signIn mirrors the end of a phone login:
 * it requests an SMS code, reads it back from the server, logs in and hands the result to the
 * account provider. Tests call reset first, then signIn or card to prepare server-side data, then
 * waitFor after the action under test.
 */
package com.ralrotix.mall.detail;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrotix.base.bean.LoginResult;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.base.consts.IPreferencesConsts;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.mall.DataBinderMapperImpl;
import com.ralrotix.mall.ViewModelFactory;
import com.ralrotix.mall.provider.RedPacketServiceImp;
import com.ralrotix.mall.utils.TaobaoUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Shared steps of the product detail, red packet and mall provider tests. */
final class DetailTestSupport {
    private DetailTestSupport() {
    }

    /** Static state outlives a test in the same sandbox: sessions, flags, the view-model factory, bus values. */
    static void reset() throws Exception {
        // Each of these static holders would otherwise carry the previous test's view models,
        // sessions, paid order and dialog flags.
        ViewModelFactory.destroyInstance();
        AlibcLogin.setTestSession(null);
        TaobaoUtils.setTestPaidOrder(null);
        RedPacketServiceImp.isRedBagShow = false;
        RedPacketServiceImp.isClickCoupon = false;
        OrderFailDialogActivity.isShowOrderFind = false;
        IPreferencesConsts.mGlobalDialogShow = false;
        // Signs out any user saved by an earlier test.
        ARouterUtils.newAccountService().cleanUserData();
        for (String key : new String[]{"login_success", "busClose", "freshMember", "secondAuth", "freshZeroBuy"}) {
            // Removing the keys drops their last values, so a new observer does not receive a
            // stale post from an earlier test.
            LiveDataBus.get().remove(key);
        }
        useMallBindingsIfNoAppMapper();
    }

    /**
     * DataBindingUtil loads the app-level androidx.databinding.DataBinderMapperImpl; while that class
     * is not in the build, the mall mapper (with base and bussiness) is handed to it here.
     */
    private static void useMallBindingsIfNoAppMapper() throws Exception {
        try {
            // Only the class's presence is probed; if it loads, DataBindingUtil already uses it
            // and nothing is replaced.
            Class.forName("androidx.databinding.DataBinderMapperImpl");
        } catch (ClassNotFoundException absent) {
            MergedDataBinderMapper merged = new MergedDataBinderMapper();
            merged.addMapper(new DataBinderMapperImpl());
            Field field = DataBindingUtil.class.getDeclaredField("mapper");
            field.setAccessible(true);
            // The static field is set with a null target, so every later DataBindingUtil lookup
            // goes through the merged mall mapper.
            field.set(null, merged);
        }
    }

    /** Runs the main looper until the condition holds (network answers arrive on background threads). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        boolean reached = condition.call();
        // Up to 1000 rounds of 10 ms, about 10 seconds, idling the main looper each round so
        // posted callbacks can run.
        for (int i = 0; i < 1000 && !reached; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            reached = condition.call();
        }
        // Fails the test when time runs out, rather than returning false to the caller.
        assertTrue("condition not reached in time", reached);
    }

    /** POSTs a JSON body to the server stand-in and returns the "data" of its envelope. */
    static JsonElement post(StubServer server, String path, JsonObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        // Closing the output stream ends the request body before the response is read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an HTTP error status, so a failed call ends the test with an
        // IOException rather than returning null data.
        try (InputStream in = c.getInputStream()) {
            JsonObject envelope = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            // Only the envelope's data member is returned; its other members are dropped.
            return envelope.get("data");
        }
    }

    /** The server's product card (search answer) for a title, as a card shows it. */
    static JsonObject card(StubServer server, String title) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("key", title);
        body.addProperty("page", 1);
        // Returns the first product on page 1 of the search for the title.
        return post(server, "shop_core/product/list/search", body).getAsJsonObject()
                .getAsJsonArray("products").get(0).getAsJsonObject();
    }

    /** Signs a phone user in the way the login page ends: the server's login result saved by the account provider. */
    static void signIn(StubServer server, String phone) throws Exception {
        JsonObject sms = new JsonObject();
        sms.addProperty("phone", phone);
        post(server, "shop_core/user/send/sms", sms);
        JsonObject login = new JsonObject();
        login.addProperty("username", phone);
        // The code is read back from the stub server, which keeps the last code it sent to each
        // phone.
        login.addProperty("code", server.lastSmsCode(phone));
        login.addProperty("type", 1);
        // The envelope's data is turned back into text and parsed into LoginResult with the app's
        // Gson helper.
        LoginResult result = GsonUtil.fromJson(post(server, "shop_core/user/login", login).toString(), LoginResult.class);
        // Saving through the account provider stores the token and user info where the rest of the
        // app reads them, as a finished login page would.
        ARouterUtils.newAccountService().saveNewLoginResult(result.getAccess_token(), result.getSecond_auth_url(),
                result.getUser_info(), false);
    }
}
