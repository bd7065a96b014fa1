/*
 * Reads the system clipboard's first item as text, or clears the clipboard, fetching the clipboard
 * service through the application context on each call and keeping no state.
 */
package com.ralrotix.base.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * @Name ClipboardUtil
 * @Description 剪切板工具类
 */
public class ClipboardUtil {
    /**
     * 获取剪切板文本
     * @param context
     * @return 剪切板文本，无内容时返回空字符串
     */
    public static String getClipboardText(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // A null primary clip means the clipboard is empty, so an empty string is returned instead
        // of null.
        ClipData clipData = cm.getPrimaryClip();
        if (clipData == null) {
            return "";
        }

        ClipData.Item cbItem = clipData.getItemAt(0);
        //这里获取到的就是剪贴板里面的内容
        if (cbItem != null && cbItem.getText() != null) {
            // Only the first item is read, and an item with null text falls through to the empty
            // string.
            return cbItem.getText().toString();
        }
        return "";
    }

    /**
     * 清除剪切板内容
     * @param context
     */
    public static void clearClipboardText(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Clears by replacing the primary clip with an empty, unlabeled plain-text clip.
        cm.setPrimaryClip(ClipData.newPlainText(null, ""));
    }
}
