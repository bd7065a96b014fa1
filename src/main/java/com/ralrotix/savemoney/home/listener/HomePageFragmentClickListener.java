/*
 * Callbacks for the home page's search box, top category icon and novice course clicks.
 */
package com.ralrotix.savemoney.home.listener;

import android.view.View;

public interface HomePageFragmentClickListener {

    //搜索框点击
    void topSearchLayoutClick(View view);

    //顶部一级分类点击
    void clickRightCategoryIcon(View view);

    //新手课程的点击
    void clickNoviceCourse(View view);

}
