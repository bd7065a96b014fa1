/*
 * Callbacks the detail screen's rows raise for buying, comments, coupons, the cart icon and
 * similar-product taps; the detail ViewModel hands one implementation to its header, pager and
 * comment rows.
 */
package com.ralrotix.mall.detail;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;

public interface OnClickListener {
    void goToBuyClick(boolean isFromNonBucket);
    void goToMiddleBuyClick(int position);
    void seeMoreCommendClick();
    void onApplyCard();
    void onOpenBackLi();
    void onOpenCalcu(MultiTypeAsyncAdapter.IItem item);
    void onLookActivity();
    void onCouponClick(String url);
    void onCartIconClick(boolean isAdd);
    void onSimilarItemClick(MultiTypeAsyncAdapter.IItem item);//item点击事件

}
