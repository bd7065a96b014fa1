/*
 * Declares the callbacks the search pages' views call. The header controls use plain View clicks.
 * The keyword and label callbacks also carry the text and position, and for labels the source,
 * search way and hot flag.
 */
package com.ralrotix.mall.search.listener;

import android.view.View;

/**
 * Clicks of the search page and the search result page (header buttons, suggestion rows, history
 * and hot-word chips).
 */
public interface OnClickListener {
    void onBackIconClick(View view);

    void onSearchBtnClick(View view);

    void onDeleteBtnClick(View view);

    void onArrowDownClick(View view);

    void onKeywordItemClick(View view, String name, int position);

    void onTextClearClick(View view);

    void onLabelTextClick(String content, int position, int source, int searchWay, boolean isHot);
}
