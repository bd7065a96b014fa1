/*
 * Gives every page a reference to itself as mActivity, lifecycle flags, and one shared way to
 * drive an optional NoDataView through loading, error, empty and done states. All state methods
 * return early until setupNoDataView has bound a non-null view, so a page without one can call
 * them freely. isDestroy is raised in onDestroy; hasInit is left for subclasses to set. Membership
 * and the "no function" toast go through ARouterUtils services.
 */
package com.ralrotix.base.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ralrotix.base.provider.IAccountService;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.widge.NoDataView;

/**
 * Base of the app's pages. onInitView and onInitData are hooks only: the base never calls them,
 * a subclass calls them from its own onCreate when it needs them.
 */
public class BaseActivity extends AppCompatActivity {

    protected Activity mActivity;
    protected boolean isDestroy;
    /**
     * Never set here; subclasses use it to track their own first initialisation.
     */
    protected boolean hasInit;

    /**
     * 页面的加载/错误/空数据视图，setupNoDataView之后才有值
     */
    private NoDataView mNoDataView;
    /**
     * Style given at setup, put back by showError because showEmpty switches the view to another
     * style.
     */
    private int mNoDataStyle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
    }

    protected void onInitView() {
    }

    protected void onInitData() {
    }

    /**
     * Binds the page's NoDataView. The style is one of the NoDataView constants; listener may be
     * null, then the reload button does nothing.
     */
    protected void setupNoDataView(NoDataView noDataView, int style, NoDataView.OnRetryListener listener) {
        mNoDataView = noDataView;
        // A null view clears the binding, and every state method then does nothing.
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
        // The tip is hidden first so loading and error never show together.
        mNoDataView.showErrorTip(false);
        mNoDataView.showLoading(true);
    }

    protected void showError() {
        if (mNoDataView == null) {
            return;
        }
        mNoDataView.setVisibility(View.VISIBLE);
        mNoDataView.showLoading(false);
        // Offline this switches to the no-network tip, otherwise the style given at setup.
        mNoDataView.setStyle(mNoDataStyle);
        mNoDataView.showErrorTip(true);
    }

    /**
     * The error tip in the empty-list style, not the failure one; the caller may replace the text
     * through getErrorTip() afterwards.
     */
    protected void showEmpty() {
        // Runs the error path first so visibility and loading are set, then swaps the style; the
        // order matters because showError resets the style to the one from setup.
        showError();
        if (mNoDataView != null) {
            mNoDataView.setStyle(NoDataView.NO_NO_SEARCH_TYPE);
        }
    }

    /**
     * Hides the whole NoDataView so the page content shows.
     */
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

    /**
     * 关闭所有页面（退出应用）。finishAffinity finishes this page and every page below it in the
     * task, whatever class they extend.
     */
    protected void closeAllActivity() {
        finishAffinity();
    }

    /**
     * 当前用户是否会员；没有账户服务时按非会员处理
     */
    protected boolean getIsMember() {
        IAccountService accountService = ARouterUtils.newAccountService();
        return accountService != null && accountService.hasMember();
    }

    @Override
    protected void onDestroy() {
        // Raised before super.onDestroy, so callbacks arriving during or after destruction can
        // check it and skip view work.
        isDestroy = true;
        super.onDestroy();
    }
}
