/*
 * Covers the search result page: a routed keyword opens tabbed product lists whose first page
 * loads before any test step runs. Each tab is a fragment with its own RecyclerView, so the
 * helpers always resolve the list through the activity's current fragment. The tests cover loading
 * more, re-sorting by price, switching tabs, opening a product from its card, the privilege
 * module, the no-match path with its recommendations, and a touch on the search field when no
 * keyword was given. The static helpers are also used by SearchRulesTest.
 */
package com.ralrotix.mall.search;

import static com.ralrotix.mall.search.SearchTestSupport.items;
import static com.ralrotix.mall.search.SearchTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.bussiness.bean.ProductItem;
import com.ralrotix.mall.R;
import com.ralrotix.mall.bean.TipItem;
import com.ralrotix.mall.search.adapter.SchResultEmpty;
import com.ralrotix.testsupport.AppRule;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The result page shows the server's products in tabs, sorts them, loads more and recommends when nothing matches. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultPageTest {
    @Rule
    public AppRule appRule = new AppRule();

    @Before
    public void setUp() {
        SearchTestSupport.reset();
    }

    /**
     * Routes with the key plus source 3, searchSource 1 and searchWay 1, builds the activity from
     * the recorded intent, and returns only once tabs exist and the current fragment's list holds
     * items, so callers can assert counts at once.
     */
    private SearchResultActivity open(String key) throws Exception {
        ARouter.getInstance().build("/mall/SearchResultPage").withString("key", key).withInt("source", 3)
                .withInt("searchSource", 1).withInt("searchWay", 1).navigation(appRule.app);
        Intent intent = shadowOf(appRule.app).getNextStartedActivity();
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        waitFor(() -> tabs.getTabCount() > 0 && activity.getCurrentFragment() != null
                && activity.getCurrentFragment().getView() != null && items(list(activity)).size() > 0);
        return activity;
    }

    /**
     * Must be called again after switching tabs, because every tab's fragment has its own
     * swipe_target list.
     */
    private static RecyclerView list(SearchResultActivity activity) {
        return activity.getCurrentFragment().getView().findViewById(R.id.swipe_target);
    }

    /**
     * Counts only ProductItem rows, so header, tip and empty rows never inflate a product count;
     * for example, the no-match list has 12 items but 10 titles.
     */
    static List<String> titles(List<MultiTypeAsyncAdapter.IItem> items) {
        List<String> out = new ArrayList<>();
        for (MultiTypeAsyncAdapter.IItem item : items) {
            if (item instanceof ProductItem) out.add(((ProductItem) item).getProductTitle());
        }
        return out;
    }

    /**
     * Converts each product's price to a Double so that order can be compared numerically.
     */
    static List<Double> prices(List<MultiTypeAsyncAdapter.IItem> items) {
        List<Double> out = new ArrayList<>();
        for (MultiTypeAsyncAdapter.IItem item : items) {
            if (item instanceof ProductItem) out.add(Double.valueOf(((ProductItem) item).getProductPrice()));
        }
        return out;
    }

    /** Clicks the sort tab with this title in the current tab's sort bar. */
    static void clickSort(SearchResultActivity activity, String title) {
        // Each child of the sort bar is one tab, and the tab's title is read from the first child
        // of its adh_view_lt group. The method clicks the first match, and if no title matches it
        // throws an AssertionError naming the title, so a renamed tab fails loudly.
        ViewGroup bar = activity.getCurrentFragment().getView().findViewById(R.id.sdh_search_orderview);
        for (int i = 0; i < bar.getChildCount(); i++) {
            View tab = bar.getChildAt(i);
            ViewGroup content = tab.findViewById(R.id.adh_view_lt);
            if (title.equals(((android.widget.TextView) content.getChildAt(0)).getText().toString())) {
                tab.performClick();
                return;
            }
        }
        throw new AssertionError("no sort tab " + title);
    }

    @Test
    public void tabsSortAndLoadMore() throws Exception {
        SearchResultActivity activity = open("店");
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // Five source tabs; index 0 is "全部" and index 3 is "拼多多".
        assertEquals(5, tabs.getTabCount());
        assertEquals("全部", tabs.getTabAt(0).getText().toString());
        assertEquals("拼多多", tabs.getTabAt(3).getText().toString());
        RecyclerView list = list(activity);
        // The first page holds 10 products.
        assertEquals(10, titles(items(list)).size());

        SmartRefreshLayout refresh = activity.getCurrentFragment().getView().findViewById(R.id.swipe_layout);
        // Loading more appends the next page: 10 existing plus 7 new makes 17.
        refresh.autoLoadMore();
        waitFor(() -> titles(items(list)).size() == 17);
        assertEquals(17, titles(items(list)).size());

        // 价格 starts ascending in the server's conditions; the click turns it to descending.
        clickSort(activity, "价格");
        // A sort replaces the list rather than appending to it, so the count falls from 17 back to
        // one page of 10; waiting for 10 therefore waits for the sorted page.
        waitFor(() -> titles(items(list)).size() == 10);
        List<Double> prices = prices(items(list));
        assertEquals(10, prices.size());
        // Each neighbouring pair must be non-increasing, so equal prices pass; for example, 99,
        // 99, 58 counts as descending.
        for (int i = 1; i < prices.size(); i++) {
            assertTrue(prices + " not descending", prices.get(i - 1) >= prices.get(i));
        }

        // The 淘宝 tab loads its own products when selected.
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Switching without smooth scrolling makes the 淘宝 fragment current at once; its list is
        // looked up afresh, and every item in it must be a product from 淘宝.
        pager.setCurrentItem(1, false);
        waitFor(() -> titles(items(list(activity))).size() > 0);
        for (MultiTypeAsyncAdapter.IItem item : items(list(activity))) {
            assertEquals("淘宝", ((ProductItem) item).getProductFrom());
        }

        // A product card opens the product detail page with the card's action.
        RecyclerView taobao = list(activity);
        ProductItem first = (ProductItem) items(taobao).get(0);
        // A RecyclerView creates no view holders until it is measured and laid out; an exact
        // 1080x1920 frame gives row 0 a holder, so findViewHolderForAdapterPosition(0) does not
        // return null.
        taobao.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        taobao.layout(0, 0, 1080, 1920);
        taobao.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The intent is read without waiting, so the card's click must start the detail page
        // synchronously.
        Intent detail = shadowOf(appRule.app).getNextStartedActivity();
        assertEquals("com.ralrotix.mall.detail.ProductDetailActivity", detail.getComponent().getClassName());
        assertEquals(first.getAction(), detail.getStringExtra("action"));
    }

    @Test
    public void privilegeKeywordShowsThePrivilegeModuleAboveTheResults() throws Exception {
        // The keyword "耳机" makes row 0 of the list the privilege module; the list is laid out so
        // that row has a view to inspect.
        RecyclerView list = list(open("耳机"));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View module = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("耳机优享日常价", ((TextView) module.findViewById(R.id.privilege_out_title)).getText().toString());
        // five offers, folded to four until "查看更多"
        assertEquals(4, ((RecyclerView) module.findViewById(R.id.privilege_out_rv)).getAdapter().getItemCount());
        // The "more" control stays visible while offers are folded away.
        assertEquals(View.VISIBLE, module.findViewById(R.id.privilege_out_more).getVisibility());
    }

    @Test
    public void noMatchShowsEmptyRowAndRecommendations() throws Exception {
        // A keyword with no matches yields an empty-state row first, a "猜你喜欢" tip second, and then
        // 10 products flagged as search recommendations.
        SearchResultActivity activity = open("火星探测车");
        List<MultiTypeAsyncAdapter.IItem> items = items(list(activity));
        assertTrue(items.get(0) instanceof SchResultEmpty);
        assertEquals("猜你喜欢", ((TipItem) items.get(1)).getTip());
        assertEquals(10, titles(items).size());
        assertTrue(((ProductItem) items.get(2)).isSearchRecom());
    }

    @Test
    public void withoutAKeywordTouchingTheSearchFieldShowsTheResults() throws Exception {
        // No "key" extra is given, so the page opens without a keyword and the test does not wait
        // for results.
        ARouter.getInstance().build("/mall/SearchResultPage").withInt("source", 3).navigation(appRule.app);
        Intent intent = shadowOf(appRule.app).getNextStartedActivity();
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();

        View field = activity.findViewById(R.id.et_search_text);
        // A bare ACTION_DOWN at (10, 10) stands in for a touch on the field; afterwards the
        // keyword suggestion list must stay gone and the result content stay shown.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.GONE, activity.findViewById(R.id.recycle_view_keyword).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sch_result_content).getVisibility());
    }
}
