/*
 * Builds a ViewPager and an IndicatorView stacked in one FrameLayout, and turns an optional video
 * bean plus a list of image urls into pages. setViewPagerData builds the mixed page list and hands
 * it to BannerAdapter. The adapter rebuilds every page on each replacement and creates either an
 * ExoPlayerVideoView or a data-bound image view per position. A page-change listener keeps the
 * indicator on the selected page and watches drags. The dragging flag follows the scroll state,
 * and boundReported limits onBound to one call until the pager settles back to idle.
 */
package com.ralrotix.mall.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralrotix.base.utils.ViewUtil;
import com.ralrotix.mall.bean.VideoBean;
import com.ralrotix.mall.databinding.ViewPagerItemImageLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Product header carousel: the product video (when there is one) as the first page, then one page
 * per image, with dot indicators below. Dragging on past the last page reports onBound once per
 * drag, which the detail page uses to jump to the product details.
 */
public class BannerLayout extends FrameLayout {

    public interface OnBoundScrollListener {
        void onBound();
    }

    private final ViewPager viewPager;
    private final IndicatorView indicatorView;
    private final BannerAdapter adapter = new BannerAdapter();
    private OnBoundScrollListener listener;
    /**
     * True only while the user's finger drives the pager; the settling phase after release does
     * not count.
     */
    private boolean dragging;
    /**
     * Set when onBound fires and cleared on SCROLL_STATE_IDLE, so one overscroll gesture reports
     * once however many scroll frames follow it.
     */
    private boolean boundReported;

    public BannerLayout(@NonNull Context context) {
        this(context, null);
    }

    public BannerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setAdapter(adapter);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorView = new IndicatorView(context);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = ViewUtil.dp2px(10);
        addView(indicatorView, indicatorParams);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // On the last page a drag towards the next page cannot move, so the offset stays 0.
                if (dragging && !boundReported && position == adapter.getCount() - 1 && positionOffsetPixels == 0) {
                    // With a single page the last page is also the first, so any drag on it
                    // reports; with no pages getCount() - 1 is -1 and nothing reports.
                    boundReported = true;
                    if (listener != null) {
                        listener.onBound();
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                indicatorView.setCurrentIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Every state other than DRAGGING, including SETTLING after a release, clears the
                // flag, so a fling that comes to rest on the last page is not taken as an
                // overscroll.
                dragging = state == ViewPager.SCROLL_STATE_DRAGGING;
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    boundReported = false;
                }
            }
        });
    }

    /**
     * Holds one listener; a later call replaces it, and null stops the reports.
     */
    public void setListener(OnBoundScrollListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the pages; a null video or one without a url gives an image-only carousel.
     */
    public void setViewPagerData(VideoBean videoBean, List<String> imageUrls) {
        List<Object> pages = new ArrayList<>();
        // The video, when kept, always goes first, so position 0 is the video page and the images
        // follow in their given order.
        if (videoBean != null && !TextUtils.isEmpty(videoBean.getUrl())) {
            pages.add(videoBean);
        }
        if (imageUrls != null) {
            pages.addAll(imageUrls);
        }
        adapter.setPages(pages);
        // Returns to the first page without animation, so a reused carousel starts again at the
        // video or the first image.
        viewPager.setCurrentItem(0, false);
        indicatorView.setCurrentIndex(pages.size() > 1 ? pages.size() : 0, 0);
    }

    private static class BannerAdapter extends PagerAdapter {
        /**
         * Entries must be VideoBean or String, the two types instantiateItem knows how to build.
         */
        private final List<Object> pages = new ArrayList<>();

        /**
         * Copies the entries into the adapter's own list, so the caller's list is not held.
         */
        void setPages(List<Object> newPages) {
            pages.clear();
            pages.addAll(newPages);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page view is itself the key object that instantiateItem returns, so an identity
            // comparison is enough.
            return view == object;
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, so each
         * replacement gives a video page a fresh ExoPlayerVideoView.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            // Pages are rebuilt whenever the data is replaced.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Object page = pages.get(position);
            View view;
            if (page instanceof VideoBean) {
                ExoPlayerVideoView videoView = new ExoPlayerVideoView(container.getContext());
                videoView.setUpVideoData((VideoBean) page);
                view = videoView;
            } else {
                ViewPagerItemImageLayoutBinding binding = ViewPagerItemImageLayoutBinding.inflate(
                        LayoutInflater.from(container.getContext()), container, false);
                binding.setItem((String) page);
                // Evaluates the binding now rather than on the next frame, so the page has its
                // image url before the ViewPager measures it.
                binding.executePendingBindings();
                view = binding.getRoot();
            }
            // The ViewPager expects instantiateItem to add the view itself; destroyItem removes
            // the same view object again.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
