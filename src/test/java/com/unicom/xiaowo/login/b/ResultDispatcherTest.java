/*
 * Tests the ResultDispatcher singleton. A listener set before notifySuccess or
 * notifyFailureWithTraceId gets one JSON string once the main looper is idled. The success JSON
 * holds resultCode 0, the message and the parsed resultData object. The failure JSON holds
 * resultCode 1, the message and the traceId.
 */
package com.unicom.xiaowo.login.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResultDispatcherTest {

    @Test
    public void deliversASuccessAndAFailureOnTheMainThread() throws Exception {
        List<String> results = new ArrayList<>();
        ResultDispatcher dispatcher = ResultDispatcher.getInstance();

        dispatcher.setListener(results::add);
        dispatcher.notifySuccess("ok", "{\"accessCode\":\"a1\"}");
        // Delivery is posted to the main looper, so nothing reaches the list before this idle.
        shadowOf(Looper.getMainLooper()).idle();
        // The dispatcher drops its listener after one delivery, so the listener has to be set
        // again for the failure case.
        assertNull(dispatcher.getListener());

        dispatcher.setListener(results::add);
        dispatcher.notifyFailureWithTraceId("no network", "t-7");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, results.size());
        JSONObject success = new JSONObject(results.get(0));
        assertEquals(0, success.getInt("resultCode"));
        assertEquals("ok", success.getString("resultMsg"));
        assertEquals("a1", success.getJSONObject("resultData").getString("accessCode"));
        JSONObject failure = new JSONObject(results.get(1));
        assertEquals(1, failure.getInt("resultCode"));
        assertEquals("no network", failure.getString("resultMsg"));
        assertEquals("t-7", failure.getString("traceId"));
    }
}
