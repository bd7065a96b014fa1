/*
 * Builds a horizontal row of equal-width sort tabs from a title array and tracks which tab is
 * selected and in which direction. setTitleList must run first. It creates one FilterBean per
 * title in filterBeans and one inflated tab per title, and keeps each tab's inner row in mViews at
 * the same index. A tap goes through onClick to setClickStatus, which rewrites every bean's
 * status, repaints every tab from mCurFilterBean and then hands that bean to the listener.
 * setSelectStatus does the same repaint for a tab and order the caller picks, and the first tab
 * never shows an arrow.
 */
package com.ralrotix.base.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralrotix.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 排序
 * 默认order:
 * 0 代表降序
 * 1 代表升序
 *
 */
public class FilterOrderView extends LinearLayout implements View.OnClickListener {

    /**
     * Inner rows of the tabs, indexed like filterBeans; each row must hold the TextView as child 0
     * and the ImageView as child 1, since both repaint loops fetch them by those indexes.
     */
    private List<LinearLayout> mViews = new ArrayList<>();
    public List<FilterBean> filterBeans = new ArrayList<>();
    private OnFilterItemListener mItemListener;
    /**
     * The selected bean; createView and both repaint loops read its positon and status.
     */
    private FilterBean mCurFilterBean;
    private Context mContext;

    public FilterOrderView(Context context) {
        this(context, null);
    }

