/*
 * Supplies Glide with a circle-crop transformation for image loads. Glide calls transform with a
 * pooled bitmap and the target size. It builds the transformation's cache keys from
 * updateDiskCacheKey, equals and hashCode, which all derive from the same fixed ID, so every
 * instance counts as the same transformation.
 */
package com.ralrotix.base.image;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 圆形图片：scales the picture to cover the target size, crops the centre and cuts it to a circle
 * whose diameter is the smaller side of the target.
 */
public class GlideCircleTransform extends BitmapTransformation {

    /**
     * The ID feeds both the disk cache key and hashCode. If the cropping ever changes, the ID must
     * change too, or results cached earlier will still be served.
     */
    private static final String ID = "com.ralrotix.base.image.GlideCircleTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    public GlideCircleTransform(Context context) {
        super();
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
