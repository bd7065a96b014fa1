/*
 * Pairs a list of page fragments with their tab data. The setters accept any List, but the getters
 * cast to ArrayList, so only ArrayList instances or null can be read back without a
 * ClassCastException.
 */
package com.ralrotix.savemoney.main.bean;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class MainTabBeanList {
    private List<Fragment> pageFragment;
    private List<MainTab> tabData;

    public ArrayList<Fragment> getPageFragment() {
        return (ArrayList<Fragment>) pageFragment;
    }

    public void setPageFragment(List<Fragment> pageFragment) {
        this.pageFragment = pageFragment;
    }

    public ArrayList<MainTab> getTabData() {
        return (ArrayList<MainTab>) tabData;
    }

    public void setTabData(List<MainTab> tabData) {
        this.tabData = tabData;
    }
}
