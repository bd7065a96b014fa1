/*
 * Builds a plain-text share. shareNormal joins the title, content and url with appendLine and
 * opens the system chooser. If starting the chooser throws, it falls back to a toast. sharePic
 * only shows that same toast, and none of the platform, imgUrl or img arguments are read.
 */
package com.ralrotix.base.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

/**
 * @Name UmShareUtils
 * @Description 分享工具类
 * Stand-in: the Umeng share SDK is not part of this build. shareNormal hands the link to
 * Android's own share chooser (ACTION_SEND, plain text; the platform argument is ignored), and
 * sharePic only shows "分享暂不可用".
 */
public class UmShareUtils {

    /**
     * 分享链接
     *
     * @param platform 目标平台，这里不区分
     */
    public static void shareNormal(Activity activity, String url, String title, String content, String imgUrl, String platform) {
        // A null or finishing activity cannot start the chooser, so the call returns without any
        // feedback to the user.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Example: with title "A", empty content and url "u", the text becomes "A\nu". Empty parts
        // leave no blank line behind.
        StringBuilder text = new StringBuilder();
        appendLine(text, title);
        appendLine(text, content);
        appendLine(text, url);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        try {
            activity.startActivity(Intent.createChooser(intent, "分享到"));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showSysToast("分享暂不可用");
        }
    }

    /**
     * 分享图片
     */
    public static void sharePic(Activity activity, byte[] img, String platform) {
        ToastUtils.showSysToast("分享暂不可用");
    }

    /**
     * A newline is added only before a line that is not the first, so the text never starts or
     * ends with one. Null or empty input is skipped.
     */
    private static void appendLine(StringBuilder builder, String line) {
        if (TextUtils.isEmpty(line)) {
            return;
        }
        if (builder.length() > 0) {
            builder.append('\n');
        }
        builder.append(line);
    }
}
