/*
 * Drives the home tab of the main page under Robolectric against the stub backend that AppRule
 * starts, with PagesTestSupport reset before each test. The first test waits for the six category
 * tabs, a server hot word in the search bar and the featured feed to fill, then pulls to refresh
 * and checks that the search bar hands the shown hot word to the search page. The second test
 * checks that only the exact string event "getAdhData" on EventBus rebuilds the pager, by
 * comparing the pager adapter's identity before and after.
 */
package com.ralrotix.savemoney.home;

import static com.ralrotix.savemoney.PagesTestSupport.currentPage;
import static com.ralrotix.savemoney.PagesTestSupport.openMain;
import static com.ralrotix.savemoney.PagesTestSupport.idle;
import static com.ralrotix.savemoney.PagesTestSupport.started;
import static com.ralrotix.savemoney.PagesTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ralrotix.base.widge.tablayout.TabLayout;
import com.ralrotix.savemoney.PagesTestSupport;
import com.ralrotix.savemoney.home.classification.SelectClassifyFragment;
import com.ralrotix.testsupport.AppRule;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The home tab — search bar with the server's hot word, the category strip, the featured page, pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    @Rule
    public AppRule appRule = new AppRule();

    @Before
    public void setUp() {
        // JUnit runs rules around @Before, so AppRule.before() has already set up the app and the
        // server when this runs.
        PagesTestSupport.reset();
    }

    /**
     * Reads the tab texts in order; String.valueOf turns a tab with no text into "null" instead of
     * throwing.
     */
    private static List<String> tabTitles(TabLayout tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return titles;
    }

    @Test
    public void showsHotWordCategoriesAndFeaturedPageAndRefreshes() throws Exception {
        // The first tab of the main page is the home tab.
        SDHHomeFragment home = (SDHHomeFragment) currentPage(openMain(appRule.app, null));
        TabLayout tabs = home.fragmentBinding.tabLayout;
        // The categories arrive from the server asynchronously, so the tab count is polled rather
        // than read once.
        waitFor(() -> tabs.getTabCount() == 6);
        assertEquals(List.of("精选", "女装", "数码", "食品", "家居", "美妆"), tabTitles(tabs));
        // The search bar shows the server's hot words, one at a time.
        List<String> hotWords = List.of("连衣裙", "蓝牙耳机", "坚果", "面膜", "收纳", "手机", "绿茶");
        // The hot word rotates, so any of the server's words is accepted, and the one on screen is
        // captured next for the search check.
        waitFor(() -> hotWords.contains(home.fragmentBinding.searchInput.getText().toString()));
        String shown = home.fragmentBinding.searchInput.getText().toString();

        // The first page is the featured feed, and it fills from the server.
        SelectClassifyFragment featured = (SelectClassifyFragment) home.getCurrentFragment();
        // The adapter is checked for null first because it may not exist until the first load has
        // happened.
        waitFor(() -> featured.asyncAdapter != null && featured.asyncAdapter.getItemCount() > 10);

        // Pull to refresh reloads the current page; the header closes when the new data is in.
        home.fragmentBinding.swipeLayout.autoRefresh();
        // autoRefresh switches the state at once, so this is asserted before any idling lets the
        // reload finish.
        assertEquals(RefreshState.Refreshing, home.fragmentBinding.swipeLayout.getState());
        waitFor(() -> home.fragmentBinding.swipeLayout.getState() == RefreshState.None);

        // The search bar opens the search page with the hot word.
        home.fragmentBinding.homeSearchTopRt.performClick();
        Intent search = started(appRule.app, "com.ralrotix.mall.search.SearchActivity");
        assertEquals(shown, search.getStringExtra("ExtraData"));
        // The feed still holds its items after the refresh and the search tap.
        assertTrue(featured.asyncAdapter.getItemCount() > 10);
    }

    @Test
    public void onlyAGetAdhDataEventReloadsTheHomeData() throws Exception {
        SDHHomeFragment home = (SDHHomeFragment) currentPage(openMain(appRule.app, null));
        waitFor(() -> home.fragmentBinding.tabLayout.getTabCount() == 6);
        // Kept by reference so that assertSame below can tell whether the pager was given a new
        // adapter.
        Object pages = home.fragmentBinding.viewPager.getAdapter();

        // Another screen's string event that merely ends like it changes nothing.
        EventBus.getDefault().post("Data");
        // Gives the main looper time to handle the event, so an unwanted reload would have shown
        // up before the assertion.
        idle(300);
        assertSame(pages, home.fragmentBinding.viewPager.getAdapter());

        // The start-screen ad's "getAdhData" loads the home data again: the pager gets new pages.
        EventBus.getDefault().post("getAdhData");
        // A reload is only counted once the adapter is a different object and all six tabs are
        // back.
        waitFor(() -> home.fragmentBinding.viewPager.getAdapter() != pages && home.fragmentBinding.tabLayout.getTabCount() == 6);
    }
}
