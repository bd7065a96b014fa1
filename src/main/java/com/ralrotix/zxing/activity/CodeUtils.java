package com.ralrotix.zxing.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.ralrotix.base.utils.ContextUtil;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * The scan result contract of {@link ScanActivity}, QR decoding of a Bitmap, and map navigation.
 */
public final class CodeUtils {

    /** Result extra: {@link #RESULT_SUCCESS} or {@link #RESULT_FAILED}. */
    public static final String RESULT_TYPE = "result_type";
    /** Result extra: the decoded text ("" when nothing was decoded). */
    public static final String RESULT_STRING = "result_string";
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 2;

    private CodeUtils() {
    }

    /**
     * Decodes the QR code in a picture or camera frame; null when there is none. See-through pixels count as
     * white, since EncodingHandler leaves the light modules transparent.
     */
    public static String decode(Bitmap bitmap) {
        if (bitmap == null) return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = overWhite(pixels[i]);
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            return new MultiFormatReader().decode(binary, hints).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }

    private static int overWhite(int color) {
        int alpha = color >>> 24;
        if (alpha == 0xFF) return color;
        int r = ((color >> 16 & 0xFF) * alpha + 0xFF * (0xFF - alpha)) / 0xFF;
        int g = ((color >> 8 & 0xFF) * alpha + 0xFF * (0xFF - alpha)) / 0xFF;
        int b = ((color & 0xFF) * alpha + 0xFF * (0xFF - alpha)) / 0xFF;
        return 0xFF000000 | r << 16 | g << 8 | b;
    }

    /**
     * Opens navigation to a point (AMap coordinates, as the web pages pass them): AMap's route planner when it is
     * installed, else any map app that takes a geo: link; nothing when there is none.
     */
    public static void launchNavi(double lng, double lat) {
        Context context = ContextUtil.get().getContext();
        if (context == null) return;
        Intent amap = new Intent(Intent.ACTION_VIEW,
                Uri.parse("amapuri://route/plan/?dlat=" + lat + "&dlon=" + lng + "&dev=0&t=0"));
        amap.setPackage("com.autonavi.minimap");
        Intent geo = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng));
        for (Intent intent : new Intent[]{amap, geo}) {
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            }
        }
    }
}
