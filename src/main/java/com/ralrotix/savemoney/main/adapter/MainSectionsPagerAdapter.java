package com.ralrotix.savemoney.main.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the main screen, one fragment per bottom tab, in tab order. mCurrentFragment is the page
 * the pager shows.
 */
public class MainSectionsPagerAdapter extends FragmentPagerAdapter {

    public Fragment mCurrentFragment;
    private final FragmentManager mFragmentManager;
    private List<Fragment> mFragments = new ArrayList<>();

    public MainSectionsPagerAdapter(FragmentManager fm) {
        super(fm);
        mFragmentManager = fm;
    }

    public void setFragments(ArrayList<Fragment> fragments) {
        mFragments = fragments == null ? new ArrayList<Fragment>() : fragments;
    }

    public List<Fragment> getFragments() {
        return mFragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    /**
     * Pages are replaced as a whole when the tabs change, so none keeps its position.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        mCurrentFragment = (Fragment) object;
    }

    /**
     * Removes this adapter's pages from the fragment manager; the pager keeps them under tags by
     * position, and a new adapter would otherwise get the old pages back.
     */
    public void destroy() {
        if (!mFragments.isEmpty() && !mFragmentManager.isDestroyed()) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            for (Fragment fragment : mFragments) {
                transaction.remove(fragment);
            }
            transaction.commitNowAllowingStateLoss();
        }
        mFragments = new ArrayList<>();
        mCurrentFragment = null;
    }
}
