/*
 * Opens the sub-category page through ARouter the way the category icons do. It first asks
 * MainRemoteDataSource for the category tree to find the action of 女装/T恤, puts that action and the
 * parent name on the route, and optionally names the sub-category to select. Robolectric only
 * records the launch, so each helper call picks up the started intent and builds
 * SubClassifyActivity from it by hand. The tests check the tab order, which tab is selected, the
 * products of the current pager page, the no-data view of an empty sub-category, and a load-more
 * on a list whose only page has already been served.
 */
package com.ralrotix.savemoney.home;

import static com.ralrotix.savemoney.PagesTestSupport.frames;
import static com.ralrotix.savemoney.PagesTestSupport.idle;
import static com.ralrotix.savemoney.PagesTestSupport.items;
import static com.ralrotix.savemoney.PagesTestSupport.started;
import static com.ralrotix.savemoney.PagesTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.widge.NoDataView;
import com.ralrotix.bussiness.bean.ProductItem;
import com.ralrotix.savemoney.PagesTestSupport;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.data.MainRemoteDataSource;
import com.ralrotix.savemoney.home.adapter.MyPagerAdapter;
import com.ralrotix.savemoney.home.bean.ClassifyBean;
import com.ralrotix.savemoney.home.subclassification.SubClassifyActivity;
import com.ralrotix.testsupport.AppRule;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The sub-category page (/main/subClassifyPage) — the parent's sub-categories as tabs, the chosen one's products. */
@RunWith(RobolectricTestRunner.class)
public class SubCategoryPageTest {
    @Rule
    public AppRule appRule = new AppRule();

    @Before
    public void setUp() {
        PagesTestSupport.reset();
    }

