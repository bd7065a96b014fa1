/*
 * Groups a list of SearchTopBean entries, a list of BaseFragment instances and a selected index
 * into one holder.
 */
package com.ralrotix.mall.bean;

import com.ralrotix.base.base.BaseFragment;

import java.util.List;

public class SearchFragmentBean {

    private List<SearchTopBean> topBeanList;
    private List<BaseFragment> fragmentList;
    /**
     * Defaults to 0 and is not checked against either list's size, so bound it before indexing.
     */
    private int selectIndex;

    public List<SearchTopBean> getTopBeanList() {
        return topBeanList;
    }

    public void setTopBeanList(List<SearchTopBean> topBeanList) {
        this.topBeanList = topBeanList;
    }

    public List<BaseFragment> getFragmentList() {
        return fragmentList;
    }

    public void setFragmentList(List<BaseFragment> fragmentList) {
        this.fragmentList = fragmentList;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }
}
