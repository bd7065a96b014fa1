/*
 * Checks the featured page, the first page of the home strip, against the stub server's module and
 * product data. The first test reads module items from the list adapter and scrolls so rows are
 * bound and their text can be matched. It then loads more, taps a grid icon, and checks that the
 * web block's URL reaches its web view. The second test moves the strip two tabs away and back,
 * and checks that the page rebuilds its view and refills its list. first() picks a module item by
 * exact class, and products() counts product items.
 */
package com.ralrotix.savemoney.home;

import static com.ralrotix.savemoney.PagesTestSupport.currentPage;
import static com.ralrotix.savemoney.PagesTestSupport.frames;
import static com.ralrotix.savemoney.PagesTestSupport.openMain;
import static com.ralrotix.savemoney.PagesTestSupport.items;
import static com.ralrotix.savemoney.PagesTestSupport.started;
import static com.ralrotix.savemoney.PagesTestSupport.texts;
import static com.ralrotix.savemoney.PagesTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.widge.tablayout.TabLayout;
import com.ralrotix.bussiness.bean.ProductItem;
import com.ralrotix.savemoney.PagesTestSupport;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.bean.ClassifyWebViewItem;
import com.ralrotix.savemoney.home.bean.SelectBannerItem;
import com.ralrotix.savemoney.home.bean.SelectFlashSaleItem;
import com.ralrotix.savemoney.home.bean.SelectActivityItem;
import com.ralrotix.savemoney.home.bean.SelectGridItem;
import com.ralrotix.savemoney.home.bean.SelectSudokuItem;
import com.ralrotix.savemoney.home.classification.SelectClassifyFragment;
import com.ralrotix.savemoney.home.subclassification.SubClassifyActivity;
import com.ralrotix.testsupport.AppRule;
import com.ralrotix.web.view.X5WebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The featured ("精选") page — the server's modules (banner, icon grid, flash sale, nine-cell, activity, web block),
 * then its products, load more, an icon opening its category.
 */
@RunWith(RobolectricTestRunner.class)
public class FeaturedFeedTest {
    @Rule
    public AppRule appRule = new AppRule();

    @Before
    public void setUp() {
        PagesTestSupport.reset();
    }

    private static <T> T first(List<MultiTypeAsyncAdapter.IItem> items, Class<T> type) {
        for (MultiTypeAsyncAdapter.IItem item : items) {
            // The match is on the exact class, not instanceof, so a subclass does not count; with
            // no match, the test fails and lists the items.
            if (item.getClass() == type) {
                return type.cast(item);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + items);
    }

    private static int products(List<MultiTypeAsyncAdapter.IItem> items) {
        int n = 0;
        for (MultiTypeAsyncAdapter.IItem item : items) {
            if (item instanceof ProductItem) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void showsModulesAndProductsLoadsMoreAndOpensACategory() throws Exception {
        // The home tab's first page.
        SDHHomeFragment home = (SDHHomeFragment) currentPage(openMain(appRule.app, null));
        // The strip page appears only after the home tabs load, so both the fragment and its view
        // are awaited before views are read from it.
        waitFor(() -> home.getCurrentFragment() instanceof SelectClassifyFragment && home.getCurrentFragment().getView() != null);
        SelectClassifyFragment page = (SelectClassifyFragment) home.getCurrentFragment();
        RecyclerView list = page.getView().findViewById(R.id.swipe_target);
        SmartRefreshLayout refresh = page.getView().findViewById(R.id.swipe_layout);
        // Ten products make the server's first page; the modules come before them.
        waitFor(() -> products(items(list)) == 10);
        List<MultiTypeAsyncAdapter.IItem> items = items(list);
        // banner, icon grid and flash sale come before the products, in the server's order
        assertTrue(items.get(0) instanceof SelectBannerItem);
        assertTrue(items.get(1) instanceof SelectGridItem);
        assertTrue(items.get(2) instanceof SelectFlashSaleItem);
        // The nine-cell module sits at index 3 with 4 cells, and the activity module sits at 4
        // with 2 entries.
        assertEquals(4, ((SelectSudokuItem) items.get(3)).getInnerList().size());
        assertEquals(2, ((SelectActivityItem) items.get(4)).getData().size());
        assertEquals(2, first(items, SelectBannerItem.class).getLists().size());
        // getIconLists() groups the grid's icons, and its first group holds 5.
        assertEquals(5, first(items, SelectGridItem.class).getIconLists().get(0).size());
        assertEquals(6, first(items, SelectFlashSaleItem.class).getInnerList().size());
        waitFor(() -> texts(list).contains("女装") && texts(list).contains("限时抢"));
        // Rows further down are bound only when scrolled near, so their text appears only after
        // this scroll.
        list.scrollToPosition(4);
        waitFor(() -> texts(list).contains("好茶") && texts(list).contains("春茶上新"));

        // Load more appends the next page of products.
        refresh.autoLoadMore();
        // One more page of 10 takes the count from 10 to 20.
        waitFor(() -> products(items(list)) == 20);

        // An icon of the grid opens its category's page.
        list.scrollToPosition(0);
        waitFor(() -> texts(list).contains("数码"));
        View icon = null;
        // The last touchable view whose text includes 数码 is the one tapped.
        for (View v : list.getTouchables()) {
            if (texts(v).contains("数码")) {
                icon = v;
            }
        }
        icon.performClick();
        Intent sub = started(appRule.app, SubClassifyActivity.class);
        // category_id 2 belongs to this icon in the server's data.
        assertTrue(sub.getStringExtra("action").contains("\"category_id\":\"2\""));

        // The web block of the server's data follows the modules and shows its page.
        String block = appRule.server.baseUrl() + "web/newcomer";
        // Index 5 comes right after the five modules at 0–4.
        assertEquals(block, ((ClassifyWebViewItem) items(list).get(5)).getUrl());
        list.scrollToPosition(6); // the row has no height here: no page is drawn
        waitFor(() -> list.findViewHolderForAdapterPosition(5) != null);
        X5WebView web = list.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.web_view);
        // The cast shows that getView() is a platform WebView here; its shadow records the URL
        // last loaded into it.
        assertEquals(block, shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl());
    }

    @Test
    public void theFeaturedPageShowsItsItemsAgainAfterTheStripGoesTwoTabsAwayAndBack() throws Exception {
        SDHHomeFragment home = (SDHHomeFragment) currentPage(openMain(appRule.app, null));
        TabLayout tabs = home.fragmentBinding.tabLayout;
        waitFor(() -> tabs.getTabCount() == 6 && home.getCurrentFragment() instanceof SelectClassifyFragment
                && home.getCurrentFragment().getView() != null);
        SelectClassifyFragment featured = (SelectClassifyFragment) home.getCurrentFragment();
        waitFor(() -> products(items(featured.getView().findViewById(R.id.swipe_target))) == 10);

        // Two tabs away the pager drops the featured page's view; back on it, the view is made anew.
        tabs.getTabAt(2).select();
        frames(tabs, 800);
        // A fragment's getView() is null once its view is destroyed, which confirms the pager
        // dropped it.
        assertEquals(null, featured.getView());
        tabs.getTabAt(0).select();
        frames(tabs, 800);
        // The fragment object stays the same while its view is new, so the list must reach ten
        // products again in the rebuilt view.
        waitFor(() -> featured.getView() != null);
        RecyclerView list = featured.getView().findViewById(R.id.swipe_target);
        waitFor(() -> products(items(list)) == 10);
    }
}
