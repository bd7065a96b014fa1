/*
 * Provider registered under an ARouter path whose only work is installing LeakCanary on the
 * application; init does nothing.
 */
package com.ralrotix.performance;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.squareup.leakcanary.LeakCanary;
import com.ralrotix.base.provider.IPerformanceService;

/**
 * Description: 性能优化，主要是内存泄露的处理
 */

@Route(path = "/performance/provider/PerformanceService")
public class PerformanceService implements IPerformanceService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void initLeakCanary(Application application) {
        // LeakCanary runs its analysis in a separate process, and this return keeps it from
        // installing itself there.
        if (LeakCanary.isInAnalyzerProcess(application)) {
            return;
        }
        LeakCanary.install(application);
    }
}
