/*
 * Same page helpers as BaseActivity, for fragments: mActivity comes from onAttach, isDestroy is
 * raised in onDestroy, and an optional NoDataView is driven through loading, error, empty and done
 * states once setupNoDataView has bound it. All state methods return early while no view is bound.
 * The pager hooks do nothing here and exist for subclasses to override.
 */
package com.ralrotix.base.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ralrotix.base.provider.IAccountService;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.widge.NoDataView;

/**
 * Base of the pager pages. The hosting activity calls onSelected/onUnSelected when its pager
 * switches pages, onPageScrollStateChanged on every page while it scrolls, and onDataRefresh when
 * the current page should reload; the base implementations do nothing.
 */
public class BaseFragment extends Fragment {

    protected Activity mActivity;
    protected boolean hasInit;
    protected boolean isDestroy;

    /**
     * 页面的加载/错误/空数据视图，setupNoDataView之后才有值
     */
    private NoDataView mNoDataView;
    /**
     * Style from setup; showError puts it back after showEmpty changed it.
     */
    private int mNoDataStyle;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity; attaching to any other context throws a
        // ClassCastException here.
        mActivity = (Activity) context;
    }

    public void onSelected() {
    }

    public void onUnSelected() {
    }

    public void onDataRefresh() {
    }

    /**
     * @param state        ViewPager scroll state
     * @param currentIndex index of the page now current in the pager
     */
    public void onPageScrollStateChanged(int state, int currentIndex) {
    }

    protected void setupNoDataView(NoDataView noDataView, int style, NoDataView.OnRetryListener listener) {
        mNoDataView = noDataView;
        // With a null view every state method below returns early.
        if (mNoDataView == null) {
            return;
        }
        mNoDataStyle = style;
        mNoDataView.setStyle(style);
        mNoDataView.setmListener(listener);
    }

    protected void showLoading() {
        if (mNoDataView == null) {
            return;
        }
        mNoDataView.setVisibility(View.VISIBLE);
        mNoDataView.showErrorTip(false);
        mNoDataView.showLoading(true);
    }

    protected void showError() {
        if (mNoDataView == null) {
            return;
        }
        mNoDataView.setVisibility(View.VISIBLE);
        mNoDataView.showLoading(false);
        mNoDataView.setStyle(mNoDataStyle);
        mNoDataView.showErrorTip(true);
    }

    protected void showEmpty() {
        // showError first, then the empty style, because showError would otherwise reset the style
        // to the setup one.
        showError();
        if (mNoDataView != null) {
            mNoDataView.setStyle(NoDataView.NO_NO_SEARCH_TYPE);
        }
    }

    protected void onLoadingComplete() {
        if (mNoDataView == null) {
            return;
        }
        mNoDataView.showLoading(false);
        mNoDataView.showErrorTip(false);
        mNoDataView.setVisibility(View.GONE);
    }

    protected void toastNoFun() {
        ARouterUtils.toastNoFun();
    }

    protected boolean getIsMember() {
        IAccountService accountService = ARouterUtils.newAccountService();
        return accountService != null && accountService.hasMember();
    }

    @Override
    public void onDestroy() {
        // Raised before super.onDestroy so later callbacks can check it and skip view work.
        isDestroy = true;
        super.onDestroy();
    }
}
