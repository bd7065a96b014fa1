package com.youzan.mobile.zanim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CoreClientTest {

    @After
    public void tearDown() {
        ZanIMManager.mListener = null;
    }

    @Test
    public void connectGivesUpAfterSixRetriesAndAuthFailsWithoutAnImServer() {
        Application app = RuntimeEnvironment.getApplication();
        // the app's manifest declares the service CoreClient.startUp binds
        assertNotNull(app.getPackageManager().resolveService(new Intent(app, CoreService.class), 0));
        CoreService service = Robolectric.setupService(CoreService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, CoreService.class), service.onBind(new Intent(app, CoreService.class)));
        List<Integer> states = new ArrayList<>();
        ZanIMManager.mListener = states::add;

        CoreClient client = new CoreClient(app, "im.example.com", 8080);
        client.startUp();
        client.connect();
        shadowOf(Looper.getMainLooper()).idle();
        // 7 attempts (connect + 6 reconnects), each CONNECTING then DISCONNECTED, then SERVER_INVALID
        assertEquals(15, states.size());
        assertEquals(State.IM_SERVER_INVALID, client.getConnectState());
        assertEquals(State.IM_SERVER_INVALID, (int) states.get(14));

        client.auth("token-1", "1,2");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(State.IM_AUTH_FAILED, client.getAuthState());
        assertEquals(State.IM_DISCONNECTED, client.getConnectState());
        assertTrue(shadowOf(app).getBoundServiceConnections().contains(client));

        client.shutdown();
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(client));
    }

    @Test
    public void heartbeatsStartedAndStoppedLeaveNoThreadEach() {
        CoreClient client = new CoreClient(RuntimeEnvironment.getApplication(), "im.example.com", 8080);
        int threads = Thread.getAllStackTraces().size();
        for (int i = 0; i < 20; i++) {
            Heartbeat heartbeat = new Heartbeat(client);
            heartbeat.start();
            heartbeat.stop();
        }
        assertTrue(Thread.getAllStackTraces().size() - threads < 5);
    }
}
