/*
 * Checks the JSON request body that CustomBody wraps around caller fields: the common phead
 * header, taken from the signed-in account and the push registration, and the two signatures. sent
 * serializes the body into an okio Buffer and parses it back, so assertions see exactly what would
 * go on the wire. md5 rebuilds the expected signature independently as lowercase 32-digit hex.
 */
package com.ralrotix.base.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrotix.base.utils.Machine;
import com.ralrotix.base.utils.PreferencesManager;
import com.ralrotix.testsupport.AppRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import cn.jpush.android.api.JPushInterface;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class CustomBodyTest {
    @Rule
    public AppRule appRule = new AppRule();

    private static JsonObject sent(JsonObject fields) throws Exception {
        Buffer buffer = new Buffer();
        CustomBody.getData(fields).writeTo(buffer);
        return JsonParser.parseString(buffer.readUtf8()).getAsJsonObject();
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // Signum 1 makes BigInteger read the digest as unsigned; %032x pads leading zeros so a
        // digest starting with zero bytes still gives 32 digits.
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void theBodyCarriesTheCommonHeaderAndIsSigned() throws Exception {
        PreferencesManager account = PreferencesManager.getAccountPrivatePreference(appRule.app);
        account.putString("access_token", "token-1");
        // Written at once so the token is already stored when CustomBody builds the body.
        account.commitImmediate();
        JsonObject fields = new JsonObject();
        fields.addProperty("task_type", "2");
        // A copy is passed so the later change to fields starts from the same base and only
        // task_type differs.
        JsonObject body = sent(fields.deepCopy());

        JsonObject phead = body.getAsJsonObject("phead");
        assertEquals("token-1", phead.get("accessToken").getAsString());
        assertEquals(JPushInterface.getRegistrationID(appRule.app), phead.get("registrationId").getAsString());
        // sign is 32 uppercase hex digits, unlike signature, which md5 formats in lowercase.
        assertTrue(body.get("sign").getAsString().matches("[0-9A-F]{32}"));
        long timestamp = body.get("timestamp").getAsLong();
        String key = "YOUR_SIGN_KEY";
        // The expected signature hashes the key, the Android id, 17404, the task_type value and
        // the body's own timestamp, joined by bars with the key at both ends.
        assertEquals(md5(key + "|" + Machine.getAndroidId(appRule.app) + "|17404|2|" + timestamp + "|" + key),
                body.get("signature").getAsString());

        fields.addProperty("task_type", "3");
        // Changing one field value changes sign, so the field values are part of what it signs.
        assertNotEquals(body.get("sign").getAsString(), sent(fields).get("sign").getAsString());
    }
}
