/*
 * A title bar for web pages built on a RelativeLayout, inflated with a back button, title, menu
 * text, underline and a right-hand menu container. The immersive and normal modes pad its top by
 * the status bar height. alphaToolbar fades a white background in as the scroll offset grows. When
 * setTitleStyle has enabled gradient, alphaToolbar also retints the icons and text between the
 * start and end colours. Right-hand buttons are created on demand as text or as a Glide-loaded
 * image inside the menu container, and tinting reaches them only once they exist.
 */
package com.ralrotix.base.widge;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.socks.library.KLog;
import com.ralrotix.base.R;
import com.ralrotix.base.utils.DrawUtil;
import com.ralrotix.base.utils.StatusBarUtil;
import com.ralrotix.base.utils.TintUtils;

public class CommonNorToolbar extends RelativeLayout {
    public static final int TAB_WEB_STYLE = 0;//H5 底部tab webview 标题样式
    public static final int ACTIVITY_WEB_STYLE = 1;//普通container 中的webView样式
    private LinearLayout mMenuContainer;
    private View view;
    private RelativeLayout container;
    private ImageView backButton;
    private TextView title;
    /**
     * Holds the most recently requested right image. The Glide callback compares against it to
     * drop results from older requests.
     */
    private ImageView rightImageView;
    private TextView rightTextView;
    private TextView menuText;
    private View underView;
    /**
     * Applied by setTitleStyle, and by alphaToolbar in gradient mode once alpha is at or below
     * 0.1.
     */
    private String startColor;
    /**
     * Applied by alphaToolbar in gradient mode once the scroll offset passes 1000.
     */
    private String endColor;
    private boolean isTabStyle;
    private boolean gradient;
    public CommonNorToolbar(Context context) {
        super(context);
        init();
    }

