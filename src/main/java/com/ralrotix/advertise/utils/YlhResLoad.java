/*
 * Loads and shows ads through the com.qq.e ad SDK for five ad kinds, chosen by the numeric ad type
 * in an AdConfigBean: splash, reward video, interstitial, native express template and banner. init
 * must run first to store the activity and container. adLoad then builds the matching SDK object,
 * routes its listener callbacks to the shared base-class hooks (onLoadSuccess, onLoadFailure,
 * onAdShow, onAdClick, onAdClose) and starts the request. Splash, native and banner ads are placed
 * in the stored container, while reward video and interstitial ads are shown by the SDK as soon as
 * they arrive. The SDK objects are kept in fields so that later callbacks and onDestory can reach
 * them.
 */
package com.ralrotix.advertise.utils;

import android.app.Activity;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.socks.library.KLog;
import com.ralrotix.advertise.iml.OnLoadListener;
import com.ralrotix.advertise.net.AdConfigBean;
import com.ralrotix.base.utils.ViewUtil;

import java.util.List;

/**
 * 优量汇广告请求类
 */

public class YlhResLoad extends AdverComResLoad {

    /**
     * Log tag used by every KLog call in this class, including the anonymous listeners.
     */
    public static final String TAG = "YLHTAG";

    /**
     * Kept in a field because the native load callback reads it to get the ad views (type 4).
     */
    private NativeExpressAD mNativeExpressAD;
    /**
     * Holds the latest native view so the next load can destroy it before replacing it.
     */
    private NativeExpressADView mNativeExpressADView;

    private UnifiedInterstitialAD mInterstitialAD;
    private RewardVideoAD mRewardVideoAD;

    private SplashAD splashAD;
    private UnifiedBannerView mUnifiedBannerView;

    /**
     * Must be called before adLoad, because every SDK constructor there takes mActivity and the
     * splash, native and banner branches draw into mAdViewGroup.
     */
    @Override
    public void init(Activity mActivity, ViewGroup mAdViewGroup) {
        this.mActivity = mActivity;
        this.mAdViewGroup = mAdViewGroup;
    }

