package com.ralrotix.savemoney;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.account.utils.JVerificationUtils;
import com.ralrotix.base.provider.IPerformanceService;
import com.ralrotix.base.statistics.SensorsDataUtils;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.mall.utils.TaobaoUtils;
import com.ralrotix.push.PushUtils;

/**
 * The app's process start: the global context, ARouter with every module's route tables, then the
 * SDKs the modules expect to be ready (Sensors statistics, JVerification one-tap login, JPush, the
 * Taobao/Baichuan SDK, LeakCanary through the performance module's provider).
 */
public class SaveMoneyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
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
        IPerformanceService performanceService = (IPerformanceService) ARouter.getInstance()
                .build("/performance/provider/PerformanceService").navigation();
        performanceService.initLeakCanary(this);
    }
}
