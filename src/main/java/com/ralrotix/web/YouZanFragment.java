/*
 * Hosts a Youzan X5 browser page inside a fragment. The page's URL, title, toolbar visibility and
 * topic id come from a JSON config passed in the arguments, and the page loads behind a loading
 * overlay with a 30-second timeout. Browser events are passed on to the app: auth requests go to
 * the account or mall login, shares go to a share helper, and file choosers return through
 * onActivityResult. A finished payment reports the order and posts the server result on the
 * callBack bus channel, whose observer shows a red-packet dialog. Load state is kept in the
 * timeout, hasError and loadSuccess flags: loadUrl resets them, the timeout runnable sets them,
 * and onProgressChanged reads them once progress reaches 100.
 */
package com.ralrotix.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.socks.library.KLog;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.ralrotix.base.base.BaseFragment;
import com.ralrotix.base.bean.ConfigParams;
import com.ralrotix.base.bean.RedPacketDialogBean;
import com.ralrotix.base.bean.YzLoginBean;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.base.callback.MallCallback;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.provider.IAccountService;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.Machine;
import com.ralrotix.base.utils.UmShareUtils;
import com.ralrotix.base.widge.CommonNorToolbar;
import com.ralrotix.base.widge.NoDataView;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsBuyNowEvent;
import com.youzan.androidsdk.event.AbsChooserEvent;
import com.youzan.androidsdk.event.AbsPaymentFinishedEvent;
import com.youzan.androidsdk.event.AbsShareEvent;
import com.youzan.androidsdk.model.goods.GoodsOfCartModel;
import com.youzan.androidsdk.model.goods.GoodsShareModel;
import com.youzan.androidsdk.model.trade.TradePayFinishedModel;
import com.youzan.androidsdkx5.YouzanBrowser;

public class YouZanFragment extends BaseFragment {

