/*
 * Holds two parallel lists, fragments and their ClassifyBean categories, that are matched by
 * index. Page n is fragments[n], and its title is the name of categories[n] when that entry
 * exists. setFragments replaces both lists wholesale, and the caller must then call
 * notifyDataSetChanged for the pager to see the change. Because getItemPosition always returns
 * POSITION_NONE, every such notification drops and recreates all pages instead of keeping the ones
 * that still match.
 */
package com.ralrotix.savemoney.home.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralrotix.base.base.BaseFragment;
import com.ralrotix.savemoney.home.bean.ClassifyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a category pager: one fragment per category, titled with the category's name. The page
 * on screen is kept in mCurrentFragment; destroy() empties the adapter, so the following
 * notifyDataSetChanged removes every page.
 */
public class MyPagerAdapter extends FragmentStatePagerAdapter {
    private final List<BaseFragment> fragments = new ArrayList<>();
    private final List<ClassifyBean> categories = new ArrayList<>();
    public BaseFragment mCurrentFragment;

    public MyPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Both lists are cleared and refilled, never merged, and a null argument leaves that list
     * empty. The two lists may differ in length; the page count follows fragments alone.
     */
    public void setFragments(List<BaseFragment> fragments, List<ClassifyBean> categories) {
        this.fragments.clear();
        this.categories.clear();
        if (fragments != null) {
            this.fragments.addAll(fragments);
        }
        if (categories != null) {
            this.categories.addAll(categories);
        }
    }

    public void destroy() {
        fragments.clear();
        categories.clear();
        mCurrentFragment = null;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Relies on position being below getCount(). An index past the end of fragments throws.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Always treating a page as gone makes notifyDataSetChanged rebuild every page. This is
        // what lets setFragments or destroy take effect.
        return POSITION_NONE;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // Every fragment comes from a List of BaseFragment, so the cast holds for any page this
        // adapter creates.
        mCurrentFragment = (BaseFragment) object;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The bound check covers a categories list shorter than fragments. For example, with 3
        // fragments and 2 categories, page 2 gets the title "". A null name also falls back to "".
        if (position < categories.size() && categories.get(position).getName() != null) {
            return categories.get(position).getName();
        }
        return "";
    }
}