    /**
     * Stores the config and listener in inherited fields so the anonymous callbacks can reach
     * them, then branches on the ad type; onAdRequestStart is called only after a request has been
     * issued.
     */
    @Override
    public void adLoad(AdConfigBean mAdConfigBean, OnLoadListener mListener) {
        this.mAdConfigBean = mAdConfigBean;
        this.mListener = mListener;

        switch (mAdConfigBean.getAdType()) {
            //开屏广告
            case 1:
                // The trailing 2000 is passed to the SDK as the splash fetch delay; dismissal,
                // no-fill, present, click and exposure map one-to-one onto the base hooks.
                splashAD = new SplashAD(mActivity, "YOUR_GDT_APP_ID", mAdConfigBean.getAdCodeId(), new SplashADListener() {
                    @Override
                    public void onADDismissed() {
                        onAdClose();
                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        onLoadFailure(adError.getErrorCode(), adError.getErrorMsg());
                    }

                    @Override
                    public void onADPresent() {
                        onLoadSuccess();
                    }

                    @Override
                    public void onADClicked() {
                        onAdClick();
                    }

                    @Override
                    public void onADTick(long l) {

                    }

                    @Override
                    public void onADExposure() {
                        onAdShow();
                    }

                    @Override
                    public void onADLoaded(long l) {

                    }
                }, 2000);
                // Without a container the splash is never fetched, yet onAdRequestStart below
                // still fires. Clearing old children first keeps only one ad in the container.
                if (mAdViewGroup != null) {
                    if (mAdViewGroup.getChildCount() > 0) {
                        mAdViewGroup.removeAllViews();
                    }
                    splashAD.fetchAndShowIn(mAdViewGroup);
                }

                onAdRequestStart();
                break;
            //激励视频
            case 2:
                // The ad is shown from inside onADLoad, so one loadAD call both fetches and plays
                // the video.
                mRewardVideoAD = new RewardVideoAD(mActivity, "YOUR_GDT_APP_ID", mAdConfigBean.getAdCodeId(), new RewardVideoADListener() {
                    @Override
                    public void onADLoad() {
                        //优量汇 ： 拉取成功并播放视频
                        if (!mRewardVideoAD.hasShown()) {
                            // The expiry timestamp is compared with elapsedRealtime and a 1000 ms
                            // margin. Example: with expiry 50000, time 48999 shows the ad and
                            // 49000 counts as expired. In the expired and already-shown cases only
                            // a log line is written and no listener hook fires here.
                            long currentTime = SystemClock.elapsedRealtime();
                            boolean isExpired = (currentTime < (mRewardVideoAD.getExpireTimestamp() - 1000)) ? false : true; //广告是否过期
                            if (!isExpired) {
                                mRewardVideoAD.showAD();
                                onLoadSuccess();
                            } else {
                                KLog.d(TAG, "优量汇激励视频广告已过期，请再次请求广告后进行广告展示！");
                            }
                        } else {
                            KLog.d(TAG, "优量汇此条广告已经展示过，请再次请求广告后进行广告展示！");
                        }
                        KLog.d(TAG, "优量汇：onADLoad 加载成功");
                    }

                    @Override
                    public void onVideoCached() {
                        // Reports statistic code 17 for this config once the video is cached.
                        setAdTongJi(YlhResLoad.this.mAdConfigBean, 17);
                    }

                    @Override
                    public void onADShow() {
                        onAdShow();
                    }

                    @Override
                    public void onADExpose() {
                        KLog.d(TAG, "优量汇：onADExpose 视频广告曝光");
                    }

                    @Override
                    public void onReward() {
                        KLog.d(TAG, "优量汇：onReward 视频广告激励发放");
                    }

                    @Override
                    public void onADClick() {
                        onAdClick();
                    }

                    @Override
                    public void onVideoComplete() {
                        // Reports statistic code 13 when playback completes; onReward only logs.
                        setAdTongJi(YlhResLoad.this.mAdConfigBean, 13);
                    }

                    @Override
                    public void onADClose() {
                        onAdClose();
                    }

                    @Override
                    public void onError(AdError adError) {
                        onLoadFailure(adError.getErrorCode(), adError.getErrorMsg());
                    }
                });
                // 发起广告请求
                mRewardVideoAD.loadAD();

                onAdRequestStart();
                break;
            //插屏广告
            case 3:
                // The interstitial is shown from onADReceive right away, and onLoadSuccess is
                // reported after show.
                mInterstitialAD = new UnifiedInterstitialAD(mActivity, "YOUR_GDT_APP_ID", mAdConfigBean.getAdCodeId(), new UnifiedInterstitialADListener() {
                    @Override
                    public void onADReceive() {
                        //优量汇 ： 拉取成功并播放视频
                        mInterstitialAD.show();
                        onLoadSuccess();
                    }

                    @Override
                    public void onVideoCached() {

                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        onLoadFailure(adError.getErrorCode(), adError.getErrorMsg());
                    }

                    @Override
                    public void onADOpened() {
                    }

                    @Override
                    public void onADExposure() {

                    }

                    @Override
                    public void onADClicked() {
                        onAdClick();
                    }

                    @Override
                    public void onADLeftApplication() {

                    }

                    @Override
                    public void onADClosed() {
                        onAdClose();
                    }
                });
                // The video option asks for muted autoplay with policy 0, and the play policy is
                // also set to 0 before loadAD, so both apply to the first request.
                VideoOption option = new VideoOption.Builder()
                        .setAutoPlayMuted(true)
                        .setAutoPlayPolicy(0)
                        .build();
                mInterstitialAD.setVideoOption(option);
                mInterstitialAD.setVideoPlayPolicy(0);
                mInterstitialAD.loadAD();

                onAdRequestStart();
                break;
            //native模板广告
            case 4:
                // The width comes from the config and the height is left to the SDK through
                // AUTO_HEIGHT.
                mNativeExpressAD = new NativeExpressAD(mActivity, new ADSize(mAdConfigBean.getAdViewWidth(), ADSize.AUTO_HEIGHT), "YOUR_GDT_APP_ID", mAdConfigBean.getAdCodeId(), new NativeExpressAD.NativeExpressADListener() {

                    @Override
                    public void onADLoaded(List<NativeExpressADView> list) {
                        // Destroys the previous native view before keeping the new one, so
                        // repeated loads don't leave old views alive.
                        if (mNativeExpressADView != null) {
                            mNativeExpressADView.destroy();
                        }
                        // Only the first view is used, which matches the count of 1 passed to
                        // loadAD below.
                        mNativeExpressADView = list.get(0);
                        // The media listener is attached only when the pattern type is 2; it just
                        // logs video events.
                        if (mNativeExpressADView.getBoundData().getAdPatternType() == 2) {
                            mNativeExpressADView.setMediaListener(mediaListener);
                        }

                        // Success is reported before rendering, so a later onRenderFail can still
                        // follow a success call.
                        onLoadSuccess();

                        // Render comes before bindAdListener puts the view into mAdViewGroup;
                        // onRenderSuccess then triggers onAdShow.
                        mNativeExpressADView.render();

                        bindAdListener(mAdViewGroup, mNativeExpressADView);
                    }

                    @Override
                    public void onRenderFail(NativeExpressADView nativeExpressADView) {
                        // A render failure goes straight to the listener's onAdShowFail, skipping
                        // the base hooks, and also reports statistic code 4.
                        if (YlhResLoad.this.mListener != null) {
                            YlhResLoad.this.mListener.onAdShowFail(YlhResLoad.this.mAdConfigBean);
                        }

                        setAdTongJi(YlhResLoad.this.mAdConfigBean, 4);
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                        onAdShow();
                    }

                    @Override
                    public void onADExposure(NativeExpressADView nativeExpressADView) {
                        KLog.d(TAG, "优量汇渲染广告曝光");
                    }

                    @Override
                    public void onADClicked(NativeExpressADView nativeExpressADView) {
                        onAdClick();
                    }

                    @Override
                    public void onADClosed(NativeExpressADView nativeExpressADView) {
                        onAdClose();
                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                        KLog.d(TAG, "优量汇广告点击等原因离开当前 app 时调用");
                    }

                    @Override
                    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
                        KLog.d(TAG, "优量汇广告展开遮盖时调用");
                    }

                    @Override
                    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
                        KLog.d(TAG, "优量汇广告展开遮盖时调用");
                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        KLog.d(TAG, "优量汇无广告填充");
                        onLoadFailure(adError.getErrorCode(), adError.getErrorMsg());
                    }
                });
                // 设置视频相关的属性
                mNativeExpressAD.setVideoOption(new VideoOption.Builder()
                        .setAutoPlayPolicy(0)
                        .setAutoPlayMuted(true) // 自动播放时为静音
                        .build());

