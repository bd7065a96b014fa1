/*
 * Click callbacks for a subcategory screen's right category, close and mask view.
 */
package com.ralrotix.savemoney.home.subclassification.listener;

public interface SubCategoryListener {

    public void onRightCategoryClick();

    public void onCategoryCloseClick();

    public void onMarkViewClick();
}
