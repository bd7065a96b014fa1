package com.ralrotix.savemoney.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.ralrotix.advertise.iml.AdapterLoadListener;
import com.ralrotix.advertise.net.AdConfigBean;
import com.ralrotix.advertise.utils.AllAdverResLoad;
import com.ralrotix.base.base.BaseActivity;
import com.ralrotix.base.bean.SdhBaseBean;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.main.bean.AdScreenBean;
import com.ralrotix.savemoney.router.ComSkipHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Start-screen ad over the just-started main page. Argument "ExtraData": the AdScreenBean JSON. An
 * SDK splash ad of ad_config_list is tried first; when none fills, the first image of
 * export_response_list is shown for a few seconds with a skip button, a tap opens its action. When
 * the ad ends the home page is told to load its data ("getAdhData") and this page closes.
 */
public class StartAdvertiseActivity extends BaseActivity {

    /**
     * True while a start-screen ad is on the way or showing; the main page holds its home data and
     * its popups until it is false.
     */
    public static boolean isHaveAdver;

    private static final int SHOW_SECONDS = 3;

    private AdScreenBean mAdScreenBean;
    private AllAdverResLoad mAdverResLoad;
    private TextView mSkipTv;
    private int mSecondsLeft = SHOW_SECONDS;
    private boolean isClosed;
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mSecondsLeft--;
            if (mSecondsLeft <= 0) {
                closeAd();
            } else {
                mSkipTv.setText(getString(R.string.main_ad_skip, mSecondsLeft));
                ThreadUtils.runInUIThreadDelay(this, 1000);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_advertise);
        mSkipTv = findViewById(R.id.start_ad_skip);
        mSkipTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
        mAdScreenBean = GsonUtil.fromJson(getIntent().getStringExtra("ExtraData"), AdScreenBean.class);
        AdConfigBean splashConfig = null;
        if (mAdScreenBean != null && mAdScreenBean.getAd_config_list() != null) {
            for (AdConfigBean config : mAdScreenBean.getAd_config_list()) {
                if (config.getAdType() == 1) {
                    splashConfig = config;
                    break;
                }
            }
        }
        if (splashConfig == null) {
            showImageAd();
            return;
        }
        mAdverResLoad = new AllAdverResLoad();
        mAdverResLoad.init(this, (ViewGroup) findViewById(R.id.start_ad_container));
        mAdverResLoad.adLoad(splashConfig, new AdapterLoadListener() {
            @Override
            public void onLoadFailure(String err) {
                showImageAd();
            }

            @Override
            public void onAdShowFail(Object object) {
                showImageAd();
            }

            @Override
            public void onAdClose(Object object) {
                closeAd();
            }
        });
    }

    /**
     * The server's own image ad; without one the ad ends here.
     */
    private void showImageAd() {
        if (isClosed) {
            return;
        }
        final SdhBaseBean imageAd = mAdScreenBean == null || mAdScreenBean.getExport_response_list() == null
                || mAdScreenBean.getExport_response_list().isEmpty() ? null : mAdScreenBean.getExport_response_list().get(0);
        if (imageAd == null) {
            closeAd();
            return;
        }
        ImageView adIv = findViewById(R.id.start_ad_iv);
        adIv.setVisibility(View.VISIBLE);
        Glide.with(this).load(imageAd.getImgurl()).into(adIv);
        adIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(imageAd.getAction_json_str())) {
                    new ComSkipHelper(StartAdvertiseActivity.this).commonLaunch(imageAd.getAction_json_str());
                }
                closeAd();
            }
        });
        mSkipTv.setVisibility(View.VISIBLE);
        mSkipTv.setText(getString(R.string.main_ad_skip, mSecondsLeft));
        ThreadUtils.runInUIThreadDelay(mTick, 1000);
    }

    private void closeAd() {
        if (isClosed) {
            return;
        }
        isClosed = true;
        ThreadUtils.removeFromUIThread(mTick);
        isHaveAdver = false;
        EventBus.getDefault().post("getAdhData");
        finish();
    }

    @Override
    public void onBackPressed() {
        closeAd();
    }

    @Override
    protected void onDestroy() {
        ThreadUtils.removeFromUIThread(mTick);
        if (mAdverResLoad != null) {
            mAdverResLoad.onDestory();
        }
        super.onDestroy();
    }
}
