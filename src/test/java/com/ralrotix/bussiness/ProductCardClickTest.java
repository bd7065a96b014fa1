/*
 * Binds a ProductItem into the mall item layout inside a bare AppCompatActivity and then clicks
 * the card. The item's click listener calls ProductUtil.renderClickData with the activity, topic
 * 1, 0 and a category list. The tests check the intent that follows. An action whose launch is the
 * product detail path opens ProductDetailActivity with the item's fields as extras, while any
 * other launch is routed to its own page with the action attached.
 */
package com.ralrotix.bussiness;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrotix.bussiness.bean.ProductItem;
import com.ralrotix.bussiness.databinding.MallItemLayoutBinding;
import com.ralrotix.testsupport.AppRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

/** A product card shows its item and a click opens the product detail page with the item's action. */
@RunWith(RobolectricTestRunner.class)
public class ProductCardClickTest {
    /**
     * Its launch is /mall/productDetailPage and must_login is false, so the click needs no
     * signed-in user.
     */
    private static final String DETAIL_ACTION = "{\"launch\":\"/mall/productDetailPage\",\"must_login\":false,"
            + "\"launchParams\":{\"data\":{\"item_id\":1001,\"platform\":1,\"title\":\"保温杯\"}}}";

    @Rule
    public AppRule appRule = new AppRule();

    private AppCompatActivity activity;
    private MallItemLayoutBinding card;

    @Before
    public void setUp() {
        // A plain activity is enough to host the binding, and it is also the context whose started
        // activities the first test reads.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        card = MallItemLayoutBinding.inflate(activity.getLayoutInflater());
        activity.setContentView(card.getRoot());
    }

    private ProductItem item(String action) {
        ProductItem item = new ProductItem();
        item.setProductTitle("保温杯");
        item.setRedPacket("2");
        item.setProductPrice("39.9");
        item.setProductBeforePrice("49.9");
        item.setAction(action);
        item.setUrl("https://item.example/1001");
        item.setPosition(3);
        final ArrayList<String> category = new ArrayList<>(Arrays.asList("家居", "杯子", "12"));
        // The listener captures activity and category, so the detail intent carries this list and
        // first-level topic 1.
        item.setProductItemClick(clicked -> ProductUtil.renderClickData(activity, clicked, 1, 0, category));
        return item;
    }

    @Test
    public void cardClickOpensProductDetailWithItsAction() {
        card.setItem(item(DETAIL_ACTION));
        // Binding updates are posted, so the looper is idled before the views are read.
        ShadowLooper.idleMainLooper();
        // tvPrice is expected to show the before-price, 49.9, not the product price 39.9.
        assertEquals("49.9", card.tvPrice.getText().toString());
        assertEquals(View.GONE, card.rlCoupon.getVisibility());

        card.cvItem.performClick();

        // The detail page is started from the activity, so it is read from the activity's shadow;
        // listPosition 3 below comes from setPosition(3).
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.ralrotix.mall.detail.ProductDetailActivity", detail.getComponent().getClassName());
        assertEquals(DETAIL_ACTION, detail.getStringExtra("action"));
        assertEquals(1, detail.getIntExtra("firstLevelTopic", -1));
        assertEquals(3, detail.getIntExtra("listPosition", -1));
        assertEquals("https://item.example/1001", detail.getStringExtra("url"));
        assertEquals(Arrays.asList("家居", "杯子", "12"), detail.getStringArrayListExtra("category"));
    }

    @Test
    public void cardWithOtherActionFollowsTheActionsOwnLaunch() {
        String action = "{\"launch\":\"/bussiness/developerPage\"}";
        card.setItem(item(action));
        ShadowLooper.idleMainLooper();

        card.cvItem.performClick();

        // Other launches are started through the application, so this intent is read from the
        // application's shadow, not the activity's.
        Intent next = shadowOf(appRule.app).getNextStartedActivity();
        assertEquals(DeveloperActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(action, next.getStringExtra("action"));
    }
}
