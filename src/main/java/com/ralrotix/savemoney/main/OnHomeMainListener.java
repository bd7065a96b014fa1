/*
 * Callback contract for the home screen: it passes on SmartRefreshLayout state changes with old
 * and new states, an integer oy, and a HomeBotThemeBean for theme styling.
 */
package com.ralrotix.savemoney.main;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.ralrotix.savemoney.home.bean.HomeBotThemeBean;

public interface OnHomeMainListener {

    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);

    void onPurposeListener(int oy);

    void onThemeStyle(HomeBotThemeBean homeBotThemeBean);

}
