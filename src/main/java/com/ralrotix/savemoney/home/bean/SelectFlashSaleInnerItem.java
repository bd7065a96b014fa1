package com.ralrotix.savemoney.home.bean;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.listener.OnItemClickListener;

/**
 * One product card of the flash-sale strip: picture, title, sale and original price, sold count,
 * whether it is sold out, and what a click opens.
 */
public class SelectFlashSaleInnerItem implements MultiTypeAsyncAdapter.IItem {
    private String skipUrl;
    private String imgUrl;
    private String salePrice;
    private String disPrice;
    private String saleTotal;
    private String action;
    private String title;
    private boolean saleFinish;
    private int listPosition;
    private OnItemClickListener listener;

    public String getSkipUrl() {
        return skipUrl;
    }

    public void setSkipUrl(String skipUrl) {
        this.skipUrl = skipUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getDisPrice() {
        return disPrice;
    }

    public void setDisPrice(String disPrice) {
        this.disPrice = disPrice;
    }

    public String getSaleTotal() {
        return saleTotal;
    }

    public void setSaleTotal(String saleTotal) {
        this.saleTotal = saleTotal;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSaleFinish() {
        return saleFinish;
    }

    public void setSaleFinish(boolean saleFinish) {
        this.saleFinish = saleFinish;
    }

    public int getListPosition() {
        return listPosition;
    }

    public void setListPosition(int listPosition) {
        this.listPosition = listPosition;
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getType() {
        return R.layout.fragment_select_flashsale_list_item;
    }

    @Override
    public int getVariableId() {
        return 1;
    }
}
