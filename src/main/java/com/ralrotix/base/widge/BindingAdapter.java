/*
 * Binding adapters that push image URLs, loading and failure flags, and price text into views. Six
 * of the image adapters load through Glide using the app-wide context from ContextUtil. They
 * differ in placeholder, downscaling, circular crop, and whether an empty URL hides the view. Two
 * of them also resize the view from the screen width. setBaseImage is a plain static helper rather
 * than a binding adapter; it picks between an ImageView and a Lottie view by URL suffix.
 * setYuanSpan builds a price string whose first two characters are styled apart from the rest.
 */
package com.ralrotix.base.widge;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.socks.library.KLog;
import com.ralrotix.base.R;
import com.ralrotix.base.bean.MoneyYuanBean;
import com.ralrotix.base.image.GlideCircleTransform;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.DrawUtil;
import com.ralrotix.base.utils.GlideApp;
import com.ralrotix.base.utils.ViewUtil;

public class BindingAdapter {
    /**
     * For a non-empty url exactly one of the two views ends up visible, and an empty or null url
     * hides both, so the caller should lay them out in the same place.
     */
    public static void setBaseImage(Activity activity, ImageView imageView, LottieAnimationView lottieAnimationView, String url) {
        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
            lottieAnimationView.setVisibility(View.GONE);
        } else {
            // The suffix test is case-sensitive and needs no dot, so "a.JSON" goes to Glide while
            // "xjson" goes to Lottie.
            if (url.endsWith("json") || url.endsWith("zip")) {
                try {
                    lottieAnimationView.setAnimationFromUrl(url);
                    // Network and parse failures arrive later through this listener and are only
                    // logged. The catch below covers only exceptions thrown while starting the
                    // load.
                    lottieAnimationView.setFailureListener(new LottieListener<Throwable>() {
                        @Override
                        public void onResult(Throwable result) {
                            KLog.e("lottieView", result.getMessage());
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Visibility switches to the Lottie view whether or not the load later succeeds.
                imageView.setVisibility(View.GONE);
                lottieAnimationView.setVisibility(View.VISIBLE);
            } else {
                GlideApp.with(activity).load(url).into(imageView);
                imageView.setVisibility(View.VISIBLE);
                lottieAnimationView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The view is shown while either flag is true. Both indicators are then set independently, so
     * with both flags true the loading indicator and the error tip are requested together.
     */
    @androidx.databinding.BindingAdapter({"isLoading", "isFailed"})
    public static void setViewState(NoDataView nodataView, boolean isLoading,
                                    boolean isFailed) {
        if (isLoading) {
            nodataView.setVisibility(View.VISIBLE);
        } else if (isFailed) {
            nodataView.setVisibility(View.VISIBLE);
        } else {
            nodataView.setVisibility(View.GONE);
        }
        nodataView.showLoading(isLoading);
        nodataView.showErrorTip(isFailed);
    }

    @androidx.databinding.BindingAdapter(value = {"url"})
    public static void setImageUrl(ImageView imageView, String url) {
        GlideApp.with(ContextUtil.get().getContext())
                .asDrawable()
                .placeholder(R.drawable.bg_default)
                .load(url)
                .into(imageView);
    }

    /**
     * 通过图片地址加载对应的图片,不带占位图
     * url : 加载图片的地址
     */
    @androidx.databinding.BindingAdapter(value = {"urlNoDef"})
    public static void setImageUrlNoDef(ImageView imageView, String url) {
        GlideApp.with(ContextUtil.get().getContext()).load(url).into(imageView);

    }

    /**
     * 通过图片地址加载对应的图片,不带占位图
     * url : 加载图片的地址
     */
    @androidx.databinding.BindingAdapter(value = {"urlGone"})
    public static void setImageUrlGone(ImageView imageView, String url) {
        // An empty or null url hides the view and makes no request. Any drawable set earlier stays
        // on the hidden view.
        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            GlideApp.with(ContextUtil.get().getContext())
                    .asDrawable()
                    .load(url)
                    .into(imageView);
        }
    }

    /**
     * 设置轮播图适应效果
     *
     * @param bannerUrl
     * @param ratio
     * @param bannerType
     */
    @androidx.databinding.BindingAdapter(value = {"bannerUrl", "ratio", "bannerType"})
    public static void setBannerUrl(ImageView imageView, String bannerUrl, float ratio, int bannerType) {
        // Only type 1 resizes the view, and ratio is height over width. Example: a 1080 px screen
        // with dimen_12dp at 36 px gives margin 72 and width 1008, so ratio 0.5 gives height 504.
        // Other types keep the current layout params.
        if (bannerType == 1) {
            int margin = (int) (imageView.getContext().getResources().getDimension(R.dimen.dimen_12dp) * 2);
            int width = imageView.getContext().getResources().getDisplayMetrics().widthPixels - margin;
            ViewGroup.LayoutParams mParams = imageView.getLayoutParams();
            mParams.width = width;
            mParams.height = (int) (width * ratio);
            imageView.setLayoutParams(mParams);
        }
        Glide.with(imageView.getContext()).load(bannerUrl).into(imageView);
    }

    /**
     * 加载压缩后的图为原来的1/3
     */
    @androidx.databinding.BindingAdapter(value = {"compressUrl"})
    public static void setCompressImageUrl(ImageView imageView, String url) {
        // override with one int requests a w by w target, for example 360 by 360 on a 1080 px
        // screen. RESOURCE disk caching stores that downsampled result, so later loads of the same
        // size skip decoding the source. dontAnimate drops the cross-fade.
        int w = DrawUtil.getsWidthPixels(ContextUtil.get().getContext()) / 3;
        GlideApp.with(ContextUtil.get().getContext())
                .asDrawable()
                .dontAnimate()
                .placeholder(R.drawable.bg_default)
                .override(w)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .load(url)
                .into(imageView);
    }

    @androidx.databinding.BindingAdapter(value = {"comWhUrl"})
    public static void setComWHImageUrl(ImageView imageView, String url) {
        int w = DrawUtil.getsWidthPixels(imageView.getContext()) / 3;
        GlideApp.with(ContextUtil.get().getContext())
                .asDrawable()
                .dontAnimate()
                .placeholder(R.drawable.bg_default)
                .override(w)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .load(url)
                .into(imageView);
        // The view is forced to a square of half the screen width less 36dp, for example (1080 -
        // 108) / 2 = 486 at density 3. The fixed override above means this later resize does not
        // change the decoded size.
        int width = (DrawUtil.getsWidthPixels(imageView.getContext()) - ViewUtil.dp2px(36)) / 2;
        ViewGroup.LayoutParams mParams = imageView.getLayoutParams();
        mParams.width = width;
        mParams.height = width;
        imageView.setLayoutParams(mParams);
    }


    @androidx.databinding.BindingAdapter(value = {"circleUrl"})
    public static void setCircleImageUrl(ImageView imageView, String url) {
        GlideApp.with(ContextUtil.get().getContext())
                .load(url)
                .placeholder(R.drawable.bg_default)
                .apply(new RequestOptions()
                        .transform(new GlideCircleTransform(imageView.getContext())))
                .into(imageView);
    }

    @androidx.databinding.BindingAdapter(value = {"productSales"})
    public static void setDividerVisible(View view, String productSales) {
        // Any non-empty string shows the view, including one made only of spaces.
        if (productSales == null || productSales.isEmpty()) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    @androidx.databinding.BindingAdapter(value = {"text"})
    public static void resetWidth(TextView textView, String title) {
        // Binds the "text" attribute by setting the text unchanged; nothing else about the view is
        // touched.
        textView.setText(title);
    }

    @androidx.databinding.BindingAdapter(value = {"textYuan"})
    public static void setYuanSpan(TextView textView, MoneyYuanBean moneyYuanBean) {
        // With a null bean or an empty title, the TextView keeps whatever text it already had.
        if (null == moneyYuanBean || TextUtils.isEmpty(moneyYuanBean.getTitle()))
            return;
        // The spans below index into this string: index 0, index 1, and index 2 to the end. The
        // resource text plus the title must therefore be at least two characters long, or setSpan
        // throws.
        String strPrice = textView.getResources().getString(R.string.sdh_wallet_yuan).concat(moneyYuanBean.getTitle());
        SpannableString spannableString;
        spannableString = new SpannableString(strPrice);

        // A relative size of 0 means unset and falls back to 11sp for the first character.
        int yuanSize = moneyYuanBean.getRelativeTextSize() == 0 ? 11 : moneyYuanBean.getRelativeTextSize();

        // Color.parseColor throws IllegalArgumentException on a string it cannot read, so
        // yuanColor must be a valid colour string.
        if (!TextUtils.isEmpty(moneyYuanBean.getYuanColor()))
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(moneyYuanBean.getYuanColor())), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 2, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(ViewUtil.sp2px(yuanSize)), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The second character is shrunk to 6sp, giving a narrow gap between the first character
        // and the title.
        spannableString.setSpan(new AbsoluteSizeSpan(ViewUtil.sp2px(6.0F)), 1, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        textView.setText(spannableString);
    }
}