    public FilterOrderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setOrientation(HORIZONTAL);
        setBackgroundResource(R.color.sdh_white);
    }

    public void setOnFilterItemListener(OnFilterItemListener itemListener) {
        mItemListener = itemListener;
    }

    public void setTitleList(String[] titles) {
        if (titles == null || titles.length < 0) return;
        // Old tabs, rows and beans are dropped so that a second call rebuilds the row from scratch
        // rather than appending to it.
        if (getChildCount() > 0) {
            removeAllViews();
        }
        if (!mViews.isEmpty()) {
            mViews.clear();
        }
        if (!filterBeans.isEmpty()) {
            filterBeans.clear();
        }
        // Zero width with weight 1 splits the row evenly, so four titles each get a quarter of the
        // width.
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        params.gravity = Gravity.CENTER_VERTICAL;
        if (titles != null && titles.length > 0) {
            for (int i = 0; i < titles.length; i++) {
                FilterBean bean = new FilterBean();
                bean.positon = i;
                // Non-first tabs start at 1 so their first tap toggles them to 0, which is
                // descending; the first tab starts at 0, meaning selected.
                bean.status = 1;
                bean.title = titles[i];
                filterBeans.add(bean);
                if (i == 0) {
                    bean.status = 0;
                    // This has to happen before createView on the first pass, because createView
                    // reads mCurFilterBean.positon to choose the highlight.
                    mCurFilterBean = bean;
                }
                FrameLayout view = createView(titles, i);
                // The tag is the index that onClick unboxes and passes to setClickStatus.
                view.setTag(i);
                view.setOnClickListener(this);
                addView(view, params);
            }
        }
    }

    /**
     * Inflates one tab, sets its title, paints it from mCurFilterBean and appends its inner row to
     * mViews, so the order of calls decides each row's index.
     */
    public FrameLayout createView(String[] titles, int position) {
        FrameLayout frameLayout = (FrameLayout) inflate(mContext, R.layout.sdh_base_order_view, null);
        LinearLayout view = frameLayout.findViewById(R.id.adh_view_lt);
        TextView textView = (TextView) view.getChildAt(0);
        ImageView imageView = (ImageView) view.getChildAt(1);
        textView.setText(titles[position]);
        // During setTitleList the current bean is always the first one, so only tab 0 is
        // highlighted and every other tab gets the neutral arrow.
        if (position == mCurFilterBean.positon) {
            textView.setTextColor(getSelectColor());
            if (position == 0) {
                //如果是全部筛选
                imageView.setVisibility(GONE);
            } else {
                imageView.setVisibility(VISIBLE);
                if (mCurFilterBean.status == 0) {
                    //降序
                    imageView.setImageResource(R.drawable.sdh_order_down);
                } else {
                    //升序
                    imageView.setImageResource(R.drawable.sdh_order_up);
                }
            }
        } else {
            textView.setTextColor(getUnSelectColor());
            if (position == 0) {
                //如果是全部筛选
                imageView.setVisibility(GONE);
            } else {
                imageView.setVisibility(VISIBLE);
                imageView.setImageResource(R.drawable.sdh_order_default);
            }
        }
        mViews.add(view);
        return frameLayout;
    }

    private int getUnSelectColor() {
        return getResources().getColor(R.color.action_bar_title_color);
    }

    private int getSelectColor() {
        return getResources().getColor(R.color.base_main_price_color);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int tag = (int) v.getTag();
        //设置状态
        setClickStatus(tag);
        if (mItemListener != null) {
            mItemListener.onClickItem(this, mCurFilterBean);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 设置点击状态
     */
    private void setClickStatus(int position) {
        // Example with tabs A, B, C starting at 0, 1, 1. Tap B: B toggles from 1 to 0 (down
        // arrow), A stays 0 and C is reset to 1. Tap B again: B becomes 1 (up arrow). Tap C: C
        // toggles from 1 to 0 and B is reset to 1, so each newly chosen non-first tab starts
        // descending.
        for (int i = 0; i < filterBeans.size(); i++) {
            FilterBean bean = filterBeans.get(i);
            if (position == bean.positon) {
                // The first tab has no direction, so a tap on any tab leaves it at 0.
                if (i == 0) {
                    bean.status = 0;
                } else {
                    if (bean.status == 0) {
                        bean.status = 1;
                    } else {
                        bean.status = 0;
                    }
                }
            } else {
                if (i == 0) {
                    bean.status = 0;
                } else {
                    bean.status = 1;
                }
            }
        }
        // Indexing by position works because each bean's positon equals its index in filterBeans.
        mCurFilterBean = filterBeans.get(position);

        // Every tab is repainted, not just the tapped one, so the previous selection loses its
        // color and its arrow goes back to the neutral image.
        for (int i = 0; i < mViews.size(); i++) {
            LinearLayout view = mViews.get(i);
            TextView textView = (TextView) view.getChildAt(0);
            ImageView imageView = (ImageView) view.getChildAt(1);
            if (i == mCurFilterBean.positon) {
                textView.setTextColor(getSelectColor());
                if (i == 0) {
                    //如果是全部筛选
                    imageView.setVisibility(GONE);
                } else {
                    imageView.setVisibility(VISIBLE);
                    if (mCurFilterBean.status == 0) {
                        //降序
                        imageView.setImageResource(R.drawable.sdh_order_down);
                    } else {
                        //升序
                        imageView.setImageResource(R.drawable.sdh_order_up);
                    }
                }
            } else {
                textView.setTextColor(getUnSelectColor());
                if (i == 0) {
                    //如果是全部筛选
                    imageView.setVisibility(GONE);
                } else {
                    imageView.setVisibility(VISIBLE);
                    imageView.setImageResource(R.drawable.sdh_order_default);
                }
            }
        }
    }


    /**
     * 设置选择状态
     * @param position
     * @param order
     */
    public void setSelectStatus(int position,int order){
        // Lets the caller select a tab and direction without a tap, and the listener is not
        // notified. Position must be a valid index, because filterBeans.get below throws
        // otherwise. The chosen bean takes order as given. The others get 0 when position is 0 and
        // 1 otherwise, and a later tap toggles them from that value.
        for (int i = 0; i < filterBeans.size(); i++) {
            FilterBean bean = filterBeans.get(i);
            if (position == bean.positon) {
                bean.status = order;
            } else {
                if (position == 0) {
                    bean.status = 0;
                } else {
                    bean.status = 1;
                }
            }
        }
        mCurFilterBean = filterBeans.get(position);

        // Same repaint as in setClickStatus, driven by the new mCurFilterBean.
        for (int i = 0; i < mViews.size(); i++) {
            LinearLayout view = mViews.get(i);
            TextView textView = (TextView) view.getChildAt(0);
            ImageView imageView = (ImageView) view.getChildAt(1);
            if (i == mCurFilterBean.positon) {
                textView.setTextColor(getSelectColor());
                if (i == 0) {
                    //如果是全部筛选
                    imageView.setVisibility(GONE);
                } else {
                    imageView.setVisibility(VISIBLE);
                    if (mCurFilterBean.status == 0) {
                        //降序
                        imageView.setImageResource(R.drawable.sdh_order_down);
                    } else {
                        //升序
                        imageView.setImageResource(R.drawable.sdh_order_up);
                    }
                }
            } else {
                textView.setTextColor(getUnSelectColor());
                if (i == 0) {
                    //如果是全部筛选
                    imageView.setVisibility(GONE);
                } else {
                    imageView.setVisibility(VISIBLE);
                    imageView.setImageResource(R.drawable.sdh_order_default);
                }
            }
        }
    }

    /**
     * Plain state holder; positon must match the bean's index in filterBeans and the tab's tag,
     * since both lookups go by index.
     */
    public static class FilterBean {
        public int positon;//对应的位置
        public int status;//状态：这里的状态对于默认项和非默认项之间是有区别的。
        //如果对应的是默认的全部选项，这里的0代表的是选中，1的话代表的是没有选中。
        //如果对应的不是默认的选项，0代表的是降序，1代表的是升序；
        public String title;

        @Override
        public String toString() {
            // title is left out of the string form.
            return "FilterBean{" +
                    "positon=" + positon +
                    ", status=" + status +
                    '}';
        }
    }

    /**
     * Called after each tap with this view and the bean that is now selected.
     */
    public interface OnFilterItemListener {
        void onClickItem(FilterOrderView orderView, FilterBean bean);
    }

}