    /** The action of a sub-category icon, as the category feed gets it from the server. */
    private static String subCategoryAction(String top, String sub) throws Exception {
        // The callback fills this from inside an anonymous class, so it needs an effectively final
        // holder; it stays null until the data arrives.
        AtomicReference<List<ClassifyBean>> categories = new AtomicReference<>();
        Task task = new Task();
        task.setLoadingType("sdm_fragment_loading_data");
        new MainRemoteDataSource().beginTask(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object data) {
                // An unchecked cast: for this loading type the success data is expected to be the
                // list of top-level categories.
                categories.set((List<ClassifyBean>) data);
            }

            @Override
            public void onLoadingFailed(String message) {
            }
        });
        waitFor(() -> categories.get() != null);
        // Only the first top-level category named top is searched, and the first child named sub
        // is returned from it.
        for (ClassifyBean bean : categories.get()) {
            if (top.equals(bean.getName())) {
                for (ClassifyBean child : bean.getChildren()) {
                    if (sub.equals(child.getName())) {
                        return child.getAction();
                    }
                }
            }
        }
        // Fails the test with both names when the tree has no such pair.
        throw new AssertionError("no " + top + "/" + sub);
    }

    /**
     * Skips rows that are not ProductItem, such as headers or footers.
     */
    private static List<String> productTitles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (MultiTypeAsyncAdapter.IItem item : items(list)) {
            if (item instanceof ProductItem) {
                titles.add(((ProductItem) item).getProductTitle());
            }
        }
        return titles;
    }

    /** Opens 女装's sub-category page as its icons do, on the chosen sub-category (null: none chosen). */
    private SubClassifyActivity openWomensWear(String selectCategoryName) throws Exception {
        // The action is always the T恤 one, so the selected tab comes from selectCategoryName and
        // not from the action.
        Postcard route = ARouter.getInstance().build("/main/subClassifyPage")
                .withString("action", subCategoryAction("女装", "T恤"))
                .withString("categoryName", "女装");
        // With null the extra is left off entirely, and the test below shows the first tab being
        // selected.
        if (selectCategoryName != null) {
            route.withString("selectCategoryName", selectCategoryName);
        }
        // Under Robolectric this only records the started activity, which the next two lines fetch
        // and then create with the same extras.
        route.navigation();
        Intent intent = started(appRule.app, SubClassifyActivity.class);
        return Robolectric.buildActivity(SubClassifyActivity.class, intent).setup().get();
    }

    @Test
    public void opensOnTheChosenSubCategoryAndShowsAnEmptyOneEmpty() throws Exception {
        SubClassifyActivity page = openWomensWear("T恤");

        com.ralrotix.base.widge.tablayout.TabLayout tabs = page.findViewById(R.id.tab_layout);
        // 女装 has three sub-categories: 连衣裙, T恤 and 半身裙, in that order.
        waitFor(() -> tabs.getTabCount() == 3);
        assertEquals("连衣裙", String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals("半身裙", String.valueOf(tabs.getTabAt(2).getText()));
        // Index 1 is T恤, the name passed in as selectCategoryName.
        assertEquals(1, tabs.getSelectedTabPosition());

        // The chosen sub-category's page shows its products.
        androidx.viewpager.widget.ViewPager pager = page.findViewById(R.id.view_pager);
        // mCurrentFragment is the page the pager is showing at this moment, so it has to be read
        // only after the chosen tab is in place.
        RecyclerView tees = ((MyPagerAdapter) pager.getAdapter()).mCurrentFragment.getView().findViewById(R.id.swipe_target);
        waitFor(() -> productTitles(tees).size() == 4);
        assertTrue(productTitles(tees).contains("宽松印花T恤"));

        // A sub-category without products shows the empty view, in its no-data style, not the failure one.
        tabs.getTabAt(2).select();
        // Runs frames so the pager settles on page 2 before mCurrentFragment is read again.
        frames(tabs, 800);
        NoDataView empty = ((MyPagerAdapter) pager.getAdapter()).mCurrentFragment.getView().findViewById(R.id.no_data_view);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        // The message is the one shown when there is no data, which tells it apart from the
        // failure style.
        assertEquals("没有搜索到相关内容", empty.getErrorTip().getText().toString());
    }

    @Test
    public void withoutAChosenSubCategoryTheFirstTabLoadsItsProducts() throws Exception {
        SubClassifyActivity page = openWomensWear(null);

        com.ralrotix.base.widge.tablayout.TabLayout tabs = page.findViewById(R.id.tab_layout);
        waitFor(() -> tabs.getTabCount() == 3);
        // With no selectCategoryName, tab 0 (连衣裙) is selected.
        assertEquals(0, tabs.getSelectedTabPosition());
        androidx.viewpager.widget.ViewPager pager = page.findViewById(R.id.view_pager);
        RecyclerView dresses = ((MyPagerAdapter) pager.getAdapter()).mCurrentFragment.getView().findViewById(R.id.swipe_target);
        waitFor(() -> productTitles(dresses).size() == 4);
        assertTrue(productTitles(dresses).contains("碎花雪纺连衣裙"));
    }

    @Test
    public void loadMoreOnAShortSubCategoryKeepsItsProductsAndShowsNoEmptyView() throws Exception {
        SubClassifyActivity page = openWomensWear("T恤");
        androidx.viewpager.widget.ViewPager pager = page.findViewById(R.id.view_pager);
        // The page has to be both selected and inflated before its views can be looked up.
        waitFor(() -> pager.getCurrentItem() == 1 && ((MyPagerAdapter) pager.getAdapter()).mCurrentFragment.getView() != null);
        View tab = ((MyPagerAdapter) pager.getAdapter()).mCurrentFragment.getView();
        RecyclerView tees = tab.findViewById(R.id.swipe_target);
        waitFor(() -> productTitles(tees).size() == 4);

        // The server's only page had next_page -1: a load-more ends, keeping the list and showing no empty view.
        SmartRefreshLayout refresh = tab.findViewById(R.id.swipe_layout);
        refresh.autoLoadMore();
        // State None means the load-more ended, whether or not it added anything.
        waitFor(() -> refresh.getState() == RefreshState.None);
        // Extra time so that any late change to the list or the empty view would show up before
        // the asserts.
        idle(300);
        // The four products from the first load remain, with no duplicates and nothing removed.
        assertEquals(4, productTitles(tees).size());
        assertEquals(View.GONE, tab.findViewById(R.id.no_data_view).getVisibility());
    }
}
