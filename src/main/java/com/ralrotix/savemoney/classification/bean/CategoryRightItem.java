package com.ralrotix.savemoney.classification.bean;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.savemoney.R;

import java.util.List;

/**
 * 分类界面右侧分类按钮数据
 */
public class CategoryRightItem implements MultiTypeAsyncAdapter.IItem {
    private String name;
    /**
     * Defaults to 3, so an item takes three grid columns unless a caller sets another span count.
     */
    private int spanCount = 3;  // 默认占三列
    /**
     * Child items shown under this entry; null until set and kept as the same list the caller
     * passed in.
     */
    private List<MultiTypeAsyncAdapter.IItem> data;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<MultiTypeAsyncAdapter.IItem> getData() {
        return data;
    }

    public void setData(List<MultiTypeAsyncAdapter.IItem> data) {
        this.data = data;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public int getType() {
        // The layout resource id doubles as the view type, so every instance shares one view type
        // in the adapter.
        return R.layout.category_right_item;
    }

    @Override
    public int getVariableId() {
        // Fixed binding variable id used by the adapter when binding this item to its layout.
        return 1;
    }
}