                // The native play policy is 1, unlike the 0 used for interstitials.
                mNativeExpressAD.setVideoPlayPolicy(1);

                // 发起广告请求，收到广告数据后会触发NativeExpressADListener接口的回调
                int count = 1; // 拉回的广告数量
                mNativeExpressAD.loadAD(count);

                onAdRequestStart();
                break;
            //banner广告
            case 5:
                mUnifiedBannerView = new UnifiedBannerView(mActivity, "YOUR_GDT_APP_ID", mAdConfigBean.getAdCodeId(), new UnifiedBannerADListener() {
                    @Override
                    public void onNoAD(AdError adError) {
                        onLoadFailure(adError.getErrorCode(), adError.getErrorMsg());
                    }

                    @Override
                    public void onADReceive() {
                        onLoadSuccess();
                    }

                    @Override
                    public void onADExposure() {
                        onAdShow();
                    }

                    @Override
                    public void onADClosed() {
                        onAdClose();
                    }

                    @Override
                    public void onADClicked() {
                        onAdClick();
                    }

                    @Override
                    public void onADLeftApplication() {
                    }

                    @Override
                    public void onADOpenOverlay() {
                    }

                    @Override
                    public void onADCloseOverlay() {
                    }
                });

                // Clears the container and adds the banner view before loadAD, so the view is
                // already attached when onADReceive arrives.
                if (mAdViewGroup != null && mAdViewGroup.getChildCount() > 0) {
                    mAdViewGroup.removeAllViews();
                }
                if (mAdViewGroup != null && mUnifiedBannerView != null) {
                    mAdViewGroup.addView(mUnifiedBannerView);
                }

                mUnifiedBannerView.loadAD();

                onAdRequestStart();
                break;

            //广告位配置出错
            default:
                break;
        }
    }

    /**
     * Builds banner layout params with the full screen width in pixels and a height of whatever
     * ViewUtil.dp2px returns for 40 dp; on a 1080 px wide screen the width is 1080.
     */
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        mActivity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        return new FrameLayout.LayoutParams(screenSize.x, ViewUtil.dp2px(40));
    }

    /**
     * Acts only for ad type 4. It ignores adContainer and uses mAdViewGroup, replacing any
     * existing children with the native view, so a non-NativeExpressADView argument would throw
     * ClassCastException at the cast.
     */
    @Override
    public void bindAdListener(ViewGroup adContainer, Object adObject) {
        if (mAdConfigBean.getAdType() == 4) {
            if (mAdViewGroup != null) {
                NativeExpressADView nativeExpressADView = (NativeExpressADView) adObject;
                if (mAdViewGroup.getChildCount() > 0) {
                    mAdViewGroup.removeAllViews();
                }

                if (mAdViewGroup != null && nativeExpressADView != null) {
                    mAdViewGroup.addView(nativeExpressADView);
                }
            }
        }
    }

    /**
     * Destroys only the interstitial object, if one was created.
     */
    @Override
    public void onDestory() {
        if (mInterstitialAD != null) {
            mInterstitialAD.destroy();
        }
    }

    /**
     * Video lifecycle listener for native ads; each callback only writes its own name to the log.
     */
    private NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
        @Override
        public void onVideoInit(NativeExpressADView nativeExpressADView) {
            KLog.d(TAG, "onVideoInit");
        }

        @Override
        public void onVideoLoading(NativeExpressADView nativeExpressADView) {
            KLog.d(TAG, "onVideoLoading");
        }

        @Override
        public void onVideoCached(NativeExpressADView nativeExpressADView) {
            KLog.d(TAG, "onVideoCached");
        }

        @Override
        public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
            KLog.d(TAG, "onVideoReady");
        }

        @Override
        public void onVideoStart(NativeExpressADView nativeExpressADView) {
            KLog.d(TAG, "onVideoStart");
        }

        @Override
        public void onVideoPause(NativeExpressADView nativeExpressADView) {
            KLog.d(TAG, "onVideoPause");
        }

        @Override
        public void onVideoComplete(NativeExpressADView nativeExpressADView) {
            KLog.d(TAG, "onVideoComplete");
        }

        @Override
        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
            KLog.d(TAG, "onVideoError");
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
            KLog.d(TAG, "onVideoPageOpen");
        }

        @Override
        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
            KLog.d(TAG, "onVideoPageClose");
        }
    };
}
