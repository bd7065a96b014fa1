/*
 * Checks ScanActivity's frame handling without a camera. A blank 200 by 200 bitmap must leave the
 * activity running. A QR code drawn by EncodingHandler for a URL with non-ASCII characters must
 * finish it with RESULT_OK and exactly that text. The round trip ties the encoder and decoder
 * together, so a change to either one's character handling shows up here.
 */
package com.ralrotix.zxing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.ralrotix.zxing.encoding.EncodingHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    @Test
    public void returnsTheTextOfAQrCodeMadeWithEncodingHandler() throws Exception {
        String text = "https://example.com/coupon?id=42&名=省钱";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class);
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class, intent).setup().get();

        // A blank transparent bitmap holds no code, so the activity must keep scanning.
        activity.onFrame(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        assertFalse(activity.isFinishing());

        activity.onFrame(EncodingHandler.createQRCode(text, 300));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The caller tells a decoded result from a failure by result_type, and reads the text from
        // result_string.
        assertEquals(CodeUtils.RESULT_SUCCESS, result.getExtras().getInt("result_type"));
        assertEquals(text, result.getExtras().getString("result_string"));
    }
}
