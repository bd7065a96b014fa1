/*
 * Checks small pieces of the base module under Robolectric: the LiveDataBus, the app config
 * singleton, the data-binding adapters and the wrapper around the system DownloadManager. setUp
 * hands the test Application to ContextUtil before any of these run, because they reach resources
 * and services through it. Tests that touch asynchronous code either idle the main looper by hand
 * or poll with a bounded sleep loop.
 */
package com.ralrotix.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.bean.ConfigBean;
import com.ralrotix.base.bean.MoneyYuanBean;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.base.download.DownloadManager;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.widge.BindingAdapter;
import com.ralrotix.base.widge.NoDataView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseSupportTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Must run before each test, because the utilities under test read the application context
        // from ContextUtil.
        ContextUtil.get().initContext(app);
    }

    @Test
    public void liveDataBusDeliversAPostFromAnotherThreadOnTheMainThread() throws Exception {
        List<Object> got = new ArrayList<>();
        LiveDataBus.get().with("login_success").observeForever(got::add);
        // postValue from a worker thread only schedules delivery on the main looper, so nothing
        // reaches the observer until the looper is idled below.
        Thread poster = new Thread(() -> LiveDataBus.get().with("login_success").postValue("user"));
        poster.start();
        // join makes sure the post has been queued before the looper is drained.
        poster.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("user"), got);
    }

    @Test
    public void appConfigIsSavedAndReadBackAndANullConfigKeepsTheOldOne() {
        // A fresh config reports login type 0, so this test relies on no earlier save in this
        // sandbox.
        assertEquals(0, AppConfigInfo.getIntance().getLoginType());
        ConfigBean config = new ConfigBean();
        config.setConfig_constant(new ConfigBean.ConfigConstant());
        config.getConfig_constant().setLoginType(2);
        AppConfigInfo.getIntance().saveConfig(config);
        // Saving null must leave the previous config in place, so the type stays 2 rather than
        // falling back to 0.
        AppConfigInfo.getIntance().saveConfig(null);
        assertEquals(2, AppConfigInfo.getIntance().getLoginType());
    }

    @Test
    public void bindingAdaptersSetTheViewsTheyBind() {
        NoDataView noData = new NoDataView(app);
        // With the last flag true the empty view is VISIBLE; with it false the view becomes GONE,
        // not INVISIBLE.
        BindingAdapter.setViewState(noData, false, true);
        assertEquals(View.VISIBLE, noData.getVisibility());
        BindingAdapter.setViewState(noData, false, false);
        assertEquals(View.GONE, noData.getVisibility());

        ImageView image = new ImageView(app);
        // An empty URL hides the image entirely instead of leaving an empty view in place.
        BindingAdapter.setImageUrlGone(image, "");
        assertEquals(View.GONE, image.getVisibility());

        TextView price = new TextView(app);
        BindingAdapter.setYuanSpan(price, new MoneyYuanBean("9.90"));
        assertEquals("¥9.90", price.getText().toString());
        // The span over the first character, the currency sign, must hold 11 sp converted to
        // pixels (scaledDensity × 11), matched within one pixel.
        AbsoluteSizeSpan[] sizes = ((Spanned) price.getText()).getSpans(0, 1, AbsoluteSizeSpan.class);
        assertEquals(app.getResources().getDisplayMetrics().scaledDensity * 11, sizes[0].getSize(), 1);
    }

    @Test
    public void downloadManagerEnqueuesTheApk() throws Exception {
        // The enqueue happens off the calling thread, hence the polling loop of up to 200 × 10 ms
        // below.
        freshDownloadManager().startDowaload("shop", "https://cdn.example/market/shop.apk", "com.example.shop", false);
        android.app.DownloadManager system = (android.app.DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        for (int i = 0; i < 200 && shadowOf(system).getRequestCount() == 0; i++) Thread.sleep(10);
        assertEquals(1, shadowOf(system).getRequestCount());
        assertEquals("https://cdn.example/market/shop.apk", shadowOf(shadowOf(system).getRequest(0)).getUri().toString());
        // destroy tears the singleton down so it holds no receiver or state into the next test.
        DownloadManager.destroy();
    }

    @Test
    public void downloadManagerKeepsListeningWhileADownloadWithoutPackageIsPending() throws Exception {
        DownloadManager manager = freshDownloadManager();
        android.app.DownloadManager system = (android.app.DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // This download has a null package name: there is no app install to watch for, yet its
        // completion is still awaited.
        manager.startDowaload("update", "https://cdn.example/market/update.apk", null, false);
        for (int i = 0; i < 200 && shadowOf(system).getRequestCount() == 0; i++) Thread.sleep(10);
        manager.startDowaload("shop", "https://cdn.example/market/shop.apk", "com.example.shop", false);
        for (int i = 0; i < 200 && shadowOf(system).getRequestCount() < 2; i++) Thread.sleep(10);
        assertEquals(2, shadowOf(system).getRequestCount());

        // the user cancels the shop apk: the system removes it and reports it complete
        system.remove(1L);
        Intent complete = new Intent(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // The completion broadcast carries the download id, so the manager can match it against
        // the downloads it still awaits.
        app.sendBroadcast(complete.putExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, 1L));
        shadowOf(Looper.getMainLooper()).idle();
        // The receiver must stay registered while the package-less update download is unfinished;
        // unregistering on the first completion would miss it.
        assertTrue("the update apk's completion is still awaited", shadowOf(app).hasReceiverForIntent(complete));
        DownloadManager.destroy();
    }

    /** The singleton may still hold an earlier test's Application: a new one for this test's. */
    private DownloadManager freshDownloadManager() throws Exception {
        // Clearing the static sIns field by reflection forces getInstance to build a new manager
        // bound to this test's Application.
        java.lang.reflect.Field instance = DownloadManager.class.getDeclaredField("sIns");
        instance.setAccessible(true);
        instance.set(null, null);
        return DownloadManager.getInstance(app);
    }
}
