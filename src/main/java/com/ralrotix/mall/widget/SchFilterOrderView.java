/*
 * Builds a horizontal row of equal-width filter tabs, one per ConditionsBean, and keeps the beans
 * and their tab views in step. setTitleList rebuilds the row, with createView styling each tab
 * from its bean: the selected one bold and darker, with a down arrow for sort_type 0, an up arrow
 * for other values and none for -1, while unselected tabs show a neutral arrow unless sort_type is
 * -1. A click updates the flags on the beans, restyles every tab from them and then tells the
 * listener.
 */
package com.ralrotix.mall.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralrotix.mall.R;
import com.ralrotix.mall.bean.SearchTopBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 自定义创建筛选排序tab部分
 */


public class SchFilterOrderView extends LinearLayout implements View.OnClickListener {

    /**
     * Index i holds the label-and-arrow container of tab i, matching filterBeans; createView
     * appends here, so calling it outside setTitleList breaks that match.
     */
    private List<LinearLayout> mViews = new ArrayList<>();//筛选项View集合
    private Context mContext;
    /**
     * Holds the caller's list itself, and clicks change the selected and sort_type fields of its
     * beans.
     */
    public List<SearchTopBean.ConditionsBean> filterBeans = new ArrayList<>();

    private OnFilterItemListener mItemListener;

    public SchFilterOrderView(Context context) {
        this(context, null);
    }

    public SchFilterOrderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        //水平排列
        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundResource(R.color.sdh_white);
    }

    public void setOnFilterItemListener(OnFilterItemListener listener){
        mItemListener = listener;
    }

    /**
     * Forces the first bean to selected but leaves the flags of the others as passed in.
     */
    public void setTitleList(List<SearchTopBean.ConditionsBean> titles) {
        if (titles == null || titles.size() < 0) {
            return;
        }
        if (getChildCount() > 0) {
            removeAllViews();
        }
        if (!mViews.isEmpty()) {
            mViews.clear();
        }
        // One params object serves every tab; width 0 with weight 1 splits the row evenly, so
        // three tabs each get a third.
        LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        params.gravity = Gravity.CENTER_VERTICAL;
        this.filterBeans = titles;
        if (titles != null && titles.size() > 0) {
            for (int i=0; i<titles.size(); i++) {
                SearchTopBean.ConditionsBean view = titles.get(i);
                if (i == 0) {
                    view.setSelected(1);
                }

                FrameLayout frameLayout = createView(view);
                // The tag is the tab's index, which onClick uses to look up its bean.
                frameLayout.setTag(i);
                frameLayout.setOnClickListener(this);
                addView(frameLayout, params);
            }
        }

    }

    /**
     * 根据数据创建筛选项View
     *
     */
    public FrameLayout createView(SearchTopBean.ConditionsBean data) {
        // The layout must hold a container whose child 0 is a TextView and child 1 an ImageView,
        // since both are cast by position here and in setClickStatus.
        FrameLayout frameLayout = (FrameLayout) inflate(mContext, R.layout.sdh_base_order_view, null);

        LinearLayout mAdapterView = frameLayout.findViewById(R.id.adh_view_lt);

        TextView firstV = (TextView) mAdapterView.getChildAt(0);  //获取文本View
        firstV.setTextSize(14);
        ImageView imageView = (ImageView) mAdapterView.getChildAt(1); //获取图片View
        firstV.setText(data.getKey());

        if(data.getSelected()==1) {
            firstV.setTextColor(getSelectColor());
            firstV.setTypeface(Typeface.DEFAULT_BOLD);
            if (data.getSort_type() == -1) {
                imageView.setVisibility(GONE);
            } else {
                imageView.setVisibility(VISIBLE);
                if (data.getSort_type() == 0) {
                    imageView.setImageResource(R.drawable.search_order_down);
                } else {
                    imageView.setImageResource(R.drawable.search_order_up);
                }
            }
        } else {
            firstV.setTextColor(getUnSelectColor());
            firstV.setTypeface(Typeface.DEFAULT);
            if (data.getSort_type() == -1) {
                imageView.setVisibility(GONE);
            } else {
                imageView.setVisibility(VISIBLE);
                imageView.setImageResource(R.drawable.search_order_default);
            }
        }

        mViews.add(mAdapterView);

        return frameLayout;
    }

    private int getUnSelectColor() {
        return Color.parseColor("#666666");
            }

    private int getSelectColor() {
        return Color.parseColor("#333333");

    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Relies on the index tag set in setTitleList; the listener is called only after the beans
        // and views are restyled.
        int i = (int) v.getTag();
        SearchTopBean.ConditionsBean conditionsBean = filterBeans.get(i);

        setClickStatus(conditionsBean);
        if (mItemListener != null) {
            mItemListener.onClickItem(this, i, conditionsBean);
                }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

    /**
     * Matches beans by key, so every bean with the clicked key is selected and has its sort
     * toggled. A sortable bean flips between 0 and 1 on each click, even when it was not selected
     * before: 0 becomes 1 and shows the up arrow.
     */
    private void setClickStatus(SearchTopBean.ConditionsBean conditionsBean) {
        for (int i=0; i<filterBeans.size(); i++) {
            SearchTopBean.ConditionsBean filterBean = filterBeans.get(i);
            if (conditionsBean.getKey().equals(filterBean.getKey())) {
                if (filterBean.getSort_type() != -1) {
                    if (filterBean.getSort_type() == 0) {
                        filterBean.setSort_type(1);
                    } else {
                        filterBean.setSort_type(0);
                    }
                }
                filterBean.setSelected(1);
            } else {
                filterBean.setSelected(0);
            }
        }

        // Restyles from the updated beans by index, which assumes mViews and filterBeans are the
        // same length.
        for (int i=0; i<mViews.size(); i++) {
            LinearLayout mAdapterView = mViews.get(i);
            TextView textView = (TextView) mAdapterView.getChildAt(0);
            ImageView imageView = (ImageView) mAdapterView.getChildAt(1);
            SearchTopBean.ConditionsBean filterBean = filterBeans.get(i);
            if(filterBean.getSelected()==1) {
                textView.setTextColor(getSelectColor());
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                if (filterBean.getSort_type() == -1) {
                    imageView.setVisibility(GONE);
                } else {
                    imageView.setVisibility(VISIBLE);
                    if (filterBean.getSort_type() == 0) {
                        imageView.setImageResource(R.drawable.search_order_down);
                    } else {
                        imageView.setImageResource(R.drawable.search_order_up);
                    }
                }
            } else {
                textView.setTextColor(getUnSelectColor());
                textView.setTypeface(Typeface.DEFAULT);
                if (filterBean.getSort_type() == -1) {
                    imageView.setVisibility(GONE);
                } else {
                    imageView.setVisibility(VISIBLE);
                    imageView.setImageResource(R.drawable.search_order_default);
                }
            }
        }
    }

    public interface OnFilterItemListener {
        void onClickItem(SchFilterOrderView view, int position, SearchTopBean.ConditionsBean conditions);
    }

}
