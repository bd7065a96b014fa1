/*
 * Supplies the search result pager with fragments and titles from two parallel lists matched by
 * index. setFragments copies both lists in. Because getItemPosition answers POSITION_NONE, every
 * notifyDataSetChanged makes the pager drop its current pages and call getItem again.
 */
package com.ralrotix.mall.search.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralrotix.base.base.BaseFragment;
import com.ralrotix.mall.bean.SearchTopBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the search result page: one SearchResultFragment per tab, titled with the tab's name.
 * destroy() empties it, so the following notifyDataSetChanged removes every page.
 */
public class SchPagerAdapter extends FragmentStatePagerAdapter {
    private final List<BaseFragment> fragments = new ArrayList<>();
    private final List<SearchTopBean> tabs = new ArrayList<>();

    public SchPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Replaces the contents rather than appending, and a null list leaves that side empty. The
     * caller's lists are copied, so later changes to them do not reach the pager.
     */
    public void setFragments(List<BaseFragment> fragments, List<SearchTopBean> tabs) {
        this.fragments.clear();
        this.tabs.clear();
        if (fragments != null) {
            this.fragments.addAll(fragments);
        }
        if (tabs != null) {
            this.tabs.addAll(tabs);
        }
    }

    public void destroy() {
        fragments.clear();
        tabs.clear();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Falls back to an empty title when tabs is shorter than fragments or a tab has no name.
        // For example, 3 fragments and 2 tabs give "" for position 2.
        if (position < tabs.size() && tabs.get(position).getName() != null) {
            return tabs.get(position).getName();
        }
        return "";
    }
}
