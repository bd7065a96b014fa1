/*
 * A JUnit rule that puts each test in a fresh app state: it makes sure ARouter is initialised on
 * the current Application, starts a StubServer, and points NetWorkManager at it. after() closes
 * the windows and drains the main looper so no work from this test runs during the next test's
 * setup, then destroys ARouter and stops the server. Tests read the public app and server fields,
 * and the static port carries over from one test to the next.
 */
package com.ralrotix.testsupport;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.base.net.NetWorkManager;
import com.ralrotix.mall.provider.AutoSearchServiceImp;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import stubserver.StubServer;

/**
 * Joins the app as its start does: the Application from the manifest has set the global context and
 * initialised ARouter with its route tables; the rule points the app's base URL at an in-process
 * backend stand-in on a free loopback port.
 *
 * ARouter is static. After each test it is destroyed (destroy works in debug mode only), so the next
 * test's Application initialises it afresh. A test before this one that left it initialised (one
 * without this rule) made this Application's init a no-op on the old Application: then it is
 * restarted here, in debug mode, on this one.
 */
public class AppRule extends ExternalResource {
    /**
     * Static so that it outlives a single rule: zero for the first start, then the port the first
     * server got, reused by every later one.
     */
    private static int port;
    public StubServer server;
    public Application app;

    @Override
    protected void before() throws Exception {
        // The Application Robolectric created from the manifest; its startup has already run
        // ARouter.init.
        app = RuntimeEnvironment.getApplication();
        // A new process: the app is not open yet (an earlier test's home page may have set this).
        AutoSearchServiceImp.isAppOpen = false;
        // When ARouter is still bound to an older Application, its init was a no-op, so it is
        // restarted on this one.
        if (arouterContext() != app) {
            // destroy only works in debug mode, so debug is switched on first.
            ARouter.openDebug();
            ARouter.getInstance().destroy();
            ARouter.init(app);
        }
        // A fresh server each test, always on the same port, so that what the app keeps from an
        // earlier test (a built Retrofit) still reaches the backend.
        server = StubServer.start(port);
        // Remembered so that the next test's server starts on the same port.
        port = server.port();
        // Every request the app builds after this goes to this test's server.
        NetWorkManager.setBaseUrl(server.baseUrl());
    }

    @Override
    protected void after() {
        // Closes this test's windows, so that no pending frame of theirs runs in the next test's set-up.
        android.view.WindowManagerGlobal.getInstance().closeAll(null, null, null);
        // Runs whatever the closed windows left on the main looper now, while this test still owns
        // it.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        ARouter.openDebug();
        // Leaves ARouter uninitialised, so the next test's Application initialises it afresh.
        ARouter.getInstance().destroy();
        // The server is stopped last, after the pending main-looper work that may still call it
        // has run.
        server.stop();
    }

    /** The context ARouter was last initialised with. */
    private static Context arouterContext() throws Exception {
        // Reads ARouter's private static context by reflection; it is null if ARouter was never
        // initialised, and that also differs from app.
        Field field = LogisticsCenter.class.getDeclaredField("mContext");
        field.setAccessible(true);
        return (Context) field.get(null);
    }
}
