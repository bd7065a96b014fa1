/*
 * Checks that the performance provider can be reached through ARouter both by its path and by its
 * IPerformanceService type, that both lookups give the same instance, and that initLeakCanary runs
 * on the Robolectric application without throwing. ARouter is initialized before each test and
 * destroyed after it, so every test starts from a fresh router.
 */
package com.ralrotix.performance;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.base.provider.IPerformanceService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PerformanceServiceTest {

    @Before
    public void setUp() {
        // Debug mode has to be turned on before init to take effect.
        ARouter.openDebug();
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Destroying the router lets the next test's init start from scratch.
        ARouter.getInstance().destroy();
    }

    @Test
    public void leakDetectionProviderIsRoutedByPathAndTypeAndInstalls() {
        IPerformanceService byPath = (IPerformanceService) ARouter.getInstance()
                .build("/performance/provider/PerformanceService").navigation();
        assertNotNull(byPath);
        // The path lookup and the type lookup must return one and the same provider instance.
        assertSame(byPath, ARouter.getInstance().navigation(IPerformanceService.class));
        // There is no assertion here; the test passes as long as installation does not throw.
        byPath.initLeakCanary(RuntimeEnvironment.getApplication());
    }
}
