/*
 * Static data binding adapters that style product list views from layout attributes. Generated
 * binding code calls each method with the target view and the bound value, and the method then
 * sets text, spans, margins, backgrounds or colors on the view directly. The label, go button and
 * bottom image adapters share one rule on the product item: card type 3 picks a blue variant when
 * theme type is 2 and an orange one otherwise, and every other card type keeps the default. Only
 * the zero purchase title works asynchronously, and it uses the view's tag to drop stale results.
 */
package com.ralrotix.bussiness.adapter;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.bean.ConfigBean;
import com.ralrotix.base.image.CenterAlignImageSpan;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.ViewUtil;
import com.ralrotix.bussiness.R;
import com.ralrotix.bussiness.bean.ProductItem;
import com.ralrotix.bussiness.bean.VerticalTwoProductItem;

public class BindingAdapter {

    /**
     * Resizes only the part from the first '.' onward. For "12.50" the span covers indices 2 to 5,
     * so ".50" takes the level_price_dot_size dimension in pixels while "12" keeps the view's text
     * size. A price without a dot is set as is, and price must not be null because contains is
     * called on it.
     */
    @androidx.databinding.BindingAdapter(value = {"disPriceSize"})
    public static void setDisPriceSize(TextView view, String price) {
        if (price.contains(".")) {
            SpannableStringBuilder builder = new SpannableStringBuilder(price);
            builder.setSpan(new AbsoluteSizeSpan((int) view.getResources().getDimension(R.dimen.level_price_dot_size)), price.indexOf('.'), price.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            view.setText(builder);
        } else {
            view.setText(price);
        }
    }

    /**
     * Stores a fresh token in the tag before branching, which marks this call as the latest
     * binding for the view. A load started by an earlier call is then ignored even when this call
     * takes the plain text path.
     */
    @androidx.databinding.BindingAdapter(value = {"zeroTitle", "zeroType"})
    public static void setZeroText(TextView textView, final String title, boolean zeroType) {
        final Object token = new Object();
        textView.setTag(token);
        if (zeroType) {
            ConfigBean config = AppConfigInfo.getIntance().getConfig();
            // If the config, its urls or the image URL is missing or empty, zeroType is reset so
            // the plain text path below runs instead.
            if (config != null && config.getUrls() != null && !TextUtils.isEmpty(config.getUrls().getSelf_run_title_label_image())) {
                // The load is asynchronous and uses the application context, so the callbacks can
                // arrive after the view has been rebound; the tag check skips such late results.
                Glide.with(ContextUtil.get().getContext()).load(config.getUrls().getSelf_run_title_label_image()).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        if (textView.getTag() != token) {
                            return;
                        }
                        SpannableString spannable;
                        // The first character is a placeholder that the image span covers. A space
                        // separates it from the title unless the title contains 【, so "新品" becomes
                        // "购 新品" while "【特价】x" becomes "购【特价】x".
                        if (title.contains("【")) {
                            spannable = new SpannableString("购".concat(title));
                        } else {
                            spannable = new SpannableString("购".concat(" ").concat(title));
                        }
                        // The drawable needs bounds before the image span can measure and draw it;
                        // here they are 25 by 14 dp.
                        resource.setBounds(0, 0, ViewUtil.dp2px(25), ViewUtil.dp2px(14));
                        CenterAlignImageSpan span = new CenterAlignImageSpan(resource);
                        spannable.setSpan(span, 0, 1, 1);
                        textView.setTextSize(13);
                        textView.setText(spannable);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // On failure the title is shown without the image, again only if the view
                        // has not been rebound since.
                        super.onLoadFailed(errorDrawable);
                        if (textView.getTag() != token) {
                            return;
                        }
                        textView.setTextSize(13);
                        textView.setText(title);
                    }
                });
            } else {
                zeroType = false;
            }
        }
        if (!zeroType) {
            textView.setTextSize(13);
            textView.setText(title);
        }
    }


    /**
     * Sets the level_have_price_margin dimension as the top margin and zeroes the other three
     * margins. The parent's layout params must be RelativeLayout params, or the cast throws.
     */
    @androidx.databinding.BindingAdapter("linerMargin")
    public static void setLinerMargin(View view, VerticalTwoProductItem item) {
        int topMargin = (int) view.getResources().getDimension(R.dimen.level_have_price_margin);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.setMargins(0, topMargin, 0, 0);
    }


    /**
     * Picks the background and the text color as a pair so they stay in one theme: red by default,
     * or the blue or orange pair for card type 3. item must not be null.
     */
    @androidx.databinding.BindingAdapter("labelType")
    public static void setListLabel(TextView view, ProductItem item) {
        int bgId = R.drawable.mall_koubei_bg;
        int textColorId = R.color.level_list_red;
        if (item.getCardType() == 3) {
            if (item.getThemeType() == 2) {
                bgId = R.drawable.mall_koubei_bg_blue;
                textColorId = R.color.level_list_blue;
            } else {
                bgId = R.drawable.mall_koubei_bg_orange;
                textColorId = R.color.level_list_orange;
            }
        }
        view.setBackgroundResource(bgId);
        view.setTextColor(view.getResources().getColor(textColorId));
    }


    /**
     * Applies the shared card and theme rule to the go button background.
     */
    @androidx.databinding.BindingAdapter("goType")
    public static void setListGo(TextView view, ProductItem item) {
        int bgId = R.drawable.base_btn_go_bg;
        if (item.getCardType() == 3) {
            if (item.getThemeType() == 2) {
                bgId = R.drawable.base_btn_go_bg_blue;
            } else {
                bgId = R.drawable.base_btn_go_bg_orange;
            }
        }
        view.setBackgroundResource(bgId);
    }

    /**
     * Sets the drawable as the ImageView background, not as its image source.
     */
    @androidx.databinding.BindingAdapter("bottomImg")
    public static void setBottomImg(ImageView view, ProductItem item) {
        int bgId = R.drawable.mall_bottom_ic;
        if (item.getCardType() == 3) {
            if (item.getThemeType() == 2) {
                bgId = R.drawable.mall_bottom_blue_ic;
            } else {
                bgId = R.drawable.mall_bottom_orange_ic;
            }
        }
        view.setBackgroundResource(bgId);
    }


    @androidx.databinding.BindingAdapter("levelImg")
    public static void setLevelBottomImg(ImageView view, ProductItem item) {
        int bgId = R.drawable.level_bottom_red_ic;
        if (item.getCardType() == 3) {
            if (item.getThemeType() == 2) {
                bgId = R.drawable.level_bottom_blue_ic;
            } else {
                bgId = R.drawable.level_bottom_orange_ic;
            }
        }
        view.setBackgroundResource(bgId);
    }


    /**
     * Maps the rebate type to a tip string. 0 and 2 share the cash text, 3 gets the VIP text, and
     * any other value, 1 included, gets the default text.
     */
    @androidx.databinding.BindingAdapter("signTip")
    public static void setVipSign(TextView view, ProductItem item) {
        switch (item.getRebate_type()) {
            case 0:
            case 2:
                view.setText(R.string.back_red_packet_cash);
                break;
            case 3:
                view.setText(R.string.back_red_vip_packet);
                break;
            default:
                view.setText(R.string.back_red_packet);
                break;
        }
    }
}
