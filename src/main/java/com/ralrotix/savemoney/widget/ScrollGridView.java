/*
 * A paged grid of items. setGridList turns each non-empty inner list into a five-column
 * RecyclerView page, sizes the ViewPager to fit the tallest page, and adds one dot per page when
 * there is more than one. ScrollPagerAdapter hands those prebuilt page views to the ViewPager by
 * position, and onPageSelected moves the selected state to the dot whose index matches the shown
 * page. mGridViews is shared by setGridList, the adapter and the dot loop, so page index, dot
 * index and list position line up.
 */
package com.ralrotix.savemoney.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.base.utils.ViewUtil;
import com.ralrotix.savemoney.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ScrollGridView extends FrameLayout implements ViewPager.OnPageChangeListener {

    public ViewPager mViewPager;

    private LinearLayout mContainPoint;

    private Context mContext;

    /**
     * Holds one page per non-empty inner list, in input order. It is rebuilt on each setGridList
     * call and read by the pager adapter by position.
     */
    private List<GridView> mGridViews;

    private ScrollPagerAdapter mAdapter;

    /**
     * Height of one grid row in pixels, read from a dimension resource. The row count times this
     * gives the pager height.
     */
    private int mItemHeight;

    public ScrollGridView(@NonNull Context context) {
        this(context, null);
    }

    public ScrollGridView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        // attachToRoot is true, so the layout's views become children of this FrameLayout and the
        // lookups below search inside it.
        View views = LayoutInflater.from(mContext).inflate(R.layout.view_scroll_grid, this, true);
        mViewPager = views.findViewById(R.id.select_grid_vp);
        mContainPoint = views.findViewById(R.id.select_grid_point);
        mItemHeight = (int) mContext.getResources().getDimension(R.dimen.select_list_item_height);
    }

    public void setGridList(List<List<MultiTypeAsyncAdapter.IItem>> list) {

        // A null or empty outer list returns early and leaves the pages from the previous call in
        // place.
        if (list == null || list.size() <= 0) return;

        if (mGridViews == null) {
            mGridViews = new ArrayList<>();
        }
        if (mGridViews.size() > 0) {
            mGridViews.clear();
        }

        List<Integer> countList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            List<MultiTypeAsyncAdapter.IItem> lists = list.get(i);
            // Empty inner lists are skipped, so a page's index can be lower than its list's index
            // in the input.
            if (lists == null || lists.size() <= 0) continue;
            GridView gridView = new GridView(mContext);
            gridView.setList(lists);
            countList.add(lists.size());
            mGridViews.add(gridView);
        }

        // If every inner list was empty, countList is empty and the tallest page counts as 0 items.
        int max = countList.isEmpty() ? 0 : Collections.max(countList);
        int mItemViewHeight;

        // Row count is the item count divided by five, rounded up, to match the five-column grid.
        // For example, max 12 gives 12 % 5 = 2, so (12 / 5) + 1 = 3 rows and 3 * mItemHeight; max
        // 10 gives exactly 2 rows.
        if (max % 5 == 0) {
            mItemViewHeight = (max / 5) * mItemHeight;
        } else {
            mItemViewHeight = ((max / 5) + 1) * mItemHeight;
        }

        if (mViewPager != null) {
            ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();
            // Theme type 0 adds 12dp below the rows; any other theme uses the bare row height.
            if (AppUtils.getThemeType() == 0) {
                layoutParams.height = mItemViewHeight + ViewUtil.dp2px(12);
            } else {
                layoutParams.height = mItemViewHeight;
            }
            mViewPager.setLayoutParams(layoutParams);
        }

        if (mGridViews.size() > 1) {
            mContainPoint.setVisibility(VISIBLE);
            // Old dots are cleared first so the dot count matches the new page count.
            if (mContainPoint.getChildCount() > 0) {
                mContainPoint.removeAllViews();
            }
            for (int i = 0; i < mGridViews.size(); i++) {
                ImageView imageView = new ImageView(mContext);
                imageView.setImageResource(R.drawable.bg_scroll_gridview);
                // The first dot starts selected to match setCurrentItem(0) below.
                if (i == 0) {
                    imageView.setSelected(true);
                } else {
                    imageView.setSelected(false);
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewUtil.dp2px(16), ViewUtil.dp2px(4));
                params.leftMargin = ViewUtil.dp2px(4);
                mContainPoint.addView(imageView, params);
            }
        } else {
            mContainPoint.setVisibility(GONE);
        }

        ScrollPagerAdapter adapter = new ScrollPagerAdapter();
        mViewPager.addOnPageChangeListener(this);
        if (mViewPager != null) {
            mViewPager.removeAllViews();
        }
        // The offscreen limit equals the page count, so every page stays instantiated instead of
        // being destroyed and re-added while swiping.
        mViewPager.setOffscreenPageLimit(mGridViews.size());
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Relies on dots having been added in page order, so child index i is page i.
        if (mContainPoint != null && mContainPoint.getChildCount() > 0) {
            for (int i = 0; i < mContainPoint.getChildCount(); i++) {
                View views = mContainPoint.getChildAt(i);
                if (views instanceof ImageView) {
                    ImageView imageView = (ImageView) views;
                    if (i == position) {
                        imageView.setSelected(true);
                    } else {
                        imageView.setSelected(false);
                    }
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Each page's own GridView is its key object, which is why isViewFromObject compares by
     * identity.
     */
    private class ScrollPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mGridViews == null ? 0 : mGridViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // This only detaches the view; the GridView stays in mGridViews and instantiateItem
            // re-adds the same instance.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mGridViews.get(position));
            return mGridViews.get(position);
        }
    }

    /**
     * One page: a vertical five-column RecyclerView showing its item list through a
     * MultiTypeAsyncAdapter.
     */
    private class GridView extends RecyclerView {

        private MultiTypeAsyncAdapter asyncAdapter;
        private List<MultiTypeAsyncAdapter.IItem> mLists = new ArrayList<>();

        public GridView(@NonNull Context context) {
            this(context,null);
        }

        public GridView(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        public void setList(List<MultiTypeAsyncAdapter.IItem> list) {

            if (list == null || list.size() < 1) return;

            // The adapter and layout manager are created only on the first non-empty setList;
            // later calls just replace the data.
            if (asyncAdapter == null) {
                // Both callbacks return false, so the diff treats every item as new and rebinds
                // everything on each update.
                asyncAdapter = new MultiTypeAsyncAdapter(new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.IItem>() {
                    @Override
                    public boolean areItemsTheSame(@NonNull MultiTypeAsyncAdapter.IItem oldItem, @NonNull MultiTypeAsyncAdapter.IItem newItem) {
                        return false;
                    }

                    @Override
                    public boolean areContentsTheSame(@NonNull MultiTypeAsyncAdapter.IItem oldItem, @NonNull MultiTypeAsyncAdapter.IItem newItem) {
                        return false;
                    }
                });
                this.setLayoutManager(new GridLayoutManager(ScrollGridView.this.mContext, 5, RecyclerView.VERTICAL, false));
                this.setAdapter(asyncAdapter);
                this.setNestedScrollingEnabled(false);
            }
            // mLists holds this page's own list of references, so later changes to the caller's
            // list don't alter what the adapter was given.
            if (mLists.size() > 0) {
                mLists.clear();
            }

            mLists.addAll(list);

            if (asyncAdapter != null) {
                asyncAdapter.setData(mLists);
            }

        }
    }

}
