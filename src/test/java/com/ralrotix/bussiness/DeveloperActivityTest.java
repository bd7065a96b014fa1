/*
 * Drives DeveloperActivity, reached through its ARouter route, to check the switch between the
 * live and the test server. The current environment is a marker file at PATH_ADDRESS_TEST_FILE:
 * its presence is what TestUtil.isTestAddress reports and what the page shows. A switch is
 * expected to toggle the file, clear the saved access token, show a toast, finish the page and
 * kill the process. tearDown deletes the file and clears the recorded kills so tests stay
 * independent.
 */
package com.ralrotix.bussiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Process;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.base.consts.IGlobalPathConsts;
import com.ralrotix.base.net.NetWorkManager;
import com.ralrotix.base.utils.FileUtil;
import com.ralrotix.base.utils.PreferencesManager;
import com.ralrotix.base.utils.TestUtil;
import com.ralrotix.testsupport.AppRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The developer page flips between the test and the live server (the API base URL with it) and signs the user out. */
@RunWith(RobolectricTestRunner.class)
public class DeveloperActivityTest {
    @Rule
    public AppRule appRule = new AppRule();

    private final File testFile = new File(IGlobalPathConsts.PATH_ADDRESS_TEST_FILE);

    @Before
    public void setUp() {
        PreferencesManager account = PreferencesManager.getAccountPrivatePreference(appRule.app);
        account.putString("access_token", "token-1");
        // A token is saved first so the test can see the switch erase it.
        account.commit();
    }

    @After
    public void tearDown() {
        testFile.delete();
        ShadowProcess.clearKilledProcesses();
    }

    private DeveloperActivity open() {
        // Navigating with the application context, then rebuilding the started intent with
        // Robolectric, checks that the route resolves to this activity before the page is created.
        ARouter.getInstance().build("/bussiness/developerPage").navigation(appRule.app);
        Intent intent = shadowOf(appRule.app).getNextStartedActivity();
        assertEquals(DeveloperActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(DeveloperActivity.class, intent).setup().get();
    }

    @Test
    public void switchingToTestServerCreatesMarkerAndSignsOut() {
        DeveloperActivity page = open();
        assertEquals("正式环境", ((TextView) page.findViewById(R.id.tv_env)).getText().toString());

        page.findViewById(R.id.rl_change).performClick();
        // The switch's effects are posted to the main looper and only happen once it is idled.
        ShadowLooper.idleMainLooper();

        assertTrue(TestUtil.isTestAddress());
        // the app's own base URL setting now names the test server (built only: nothing calls it)
        NetWorkManager.setBaseUrl(null);
        // With the override cleared, the Retrofit base URL must equal the test server string
        // resource.
        assertEquals(appRule.app.getString(R.string.base_url_test), NetWorkManager.getInstance().getRetrofit().baseUrl().toString());
        // Restores the test server's URL so later requests in this sandbox still reach it.
        NetWorkManager.setBaseUrl(appRule.server.baseUrl());
        assertEquals("正在切换服务器...\n杀应用重启后生效", ShadowToast.getTextOfLatestToast());
        assertEquals("", PreferencesManager.getAccountPrivatePreference(appRule.app).getString("access_token", ""));
        assertTrue(page.isFinishing());
        // ShadowProcess records the kill instead of ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void switchingBackRemovesMarker() {
        // Creating the marker before opening makes the page start in test mode.
        FileUtil.createNewFile(testFile.getPath(), false);
        DeveloperActivity page = open();
        assertEquals("测试环境", ((TextView) page.findViewById(R.id.tv_env)).getText().toString());

        page.findViewById(R.id.rl_change).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(testFile.exists());
        assertFalse(TestUtil.isTestAddress());
    }
}
