package com.ralrotix.testsupport;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.base.net.NetWorkManager;
import com.ralrotix.base.utils.ContextUtil;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Joins the app as its start does (global context, ARouter with its route tables) and points the
 * app's base URL at an in-process backend stand-in on a free loopback port.
 */
public class AppRule extends ExternalResource {
    public StubServer server;
    public Application app;

    @Override
    protected void before() {
        app = RuntimeEnvironment.getApplication();
        ContextUtil.get().initContext(app);
        ARouter.openDebug();
        ARouter.init(app);
        server = StubServer.start(0);
        NetWorkManager.setBaseUrl(server.baseUrl());
    }

    @Override
    protected void after() {
        ARouter.getInstance().destroy();
        server.stop();
    }
}
