/*
 * Tests the search for copied text. The test puts text on the clipboard, triggers
 * ISearchService.handAutoEvent, and inspects the activity started on the application, then builds
 * that activity to test its buttons. A single product match starts AutoSearchDialogActivity, and a
 * word with several matches starts NormalSearchDialogActivity. Unmatched text starts nothing and
 * posts once on the reqestSign LiveDataBus channel instead. setUp clears the search state, marks
 * the guide as shown and clears the global dialog flag before each test.
 */
package com.ralrotix.mall.search;

import static com.ralrotix.mall.search.SearchTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.base.consts.IPreferencesConsts;
import com.ralrotix.base.provider.ISearchService;
import com.ralrotix.mall.R;
import com.ralrotix.mall.search.dialog.AutoSearchDialogActivity;
import com.ralrotix.mall.search.dialog.NormalSearchDialogActivity;
import com.ralrotix.testsupport.AppRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Copied text is searched precisely; a found product opens the found-product popup, other matches the search popup. */
@RunWith(RobolectricTestRunner.class)
public class ClipboardSearchTest {
    /**
     * Supplies the application, whose clipboard and started activities the tests read, and the
     * server the search queries.
     */
    @Rule
    public AppRule appRule = new AppRule();

    @Before
    public void setUp() {
        SearchTestSupport.reset();
        // The main page has shown its guide; no other popup is open.
        AppConfigInfo.getIntance().setHasShowGuideDone(true);
        IPreferencesConsts.mGlobalDialogShow = false;
    }

    private Intent popupFor(String copied) throws Exception {
        // Puts label-less plain text on the clipboard and triggers the check. It waits with peek,
        // which leaves the intent queued, and then takes it.
        ClipboardManager clipboard = (ClipboardManager) appRule.app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, copied));
        ARouter.getInstance().navigation(ISearchService.class).handAutoEvent();
        waitFor(() -> shadowOf(appRule.app).peekNextStartedActivity() != null);
        return shadowOf(appRule.app).getNextStartedActivity();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void copiedTitleOpensTheFoundProductPopup() throws Exception {
        // The copied title matches exactly one product, item 1012, so the found-product popup
        // opens.
        Intent popup = popupFor("真无线蓝牙耳机");
        assertEquals(AutoSearchDialogActivity.class.getName(), popup.getComponent().getClassName());

        AutoSearchDialogActivity activity = Robolectric.buildActivity(AutoSearchDialogActivity.class, popup).setup().get();
        assertEquals("真无线蓝牙耳机", text(activity, R.id.tv_product_title));
        assertEquals("淘宝", text(activity, R.id.tv_platform));
        assertTrue(text(activity, R.id.tv_sales).startsWith("月销"));
        // The ticket view is shown for this product.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_ticket).getVisibility());

        // See-detail starts ProductDetailActivity with item 1012 in its action and closes the
        // popup.
        activity.findViewById(R.id.iv_see_detail).performClick();
        Intent detail = shadowOf(appRule.app).getNextStartedActivity();
        assertEquals("com.ralrotix.mall.detail.ProductDetailActivity", detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("action").contains("1012"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void comingBackToTheAppWithACopiedLinkOpensTheFoundProductPopup() throws Exception {
        ActivityController<AppCompatActivity> home = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // the home page has loaded: its check finds nothing copied, and the app is open
        ARouter.getInstance().navigation(ISearchService.class).handAutoEvent();
        // The host goes to the background after a check of an empty clipboard; the link is copied
        // while the app is stopped.
        home.pause().stop();
        ClipboardManager clipboard = (ClipboardManager) appRule.app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "https://item.taobao.example/item.htm?id=1012"));
        // Restart and resume bring the app back to the front, and 300 ms of looper time let posted
        // work run before the wait.
        home.restart().resume();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        waitFor(() -> shadowOf(appRule.app).peekNextStartedActivity() != null);

        Intent popup = shadowOf(appRule.app).getNextStartedActivity();
        assertEquals(AutoSearchDialogActivity.class.getName(), popup.getComponent().getClassName());
        // The link's id resolves to the same product, whose title is passed to the popup as an
        // extra.
        assertEquals("真无线蓝牙耳机", popup.getStringExtra("title"));
    }

    @Test
    public void copiedWordsWithoutOneProductOfferTheResultPage() throws Exception {
        Intent popup = popupFor("耳机");
        // A generic word matches no single product, so the search popup opens; its search button
        // passes the word as key to SearchResultActivity.
        assertEquals(NormalSearchDialogActivity.class.getName(), popup.getComponent().getClassName());

        NormalSearchDialogActivity activity = Robolectric.buildActivity(NormalSearchDialogActivity.class, popup).setup().get();
        assertEquals("耳机", text(activity, R.id.tv_content));
        activity.findViewById(R.id.tv_search).performClick();
        Intent result = shadowOf(appRule.app).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("耳机", result.getStringExtra("key"));
    }

    @Test
    public void copiedTextMatchingNothingOpensNoPopupAndGoesOnToTheRedPacketCheck() throws Exception {
        final int[] signChecks = {0};
        LiveDataBus.get().remove("reqestSign");
        // observeForever counts every post on reqestSign without needing a lifecycle owner.
        LiveDataBus.get().with("reqestSign").observeForever(o -> signChecks[0]++);

        ClipboardManager clipboard = (ClipboardManager) appRule.app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "火星探测车"));
        ARouter.getInstance().navigation(ISearchService.class).handAutoEvent();
        waitFor(() -> signChecks[0] > 0);

        // Exactly one post and no started activity: unmatched text ends with the sign check
        // instead of a popup.
        assertEquals(1, signChecks[0]);
        assertNull(shadowOf(appRule.app).getNextStartedActivity());
    }
}
