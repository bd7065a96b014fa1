/*
 * Process-wide start-up, run once before any activity. The context holder comes first and the
 * router before anything looked up through it. The last step hooks lifecycle callbacks whose one
 * counter, touched only there, tells a return from the background apart from moves between
 * screens.
 */
package com.ralrotix.savemoney;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.account.utils.JVerificationUtils;
import com.ralrotix.base.provider.IPerformanceService;
import com.ralrotix.base.provider.ISearchService;
import com.ralrotix.base.statistics.SensorsDataUtils;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.mall.provider.AutoSearchServiceImp;
import com.ralrotix.mall.utils.TaobaoUtils;
import com.ralrotix.push.PushUtils;

/**
 * The app's process start: the global context, ARouter with every module's route tables, then the
 * SDKs the modules expect to be ready (Sensors statistics, JVerification one-tap login, JPush, the
 * Taobao/Baichuan SDK, LeakCanary through the performance module's provider). Once the app is open,
 * each return to the foreground runs the clipboard search (and after it the red packet check).
 */
public class SaveMoneyApplication extends Application {
    /**
     * Activities between onStart and onStop; zero means nothing of the app is on screen.
     */
    private int startedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first: helpers such as MainLocalDataSource read the context back through
        // ContextUtil.
        ContextUtil.get().initContext(this);
        // Debug mode re-reads the route tables on every start and allows ARouter.destroy().
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
        SensorsDataUtils.Companion.SensorsDataInit(this);
        JVerificationUtils.init(this);
        PushUtils.initPushConfig(this);
        TaobaoUtils.init(this);
        // Looked up through the router, so this step must follow ARouter.init.
        IPerformanceService performanceService = (IPerformanceService) ARouter.getInstance()
                .build("/performance/provider/PerformanceService").navigation();
        performanceService.initLeakCanary(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // The post-increment tests the old value, so only a change from 0 to 1 runs the
                // search. Moving to another screen starts the new activity before the old one
                // stops, so the count goes from 1 to 2 and nothing runs.
                if (startedActivities++ == 0 && AutoSearchServiceImp.isAppOpen) {
                    ARouter.getInstance().navigation(ISearchService.class).startAutoService();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
