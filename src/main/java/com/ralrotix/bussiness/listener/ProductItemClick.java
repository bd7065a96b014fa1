/*
 * Callback interface that receives the ProductItem that was clicked.
 */
package com.ralrotix.bussiness.listener;

import com.ralrotix.bussiness.bean.ProductItem;

public interface ProductItemClick {
    void onProductItemClick(ProductItem productItem);
}
