/*
 * Picks where each launch goes, then closes itself on every path, so the splash never stays on the
 * back stack. A repeat launch closes at once. The guide check comes next. Otherwise one
 * network-only request for the start ad decides whether the main page opens alone or with the ad
 * above it.
 */
package com.ralrotix.savemoney;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ralrotix.base.base.BaseActivity;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.data.TasksRepository;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.savemoney.data.MainLocalDataSource;
import com.ralrotix.savemoney.data.MainRemoteDataSource;
import com.ralrotix.savemoney.main.MainActivity;
import com.ralrotix.savemoney.main.StartAdvertiseActivity;
import com.ralrotix.savemoney.main.bean.AdScreenBean;
import com.ralrotix.savemoney.main.bean.GuideConfig;

/**
 * Launcher. The first launch after install shows the guide pages (ViewPagerActivity), which lead to
 * the main page. Later launches ask the server for the start-screen ad: with one, the main page
 * starts behind StartAdvertiseActivity (StartAdvertiseActivity.isHaveAdver holds the home data
 * until the ad ends); without one, the main page starts alone.
 */
public class SplashActivity extends BaseActivity {

    /**
     * True once the splash has run while the main page lives (MainActivity.onDestroy clears it); a
     * launcher tap then only brings the running app back.
     */
    public static boolean isNoFirstLaunch;

    /**
     * Ad type sent with the start-screen ad request.
     */
    private static final String AD_TYPE_SPLASH = "1";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is static, so it outlives this activity and catches every later launcher tap in
        // the same process.
        if (isNoFirstLaunch) {
            finish();
            return;
        }
        isNoFirstLaunch = true;
        setContentView(R.layout.activity_splash);
        GuideConfig guideConfig = GuideConfig.getIntance();
        // The guide pages and their dot images go into the shared GuideConfig before it is asked
        // whether to start.
        guideConfig.setGuideImage(new int[]{R.drawable.main_guide_1, R.drawable.main_guide_2, R.drawable.main_guide_3});
        guideConfig.setPointImage(new int[]{R.drawable.main_guide_point_normal, R.drawable.main_guide_point_selected});
        guideConfig.setIsLoadGuide(true);
        // The first operand is always true here, since it was just set; the guide opens whenever
        // isFirstAction reports false.
        if (guideConfig.getIsLoadGuide() && !GuideConfig.isFirstAction(this)) {
            guideConfig.startGuideActivity(this);
            finish();
            return;
        }
        loadStartAdvertise();
    }

    private void loadStartAdvertise() {
        Task task = new Task();
        task.setLoadingType("main_activity_get_start_adver");
        // The ad type travels in the task's username field; the loading type selects the start-ad
        // request.
        task.setUsername(AD_TYPE_SPLASH);
        new TasksRepository(getApplicationContext(), new MainRemoteDataSource(), new MainLocalDataSource())
                .loadingData(task, new LoadDataCallback<Object>() {
                    @Override
                    public void onLoadingSuccess(final Object data) {
                        // goNext starts activities and checks isFinishing, so both outcomes are
                        // posted to the UI thread whatever thread the repository answers on.
                        ThreadUtils.runInUIThread(new Runnable() {
                            @Override
                            public void run() {
                                goNext((AdScreenBean) data);
                            }
                        });
                    }

                    @Override
                    public void onLoadingFailed(String msg) {
                        ThreadUtils.runInUIThread(new Runnable() {
                            @Override
                            public void run() {
                                // A failed request counts as no ad, so the main page opens alone.
                                goNext(null);
                            }
                        });
                    }
                }, TasksRepository.ONLY_NETWORK);
    }

    private void goNext(AdScreenBean adScreenBean) {
        // If the user left during the request, no page is started.
        if (isFinishing()) {
            return;
        }
        // Either list having entries is enough: an empty ad_config_list with one export response
        // gives true, while a null bean or two null or empty lists give false.
        boolean hasAd = adScreenBean != null
                && ((adScreenBean.getAd_config_list() != null && !adScreenBean.getAd_config_list().isEmpty())
                || (adScreenBean.getExport_response_list() != null && !adScreenBean.getExport_response_list().isEmpty()));
        // Set before MainActivity starts, so the main page reads the current value.
        StartAdvertiseActivity.isHaveAdver = hasAd;
        // Main starts first and the ad second, so the ad sits on top and closing it shows the main
        // page.
        startActivity(new Intent(this, MainActivity.class));
        if (hasAd) {
            Intent intent = new Intent(this, StartAdvertiseActivity.class);
            // The whole bean crosses to the ad screen as JSON under the key ExtraData.
            intent.putExtra("ExtraData", GsonUtil.toJson(adScreenBean));
            startActivity(intent);
        }
        finish();
    }
}