    public CommonNorToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommonNorToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Because this bar is passed as the root, inflate attaches the layout's children directly
        // and returns this bar, so view and this are the same object.
        view = LayoutInflater.from(getContext()).inflate(R.layout.web_common_nor_bar_layout, this);
        container = (RelativeLayout)view.findViewById(R.id.rl_container);
        backButton = (ImageView)view.findViewById(R.id.iv_back);
        menuText = (TextView)view.findViewById(R.id.menu_text);
        title = (TextView) view.findViewById(R.id.title);
        underView = view.findViewById(R.id.title_bar_under_line);
        mMenuContainer = (LinearLayout)view.findViewById(R.id.action_bar_menu_container);
    }

    /**
     * 沉浸式头部的普通模式，只带padding
     */
    public void openImmersePaddingMode() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        setPadding(0, StatusBarUtil.getStatusBarHeightFit(getResources()), 0, 0);
    }

    /**
     * 沉浸式头部的普通模式，只带透明padding
     */
    public void openImmerseTransparentPaddingMode() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // A zero alpha component makes the white background fully transparent. setAlpha(0) also
        // hides every child, and they stay hidden until alphaToolbar raises the alpha.
        setBackgroundColor(Color.argb((int) 0.0f, Color.red(0xffffffff),
                Color.green(0xffffffff), Color.blue(0xffffffff)));
        setAlpha(0.0f);
        setPadding(0, StatusBarUtil.getStatusBarHeightFit(getResources()), 0, 0);
    }

    /**
     * 非沉浸式使用的头部带padding && marginTop的普通模式
     *
     * @param webView
     */
    public void openNormalMode(View webView) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        setPadding(0, StatusBarUtil.getStatusBarHeightFit(getResources()), 0, 0);
        // LayoutParams here is RelativeLayout's nested class, so webView must be a child of a
        // RelativeLayout or the cast throws. Its top margin is the status bar height plus
        // dimen_48.
        int mTopBarHeight = StatusBarUtil.getStatusBarHeightFit(getResources()) + getResources().getDimensionPixelOffset(R.dimen.dimen_48);
        LayoutParams marginLayoutParams = (LayoutParams) webView.getLayoutParams();
        marginLayoutParams.setMargins(0, mTopBarHeight, 0, 0);
        webView.setLayoutParams(marginLayoutParams);
    }

    public void alphaToolbar(int y, final Activity activity) {
        // This reduces to y / 1000. For example, y = 500 gives 0.5, y = 1200 gives 1.2, and y =
        // -50 gives -0.05.
        float alpha = 1.0f - (1000 - y) / (1000 * 1.0f);
        // Only a value strictly above 1 makes the status bar non-translucent and applies the end
        // colour. At exactly y = 1000 the alpha is 1.0, so neither happens.
        if (alpha > 1.0f) {
            StatusBarUtil.setTranslate(activity, false);
            if (gradient) {
                tintView(endColor);
            }
            alpha = 1.0f;
        }
        KLog.i(alpha);
        // A value at or below zero, reached for any y of 0 or less, makes the status bar
        // translucent.
        if (alpha <= 0.0f) {
            StatusBarUtil.setTranslate(activity, true);
            alpha = 0.0f;
        }
        // The background is white with alpha scaled to 0..255, so 0.5 becomes 127.
        setBackgroundColor(Color.argb((int) (alpha * 255), Color.red(0xffffffff),
                Color.green(0xffffffff), Color.blue(0xffffffff)));
        setAlpha(alpha);
        if (gradient) {
            // In gradient mode with y up to 100, the view is made fully opaque over a transparent
            // background, so the start-coloured icons and title stay visible over the content.
            // Between this threshold and 1000, whichever tint was applied last remains.
            if (alpha <= 0.1f) {
                setAlpha(1.0f);
                setBackgroundColor(Color.TRANSPARENT);
                tintView(startColor);
            }
        }
    }

    private void initPadding() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            LinearLayout.LayoutParams marginParams = (LinearLayout.LayoutParams) getLayoutParams();
            LinearLayout.LayoutParams topMarginParams = (LinearLayout.LayoutParams) getLayoutParams();
            int paddingTop = StatusBarUtil.getStatusBarHeightFit(getResources()) + DrawUtil.dip2px(12.0F);
            marginParams.setMargins(0, paddingTop, DrawUtil.dip2px(96.0F), 0);
            topMarginParams.setMargins(0, paddingTop, 0, 0);
        }
    }

    private void tintView(String color) {
        // A null or empty colour leaves every tint unchanged. Any other value must parse, or
        // Color.parseColor throws. The right views are tinted only if addRightButton has already
        // created them.
        if (null == color || TextUtils.isEmpty(color)) {
            return;
        }
        TintUtils.tintImageView(backButton, Color.parseColor(color));
        title.setTextColor(Color.parseColor(color));
        if (rightImageView != null) {
            TintUtils.tintImageView(rightImageView, Color.parseColor(color));
        }
        if (rightTextView != null) {
            rightTextView.setTextColor(Color.parseColor(color));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setTabWebStyle() {
        isTabStyle = true;
        // New params replace any rules or margins the title had from XML. The back button is
        // hidden in this style.
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        title.setLayoutParams(titleParams);
        backButton.setVisibility(GONE);
    }

    public void setTitleCenter() {
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        title.setLayoutParams(titleParams);
    }

    public void setTitleLeft() {
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With no horizontal rule, the title sits at the left edge inside the bar's padding.
        titleParams.addRule(CENTER_VERTICAL);
        title.setLayoutParams(titleParams);
    }

    /**
     * 初始化标题的样式
     * @param startColor
     * @param endColor
     * @param titleName
     * @param titleStyle
     * @param gradient
     */
    public void setTitleStyle(String startColor, String endColor,
                              String titleName, String titleStyle, boolean gradient) {
        // These colours and the flag are kept for later alphaToolbar calls. The start colour is
        // applied straight away.
        this.gradient = gradient;
        this.startColor = startColor;
        this.endColor = endColor;
        if (gradient) {
            setAlpha(1.0f);
        }
        tintView(startColor);
        if (null != titleName && !titleName.isEmpty()) setTitle(titleName);
        // A switch on a String throws NullPointerException for null, so titleStyle must not be
        // null. Values other than "center" and "left" leave the title where it is.
        switch (titleStyle) {
            case "center":
                setTitleCenter();
                break;
            case "left":
                setTitleLeft();
                break;
            default:
                break;
        }
    }

    /**
     * 增加右边的图标
     * @param type
     * @param url 图标的URL或者文字的内容
     * @param textColor 文字的颜色
     * @param listener 系统监听的事件
     */
    public void addRightButton(String type, String url, String textColor, OnClickListener listener) {
        // type must not be null, for the same switch reason. Values other than "text" and "image"
        // add nothing and keep the current right button.
        switch (type) {
            case "text":
                handleTextStyle(url, textColor, listener);
                break;
            case "image":
                handleImageStyle(url, textColor, listener);
                break;
            default:
                break;
        }
    }

    /**
     * 使用文字形式
     * @param rightText
     * @param textColor
     * @param listener
     */
    private void handleTextStyle(String rightText, String textColor, OnClickListener listener) {
        if(mMenuContainer == null) {
            return;
        }
        // Inflating with a null root discards the XML root's layout params, so explicit params are
        // supplied when the view is added.
        rightTextView = (TextView) LayoutInflater.from(getContext())
                .inflate(R.layout.common_web_tool_bar_text_layout, null);
        rightTextView.setText(rightText);
        // textColor must be a parseable colour string, or Color.parseColor throws before the
        // container is touched.
        rightTextView.setTextColor(Color.parseColor(textColor));
        mMenuContainer.removeAllViews();
        // The listener goes on the whole container rather than the text view, so the full
        // container area is clickable.
        mMenuContainer.setOnClickListener(listener);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        mMenuContainer.addView(rightTextView, params);
    }

    /**
     * 使用图片形式
     * @param rightImg
     * @param rightImgErrText
     * @param listener
     */
    private void handleImageStyle(String rightImg, String rightImgErrText, OnClickListener listener) {
        if(mMenuContainer == null) {
            return;
        }
        // The container is emptied now, but the image is added only when Glide delivers it. Until
        // then, or if loading fails, the container stays empty and keeps any click listener set
        // earlier.
        mMenuContainer.removeAllViews();
        final ImageView imageView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.common_web_tool_bar_img_layout, null);
        rightImageView = imageView;
        Glide.with(getContext()).asDrawable()
                .load(rightImg).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // If another image was requested before this one arrived, rightImageView points to
                // the newer view, so this result is dropped.
                if (imageView != rightImageView) {
                    return;
                }
                imageView.setImageDrawable(resource);
                mMenuContainer.setOnClickListener(listener);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.CENTER;
                mMenuContainer.addView(imageView, params);
            }
        });
    }

    /**************************各种对外展示的信息展示**********************************************************************/
    /**
     * 设置返回按钮的点击 点击事件
     * @param listener
     */
    public void setBackButtonOnClickListener(OnClickListener listener) {
        if (backButton != null) {
            backButton.setOnClickListener(listener);
        }
    }

    public void setTitle(String titleName) {
        if (title != null) {
            title.setText(titleName);
        }
    }

    /**
     * 是否隐藏标题
     *
     * @param isShow
     */
    public void showTitle(boolean isShow) {
        // Unlike setTitle, this has no null check and throws after destroy.
        title.setVisibility(isShow ? VISIBLE : GONE);
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public void setBackButton(ImageView backButton) {
        // This only swaps the reference used by tinting and by setBackButtonOnClickListener; the
        // given view is not added to the layout.
        this.backButton = backButton;
    }

    public TextView getTitle() {
        return title;
    }

    public void setTitle(TextView title) {
        this.title = title;
    }

    public TextView getMenu() {
        return this.menuText;
    }

    public LinearLayout getMenuContainer() {
        return mMenuContainer;
    }

    /**
     * Clears the back button's listener and drops the back button and title references. After
     * this, setTitle and setBackButtonOnClickListener do nothing.
     */
    public void destroy() {
        if (backButton != null) {
            backButton.setOnClickListener(null);
            backButton = null;
        }
        title = null;
    }
}