    /**
     * LiveDataBus channel key, also used as the log tag; the payment callback posts to it and
     * initObsever listens on it.
     */
    public static final String REDPACKET_BACK = "callBack";
    /**
     * Parsed from the ExtraData argument in onCreate; onViewCreated reads it without a null check,
     * so the fragment is expected to receive that argument.
     */
    protected ConfigParams configParams;
    /**
     * Topic id sent with the order report; set from ExtraDataOne, defaulted to 31 when zero, and
     * replaced by the config's topic id when that is positive.
     */
    protected int firstLevelTopic;
    protected WebSavePhotoUtils webSavePhotoUtils;
    protected YouzanBrowser mYouZanView;
    protected CommonNorToolbar mToolBar;
    protected NoDataView mNoDataView;
    /**
     * Order id of the last payment whose report succeeded, submitted with the ad task after the
     * red-packet dialog is shown.
     */
    protected String mOrderId;
    /**
     * Starts at 1; a finished payment is reported only while it is 1, after which it becomes 2,
     * and a buy-now event sets it back to 1.
     */
    protected int mOrderCount = 1;
    /**
     * Set by the timeout runnable or by a progress update while the network is down; read when
     * progress reaches 100 to decide on the error page.
     */
    private boolean hasError = false;
    private Handler mHandler;
    private Runnable mTimeoutRunnable;
    /**
     * Milliseconds: 30 * 1000 = 30000, so a load gets 30 seconds before the timeout runnable flags
     * it.
     */
    private static final int LOAD_TIME_OUT = 30 * 1000;
    /**
     * Set only by the timeout runnable and cleared when the next 100% progress is handled.
     */
    private boolean timeout;
    /**
     * True once a load reaches 100% without error; loadUrl resets it for each new load.
     */
    private boolean loadSuccess;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional here: with none, configParams stays null and firstLevelTopic
        // stays 0 until initObsever defaults it.
        Bundle bundle = getArguments();
        String toStringJson = null;
        if (bundle != null) {
            toStringJson = bundle.getString("ExtraData");
            firstLevelTopic = bundle.getInt("ExtraDataOne");
            configParams = GsonUtil.fromJson(toStringJson, ConfigParams.class);
        }
        // Registered in onCreate with this fragment as lifecycle owner, and the topic defaults are
        // applied before the view is built.
        initObsever();
    }

    private void initObsever() {
        // A YzLoginBean is turned into a YouzanToken and synced to both the SDK and this browser
        // so the loaded page shares the login; a null value only logs.
        LiveDataBus.get().with("youzan_login_success").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (o != null) {
                    if (o instanceof YzLoginBean) {
                        YzLoginBean loginBean = (YzLoginBean) o;
                        YouzanToken youzanToken = new YouzanToken();
                        youzanToken.setAccessToken(loginBean.getAccess_token());
                        youzanToken.setCookieKey(loginBean.getCookie_key());
                        youzanToken.setCookieValue(loginBean.getCookie_value());
                        YouzanSDK.sync(mActivity.getApplicationContext(), youzanToken);
                        mYouZanView.sync(youzanToken);
                    }
                } else {
                    KLog.d(REDPACKET_BACK, "有赞登录失败！");
                }
            }
        });
        // A RedPacketDialogBean with display_redpacket true opens the red-packet dialog by router
        // path with the balance, action and JSON-encoded lists, then submits ad task 8 with the
        // stored order id; null, including the null posted when the report fails, or any other
        // object shows nothing.
        LiveDataBus.get().with(REDPACKET_BACK).observe(this, (Observer<Object>) o -> {
            try {
                if (o != null && o instanceof RedPacketDialogBean) {
                    RedPacketDialogBean redPacketBean = (RedPacketDialogBean) o;
                    if (redPacketBean == null || !redPacketBean.isDisplay_redpacket()) {
                        return;
                    }
                    DialogFragment redPacketDialog = (DialogFragment) ARouter.getInstance()
                            .build("/mall/RedPacketDialogFragment")
                            .withString("redPacketValue", redPacketBean.getRedpacket_balance())
                            .withString("action", redPacketBean.getAction())
                            .withString("redpacket_info", GsonUtil.toJson(redPacketBean.getRedpacket_info_list()))
                            .withString("redpacketAdList", GsonUtil.toJson(redPacketBean.getAd_positions())).navigation();
                    redPacketDialog.show(getFragmentManager(), "redPacket");
                    ARouterUtils.newAdverService().submitTask(8, mOrderId);
                } else {
                    KLog.d("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Example: with no ExtraDataOne the value is 0, so the topic becomes 31; a config topic_id
        // of 5 then replaces it with 5, while 0 or a negative id leaves 31.
        if (firstLevelTopic == 0) {
            firstLevelTopic = 31;
        }
        if (configParams != null && configParams.getData() != null) {
            if (configParams.getData().getTopic_id() > 0) {
                firstLevelTopic = configParams.getData().getTopic_id();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_youzan_browser, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mToolBar = (CommonNorToolbar) view.findViewById(R.id.youzan_toolbar);
        mYouZanView = (YouzanBrowser) view.findViewById(R.id.youzan_browser);
        mNoDataView = (NoDataView) view.findViewById(R.id.no_data_view);
        // Must run before loadUrl below, since loadUrl schedules the timeout only when both the
        // handler and runnable exist.
        initHandleAndRunnable();
        // The retry button on the error page reloads the configured URL, which resets the flags
        // and restarts the timeout.
        mNoDataView.setmListener(new NoDataView.OnRetryListener() {
            @Override
            public void onReload() {
                loadUrl();
            }
        });
        if (!TextUtils.isEmpty(configParams.getTitle())) {
            mToolBar.setTitle(configParams.getTitle());
        }
        mToolBar.openImmersePaddingMode();
        // With an empty URL nothing loads, so neither the overlay nor the timeout is started.
        if (TextUtils.isEmpty(configParams.getHtmlUrl())) {
            KLog.d(REDPACKET_BACK, "有赞的加载链接是null");
        } else {
            loadUrl();
        }
        if (!configParams.isShowToolbar()) {
            mToolBar.setVisibility(View.GONE);
        }
        // Back steps through page history first and closes the host activity only when there is no
        // page to go back to, the same as onBackPressed.
        mToolBar.setBackButtonOnClickListener(view1 -> {
            if (mYouZanView.pageCanGoBack()) {
                mYouZanView.pageGoBack();
            } else {
                if (mActivity != null) {
                    mActivity.finish();
                }
            }
        });
        setYouZanView();
        // Reused if already set, so a recreated view on the same fragment keeps its helper.
        if (webSavePhotoUtils == null) {
            webSavePhotoUtils = new WebSavePhotoUtils(mActivity, mYouZanView);
        }
        webSavePhotoUtils.setWebPhoto();
    }

    /**
     * Each load resets the flags, shows the loading overlay and restarts the 30-second timeout;
     * removeCallbacks first keeps a retry from leaving two timeouts queued.
     */
    private void loadUrl() {
        loadSuccess = false;
        hasError = false;
        showLoadingPage();
        mYouZanView.loadUrl(configParams.getHtmlUrl());
        if (mHandler != null && mTimeoutRunnable != null) {
            mHandler.removeCallbacks(mTimeoutRunnable);
            mHandler.postDelayed(mTimeoutRunnable, LOAD_TIME_OUT);
        }
    }

    /**
     * Loading shows only the spinner, the error page shows only the tip, and hiding removes the
     * whole view.
     */
    public void showLoadingPage() {
        mNoDataView.showLoading(true);
        mNoDataView.showErrorTip(false);
        mNoDataView.setVisibility(View.VISIBLE);
    }

    private void showErrorPage() {
        mNoDataView.showErrorTip(true);
        mNoDataView.showLoading(false);
        mNoDataView.setVisibility(View.VISIBLE);
    }

    public void hideLoadingPage() {
        mNoDataView.showLoading(false);
        mNoDataView.showErrorTip(false);
        mNoDataView.setVisibility(View.GONE);
    }

    private void setYouZanView() {
        // When the page asks for auth, a user already logged into the app gets the no-password
        // Youzan login; otherwise the app's compat login opens with mode 2.
        mYouZanView.subscribe(new AbsAuthEvent() {
            @Override
            public void call(Context context, boolean getUserInfo) {
                IAccountService iAccountService = ARouterUtils.newAccountService();
                if (iAccountService.isNewHavedLogin()) {
                    // 已登录进行免密登录
                    iAccountService.gotoYouZanLogin();
                } else {
                    // 没有登录的情况下进行登录
                    ARouterUtils.newIMallService().gotoCompatLogin(2, mActivity, new MallCallback() {
                        @Override
                        public void onFailure(int code, String msg) {
                            //缺少登录失败回调
                        }

                        @Override
                        public void onSuccess() {
                            //登录成功后回调 暂未处理成功回调
                        }
                    }, false);
                }
            }
        });
        // Page share requests go to UmShareUtils with the goods' link, title, description and
        // image under the platWx platform key.
        mYouZanView.subscribe(new AbsShareEvent() {
            @Override
            public void call(Context context, GoodsShareModel goodsShare) {
                String title = goodsShare.getTitle();
                String content = goodsShare.getDesc();
                String url = goodsShare.getLink();
                String shareImg = goodsShare.getImgUrl();
                String platWx = "platWx";
                if (mActivity != null) {
                    UmShareUtils.shareNormal(mActivity, url, title, content, shareImg, platWx);
                }
            }
        });
        // The chooser intent is started from the host activity with the request code the page
        // supplied, so the result can be matched when it comes back through onActivityResult.
        mYouZanView.subscribe(new AbsChooserEvent() {
            @Override
            public void call(Context context, Intent intent, int i) throws ActivityNotFoundException {
                if (mActivity != null) {
                    mActivity.startActivityForResult(intent, i);
                }
            }
        });
        // Resetting the counter lets the next finished payment be reported again.
        mYouZanView.subscribe(new AbsBuyNowEvent() {
            @Override
            public void call(Context context, GoodsOfCartModel goods) {
                KLog.d(REDPACKET_BACK, goods.toString());
                mOrderCount = 1;
            }
        });
        // Only status 1 with a non-empty tid counts. With the counter at 1 the order is reported
        // with firstLevelTopic and the counter becomes 2; a repeat event at 2 only goes back one
        // page. The report result is posted on callBack, or null on failure, which drives the
        // red-packet observer.
        mYouZanView.subscribe(new AbsPaymentFinishedEvent() {
            @Override
            public void call(Context context, TradePayFinishedModel tradePayFinishedDataModel) {
                if (tradePayFinishedDataModel != null) {
                    if (tradePayFinishedDataModel.getStatus() == 1 && !TextUtils.isEmpty(tradePayFinishedDataModel.getTid())) {
                        if (mOrderCount == 1) {
                            ARouterUtils.newIMallService().upOrderCallBack(tradePayFinishedDataModel.getTid(), firstLevelTopic, new LoadDataCallback() {
                                @Override
                                public void onLoadingSuccess(Object object) {
                                    // Stored only on success, so the ad task submitted after the
                                    // dialog carries this order.
                                    mOrderId = tradePayFinishedDataModel.getTid();
                                    LiveDataBus.get().with(REDPACKET_BACK).postValue(object);
                                }

                                @Override
                                public void onLoadingFailed(String message) {
                                    LiveDataBus.get().with(REDPACKET_BACK).postValue(null);
                                }
                            });
                            mOrderCount++;

                        } else {
                            mYouZanView.pageGoBack();
                        }
                    }
                }
            }

        });
        mYouZanView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                // An empty page title leaves the configured title in place.
                if (!TextUtils.isEmpty(s)) {
                    if (mToolBar != null)
                        mToolBar.setTitle(s);
                }
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // Progress 100 ends a load; below 100, a down network marks the load as failed at
                // once.
                if (i >= 100) {
                    // The timeout runnable set this flag, so this page load is shown as failed. The
                    // flag is cleared here so that the next load reaching 100 is handled again.
                    if (timeout) {
                        timeout = false;
                        loadSuccess = false;
                        showErrorPage();
                        return;
                    }
                    hideLoadingPage();

                    // An error flagged by the no-network check during this load brings the error
                    // page back after the overlay was hidden just above.
                    if (hasError) {
                        loadSuccess = false;
                        hasError = true;
                        showErrorPage();
                    } else {
                        loadSuccess = true;
                    }
                    // The load has finished, so the pending timeout is cancelled.
                    if (mHandler != null && mTimeoutRunnable != null) {
                        mHandler.removeCallbacks(mTimeoutRunnable);
                    }

                    hasInit = true;
                } else {
                    if (!Machine.isNetworkOK(mActivity.getApplicationContext())) {
                        hasError = true;
                        showErrorPage();
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results reach the browser; cancelled choosers are not passed on.
        if (resultCode == Activity.RESULT_OK) {
            mYouZanView.receiveFile(requestCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed to the photo-saving helper when it exists.
        if (webSavePhotoUtils != null) {
            webSavePhotoUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Not a Fragment callback, so it runs only when the host calls it: it goes back in page
     * history, or else finishes the activity.
     */
    public void onBackPressed() {
        if (mYouZanView != null) {
            if (mYouZanView.pageCanGoBack()) {
                mYouZanView.pageGoBack();
            } else {
                mActivity.finish();
            }
        }
    }


    private void initHandleAndRunnable() {
        // The no-argument Handler uses the looper of the thread running onViewCreated, the main
        // thread, so the timeout runs there alongside the chrome callbacks.
        mHandler = new Handler();
        mTimeoutRunnable = new Runnable() {
            @Override
            public void run() {
                // Only flags the state; the error page appears when progress next reaches 100, not
                // when the timer fires.
                timeout = true;
                hasError = true;
            }
        };
    }
}
