package com.ralrotix.base.image;

import android.widget.ImageView;

/**
 * Contract for putting the image at url into imageView; what happens on an empty url is left to
 * each implementation.
 */
public interface BaseImageLoader {
    /**加载图片
     * @param url 图片链接地址
     * @param imageView 图片放置的控件
     */
    void load(String url, ImageView imageView);
}
