/*
 * Converts base64 text into a Bitmap and writes bitmaps as JPEG files into the app's Pictures
 * directory, reporting every save outcome through ToastUtils.
 */
package com.ralrotix.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;

/**
 * @Name ImageUtil
 * @Description 图片工具类
 */
public class ImageUtil {

    /**
     * base64字符串转Bitmap，支持带 "data:image/...;base64," 前缀的写法
     *
     * @return 解码失败时返回null
     */
    public static Bitmap stringtoBitmap(String string) {
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        // Everything up to and including the marker is dropped, so "data:image/png;base64,AAAA"
        // decodes only "AAAA"; plain base64 passes through unchanged.
        int comma = string.indexOf("base64,");
        if (comma >= 0) {
            string = string.substring(comma + "base64,".length());
        }
        try {
            // Malformed base64 throws IllegalArgumentException, caught below; valid base64 that is
            // not an image makes decodeByteArray return null instead.
            byte[] bytes = Base64.decode(string, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 保存图片到应用的Pictures目录，结果以Toast提示
     *
     * @return 保存的文件，失败时返回null
     */
    public static File saveBitmap(Bitmap bitmap) {
        Context context = ContextUtil.get().getContext();
        if (bitmap == null || context == null) {
            ToastUtils.showSysToast("图片保存失败，稍后重试");
            return null;
        }
        // getExternalFilesDir returns null when external storage is unavailable, so internal
        // storage is used; both locations are private to the app and need no storage permission.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            ToastUtils.showSysToast("图片保存失败，稍后重试");
            return null;
        }
        // The name carries the current time in milliseconds, so repeated saves normally produce
        // separate files.
        File file = new File(dir, "sdh_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 on the 0 to 100 JPEG scale; try-with-resources closes the stream even
            // when writing throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showSysToast("图片保存失败，稍后重试");
            return null;
        }
        ToastUtils.showSysToast("图片已保存");
        return file;
    }
}
