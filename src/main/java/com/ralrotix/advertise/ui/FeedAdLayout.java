/*
 * Floating feed-ad view. setAdJson reads margins and a config list, picks the first usable config,
 * lays out the banner or content container for it and starts the load. Left and bottom are
 * fractions of the screen that place and size the content container. The shared listener retries
 * with the next config from mAdIndex on any load or show failure, reusing the container chosen
 * first. On ad close it empties and hides both containers.
 */
package com.ralrotix.advertise.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralrotix.advertise.R;
import com.ralrotix.advertise.iml.AdapterLoadListener;
import com.ralrotix.advertise.net.AdConfigBean;
import com.ralrotix.advertise.utils.AllAdverResLoad;
import com.ralrotix.advertise.utils.CsjAdverLoad;
import com.ralrotix.base.base.BaseFeedAdLayout;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.DrawUtil;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.ViewUtil;

import java.util.List;

import org.json.JSONObject;

public class FeedAdLayout extends BaseFeedAdLayout {
    private ViewGroup mAdContent;
    private ViewGroup mAdRoot;
    private ViewGroup mAdBanner;
    private Activity mActivity;
    private AllAdverResLoad mAllAdverResLoad;
    /**
     * Position in the config list; reset by setAdJson and replaced by the index
     * CsjAdverLoad.getAdConfigBean returns on each lookup.
     */
    private int mAdIndex;

    private AdConfigBean mConfigBean;
    /**
     * 广告预留的左边距和下边距，单位为比值
     */
    private double mLeft = 0.075f;
    private double mBottom = 0.43f;
    private int mContenWidth;
    /**
     * Raw JSON array of configs, parsed anew by parseConfig on each attempt.
     */
    private String mCongifList;
    private String mAdJson;

    public FeedAdLayout(Context context) {
        this(context, null);
    }

    @Override
    public void setAdJson(String json) {
        this.mAdJson = json;
        // A new JSON restarts the search at the first config.
        mAdIndex = 0;
        parseAdConfig();
    }

