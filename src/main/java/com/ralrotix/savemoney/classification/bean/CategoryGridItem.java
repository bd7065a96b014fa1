/*
 * Mutable bean for one grid cell. Every field stays null, false or zero until its setter runs.
 * getType and getVariableId tell the multi-type adapter how to show the item.
 */
package com.ralrotix.savemoney.classification.bean;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.listener.OnItemClickListener;

/**
 * One category icon in a grid: name, image, the action it opens, whether it is the current one,
 * and its index in the grid.
 */
public class CategoryGridItem implements MultiTypeAsyncAdapter.IItem {
    private String name;
    private String imgUrl;
    private String action;
    private boolean select;
    private int position;
    private OnItemClickListener itemClickListener;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The layout resource itself serves as the item type.
     */
    @Override
    public int getType() {
        return R.layout.category_grid_item;
    }

    /**
     * The same id that CategoryLeftItem returns.
     */
    @Override
    public int getVariableId() {
        return 1;
    }
}
