/* Stand-in for banner 1.4's Banner (com.youth.banner:banner, not served on Maven Central).
 * A FrameLayout hosting an androidx ViewPager with one page per image (the loader's
 * createImageView, filled by loader.displayImage(context, path, view)) and a row of dots.
 * start() builds the pages; autoplay (isAutoPlay(true), the default) advances one page every
 * 2000 ms on the main looper, wrapping to the first page, and pauses while the banner is touched.
 * Clicking a page calls OnBannerListener.OnBannerClick(index in the image list).
 * setBannerStyle: 0 hides the indicator, any other value shows the dots.
 * setIndicatorGravity: 5 left, 6 centre (default), 7 right; the dots sit at the bottom. */
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private static final int DELAY_TIME = 2000;
    private static final int GRAVITY_LEFT = 5;
    private static final int GRAVITY_RIGHT = 7;
    private static final int STYLE_NONE = 0;
    private static final int DOT_SELECTED = 0xFFFFFFFF;
    private static final int DOT_NORMAL = 0x88FFFFFF;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Object> mImageUrls = new ArrayList<>();
    private final List<View> mDots = new ArrayList<>();
    private ViewPager mViewPager;
    private LinearLayout mIndicator;
    private ImageLoaderInterface<? extends View> mImageLoader;
    private OnBannerListener mListener;
    private int mIndicatorGravity = 6;
    private int mBannerStyle = 1;
    private boolean mAutoPlay = true;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = mImageUrls.size();
            if (!mAutoPlay || count <= 1 || mViewPager.getAdapter() == null) {
                return;
            }
            int next = (mViewPager.getCurrentItem() + 1) % count;
            // Banner 1.4 loops by padding its adapter with extra edge pages and scrolls on past
            // the last image; this stub jumps back to page 0 without animation, so the wrap shows
            // as a cut, not a slide.
            mViewPager.setCurrentItem(next, next != 0);
            mHandler.postDelayed(this, DELAY_TIME);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        addView(mIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    public Banner setImages(List<?> imageUrls) {
        mImageUrls.clear();
        if (imageUrls != null) {
            mImageUrls.addAll(imageUrls);
        }
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface<? extends View> imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setIndicatorGravity(int type) {
        mIndicatorGravity = type;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        mBannerStyle = bannerStyle;
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        mAutoPlay = isAutoPlay;
        return this;
    }

    /** Builds the pages and the indicator for the current images, then starts autoplay if on. */
    public Banner start() {
        stopAutoPlay();
        buildIndicator();
        mViewPager.setAdapter(new BannerAdapter());
        mViewPager.setCurrentItem(0, false);
        selectDot(0);
        if (mAutoPlay) {
            startAutoPlay();
        }
        return this;
    }

    public void startAutoPlay() {
        if (mHandler == null) {
            return;
        }
        mHandler.removeCallbacks(mAutoPlayTask);
        mHandler.postDelayed(mAutoPlayTask, DELAY_TIME);
    }

    public void stopAutoPlay() {
        if (mHandler == null) {
            return;
        }
        mHandler.removeCallbacks(mAutoPlayTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mAutoPlay) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                stopAutoPlay();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                    || action == MotionEvent.ACTION_OUTSIDE) {
                startAutoPlay();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void buildIndicator() {
        mIndicator.removeAllViews();
        mDots.clear();
        int horizontal;
        if (mIndicatorGravity == GRAVITY_LEFT) {
            horizontal = Gravity.LEFT;
        } else if (mIndicatorGravity == GRAVITY_RIGHT) {
            horizontal = Gravity.RIGHT;
        } else {
            horizontal = Gravity.CENTER_HORIZONTAL;
        }
        LayoutParams lp = (LayoutParams) mIndicator.getLayoutParams();
        lp.gravity = Gravity.BOTTOM | horizontal;
        lp.setMargins(dp(10), 0, dp(10), dp(10));
        mIndicator.setLayoutParams(lp);
        // Any nonzero style shows dots here; in banner 1.4 the number and title styles draw a page
        // counter or titles, which this stub never builds.
        boolean show = mBannerStyle != STYLE_NONE && mImageUrls.size() > 1;
        mIndicator.setVisibility(show ? VISIBLE : GONE);
        int size = dp(6);
        for (int i = 0; i < mImageUrls.size(); i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(DOT_NORMAL);
            dot.setBackground(shape);
            LinearLayout.LayoutParams dotLp = new LinearLayout.LayoutParams(size, size);
            dotLp.setMargins(dp(3), 0, dp(3), 0);
            mIndicator.addView(dot, dotLp);
            mDots.add(dot);
        }
    }

    private void selectDot(int position) {
        for (int i = 0; i < mDots.size(); i++) {
            GradientDrawable shape = (GradientDrawable) mDots.get(i).getBackground();
            shape.setColor(i == position ? DOT_SELECTED : DOT_NORMAL);
        }
    }

    private View createPage(final int position) {
        View page = mImageLoader != null ? loadPage(mImageLoader, mImageUrls.get(position)) : null;
        if (page == null) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page = imageView;
        }
        page.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.OnBannerClick(position);
                }
            }
        });
        return page;
    }

    private <T extends View> View loadPage(ImageLoaderInterface<T> loader, Object path) {
        T view = loader.createImageView(getContext());
        if (view == null) {
            return null;
        }
        if (view instanceof ImageView) {
            ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        loader.displayImage(getContext(), path, view);
        return view;
    }

    private final class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mImageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = createPage(position);
            container.addView(page, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
