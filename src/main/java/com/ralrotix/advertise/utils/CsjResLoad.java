/*
 * Loads and displays one ad from the openadsdk library on each adLoad call, choosing the slot
 * shape and load method from the config's ad type: 1 splash, 2 reward video, 3 interaction, 4
 * native express, 5 banner express. init must run first, because it stores the activity and
 * container and creates the TTAdNative that adLoad uses for every type. SDK callbacks are
 * forwarded either to the base-class hooks (onLoadFailure, onLoadSuccess, onAdShow, onAdClick,
 * onAdClose) or to mListener, and many lifecycle events are also recorded through setAdTongJi with
 * a numeric code. Types 4 and 5 share bindAdListener, which puts the rendered view into the
 * container. Reward and express ads share a single download listener.
 */
package com.ralrotix.advertise.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.MainThread;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.socks.library.KLog;
import com.ralrotix.advertise.iml.OnLoadListener;
import com.ralrotix.advertise.net.AdConfigBean;
import com.ralrotix.base.statistics.StatisticsUitls;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.base.utils.ViewUtil;

import java.util.List;

/**
 * The state in mActivity, mAdViewGroup, mAdConfigBean and mListener lives in the base class and is
 * rewritten by init and adLoad. A second adLoad on the same object therefore replaces the config
 * and listener that callbacks still pending from an earlier request will read.
 */
public class CsjResLoad extends AdverComResLoad {
    public static final String TAG = "CSJTAG";
    /**
     * Created in init. adLoad dereferences it for every type, so calling adLoad before init throws
     * a NullPointerException.
     */
    private TTAdNative mTTAdNative;
    /**
     * Overwritten on every adLoad call, so it holds the slot of the most recent request.
     */
    private AdSlot adSlot;

