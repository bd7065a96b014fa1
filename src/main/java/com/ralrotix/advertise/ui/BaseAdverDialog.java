/*
 * Base for dialogs that show an ad inside their layout. A subclass finds the ad views, creates the
 * loader and then picks a config, which starts the load. The order is findAdAllView, then
 * initAdver, then parseAdConfig: initAdver binds the loader to mAdverContent, and newResLoad uses
 * that loader. A layout listener keeps the dialog placed on screen. One shared listener turns load
 * and show failures into the onLoadFailure hook and turns ad close into dismiss, and dismiss
 * releases the loader and the layout listener.
 */
package com.ralrotix.advertise.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import com.ralrotix.advertise.R;
import com.ralrotix.advertise.iml.AdapterLoadListener;
import com.ralrotix.advertise.net.AdConfigBean;
import com.ralrotix.advertise.utils.AllAdverResLoad;
import com.ralrotix.advertise.utils.CsjAdverLoad;
import com.ralrotix.base.base.BaseDialog;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.ViewUtil;

import java.util.List;

/**
 * 基础广告Dialog
 */

public abstract class BaseAdverDialog extends BaseDialog {
    protected AllAdverResLoad mAllAdverResLoad;
    protected ViewGroup mAdverRoot;
    protected ViewGroup mAdverContent;
    protected AdConfigBean mAdConfigBean;
    /**
     * Index into the config list given to CsjAdverLoad.getAdConfigBean; it is replaced by the
     * returned index, so a later parseAdConfig call continues from there.
     */
    protected int mCurAdIndex;
    /**
     * JSON parameter given at construction, kept for subclasses.
     */
    protected String mExtraStr;
    protected ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;

    /**
     * One listener shared by every load this dialog starts.
     */
    protected AdapterLoadListener mAdapterLoadListener = new AdapterLoadListener() {
        @Override
        public void onLoadFailure(String data) {
            super.onLoadFailure(data);
            BaseAdverDialog.this.onLoadFailure(data);
        }

        @Override
        public void onAdShowFail(Object data) {
            super.onAdShowFail(data);
            BaseAdverDialog.this.onLoadFailure(data);
        }

        @Override
        public void onAdClose(Object data) {
            super.onAdClose(data);
            // Closing the ad closes the whole dialog.
            BaseAdverDialog.this.dismiss();
        }
    };

    public BaseAdverDialog(Context context, String jsonParameter) {
        this(context, R.style.SdhBaseDialogNoAnmi, jsonParameter);
    }

    public BaseAdverDialog(Context context, int themeResId, String jsonParameter) {
        super(context, themeResId);
        mExtraStr = jsonParameter;
    }

    protected void findAdAllView(View rootView) {
        mAdverRoot = rootView.findViewById(R.id.adver_root);
        // Either view may be absent from the layout; the centring listener is only attached when
        // adver_root exists.
        mAdverContent = rootView.findViewById(R.id.base_ad_card);
        try {
            if (mAdverRoot != null) {
                onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Runs on every layout pass of the tree, so setDialogCenter has to stop
                        // re-applying once the dialog is placed.
                        setDialogCenter();
                    }
                };
                mAdverRoot.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    protected void initAdver() {
        mAllAdverResLoad = new AllAdverResLoad();
        // Binds the loader to the ad container found by findAdAllView, so that method must run
        // first.
        mAllAdverResLoad.init(mActivity, mAdverContent);
    }

    protected void newResLoad() {
        mAllAdverResLoad.adLoad(mAdConfigBean, mAdapterLoadListener);
    }

    protected void parseAdConfig(String configJsonList) {
        parseAdConfig(configJsonList, true);
    }

    protected void parseAdConfig(String configJsonList, boolean isNewRes) {
        // An empty or null string returns without calling hideAdContent, unlike an empty list
        // below.
        if (!TextUtils.isEmpty(configJsonList)) {
            List<AdConfigBean> mRewardBeans = GsonUtil.fromJsonArray(configJsonList, AdConfigBean.class);
            parseAdConfig(mRewardBeans, isNewRes);
        }
    }

    protected void parseAdConfig(List<AdConfigBean> mRewardBeans) {
        parseAdConfig(mRewardBeans, true);
    }

    protected void parseAdConfig(List<AdConfigBean> mRewardBeans, boolean isNewRes) {
        if (mRewardBeans != null && mRewardBeans.size() > 0) {
            Object[] objects = CsjAdverLoad.getAdConfigBean(mCurAdIndex, mRewardBeans);
            if (objects != null) {
                mCurAdIndex = (int) objects[0];
                mAdConfigBean = (AdConfigBean) objects[1];
                // With isNewRes false only the config is chosen, and nothing loads until
                // newResLoad is called.
                if (isNewRes) newResLoad();
            } else {
                // No usable config is left in the list, so the subclass decides how to hide the ad
                // area.
                hideAdContent();
            }
        } else {
            hideAdContent();
        }
    }

    /**
     * Hook for subclasses; it does nothing here.
     */
    protected void hideAdContent() {

    }

    /**
     * 加载失败，可以返回或者其他，各自dialog定
     */
    public void onLoadFailure(Object data) {
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (mAllAdverResLoad != null) {
            // Releases the loader when the dialog closes, whatever closed it.
            mAllAdverResLoad.onDestory();
        }

        if (mAdverRoot != null && onGlobalLayoutListener != null) {
            // Detaches the centring listener so it no longer runs after the dialog is gone.
            mAdverRoot.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
    }

    /**
     * 设置dialog在整个屏幕的高度里
     */
    private void setDialogCenter() {
        if (mAdverRoot != null) {
            int height = mAdverRoot.getHeight();
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(dm);
            int screenHeight = dm.heightPixels;
            Window dialogWindow = this.getWindow();
            int buttontopMargin = ViewUtil.dp2px(90);
            // Centres mAdverRoot in the screen height minus a 90dp reserve. For example, a 1920px
            // screen, an 800px root and 90dp = 270px give top = (1920 - 800 - 270) / 2 = 425. A
            // root taller than the space gives a negative value, clamped to 0.
            int top = (screenHeight - height - buttontopMargin) / 2;
            if (top <= 0) top = 0;
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            // Already placed so: setting the attributes again would request another layout pass,
            // and so on without end.
            if (layoutParams.height == WindowManager.LayoutParams.MATCH_PARENT
                    && dialogWindow.getDecorView().getPaddingTop() == top) return;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT; //设置为全屏宽
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;//设置为全屏高
            dialogWindow.setGravity(Gravity.CENTER_HORIZONTAL);
            dialogWindow.setBackgroundDrawableResource(R.color.tt_transparent);
            dialogWindow.setAttributes(layoutParams);
            // The window fills the screen with a transparent background, and the decor view's top
            // padding pushes the content down to top.
            dialogWindow.getDecorView().setPadding(0, top, 0, 0);
        }
    }


    protected String getString(int resourceId) {
        // Resolved through the activity rather than the dialog's own context.
        return mActivity.getResources().getString(resourceId);
    }
}
