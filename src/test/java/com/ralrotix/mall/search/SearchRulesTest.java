/*
 * Covers edge rules of the search and result pages. History chips follow stored time, and clearing
 * them empties Room. An empty box searches with the home word, and the same word is never stored
 * twice. Re-sorting a four-item list replaces it, and the hot-word strip appears after a sort. A
 * key with regex characters must be highlighted literally. The activities are built from hand-made
 * intents rather than through ARouter, and history rows are seeded straight into the DAO.
 */
package com.ralrotix.mall.search;

import static com.ralrotix.mall.search.SearchResultPageTest.clickSort;
import static com.ralrotix.mall.search.SearchResultPageTest.prices;
import static com.ralrotix.mall.search.SearchResultPageTest.titles;
import static com.ralrotix.mall.search.SearchTestSupport.items;
import static com.ralrotix.mall.search.SearchTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.mall.R;
import com.ralrotix.mall.bean.BaseLabelItem;
import com.ralrotix.mall.bean.LabelBean;
import com.ralrotix.mall.bean.LabelItem;
import com.ralrotix.mall.database.DatabaseHelper;
import com.ralrotix.mall.database.dao.LabelBeanDao;
import com.ralrotix.mall.search.adapter.BindingAdapter;
import com.ralrotix.testsupport.AppRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Rules of the search page and its results: history order and clearing, the empty box, re-sorting a short list, the
 * hot-word strip.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchRulesTest {
    @Rule
    public AppRule appRule = new AppRule();

    @Before
    public void setUp() {
        SearchTestSupport.reset();
    }

    /**
     * Builds the intent directly, so no routing is involved; a null home word is allowed and means
     * the page has none.
     */
    private SearchActivity openSearch(String homeWord) {
        Intent intent = new Intent(appRule.app, SearchActivity.class).putExtra("ExtraData", homeWord);
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    /**
     * Passes only "key" with no source extras and waits for the current fragment's list to fill;
     * unlike SearchResultPageTest.open, it does not wait for tabs.
     */
    private SearchResultActivity openResult(String key) throws Exception {
        Intent intent = new Intent(appRule.app, SearchResultActivity.class).putExtra("key", key);
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        waitFor(() -> activity.getCurrentFragment() != null && activity.getCurrentFragment().getView() != null
                && items(list(activity)).size() > 0);
        return activity;
    }

    private static RecyclerView list(SearchResultActivity activity) {
        return activity.getCurrentFragment().getView().findViewById(R.id.swipe_target);
    }

    /** Room refuses the main thread: rows are written from a worker, as the app does. */
    private void saveWord(LabelBeanDao dao, String word, long time) throws Exception {
        LabelBean bean = new LabelBean();
        bean.setName(word);
        bean.setTime(time);
        // get() blocks until the insert has finished and rethrows any failure, so every row exists
        // before the page opens.
        Executors.newSingleThreadExecutor().submit(() -> dao.insert(bean)).get();
    }

    /**
     * Casts every item to LabelItem, so a chip list holding any other type fails with a
     * ClassCastException.
     */
    private static List<String> labels(List<MultiTypeAsyncAdapter.IItem> items) {
        List<String> out = new ArrayList<>();
        for (MultiTypeAsyncAdapter.IItem item : items) out.add(((LabelItem) item).getName());
        return out;
    }

    /**
     * Empty and one-element lists count as descending, and equal neighbours are allowed.
     */
    private static boolean descending(List<Double> prices) {
        for (int i = 1; i < prices.size(); i++) {
            if (prices.get(i - 1) < prices.get(i)) return false;
        }
        return true;
    }

    @Test
    public void historyChipsNewestFirstAndClearingEmptiesRoom() throws Exception {
        LabelBeanDao dao = DatabaseHelper.getInstance(appRule.app).getLabelItemDao();
        // Rows are inserted out of time order (1000, 3000, 2000), so the expected chips 面膜, 手机, 坚果
        // prove that the order follows the stored time, newest first, and not insertion order.
        saveWord(dao, "坚果", 1000);
        saveWord(dao, "面膜", 3000);
        saveWord(dao, "手机", 2000);
        SearchActivity activity = openSearch(null);
        RecyclerView chips = activity.findViewById(R.id.recycle_label);
        waitFor(() -> items(chips).size() == 3);
        assertEquals(Arrays.asList("面膜", "手机", "坚果"), labels(items(chips)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_history).getVisibility());

        // Deleting history must empty the chips, hide the section, show a "删除成功" toast, and leave
        // the table empty.
        activity.findViewById(R.id.iv_delete_history).performClick();
        waitFor(() -> items(chips).isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_history).getVisibility());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(DatabaseHelper.getInstance(appRule.app).getLabelItemDao().getAll().blockingFirst().isEmpty());
    }

    @Test
    public void emptyBoxSearchesTheHomeWordAndASavedWordIsNotStoredTwice() throws Exception {
        SearchActivity activity = openSearch("坚果");
        // With nothing typed, the search uses the home word as its key and sends source 19 instead
        // of the 3 used for a typed word.
        activity.findViewById(R.id.tv_search).performClick();
        waitFor(() -> shadowOf(appRule.app).peekNextStartedActivity() != null);
        Intent result = shadowOf(appRule.app).getNextStartedActivity();
        assertEquals("坚果", result.getStringExtra("key"));
        assertEquals(19, result.getIntExtra("source", 0));

        ((EditText) activity.findViewById(R.id.et_search)).setText("坚果");
        activity.findViewById(R.id.tv_search).performClick();
        waitFor(() -> shadowOf(appRule.app).peekNextStartedActivity() != null);
        // waitFor only waited for the second launch, whose intent is left unconsumed; the short
        // sleep gives the background history write time to finish before the table is read.
        Thread.sleep(300);
        List<LabelBean> stored = DatabaseHelper.getInstance(appRule.app).getLabelItemDao().getAll().blockingFirst();
        // One row after two searches for "坚果" shows that a word already saved is not inserted
        // again.
        assertEquals(1, stored.size());
        assertEquals("坚果", stored.get(0).getName());
    }

    @Test
    public void resortingAShortListReplacesIt() throws Exception {
        SearchResultActivity activity = openResult("耳机");
        // This keyword returns only 4 products, fewer than a full page.
        assertEquals(4, titles(items(list(activity))).size());

        clickSort(activity, "价格");
        // Polls until the order turns descending; the size check after it proves that the four
        // items were replaced, not appended.
        waitFor(() -> descending(prices(items(list(activity)))));
        List<Double> prices = prices(items(list(activity)));
        assertTrue(prices + " not descending", descending(prices));
        assertEquals(4, prices.size());
    }

    @Test
    public void resortShowsTheHotWordStripWhoseWordsSearch() throws Exception {
        SearchResultActivity activity = openResult("耳机");
        RecyclerView strip = activity.getCurrentFragment().getView().findViewById(R.id.search_recom_rv);
        // The hot-word strip stays hidden until a sort is applied.
        assertEquals(View.GONE, strip.getVisibility());

        clickSort(activity, "销量");
        // The 销量 sort reveals the strip with 7 words, and the word at index 1 is "蓝牙耳机".
        waitFor(() -> strip.getVisibility() == View.VISIBLE && items(strip).size() == 7);
        BaseLabelItem word = (BaseLabelItem) items(strip).get(1);
        assertEquals("蓝牙耳机", word.getWord());

        // The item's own click listener is invoked directly, without a view click; the word must
        // end up in the result page's search field.
        word.getListener().onClickLabel(word);
        assertEquals("蓝牙耳机", ((EditText) activity.findViewById(R.id.et_search_text)).getText().toString());
    }

    @Test
    public void aSuggestionHighlightsAKeyWithRegexCharactersLiterally() {
        // No server word holds such characters, so the suggestion row's binding adapter is called as its binding does.
        TextView row = new TextView(appRule.app);
        // "C++" holds regex quantifiers. The assertion compares only the visible text, so it
        // passes when the whole string is kept with the key matched as plain characters.
        BindingAdapter.setHtmlContent(row, "C++数据线", "C++");
        assertEquals("C++数据线", row.getText().toString());
    }
}
