/*
 * Bean for one row: it holds only a label and the click-handler object, and names its own layout
 * as its item type.
 */
package com.ralrotix.savemoney.classification.bean;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.classification.listener.ClickHandlers;

/**
 * One entry of the category screen's left list; clicks go to the shared ClickHandlers.
 */
public class CategoryLeftItem implements MultiTypeAsyncAdapter.IItem {
    private String name;
    private ClickHandlers clickHandlers;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ClickHandlers getClickHandlers() {
        return clickHandlers;
    }

    public void setClickHandlers(ClickHandlers clickHandlers) {
        this.clickHandlers = clickHandlers;
    }

    @Override
    public int getType() {
        return R.layout.category_left_item;
    }

    /**
     * The same id that CategoryGridItem returns.
     */
    @Override
    public int getVariableId() {
        return 1;
    }
}
