/*
 * A banner image loader that hands each page's path to Glide. When both constructor sizes are
 * positive, the decode is sized to them; otherwise Glide sizes the image to the ImageView.
 */
package com.ralrotix.savemoney.widget;

import android.content.Context;
import android.widget.ImageView;

import com.ralrotix.base.utils.GlideApp;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads banner pages through Glide, scaled and cropped to the banner's size.
 */
public class GlideImageLoader extends ImageLoader {
    private final int width;
    private final int height;

    public GlideImageLoader(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // If either size is zero or negative, the override is dropped entirely.
        if (width > 0 && height > 0) {
            GlideApp.with(context).load(path).override(width, height).centerCrop().into(imageView);
        } else {
            GlideApp.with(context).load(path).centerCrop().into(imageView);
        }
    }
}
