/*
 * A plain holder with no logic. The getter returns the same list that was given to the setter, so
 * it is null until set.
 */
package com.ralrotix.savemoney.my.bean;

import com.ralrotix.bussiness.bean.ProductBean;

import java.util.List;

/**
 * The draw data of a product module on the mine page: the products to show.
 */
public class MineProductBean {
    private List<ProductBean.ProductItem> products;

    public List<ProductBean.ProductItem> getProducts() {
        return products;
    }

    public void setProducts(List<ProductBean.ProductItem> products) {
        this.products = products;
    }
}
