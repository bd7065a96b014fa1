package com.ralrotix.savemoney;

import static com.ralrotix.savemoney.MainTestSupport.idle;
import static com.ralrotix.savemoney.MainTestSupport.started;
import static com.ralrotix.savemoney.MainTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.ralrotix.base.net.NetWorkManager;
import com.ralrotix.mall.search.SearchActivity;
import com.ralrotix.savemoney.classification.SDHClassificationFragment;
import com.ralrotix.savemoney.home.SDHHomeFragment;
import com.ralrotix.savemoney.home.bean.HomeBotThemeBean;
import com.ralrotix.savemoney.main.MainActivity;
import com.ralrotix.savemoney.main.RetainDialogFragment;
import com.ralrotix.savemoney.main.adapter.MainSectionsPagerAdapter;
import com.ralrotix.savemoney.my.MyFragment;
import com.ralrotix.testsupport.AppRule;
import com.ralrotix.web.ThirdWebFragment;
import com.ralrotix.web.YouZanFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The main page's bottom tabs from the server, switching them, a skip tab, and the back press. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {
    @Rule
    public AppRule appRule = new AppRule();

    private Application app;

    @Before
    public void setUp() {
        app = appRule.app;
        MainTestSupport.reset();
    }

    /** MainActivity as its route opens it, once its tabs are in and the start picture is gone. */
    private MainActivity open(String tabName) throws Exception {
        ARouter.getInstance().build("/main/MainActivity").withString("tabName", tabName).navigation();
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, started(app, MainActivity.class)).setup().get();
        waitFor(() -> tabs(main).getTabCount() > 0 && main.findViewById(R.id.guide_view).getVisibility() == View.GONE);
        return main;
    }

    private static TabLayout tabs(MainActivity main) {
        return main.findViewById(R.id.main_tab);
    }

    private static TextView tabName(MainActivity main, int position) {
        return tabs(main).getTabAt(position).getCustomView().findViewById(R.id.tab_name);
    }

    private static Fragment page(MainActivity main) {
        return ((MainSectionsPagerAdapter) main.<androidx.viewpager.widget.ViewPager>findViewById(R.id.view_pager).getAdapter()).mCurrentFragment;
    }

    @Test
    public void showsTheServersTabsAndSwitchesBetweenThem() throws Exception {
        MainActivity main = open(null);
        String[] names = {"首页", "分类", "搜索", "商城", "资讯", "我的"};
        assertEquals(names.length, tabs(main).getTabCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], tabName(main, i).getText().toString());
        }
        assertTrue(page(main) instanceof SDHHomeFragment);
        // The shop tab's badge (status 1) is a red point.
        assertEquals(View.VISIBLE, tabs(main).getTabAt(3).getCustomView().findViewById(R.id.iv_new).getVisibility());

        int selected = ContextCompat.getColor(app, R.color.home_tab_selected);
        int normal = ContextCompat.getColor(app, R.color.home_tab_no_selected);
        Class<?>[] pages = {SDHHomeFragment.class, SDHClassificationFragment.class, null, YouZanFragment.class,
                ThirdWebFragment.class, MyFragment.class};
        for (int i = pages.length - 1; i >= 0; i--) {
            if (pages[i] == null) {
                continue;
            }
            tabs(main).getTabAt(i).select();
            idle(100);
            assertTrue("tab " + i + " shows " + page(main), pages[i].isInstance(page(main)));
            assertEquals(selected, tabName(main, i).getCurrentTextColor());
            assertEquals(normal, tabName(main, (i + 1) % pages.length).getCurrentTextColor());
        }
        // Seen once, a resident-0 red point goes away.
        assertEquals(View.GONE, tabs(main).getTabAt(3).getCustomView().findViewById(R.id.iv_new).getVisibility());

        // The search tab is a skip tab: it opens the search page and the shown page stays.
        Fragment shown = page(main);
        tabs(main).getTabAt(2).select();
        idle(100);
        started(app, SearchActivity.class);
        assertSame(shown, page(main));
    }

    @Test
    public void recreatedMainPageHandlesATapOnTheSkipTabOnce() throws Exception {
        ARouter.getInstance().build("/main/MainActivity").navigation();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, started(app, MainActivity.class)).setup();
        waitFor(() -> tabs(controller.get()).getTabCount() > 0);
        // The new page gets the kept tabs at once, then the server's tabs again.
        controller.recreate();
        MainActivity main = controller.get();
        waitFor(() -> tabs(main).getTabCount() > 0);
        TabLayout.Tab kept = tabs(main).getTabAt(0);
        waitFor(() -> tabs(main).getTabAt(0) != kept && main.findViewById(R.id.guide_view).getVisibility() == View.GONE);

        shadowOf(app).clearNextStartedActivities();
        tabs(main).getTabAt(2).select();
        idle(100);
        int searchPages = 0;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && SearchActivity.class.getName().equals(next.getComponent().getClassName())) {
                searchPages++;
            }
        }
        assertEquals(1, searchPages);
    }

    @Test
    public void tabNameOfTheStartingIntentSelectsThatTab() throws Exception {
        MainActivity main = open("mine");
        idle(100);
        assertEquals(5, tabs(main).getSelectedTabPosition());
        assertTrue(page(main) instanceof MyFragment);
    }

    @Test
    public void backPressShowsTheRetainPopupOnceThenAsksForASecondPress() throws Exception {
        MainActivity main = open(null);
        main.onBackPressed();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("RetainShow") != null);
        RetainDialogFragment retain = (RetainDialogFragment) main.getSupportFragmentManager().findFragmentByTag("RetainShow");
        View popup = retain.getView();
        assertEquals("今日好货还没看完", ((TextView) popup.findViewById(R.id.retain_title)).getText().toString());
        assertEquals("再逛逛", ((TextView) popup.findViewById(R.id.retain_look_tv)).getText().toString());
        assertEquals("残忍离开", ((TextView) popup.findViewById(R.id.retain_leave_tv)).getText().toString());

        // "再逛逛" runs the popup's action: back to the home tab.
        popup.findViewById(R.id.retain_look_tv).performClick();
        idle(100);
        assertEquals("home", started(app, MainActivity.class).getStringExtra("tabName"));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("RetainShow"));

        // Shown once (display_limit_time 1): the next presses are the two-press exit.
        main.onBackPressed();
        waitFor(() -> "连续点击，退出锦鲤好省！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!main.isFinishing());
        main.onBackPressed();
        waitFor(main::isFinishing);
    }

    @Test
    public void withoutTheServerTheTabsOfTheLastStartShow() throws Exception {
        open(null).finish();
        StubServer gone = StubServer.start(0);
        String closed = gone.baseUrl();
        gone.stop();
        NetWorkManager.setBaseUrl(closed);
        ViewModelFactory.destroyInstance();
        MainActivity main = open(null);
        assertEquals(6, tabs(main).getTabCount());
        assertEquals("我的", tabName(main, 5).getText().toString());
    }

    @Test
    public void lightBottomThemeKeepsTheSelectedColourOnTheSelectedTab() throws Exception {
        MainActivity main = open(null);
        HomeBotThemeBean theme = new HomeBotThemeBean();
        theme.themeStyle = 1;
        main.onThemeStyle(theme);
        assertEquals(ContextCompat.getColor(app, R.color.home_tab_selected), tabName(main, 0).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(app, R.color.home_tab_no_selected), tabName(main, 1).getCurrentTextColor());
    }
}
