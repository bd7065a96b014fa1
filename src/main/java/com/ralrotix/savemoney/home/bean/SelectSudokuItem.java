/*
 * List entry partly filled from JSON: Gson maps the "banner" key to a banner bean and "data" to a
 * list of SelectSudokuInnerItem. innerList and the click listener carry no annotation and have
 * their own setters. It reports fragment_select_sudoku_item as its layout type.
 */
package com.ralrotix.savemoney.home.bean;

import com.google.gson.annotations.SerializedName;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bean.SdhBaseBean;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.listener.OnItemClickListener;

import java.util.List;

public class SelectSudokuItem implements MultiTypeAsyncAdapter.IItem {
    /**
     * The annotation ties the field to its JSON key, so renaming bannerBean does not change which
     * key fills it.
     */
    @SerializedName("banner")
    private SdhBaseBean bannerBean;
    @SerializedName("data")
    private List<SelectSudokuInnerItem> sudokuBeanList;
    public List<MultiTypeAsyncAdapter.IItem> innerList;
    private OnItemClickListener listener;

    public SdhBaseBean getBannerBean() {
        return bannerBean;
    }

    public void setBannerBean(SdhBaseBean bannerBean) {
        this.bannerBean = bannerBean;
    }

    /**
     * The getter name differs from the field and setter, but all three refer to the same list.
     */
    public List<SelectSudokuInnerItem> getSudokuList() {
        return sudokuBeanList;
    }

    public void setSudokuBeanList(List<SelectSudokuInnerItem> sudokuBeanList) {
        this.sudokuBeanList = sudokuBeanList;
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public List<MultiTypeAsyncAdapter.IItem> getInnerList() {
        return innerList;
    }

    public void setInnerList(List<MultiTypeAsyncAdapter.IItem> innerList) {
        this.innerList = innerList;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getType() {
        return R.layout.fragment_select_sudoku_item;
    }
    @Override
    public int getVariableId() {
        return 1;
    }
}
