/*
 * A web-page title bar: a back button, a title and one right-hand button, built from a layout it
 * inflates into itself, that can sit under a transparent status bar and fade in as the page
 * scrolls. Set the flags with setTitleBarImmerse and showTitle first, then call setBackGround and
 * addRightButton. The theme type and background colour that setBackGround records, and the start
 * and end image URLs that addRightButton records, are reused by alphaToolbar on every scroll
 * callback. An "image" button swaps between those two images, and the light or dark colour set
 * switches as the bar crosses the fade thresholds.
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
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.DrawUtil;
import com.ralrotix.base.utils.StatusBarUtil;
import com.ralrotix.base.utils.TintUtils;
import com.ralrotix.base.utils.ViewUtil;

public class CommonWebToolbar extends RelativeLayout {

    public static final int TAB_WEB_STYLE = 0;

    public static final int ACTIVITY_WEB_STYLE = 1;

    private TextView menuText;

    private TextView title;

    private LinearLayout mMenuContainer;

    public ImageView backButton;
    public View backContain;

    private View view;

    private View underView;

    private TextView rightTextView;

    private String mSrcStart;

    private String mSrcEnd;

    private ImageView rightImageView;

    /**
     * Theme code from setBackGround: 0 changes only the background, 1 uses the dark back icon and
     * title colour, and other values (2 in alphaToolbar) use the light set.
     */
    private int mThemeType;

    private RelativeLayout container;

    public CommonWebToolbar(Context context) {
        super(context);
        init();
    }

    public CommonWebToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommonWebToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this as the root attaches the layout's children directly to this toolbar,
        // so the lookups below find them.
        view = LayoutInflater.from(getContext()).inflate(R.layout.web_common_tool_bar_layout, this);
        container = view.findViewById(R.id.rl_container);
        backButton = view.findViewById(R.id.iv_back);
        backContain = view.findViewById(R.id.ft_back);
        menuText = view.findViewById(R.id.menu_text);
        title = view.findViewById(R.id.title);
        underView = view.findViewById(R.id.title_bar_under_line);
        mMenuContainer = view.findViewById(R.id.action_bar_menu_container);

        // Title starts left-aligned; setTitleCenter or setTitleStyle can move it later.
        setTitleLeft();
    }

    private boolean gradient;

    /**
     * -1 is 0xFFFFFFFF, opaque white, so alphaToolbar fades toward white until setBackGround
     * supplies a colour.
     */
    private int mBackColor = -1;

    private boolean isTitleBarImmerse;

    /**
     * When true, scroll fading and tintView leave the title's alpha and colour alone.
     */
    private boolean isShowTitle;

    /**
     * Immerse模式2 纯色背景，状态栏和导航栏 处理空白区域
     */
    public void openImmersePaddingMode() {
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }
        // Top padding equal to the status bar height keeps the bar's content below the status bar
        // on API 21 and up.
        setPadding(0, StatusBarUtil.getStatusBarHeightFit(getResources()), 0, 0);
    }

    /**
     * Immerse 沉浸模式 背景透明
     */
    public void openImmerseTransparentPaddingMode(Activity activity) {
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }
        // Fully transparent white with the content at alpha 0, so alphaToolbar can fade both in
        // from nothing as the page scrolls.
        setBackgroundColor(Color.argb(0, Color.red(Color.WHITE), Color.green(Color.WHITE), Color.blue(Color.WHITE)));
        container.setAlpha(0f);
        if (!isShowTitle)
            title.setAlpha(0f);
        //设置状态栏 + 空白区域（padding）
        setPadding(0, StatusBarUtil.getStatusBarHeightFit(getResources()), 0, 0);
        backButton.setBackgroundResource(R.drawable.ic_web_back_light);
        title.setTextColor(getResources().getColor(R.color.web_theme_light));
        StatusBarUtil.setTranslate(activity, true);
    }

    /**
     * Pads this bar below the status bar and pushes the given content view down by status bar
     * height plus the dimen_48 bar height. Only RelativeLayout and LinearLayout params get the
     * margin; any other params type is left as it is.
     */
    public void openNormalMode(View view) {
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }
        setPadding(0, StatusBarUtil.getStatusBarHeightFit(getResources()), 0, 0);
        int margin = StatusBarUtil.getStatusBarHeightFit(getResources()) + getResources().getDimensionPixelOffset(R.dimen.dimen_48);
        if (view.getLayoutParams() instanceof LayoutParams) {
            LayoutParams params = (LayoutParams) view.getLayoutParams();
            params.setMargins(0, margin, 0, 0);
            view.setLayoutParams(params);
        } else if (view.getLayoutParams() instanceof android.widget.LinearLayout.LayoutParams) {
            android.widget.LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) view.getLayoutParams();
            params.setMargins(0, margin, 0, 0);
            view.setLayoutParams(params);
        }
    }

    public void alphaToolbar(final int scrollY, Activity activity) {
        int backColor = mBackColor;
        // Reduces to scrollY / 800. Example: scrollY 400 gives 0.5, 560 gives 0.7, and 1000 gives
        // 1.25, which is clamped to 1 below.
        float alpha = 1 - (800 - scrollY) / (800 * 1.0f);
        // From alpha 0.7 upward the bar is treated as opaque: it switches to the icon and text
        // colours of the theme and to the end image.
        if (alpha >= 0.7) {
            if (mThemeType == 2) {
                setThemeLight(activity);
            } else {
                backButton.setBackgroundResource(R.drawable.ic_web_back_dart);
                title.setTextColor(getResources().getColor(R.color.web_theme_dart));
                if (rightTextView != null)
                    rightTextView.setTextColor(getResources().getColor(R.color.web_theme_right_dart));
                StatusBarUtil.setTranslate(activity, false);
            }
            setRightImg(mSrcEnd);
            if (!isShowTitle)
                title.setAlpha(alpha);
        } else {
            if (!isShowTitle)
                title.setAlpha(0f);
        }

        if (alpha > 1) {
            alpha = 1;
        }
        KLog.i(alpha);
        // At the top of the page (scrollY 0, or a negative overscroll) it returns to light colours
        // and the start image, and alpha is clamped to 0.
        if (alpha <= 0f) {
            setThemeLight(activity);
            setRightImg(mSrcStart);
            alpha = 0f;
        }
        // The background alpha is computed from the background colour recorded by setBackGround.
        // Example: alpha 0.5 gives argb(127, ...) with the same RGB.
        setBackgroundColor(Color.argb((int) (alpha * 255f), Color.red(backColor), Color.green(backColor), Color.blue(backColor)));
        container.setAlpha(alpha);
    }

    private void setThemeLight(Activity activity) {
        backButton.setBackgroundResource(R.drawable.ic_web_back_light);
        title.setTextColor(getResources().getColor(R.color.web_theme_light));
        if (rightTextView != null)
            rightTextView.setTextColor(getResources().getColor(R.color.web_theme_light));
        StatusBarUtil.setTranslate(activity, true);
    }

    private void initPadding() {
        if (Build.VERSION.SDK_INT > 21) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
            LinearLayout.LayoutParams backMargin = (LinearLayout.LayoutParams) getLayoutParams();
            int margin = StatusBarUtil.getStatusBarHeightFit(getResources()) + DrawUtil.dip2px(12);
            layoutParams.setMargins(0, margin, DrawUtil.dip2px(96), 0);
            backMargin.setMargins(0, margin, 0, 0);
        }
    }

    /**
     * Parses the colour string once for each target, so a malformed non-empty string makes
     * Color.parseColor throw IllegalArgumentException. The title is tinted only when isShowTitle
     * is false.
     */
    private void tintView(String color) {
        if (color == null || TextUtils.isEmpty(color)) {
            return;
        }
        if (!isShowTitle)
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

    /**
     * Centres the title and hides the back button, for a bar that is not stacked over a page.
     */
    public void setTabWebStyle() {
        isTabStyle = true;
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        title.setLayoutParams(layoutParams);
        backButton.setVisibility(View.GONE);
    }

    private boolean isTabStyle;

    public void setTitleCenter() {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        title.setLayoutParams(layoutParams);
    }

    public void setTitleLeft() {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // A 50dp left margin places the title after the back button area.
        layoutParams.leftMargin = ViewUtil.dp2px(50);
        title.setLayoutParams(layoutParams);
    }

    private String startColor;

    private String endColor;

    /**
     * Only a string starting with "#" is parsed; null, empty or anything else falls back to white.
     * A white or immersed bar keeps its current background, so the transparent state is kept.
     * Example: "#FF0000" with theme 1 sets a red background, the dark back icon, and passes false
     * to setTranslate.
     */
    public void setBackGround(int theme, String color, Activity activity) {
        mThemeType = theme;
        int backColor = !TextUtils.isEmpty(color) && color.startsWith("#") ? Color.parseColor(color) : Color.WHITE;
        mBackColor = backColor;
        if (!isTitleBarImmerse && backColor != Color.WHITE)
            setBackgroundColor(backColor);
        if (mThemeType == 0)
            return;
        if (isTitleBarImmerse) {
            return;
        }
        if (mThemeType == 1) {
            // Icon and title colours change only while the bar is shown, but the status bar call
            // is made regardless.
            if (isShown()) {
                backButton.setBackgroundResource(R.drawable.ic_web_back_dart);
                title.setTextColor(getResources().getColor(R.color.web_theme_dart));
            }
            StatusBarUtil.setTranslate(activity, false);
        } else {
            if (isShown()) {
                backButton.setBackgroundResource(R.drawable.ic_web_back_light);
                title.setTextColor(getResources().getColor(R.color.web_theme_light));
            }
            StatusBarUtil.setTranslate(activity, true);
        }
    }

    public void setTitleStyle(String start, String end, String titleText, String textAlign, boolean gradient) {
        this.gradient = gradient;
        this.startColor = start;
        this.endColor = end;
        // With gradient on, the content is made fully visible right away instead of waiting for
        // alphaToolbar.
        if (gradient)
            container.setAlpha(1f);
        tintView(start);
        // A textAlign other than "left" or "center" keeps the current title placement.
        switch (textAlign) {
            case "left":
                setTitleLeft();
                break;
            case "center":
                setTitleCenter();
                break;
            default:
                break;
        }
        if (titleText != null && !titleText.isEmpty()) {
            setTitle(titleText);
        }
    }

    /**
     * A type other than "image" or "text" adds nothing. For images the URLs are stored before
     * handleImageStyle runs, because that method loads mSrcStart rather than its argument.
     */
    public void addRightButton(String type, String start, String end, String param, final View.OnClickListener listener) {
        switch (type) {
            case "image":
                mSrcStart = start;
                mSrcEnd = end;
                handleImageStyle(start, param, listener);
                break;
            case "text":
                handleTextStyle(start, param, listener);
                break;
            default:
                break;
        }
    }

    private void handleTextStyle(String start, String param, OnClickListener listener) {
        if (mMenuContainer != null) {
            // Each call inflates a new view and clears the container, so only the latest text
            // button remains. The click listener goes on the container, which makes its whole area
            // tappable.
            rightTextView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.common_web_tool_bar_text_layout, null);
            rightTextView.setText(start);
            // Immersed bars start over transparent content, so the text starts light. Otherwise it
            // follows the theme: light for 2, dark for everything else.
            if (!isTitleBarImmerse) {
                if (mThemeType == 2) {
                    rightTextView.setTextColor(getResources().getColor(R.color.web_theme_light));
                } else {
                    rightTextView.setTextColor(getResources().getColor(R.color.web_theme_right_dart));
                }
            } else {
                rightTextView.setTextColor(getResources().getColor(R.color.web_theme_light));
            }
            mMenuContainer.removeAllViews();
            mMenuContainer.setOnClickListener(listener);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            mMenuContainer.addView(rightTextView, params);
        }
    }

    private void setRightImg(String url) {
        if (rightImageView != null && !TextUtils.isEmpty(url))
            Glide.with(ContextUtil.get().getContext()).load(url).into(rightImageView);
    }

    private void handleImageStyle(String start, String param, final View.OnClickListener listener) {
        if (mMenuContainer != null) {
            // The container is cleared now, but the new image view is added only when Glide
            // delivers the drawable.
            mMenuContainer.removeAllViews();
            rightImageView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.common_web_tool_bar_img_layout, null);
            final ImageView imageView = rightImageView;
            Glide.with(ContextUtil.get().getContext()).asDrawable().load(mSrcStart).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                    // If addRightButton ran again before this load finished, rightImageView now
                    // points at a newer view. This stale callback then does nothing, so two images
                    // are never added.
                    if (imageView != rightImageView) {
                        return;
                    }
                    rightImageView.setImageDrawable(drawable);
                    mMenuContainer.setOnClickListener(listener);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    params.gravity = Gravity.CENTER;
                    mMenuContainer.addView(rightImageView, params);
                }
            });
        }
    }

    public void setBackButtonOnClickListener(OnClickListener listener) {
        if (backContain != null) {
            backContain.setOnClickListener(listener);
        }
    }

    public void setTitle(String titleText) {
        if (title != null) {
            title.setText(titleText);
        }
    }

    public void setTitleBarImmerse(boolean titleBarImmerse) {
        isTitleBarImmerse = titleBarImmerse;
    }

    public void showTitle(boolean showTitle) {
        this.isShowTitle = showTitle;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public void setBackButton(ImageView back) {
        backButton = back;
    }

    public TextView getTitle() {
        return title;
    }

    public void setTitle(TextView titleText) {
        title = titleText;
    }

    /**
     * Returns the menu_text view from the layout; nothing in this class writes to it.
     */
    public TextView getMenu() {
        return menuText;
    }

    public LinearLayout getMenuContainer() {
        return mMenuContainer;
    }

    /**
     * After this, backButton and title are null. setTitle(String) checks for that, but methods
     * such as alphaToolbar and setBackGround would throw.
     */
    public void destroy() {
        if (backButton != null) {
            backButton.setOnClickListener(null);
        }
        backButton = null;
        title = null;
    }
}
