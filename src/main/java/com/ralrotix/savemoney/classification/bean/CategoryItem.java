package com.ralrotix.savemoney.classification.bean;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;

import java.util.List;

/**
 * Holds the two item lists for the category screen, one per side; both start null until set, and
 * the setters store the given list without copying it.
 */
public class CategoryItem {
    private List<MultiTypeAsyncAdapter.IItem> categoryLeftItem;
    private List<MultiTypeAsyncAdapter.IItem> categoryRightItem;

    public List<MultiTypeAsyncAdapter.IItem> getCategoryLeftItem() {
        return categoryLeftItem;
    }

    public void setCategoryLeftItem(List<MultiTypeAsyncAdapter.IItem> categoryLeftItem) {
        this.categoryLeftItem = categoryLeftItem;
    }

    public List<MultiTypeAsyncAdapter.IItem> getCategoryRightItem() {
        return categoryRightItem;
    }

    public void setCategoryRightItem(List<MultiTypeAsyncAdapter.IItem> categoryRightItem) {
        this.categoryRightItem = categoryRightItem;
    }
}
