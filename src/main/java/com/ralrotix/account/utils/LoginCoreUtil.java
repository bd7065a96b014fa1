/*
 * Static helpers for the login screens: phone and nickname checks, timestamp formatting with an
 * optional fixed hour offset, a square crop request, and writing or reading avatar images. The
 * formatting overloads funnel into the three-argument getFormatDate. The image-file helpers use
 * the temporary folder that LoginMsgHandler.init sets up, so init must run first.
 */
package com.ralrotix.account.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

public class LoginCoreUtil {
    /**
     * 1,048,576 bytes; loadBitmapFromFile sizes its bands in multiples of this.
     */
    private final static long LENGTH_1M = 1024 * 1024;
    private static final String FORMAT = "yyyy-MM-dd HH";

    /**
     * 判断手机号是否为空
     */
    public static boolean isPhoneNull(String phoneNumber){
        if(TextUtils.isEmpty(phoneNumber)){
            return true;
        }
        // 上者为空，以下为不是手机号
        if("0".equals(phoneNumber)){
            return true;
        }
        if("null".equals(phoneNumber)){
            return true;
        }

        return false;
    }
    // 得到系统时区偏移（小时）
    public static int getTimezoneOffset(){
       // getRawOffset leaves out daylight saving, and integer division truncates, so a +5:30 zone
       // gives 5 and a -3:30 zone gives -3.
       return TimeZone.getDefault().getRawOffset()/(1000 * 60 * 60);
    }
    public static TimeZone getTimezoneWithOffset(int timezoneOffset){
        // A fresh GMT zone has no daylight saving, so the given offset holds all year; the
        // device zone is left as it is.
        TimeZone timezone = TimeZone.getTimeZone("GMT");
        // Hours to milliseconds, e.g. 8 becomes 28,800,000.
        timezone.setRawOffset(timezoneOffset * 60 * 60 * 1000);
        return timezone;
    }

    /**
     * timeStamp is in seconds and is formatted in the device zone.
     */
    public static String getFormatDate(long timeStamp){
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat(FORMAT, Locale.getDefault());
        return simpleDateFormat.format(new Date(timeStamp * 1000));
    }
    public static String getFormatDate(long timeStamp, int timezoneOffset){
       return getFormatDate(timeStamp, timezoneOffset, FORMAT);
    }
    public static String getFormatDate(long timeStamp, int timezoneOffset, String formatStr){
        // Zero is taken as no time and gives an empty string.
        if(timeStamp == 0){
            return "";
        }
        SimpleDateFormat formart = new SimpleDateFormat(formatStr, Locale.getDefault());
        // Offsets outside -12 to 12, e.g. 14, are ignored and the device zone is used.
        if (timezoneOffset >= -12 && timezoneOffset <= 12){
            formart.setTimeZone(getTimezoneWithOffset(timezoneOffset));
        }
        return formart.format(new Date(timeStamp * 1000));
    }

    // 名字只能为中文
    public static boolean checkCharCN(String nickString){
        boolean isColumnOk=true;
        Pattern p= Pattern.compile("[\u4e00-\u9fa5]");
        for (int i=0;i<nickString.length();i++){
            if (!p.matcher(String.valueOf(nickString.charAt(i))).matches()){
                isColumnOk=false;
                break;
            }
        }
        return isColumnOk;
    }

    public static boolean nickNameOk(String nickName){
        if (TextUtils.isEmpty(nickName)||TextUtils.isEmpty(nickName.trim())){
            return false;
        }

        // Length counts UTF-16 chars of the untrimmed name, so " ab " counts as 4.
        if (nickName.length() > 8) {
            return false;
        }
        return true;

    }

    /**
     * Asks a crop activity for a 1:1 crop scaled to outputX by outputY. The JPEG result is written
     * to outputUri rather than returned in the intent, and the activity gets the result back
     * through onActivityResult with requestCode.
     */
    public static void cropImageUri(Activity activity, Uri uri, Uri outputUri, int outputX, int outputY, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        activity.startActivityForResult(intent, requestCode);
    }

    public static void writeToFile(InputStream input, File targetFile) {
        try {
            OutputStream out = new FileOutputStream(targetFile);
            byte buffer[] = new byte[1024];
            int length = 0;

            // read returns -1 at end of stream, which ends the loop; each pass copies up to 1 KB.
            while ((length = input.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }

            out.close();
            input.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static File getTmpFile() {
        // The name is the current time in milliseconds, so two calls in the same millisecond give
        // the same file.
        return new File(LoginMsgHandler.getMsgHandler().getUserImgTmpDir(), System.currentTimeMillis() + ".jpg");
    }

    public static String bitmapToFile(Bitmap bitmap) {
        FileOutputStream fos = null;
        try {
            File imgFile = getTmpFile();
            fos = new FileOutputStream(imgFile);
            // JPEG at quality 70; on IOException the method returns an empty string instead of a
            // path.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);
            fos.flush();
            fos.close();
            return imgFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    public static Bitmap loadBitmapFromFile(File file) {
        long size = file.length();

        int inputSamples = 1;
        // A size exactly on a band edge, such as exactly 2 MB, or one of 100 MB and up, matches no
        // band and falls to 1. A 3 MB file gets 4 and a 5 MB file gets 10; the decoder rounds a
        // non-power-of-two sample size down, so 10 decodes like 8.
        if (size < LENGTH_1M)
            inputSamples = 1;
        else if (size > 1 * LENGTH_1M && size < 2 * LENGTH_1M)
            inputSamples = 2;
        else if (size > 2 * LENGTH_1M && size < 4 * LENGTH_1M)
            inputSamples = 4;
        else if (size > 4 * LENGTH_1M && size < 10 * LENGTH_1M)
            inputSamples = 10;
        else if (size > 10 * LENGTH_1M && size < 50 * LENGTH_1M)
            inputSamples = 50;
        else if (size > 50 * LENGTH_1M && size < 100 * LENGTH_1M)
            inputSamples = 100;
        else
            inputSamples = 1;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 uses 2 bytes per pixel and has no alpha.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inJustDecodeBounds = false;
        if (inputSamples <= 0) {
            options.inSampleSize = 2;
        } else {
            options.inSampleSize = inputSamples;
        }
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }
    public static boolean phoneNumOK(String phoneName) {
        // The whole string must be 1 followed by ten digits, 11 digits in all.
        if (!phoneName.matches("^1[0-9]{10}$")) {
            return false;
        }
        return true;
    }

    public static String getEditText(EditText et) {
        return et.getText().toString().trim();
    }

}
