/*
 * Recolours an ImageView's current drawable with a single tint colour through DrawableCompat.
 */
package com.ralrotix.base.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * @Name TintUtils
 * @Description 图标着色
 */
public class TintUtils {

    /**
     * 给ImageView的图片着色；没有图片时不处理
     */
    public static void tintImageView(ImageView imageView, int color) {
        if (imageView == null || imageView.getDrawable() == null) {
            return;
        }
        // mutate so the tint does not leak into other views sharing the same drawable.
        Drawable drawable = DrawableCompat.wrap(imageView.getDrawable().mutate());
        // The tint sits on this drawable only; setting a new image on the view later drops it, so
        // the tint must be applied again.
        DrawableCompat.setTint(drawable, color);
        // Setting the wrapped drawable back is needed because wrap may return a different object
        // from the one the view holds.
        imageView.setImageDrawable(drawable);
    }
}
