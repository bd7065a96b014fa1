/*
 * Checks that ResponseTransformer.handleResult unwraps the server envelope into its data and turns
 * HTTP and transport failures into ApiException. Requests go through the app's own Retrofit
 * instance to the statistics endpoint of AppRule's test server. Each call is read with a blocking
 * RxJava operator.
 */
package com.ralrotix.base.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralrotix.base.net.exception.ApiException;
import com.ralrotix.base.net.transformer.ResponseTransformer;
import com.ralrotix.base.statistics.StatisticsService;
import com.ralrotix.testsupport.AppRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class ResponseTransformerTest {
    @Rule
    public AppRule appRule = new AppRule();

    private StatisticsService service() {
        return NetWorkManager.getInstance().getRetrofit().create(StatisticsService.class);
    }

    private static RequestBody json(String text) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), text);
    }

    @Test
    public void aSuccessfulEnvelopeGivesItsData() {
        String data = service().doStatistics(json("{\"log_type\":\"click\"}"))
                .compose(ResponseTransformer.<String>handleResult())
                .blockingFirst();
        assertTrue(data, data.length() > 0);
    }

    private Throwable errorOf(String body) {
        // ignoreElements drops any data, so blockingGet returns the terminal error, or null if the
        // stream completed normally.
        return service().doStatistics(json(body)).compose(ResponseTransformer.<String>handleResult())
                .ignoreElements().blockingGet();
    }

    @Test
    public void httpAndNetworkFailuresBecomeApiExceptions() {
        // A body that is not JSON is answered with HTTP 400, and that status must appear in the
        // display message.
        Throwable badRequest = errorOf("not json");
        assertTrue(String.valueOf(badRequest), badRequest instanceof ApiException);
        assertTrue(((ApiException) badRequest).getDisplayMessage().contains("400"));
        // With the server stopped the connection fails, which must map to NETWORK_ERROR whatever
        // the body.
        appRule.server.stop();
        assertEquals(ResponseTransformer.NETWORK_ERROR, ((ApiException) errorOf("{}")).getCode());
    }
}
