/* Stand-in for KLog (com.socks.library.KLog, not served on Maven Central): static d/e/i logging to
 * android.util.Log. The one-argument form logs String.valueOf(msg) under the tag "KLog"; the
 * (tag, objects...) form logs under the given tag, one object as itself, several objects as
 * "param[0] = a\nparam[1] = b ...". */
package com.socks.library;

import android.util.Log;

public final class KLog {

    public static final String DEFAULT_TAG = "KLog";

    private KLog() {
    }

    /**
     * The real KLog puts the caller's file, method and line ahead of each message; this stub logs
     * the message alone.
     */
    public static void d(Object msg) {
        Log.d(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void d(String tag, Object... objects) {
        Log.d(tagOf(tag), message(objects));
    }

    public static void e(Object msg) {
        Log.e(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void e(String tag, Object... objects) {
        Log.e(tagOf(tag), message(objects));
    }

    public static void i(Object msg) {
        Log.i(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void i(String tag, Object... objects) {
        Log.i(tagOf(tag), message(objects));
    }

    private static String tagOf(String tag) {
        return tag == null || tag.isEmpty() ? DEFAULT_TAG : tag;
    }

    private static String message(Object[] objects) {
        if (objects == null) {
            return "null";
        }
        if (objects.length == 1) {
            return String.valueOf(objects[0]);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < objects.length; i++) {
            if (i > 0) {
                sb.append('\n');
            }
            sb.append("param[").append(i).append("] = ").append(objects[i]);
        }
        return sb.toString();
    }
}
