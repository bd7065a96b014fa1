/*
 * Checks one category page of the home strip against the stub server. The test selects the second
 * strip tab (女装) and draws frames until the pager settles. The ClassifyFragment then shown must
 * list a header of sub-category icons, a sort bar and eight products. The sort bar's sales entry
 * is tapped twice to check both orders, and a load-more must add nothing because the first page
 * already holds every product. productTitles() reduces the adapter's mixed items to product
 * titles, so the checks ignore the header and sort-bar rows.
 */
package com.ralrotix.savemoney.home;

import static com.ralrotix.savemoney.PagesTestSupport.frames;
import static com.ralrotix.savemoney.PagesTestSupport.currentPage;
import static com.ralrotix.savemoney.PagesTestSupport.idle;
import static com.ralrotix.savemoney.PagesTestSupport.items;
import static com.ralrotix.savemoney.PagesTestSupport.openMain;
import static com.ralrotix.savemoney.PagesTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.widge.FilterOrderView;
import com.ralrotix.bussiness.bean.ProductItem;
import com.ralrotix.savemoney.PagesTestSupport;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.classification.bean.CategoryGridItem;
import com.ralrotix.savemoney.home.bean.ClassifyOrderItem;
import com.ralrotix.savemoney.home.bean.MainHeadItem;
import com.ralrotix.savemoney.home.classification.ClassifyFragment;
import com.ralrotix.testsupport.AppRule;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A category tab of the home page — its sub-category icons, sort bar and products; sorting; the end of the list. */
@RunWith(RobolectricTestRunner.class)
public class CategoryFeedTest {
    @Rule
    public AppRule appRule = new AppRule();

    @Before
    public void setUp() {
        PagesTestSupport.reset();
    }

    private static List<String> productTitles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (MultiTypeAsyncAdapter.IItem item : items(list)) {
            if (item instanceof ProductItem) {
                titles.add(((ProductItem) item).getProductTitle());
            }
        }
        return titles;
    }

    @Test
    public void categoryTabShowsItsProductsSortsAndEnds() throws Exception {
        SDHHomeFragment home = (SDHHomeFragment) currentPage(openMain(appRule.app, null));
        // Six strip tabs mean the server's categories have arrived; index 1 is the first category
        // after the featured page.
        waitFor(() -> home.fragmentBinding.tabLayout.getTabCount() == 6);
        // Tapping the "女装" tab pages the pager over; the page loads when the pager settles on it.
        home.fragmentBinding.tabLayout.getTabAt(1).select();
        // 800 ms of 16 ms drawn frames lets the smooth scroll finish, so the new page becomes
        // current.
        frames(home.getView(), 800);
        ClassifyFragment page = (ClassifyFragment) home.getCurrentFragment();
        RecyclerView list = page.getView().findViewById(R.id.swipe_target);
        waitFor(() -> productTitles(list).size() == 8);

        List<MultiTypeAsyncAdapter.IItem> items = items(list);
        List<String> subCategories = new ArrayList<>();
        // Item 0 is the header, and its data are the category's icons in server order.
        for (MultiTypeAsyncAdapter.IItem sub : ((MainHeadItem) items.get(0)).getData()) {
            subCategories.add(((CategoryGridItem) sub).getName());
        }
        assertEquals(List.of("连衣裙", "T恤", "半身裙"), subCategories);
        assertTrue(items.get(1) instanceof ClassifyOrderItem);

        // "销量" sorts by sales, best seller first; a second tap turns the order round.
        FilterOrderView sortBar = (FilterOrderView) list.findViewHolderForAdapterPosition(1).itemView;
        // The expected first titles are whatever the server returns first for each sales order.
        sortBar.getChildAt(2).performClick();
        waitFor(() -> productTitles(list).size() == 8 && "牛仔背带连衣裙".equals(productTitles(list).get(0)));
        sortBar.getChildAt(2).performClick();
        waitFor(() -> productTitles(list).size() == 8 && "法式方领收腰连衣裙".equals(productTitles(list).get(0)));

        // All 8 products fit one page: loading more adds nothing and the list says there is no more.
        SmartRefreshLayout refresh = page.getView().findViewById(R.id.swipe_layout);
        refresh.autoLoadMore();
        // None is the refresh layout's resting state, reached once the load-more has ended;
        // idle(300) then lets a late list update land before the count.
        waitFor(() -> refresh.getState() == RefreshState.None);
        idle(300);
        assertEquals(8, productTitles(list).size());
    }
}
