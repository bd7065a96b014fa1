/*
 * Checks the category tab against the stub server's category data. The test opens MainActivity,
 * switches to the tab titled 分类 and waits until both lists hold six entries. It then reads names
 * from the adapter items and from the drawn text. A tap on a sub-category icon must post its
 * CategoryGridItem on the sub_category_icon_click bus key, and must lead to SubClassifyActivity
 * starting with that item's action and name.
 */
package com.ralrotix.savemoney.classification;

import static com.ralrotix.savemoney.PagesTestSupport.items;
import static com.ralrotix.savemoney.PagesTestSupport.openMain;
import static com.ralrotix.savemoney.PagesTestSupport.showTab;
import static com.ralrotix.savemoney.PagesTestSupport.started;
import static com.ralrotix.savemoney.PagesTestSupport.texts;
import static com.ralrotix.savemoney.PagesTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.savemoney.PagesTestSupport;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.classification.bean.CategoryGridItem;
import com.ralrotix.savemoney.classification.bean.CategoryLeftItem;
import com.ralrotix.savemoney.classification.bean.CategoryRightItem;
import com.ralrotix.savemoney.home.subclassification.SubClassifyActivity;
import com.ralrotix.testsupport.AppRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The category tab — the server's categories on the left, each one's sub-category icons on the right, an icon opening its page. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTabTest {
    @Rule
    public AppRule appRule = new AppRule();

    @Before
    public void setUp() {
        // This also removes the sub_category_icon_click key, so the observer below sees only this
        // test's click.
        PagesTestSupport.reset();
    }

    @Test
    public void listsCategoriesAndTheirSubCategoryIcons() throws Exception {
        // The main page's "分类" tab.
        SDHClassificationFragment tab = (SDHClassificationFragment) showTab(openMain(appRule.app, null), "分类");
        RecyclerView left = tab.getView().findViewById(R.id.recycle_view_category_left);
        RecyclerView right = tab.getView().findViewById(R.id.recycle_view_category_right);
        // Both lists must reach six items: one right-hand entry per left category.
        waitFor(() -> items(left).size() == 6 && items(right).size() == 6);

        List<String> names = new ArrayList<>();
        for (MultiTypeAsyncAdapter.IItem item : items(left)) {
            names.add(((CategoryLeftItem) item).getName());
        }
        assertEquals(List.of("精选", "女装", "数码", "食品", "家居", "美妆"), names);
        // Index 1 of the right list pairs with 女装, the second left category, and holds its three
        // icons.
        CategoryRightItem women = (CategoryRightItem) items(right).get(1);
        assertEquals("女装", women.getName());
        assertEquals(3, women.getData().size());
        // Adapter items can be present before rows are bound, so the shown text is waited for
        // separately.
        waitFor(() -> texts(left).contains("数码") && texts(right).contains("连衣裙") && texts(right).contains("半身裙"));

        // A sub-category icon reports itself on the bus, and the main page opens its sub-category page.
        List<Object> clicked = new ArrayList<>();
        // observeForever needs no lifecycle owner and collects every value; the last value is the
        // click under test.
        LiveDataBus.get().with("sub_category_icon_click").observeForever(clicked::add);
        View dress = null;
        // Of the list's touchable views, the last one whose text includes 连衣裙 is kept.
        for (View v : right.getTouchables()) {
            if (texts(v).contains("连衣裙")) {
                dress = v;
            }
        }
        dress.performClick();
        assertEquals("连衣裙", ((CategoryGridItem) clicked.get(clicked.size() - 1)).getName());
        // category_id 11 comes from the server's data for this icon, and the same action string
        // must reach the started page.
        assertTrue(((CategoryGridItem) clicked.get(clicked.size() - 1)).getAction().contains("\"category_id\":\"11\""));
        Intent sub = started(appRule.app, SubClassifyActivity.class);
        assertTrue(sub.getStringExtra("action").contains("\"category_id\":\"11\""));
        assertEquals("连衣裙", sub.getStringExtra("selectCategoryName"));
    }
}
