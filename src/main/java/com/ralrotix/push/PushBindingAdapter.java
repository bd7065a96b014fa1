/*
 * Supplies the roundedImageUrl attribute for SelectableRoundedImageView, loading the url with
 * Glide.
 */
package com.ralrotix.push;

import com.joooonho.SelectableRoundedImageView;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.GlideApp;

/**
 * Binding adapters of the push layouts.
 */
public class PushBindingAdapter {

    /**
     * 消息图标：无图标或加载失败时显示应用图标
     */
    @androidx.databinding.BindingAdapter(value = {"roundedImageUrl"})
    public static void setRoundedImageUrl(SelectableRoundedImageView imageView, String url) {
        // Loads through the application context, so the request follows the application's
        // lifecycle rather than that of the hosting screen.
        GlideApp.with(ContextUtil.get().getContext())
                .load(url)
                .placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher)
                .into(imageView);
    }
}