    @Override
    public void init(Activity mActivity, ViewGroup mAdViewGroup) {
        this.mActivity = mActivity;
        this.mAdViewGroup = mAdViewGroup;
        // SDK setup runs before the ad manager is asked for a TTAdNative, and the activity serves
        // as the context for both calls.
        CsjAdverLoad.initTTAdSdk(mActivity);
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);
    }

    @Override
    public void adLoad(AdConfigBean mAdConfigBean, OnLoadListener mListener) {
        this.mListener = mListener;
        this.mAdConfigBean = mAdConfigBean;
        // Every type starts from this builder with the configured code id, deep-link support and a
        // request for one ad, and each case then adds its own size and options before build.
        AdSlot.Builder mAdSlotBuilder = new AdSlot.Builder();
        mAdSlotBuilder.setCodeId(this.mAdConfigBean.getAdCodeId())
                .setSupportDeepLink(true)
                .setAdCount(1);
        // An ad type outside 1 to 5 matches no case, so nothing is requested and no hook or
        // listener method is ever called.
        switch (mAdConfigBean.getAdType()) {
            case 1://开屏
                // Splash uses both the config's express size and its pixel size. The trailing 3500
                // passed to loadSplashAd is the load timeout whose expiry leads to onTimeout.
                adSlot = mAdSlotBuilder.setExpressViewAcceptedSize(mAdConfigBean.getAdViewWidth(),
                        mAdConfigBean.getAdViewHeight())
                        .setImageAcceptedSize(mAdConfigBean.getAdViewPxWidth(), mAdConfigBean.getAdViewPxHeight())
                        .build();
                mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                    @MainThread
                    @Override
                    public void onError(int i, String s) {
                        // The SDK error code and message go straight to the base failure hook.
                        onLoadFailure(i, s);
                    }

                    @MainThread
                    @Override
                    public void onTimeout() {
                        // A timeout reaches the listener as a show failure rather than through
                        // onLoadFailure, and no statistics code is recorded for it.
                        if (CsjResLoad.this.mListener != null) {
                            CsjResLoad.this.mListener.onAdShowFail(CsjResLoad.this.mAdConfigBean);
                        }
                    }

                    @MainThread
                    @Override
                    public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                        if (ttSplashAd == null) return;
                        View view = ttSplashAd.getSplashView();
                        // Clears any earlier views so the container holds only the new splash
                        // view. If there is no container or no view, the failure hook runs instead
                        // of addView.
                        if (mAdViewGroup != null && mAdViewGroup.getChildCount() > 0) {
                            mAdViewGroup.removeAllViews();
                        }
                        if (mAdViewGroup != null && view != null) {
                            mAdViewGroup.addView(view);
                        } else {
                            onAdShowFail();
                        }
                        onLoadSuccess();
                        ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int i) {
                                onAdClick();
                            }

                            @Override
                            public void onAdShow(View view, int i) {
                                CsjResLoad.this.onAdShow();
                            }

                            @Override
                            public void onAdSkip() {
                                // Skip and time-over both close the splash through
                                // mListener.onAdClose. The method type set on the shared config
                                // (16 or 3) matches the code passed to setAdTongJi, so the
                                // listener and the statistics see the same value.
                                CsjResLoad.this.mAdConfigBean.setAdMothedType(16);
                                if (CsjResLoad.this.mListener != null) {
                                    CsjResLoad.this.mListener.onAdClose(CsjResLoad.this.mAdConfigBean);
                                }
                                setAdTongJi(CsjResLoad.this.mAdConfigBean, 16);
                            }

                            @Override
                            public void onAdTimeOver() {
                                CsjResLoad.this.mAdConfigBean.setAdMothedType(3);
                                if (CsjResLoad.this.mListener != null) {
                                    CsjResLoad.this.mListener.onAdClose(CsjResLoad.this.mAdConfigBean);
                                }
                                setAdTongJi(CsjResLoad.this.mAdConfigBean, 3);
                            }
                        });
                    }
                }, 3500);
                // Runs right after the asynchronous load is queued, so it comes before any splash
                // callback.
                onAdRequestStart();
                break;
            case 2://激励视频
                // The reward slot uses a fixed 1080 by 1920 image size and fixed reward settings
                // instead of sizes from the config.
                adSlot = mAdSlotBuilder.setImageAcceptedSize(1080, 1920)
                        .setRewardName("金币") //奖励的名称
                        .setRewardAmount(3)  //奖励的数量
                        .setUserID("")//用户id
                        .setOrientation(1)//设置横竖屏
                        .setMediaExtra("media_extra") //附加参数
                        .build();
                mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        onLoadFailure(i, s);
                        // On error the request-start hook runs after the failure hook. On success
                        // it runs only after the video has been shown.
                        onAdRequestStart();
                    }

                    @Override
                    public void onRewardVideoCached() {
                        // Caching only records statistics code 17. The video is shown from
                        // onRewardVideoAdLoad, not from here.
                        setAdTongJi(CsjResLoad.this.mAdConfigBean, 17);
                    }

                    @Override
                    public void onRewardVideoAdLoad(final TTRewardVideoAd ttRewardVideoAd) {
                        // Posts the setup and showRewardVideoAd to the UI thread. The download and
                        // interaction listeners are attached before the show call, so the first
                        // onAdShow and any download events are caught.
                        ThreadUtils.runInUIThread(new Runnable() {
                            @Override
                            public void run() {
                                if (CsjResLoad.this.mListener != null) {
                                    CsjResLoad.this.mListener.onAdStartLoad(CsjResLoad.this.mAdConfigBean);
                                }
                                ttRewardVideoAd.setDownloadListener(mDownloadListener);
                                ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                                    @Override
                                    public void onAdShow() {
                                        CsjResLoad.this.onAdShow();
                                    }

                                    @Override
                                    public void onAdVideoBarClick() {
                                        onAdClick();
                                    }

                                    @Override
                                    public void onAdClose() {
                                        // Closing the video goes through the base onAdClose hook,
                                        // while a skip below only records code 16 and closes
                                        // nothing.
                                        CsjResLoad.this.onAdClose();
                                    }

                                    @Override
                                    public void onVideoComplete() {
                                        setAdTongJi(CsjResLoad.this.mAdConfigBean, 13);
                                    }

                                    // A playback error becomes a show failure for the listener
                                    // plus statistics code 4, the same code bindAdListener uses
                                    // for a render failure.
                                    @Override
                                    public void onVideoError() {
                                        if (CsjResLoad.this.mListener != null) {
                                            CsjResLoad.this.mListener.onAdShowFail(CsjResLoad.this.mAdConfigBean);
                                        }
                                        setAdTongJi(CsjResLoad.this.mAdConfigBean, 4);
                                    }

                                    // The verification flag and reward values are not checked, and
                                    // each verification records code 15.
                                    @Override
                                    public void onRewardVerify(boolean b, int i, String s) {
                                        setAdTongJi(CsjResLoad.this.mAdConfigBean, 15);
                                    }

                                    @Override
                                    public void onSkippedVideo() {
                                        setAdTongJi(CsjResLoad.this.mAdConfigBean, 16);
                                    }
                                });
                                ttRewardVideoAd.showRewardVideoAd(mActivity);
                                onLoadSuccess();
                                ThreadUtils.removeFromUIThread(this);
                                onAdRequestStart();
                            }
                        });

                    }

                });
                break;
            case 3://插屏
                // Interaction ads request an image the size of the display. widthPixels and
                // heightPixels are pixel counts, so a 1080 by 2340 metric gives a 1080 by 2340
                // request, and the int cast leaves those whole values unchanged.
                DisplayMetrics dm = new DisplayMetrics();
                WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
                wm.getDefaultDisplay().getMetrics(dm);
                float screenWidthDp = dm.widthPixels;
                float screenHeightDp = dm.heightPixels;
                adSlot = mAdSlotBuilder.setImageAcceptedSize((int) screenWidthDp, (int) screenHeightDp).build();
                // For this type the request-start hook runs before the load call rather than from
                // a callback.
                onAdRequestStart();
                mTTAdNative.loadInteractionAd(adSlot, new TTAdNative.InteractionAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        onLoadFailure(i, s);
                    }

                    @Override
                    public void onInteractionAdLoad(final TTInteractionAd ttInteractionAd) {
                        // The interaction listener is set first, and showInteractionAd is then
                        // posted to the UI thread with mActivity.
                        ttInteractionAd.setAdInteractionListener(new TTInteractionAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked() {
                                onAdClick();
                            }

                            @Override
                            public void onAdShow() {
                                CsjResLoad.this.onAdShow();
                            }

                            @Override
                            public void onAdDismiss() {
                                onAdClose();
                            }
                        });
                        ThreadUtils.runInUIThread(new Runnable() {
                            @Override
                            public void run() {
                                ttInteractionAd.showInteractionAd(mActivity);
                                ThreadUtils.removeFromUIThread(this);
                            }
                        });
                    }
                });
                break;
            case 4://信息流
                // Native express takes its width from the config and passes 0 for the height. The
                // view reaches mAdViewGroup only after rendering succeeds in bindAdListener.
                adSlot = mAdSlotBuilder.setExpressViewAcceptedSize(mAdConfigBean.getAdViewWidth(),
                        0).build();
                mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        onAdRequestStart();
                        onLoadFailure(i, s);
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                        onAdRequestStart();
                        // A null or empty list returns without calling onLoadSuccess or
                        // onLoadFailure. Only the first ad is used.
                        if (list == null || list.size() == 0) {
                            return;
                        }
                        TTNativeExpressAd ad = list.get(0);
                        // Listeners are bound before render, so the onRenderSuccess or
                        // onRenderFail that render triggers has a receiver.
                        bindAdListener(mAdViewGroup, ad);
                        onLoadSuccess();
                        ad.render();
                    }
                });
                break;
            case 5://banner
                Point point = new Point();
                // The banner width is the window width taken from getSize, converted from pixels to dp.
                mActivity.getWindowManager().getDefaultDisplay().getSize(point);
                adSlot = mAdSlotBuilder.setExpressViewAcceptedSize(ViewUtil.px2dp(point.x),
                        0).build();
                onAdRequestStart();
                mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        onLoadFailure(i, s);
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                        if (list == null || list.size() == 0) {
                            return;
                        }
                        // Unlike type 4, onLoadSuccess runs before binding here, and the
                        // request-start hook already ran before loading.
                        onLoadSuccess();
                        TTNativeExpressAd mTTAd = list.get(0);
                        // 30 * 1000 gives 30000, the slide interval in milliseconds for rotating
                        // banner content.
                        mTTAd.setSlideIntervalTime(30 * 1000);
                        bindAdListener(mAdViewGroup, mTTAd);
                        mTTAd.render();
                    }
                });
                break;
        }
    }

    @Override
    public void bindAdListener(final ViewGroup container, Object ad) {
        // Only types 4 and 5 pass a TTNativeExpressAd, so any other type skips the cast and binds
        // nothing.
        switch (mAdConfigBean.getAdType()) {
            case 4:
            case 5:
                TTNativeExpressAd ttAd = (TTNativeExpressAd) ad;
                ttAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        onAdClick();
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        CsjResLoad.this.onAdShow();
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        KLog.e(TAG, "render fail:" + s + i);
                        if (mListener != null) {
                            mListener.onAdShowFail(mAdConfigBean);
                        }
                        setAdTongJi(mAdConfigBean, 4);
                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        // Mirrors the splash path. Old children are removed, the rendered view is
                        // added, and show success goes to the listener with statistics code 5. A
                        // missing container or view calls onAdShowFail instead.
                        if (container != null && container.getChildCount() > 0) {
                            container.removeAllViews();
                        }
                        if (container != null && view != null) {
                            container.addView(view);
                            if (mListener != null) {
                                mListener.onAdShowSuccess(mAdConfigBean);
                            }
                            setAdTongJi(mAdConfigBean, 5);
                        } else {
                            onAdShowFail();
                        }
                    }
                });
                ttAd.setDownloadListener(mDownloadListener);
                // Records a view_ads event with the ad code id, sending 2 when the image mode is 5
                // and 1 otherwise.
                StatisticsUitls.tongJiView("view_ads", null,
                        ttAd.getImageMode() == 5 ? 2 : 1,
                        mAdConfigBean.getAdCodeId(), null);
                break;
        }
    }

    /***
     * 下载监听
     */
    private TTAppDownloadListener mDownloadListener = new TTAppDownloadListener() {
        // Shared by reward video and express ads. Each callback reads mAdConfigBean when it fires,
        // so events are recorded against the config from the latest adLoad. Failure passes the
        // extra argument "0", install and finish pass "1", and the idle, active and paused events
        // pass none.
        @Override
        public void onIdle() {
            setAdTongJi(mAdConfigBean, 6);
        }

        @Override
        public void onDownloadActive(long v, long v1, String s, String s1) {
            setAdTongJi(mAdConfigBean, 7);
        }

        @Override
        public void onDownloadPaused(long v, long v1, String s, String s1) {
            setAdTongJi(mAdConfigBean, 8);
        }

        @Override
        public void onDownloadFailed(long v, long v1, String s, String s1) {
            setAdTongJi(mAdConfigBean, 9, "0");
        }

        @Override
        public void onInstalled(String s, String s1) {
            setAdTongJi(mAdConfigBean, 10, "1");
        }

        @Override
        public void onDownloadFinished(long v, String s, String s1) {
            setAdTongJi(mAdConfigBean, 11, "1");
        }
    };

    /**
     * Empty, so no SDK object or listener is released when the host is destroyed.
     */
    @Override
    public void onDestory() {

    }


}