    public FeedAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context must be an Activity; any other Context throws ClassCastException here.
        mActivity = (Activity) context;
        onCreate();
    }

    protected void onCreate() {
        LayoutInflater.from(mActivity.getApplicationContext()).inflate(R.layout.dialog_feedad_layout, this, true);
        findAdAllView();
        setTag("feedAdLayout");
        // Default width from resources, replaced by the computed width once a non-banner config is
        // laid out.
        mContenWidth = (int) getResources().getDimension(R.dimen.feedad_width);
        mAllAdverResLoad = new AllAdverResLoad();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    protected void findAdAllView() {
        mAdContent = findViewById(R.id.base_ad_card);
        mAdRoot = findViewById(R.id.base_ad_card_root);
        mAdBanner = findViewById(R.id.base_ad_banner);
    }

    private void parseAdConfig() {
        try {
            JSONObject jsonObject = new JSONObject(mAdJson);
            // Missing keys keep the current values, so margins set by an earlier setAdJson carry
            // over.
            mLeft = jsonObject.optDouble("left", mLeft);
            mBottom = jsonObject.optDouble("bottom", mBottom);

            mCongifList = jsonObject.optString("ad_config_list");
            parseConfig();
        } catch (Exception e) {
            // Malformed JSON skips parseConfig, so mConfigBean keeps whatever an earlier call
            // selected.
            e.printStackTrace();
        }

        if (mConfigBean != null) {
            mConfigBean.setTaskId(-1);//任务，在飘窗里面没用
            // Type 5 goes into the banner container with no size or margin changes; every other
            // type uses the content container, sized from the margins.
            if (mConfigBean.getAdType() == 5) {
                if (mAdBanner != null) {
                    if (mAdBanner.getChildCount() > 0) {
                        mAdBanner.removeAllViews();
                    }
                    mAdBanner.setVisibility(VISIBLE);
                }
                if (mAdContent != null) {
                    if (mAdContent.getChildCount() > 0) {
                        mAdContent.removeAllViews();
                    }
                    mAdContent.setVisibility(GONE);
                }
                mAllAdverResLoad.init(mActivity, mAdBanner);
            } else {
                if (mAdBanner != null) {
                    if (mAdBanner.getChildCount() > 0) {
                        mAdBanner.removeAllViews();
                    }
                    mAdBanner.setVisibility(GONE);
                }

                if (mAdContent != null) {
                    if (mAdContent.getChildCount() > 0) {
                        mAdContent.removeAllViews();
                    }
                    mAdContent.setVisibility(VISIBLE);
                }

                mAllAdverResLoad.init(mActivity, mAdContent);

                Context context = ContextUtil.get().getContext();
                // For a 1080x1920 screen with the default margins: left = (int)(0.075 × 1080) = 81
                // and width = 1080 - 2 × 81 = 918. Top = (1 - 0.43) × 1920 ≈ 1094, so the card
                // starts about 57% down the screen.
                int mLeftPx = (int) (mLeft * DrawUtil.getsWidthPixels(context));
                mContenWidth = DrawUtil.getsWidthPixels(context) - mLeftPx * 2;
                double mTopPx = (1 - mBottom) * DrawUtil.getsHeightPixels(context);
                // The width is passed in dp, while the height is a fixed 245.
                mConfigBean.setAdViewWidth(ViewUtil.px2dp(mContenWidth));
                mConfigBean.setAdViewHeight(245);
                // mAdRoot must use margin layout params, or this cast fails.
                ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) mAdRoot.getLayoutParams();
                layoutParams.topMargin = (int) mTopPx;
                layoutParams.leftMargin = mLeftPx;
                layoutParams.width = mContenWidth;
                mAdRoot.setLayoutParams(layoutParams);
            }
            try {
                // Fades in mAdContent over 200 ms, whichever container was chosen.
                ObjectAnimator alpha = ObjectAnimator.ofFloat(mAdContent, "alpha", 0, 1);
                alpha.setDuration(200);
                alpha.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Runs even with no config; initAdver then loads nothing.
        initAdver();
    }

    protected void initAdver() {
        try {
            if (mConfigBean != null)
                mAllAdverResLoad.adLoad(mConfigBean, mAdapterLoadListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by every load attempt in this view.
     */
    protected AdapterLoadListener mAdapterLoadListener = new AdapterLoadListener() {
        @Override
        public void onLoadFailure(String data) {
            super.onLoadFailure(data);
            // A load failure follows the same retry path as a failed show.
            onAdShowFail(data);
        }

        @Override
        public void onAdShowFail(Object data) {
            super.onAdShowFail(data);
            // Picks the next config and loads it into the container set up by parseAdConfig,
            // without redoing the container choice or layout.
            parseConfig();
            initAdver();
        }

        @Override
        public void onAdShowSuccess(Object data) {
            super.onAdShowSuccess(data);

        }

        @Override
        public void onAdClose(Object data) {
            super.onAdClose(data);
            // Closing the ad empties and hides both containers; only a new setAdJson makes one
            // visible again.
            if (mAdContent != null) {
                if (mAdContent.getChildCount() > 0) {
                    mAdContent.removeAllViews();
                }
                mAdContent.setVisibility(GONE);
            }

            if (mAdBanner != null) {
                if (mAdBanner.getChildCount() > 0) {
                    mAdBanner.removeAllViews();
                }
                mAdBanner.setVisibility(GONE);
            }
        }
    };

    private void parseConfig() {
        List<AdConfigBean> mRewardBeans = GsonUtil.fromJsonArray(mCongifList, AdConfigBean.class);
        Object[] objects = CsjAdverLoad.getAdConfigBean(mAdIndex, mRewardBeans);
        // When the list is used up nothing is left to load, so a failure ends the retries.
        if (objects != null) {
            mAdIndex = (int) objects[0];
            mConfigBean = (AdConfigBean) objects[1];
        } else {
            mConfigBean = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
