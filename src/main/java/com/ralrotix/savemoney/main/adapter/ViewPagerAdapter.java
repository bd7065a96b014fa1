/*
 * Backs a ViewPager with a list of ready-made Views instead of fragments. instantiateItem attaches
 * the view at a position to the pager's container and returns that same view as the page key.
 * isViewFromObject matches keys by identity, and destroyItem detaches the view again.
 */
package com.ralrotix.savemoney.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    private Context context;
    private List<View> list = new ArrayList<>();

    public ViewPagerAdapter(Context context) {
        this.context = context;
    }

    public void addView(View view) {
        list.add(view);
        notifyDataSetChanged();
    }

    public void addView(View view, int position) {
        list.add(position, view);
        notifyDataSetChanged();
    }

    public void removeView(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Adopts the caller's list as is and sends no change notice, so the pager only sees the new
     * views after a later notify.
     */
    public void setAdapterRes(List<View> views) {
        this.list = views;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = list.get(position);
        container.addView(itemView);
        return itemView;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and re-instantiate every page on each notify, so
        // insertions and removals shift pages correctly.
        return POSITION_NONE;
    }
}
