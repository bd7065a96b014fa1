/*
 * Encodes a string as a square QR code with ZXing and renders it as an Android bitmap. The code
 * draws dark modules in opaque black and leaves every other pixel transparent.
 */
package com.ralrotix.zxing.encoding;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

public final class EncodingHandler {

    private static final int BLACK = 0xFF000000;

    /**
     * <p>
     * 生成二维码图片
     * </p>
     *
     * @param str    传递的参数
     * @param widthAndHeight 二维码的宽高
     * @return 二维码图片
     * @throws WriterException 二维码的生成异常
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Bitmap createQRCode(String str, int widthAndHeight)
            throws WriterException {
        Hashtable hints = new Hashtable();
        // Without this hint, non-Latin text would be encoded in ZXing's default character set
        // rather than UTF-8.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        BitMatrix matrix = new MultiFormatWriter().encode(str,
                BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight, hints);
        // The size comes from the matrix rather than widthAndHeight, so the pixel array matches
        // what the writer produced.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width*height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y)) {
                    // The pixels are stored row by row, so with width 200 the pixel at (5, 2) goes
                    // to index 405. Unset entries stay 0, which is fully transparent in ARGB_8888.
                    pixels[y*width+x] = BLACK;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

}
