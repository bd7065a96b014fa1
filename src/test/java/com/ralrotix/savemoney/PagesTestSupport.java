/*
 * Helpers the page tests share to drive the real MainActivity against a stub HTTP server. reset()
 * runs first in each test: it signs out, drops the view-model factory, clears start and dialog
 * flags and removes bus keys. openMain() routes to MainActivity and builds it from the recorded
 * intent. showTab(), currentPage(), items() and texts() then read what the pages show, while
 * idle(), waitFor() and frames() move the paused looper on until network answers and scrolls land.
 * signIn() talks to the server over plain HTTP and stores the token and user the way a phone login
 * would.
 */
package com.ralrotix.savemoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrotix.account.AccountManager;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bean.LoginResult;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.base.utils.GsonUtil;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.ralrotix.base.consts.IPreferencesConsts;
import com.ralrotix.savemoney.main.DialogUnifyManager;
import com.ralrotix.savemoney.main.GuildDialogFragment;
import com.ralrotix.savemoney.main.MainActivity;
import com.ralrotix.savemoney.main.StartAdvertiseActivity;
import com.ralrotix.savemoney.main.adapter.MainSectionsPagerAdapter;
import com.ralrotix.savemoney.widget.ViewRecycleManager;

import org.robolectric.Robolectric;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Shared steps of the page tests (home, categories, mine): clean state, MainActivity and its tabs, bounded waits, a phone sign-in. */
public final class PagesTestSupport {
    private PagesTestSupport() {
    }

    /** Static state outlives a test in the same sandbox: the signed-in user, the view-model factory, start flags, bus values. */
    public static void reset() {
        AccountManager.getInstance().clearLoginInfo();
        ViewModelFactory.destroyInstance();
        StartAdvertiseActivity.isHaveAdver = false;
        MainActivity.isShowFloorGuide = false;
        MainActivity.isFirstOpen = false;
        GuildDialogFragment.isOpenDialog = false;
        IPreferencesConsts.mGlobalDialogShow = false;
        DialogUnifyManager.getInstance().onDestory();
        ViewRecycleManager.get().setRecycle(false);
        // Each key the pages use is removed, so an observer added in this test does not see a
        // value posted in an earlier one.
        for (String key : new String[]{"login_success", "logout_success", "freshMember", "listTop", "tabChange",
                "viewPageEvent", "homeBackTop", "floatState", "change_gender_event", "sub_category_icon_click"}) {
            LiveDataBus.get().remove(key);
        }
    }

    /** MainActivity as its route opens it (on the named tab, or the first), once its tabs are in and the start picture is gone. */
    public static MainActivity openMain(Application app, String tabName) throws Exception {
        // Robolectric only records the start this route makes; started() takes that intent, so
        // MainActivity is built with the route's extras, tabName included.
        ARouter.getInstance().build("/main/MainActivity").withString("tabName", tabName).navigation();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started(app, MainActivity.class)).setup().get();
        TabLayout tabs = main.findViewById(R.id.main_tab);
        // Ready means the bottom tabs exist and guide_view is gone; waitFor allows about 5 s for
        // this.
        waitFor(() -> tabs.getTabCount() > 0 && main.findViewById(R.id.guide_view).getVisibility() == View.GONE);
        return main;
    }

    /** The page MainActivity's pager shows now. */
    public static Fragment currentPage(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.view_pager);
        // This reads the adapter's mCurrentFragment field directly, so the cast fails if the pager
        // holds any other adapter type.
        return ((MainSectionsPagerAdapter) pager.getAdapter()).mCurrentFragment;
    }

    /** Taps MainActivity's bottom tab with this title; the page the pager shows then. */
    public static Fragment showTab(MainActivity main, String title) throws Exception {
        TabLayout tabs = main.findViewById(R.id.main_tab);
        // Every tab whose custom-view title matches is clicked; if none matches, nothing is
        // clicked and the page already shown is returned.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView name = tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_name);
            if (title.equals(name.getText().toString())) {
                tabs.getTabAt(i).view.performClick();
            }
        }
        // 100 ms lets the selection and page switch run before the current page is read.
        idle(100);
        return currentPage(main);
    }

    /** Runs the main looper with the clock moving on while background requests answer. */
    public static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 10) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // 500 polls of 10 ms, about 5 s, then one final check that asserts.
        for (int i = 0; i < 500 && !condition.call(); i++) {
            idle(10);
        }
        assertTrue("condition not reached in time", condition.call());
    }

    /** Lets a smooth scroll (e.g. a pager page change) run: the clock moves on and the window is drawn, as frames would. */
    public static void frames(View anyView, long millis) throws InterruptedException {
        View root = anyView.getRootView();
        // Math.max keeps the bitmap at least 1×1, because createBitmap rejects a zero size and the
        // root may not be laid out yet.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        // One draw per 16 ms step, roughly one frame at 60 Hz; a pager's smooth scroll advances in
        // computeScroll during draw. frames(v, 800) makes 50 steps.
        for (long t = 0; t < millis; t += 16) {
            idle(16);
            root.draw(new Canvas(bitmap));
        }
    }

    /** The items a list's adapter holds now. */
    public static List<MultiTypeAsyncAdapter.IItem> items(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        List<MultiTypeAsyncAdapter.IItem> out = new ArrayList<>();
        // A list whose adapter is not a BaseAdapter yields an empty list rather than an error; the
        // items are copied into a new list the caller owns.
        if (adapter instanceof com.ralrotix.base.base.adapter.BaseAdapter) {
            out.addAll(((com.ralrotix.base.base.adapter.BaseAdapter<MultiTypeAsyncAdapter.IItem, ?>) adapter).getList());
        }
        return out;
    }

    /** Every text shown under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden or gone view is skipped together with everything under it, so only text that is
        // set visible counts.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out; buttons are TextViews too, so their labels are collected.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The next activity intent started, checked to be of the given class. */
    public static Intent started(Application app, Class<?> activity) {
        return started(app, activity.getName());
    }

    /**
     * Each call consumes one recorded intent, so a test reads starts in the order they come off
     * the recorder.
     */
    public static Intent started(Application app, String activityClassName) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(activityClassName, intent.getComponent().getClassName());
        return intent;
    }

    /** Signs a phone in at the server stand-in (SMS code, then login) and saves the result as a phone login does. */
    public static LoginResult signIn(StubServer server, String phone) throws Exception {
        // The SMS request makes the server issue a code, which lastSmsCode reads back for the
        // login that follows.
        post(server, "shop_core/user/send/sms", "{\"phone\":\"" + phone + "\"}");
        JsonObject env = post(server, "shop_core/user/login",
                "{\"type\":1,\"username\":\"" + phone + "\",\"code\":\"" + server.lastSmsCode(phone) + "\"}");
        // Only the data member of the reply envelope maps to LoginResult.
        LoginResult result = GsonUtil.fromJson(env.get("data").toString(), LoginResult.class);
        AccountManager.getInstance().saveAccessToken(result.getAccess_token());
        // The user info carries the token too before it is saved.
        result.getUser_info().setAccess_token(result.getAccess_token());
        AccountManager.getInstance().saveUserInfo(result.getUser_info());
        return result;
    }

    private static JsonObject post(StubServer server, String path, String body) throws Exception {
        // A plain HttpURLConnection from the test thread is used, not the app's network stack, so
        // the app learns of the login only through the stored account.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws IOException on an error status, so a failed request fails the
        // test.
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
