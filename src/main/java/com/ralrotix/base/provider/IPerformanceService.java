/*
 * Declares a single ARouter-provided hook that takes the Application to set up leak detection.
 */
package com.ralrotix.base.provider;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IPerformanceService extends IProvider {
    void initLeakCanary(Application mApp);
}
