package com.ralrotix.mall.search;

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
import com.ralrotix.mall.bean.HotKeywordItem;
import com.ralrotix.mall.bean.KeywordItem;
import com.ralrotix.mall.bean.LabelBean;
import com.ralrotix.mall.bean.LabelItem;
import com.ralrotix.mall.R;
import com.ralrotix.mall.database.DatabaseHelper;
import com.ralrotix.testsupport.AppRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The search page shows hot words and suggestions from the server and keeps its history in Room. */
@RunWith(RobolectricTestRunner.class)
public class SearchPageTest {
    @Rule
    public AppRule appRule = new AppRule();

    @Before
    public void setUp() {
        SearchTestSupport.reset();
    }

    private ActivityController<SearchActivity> open(String homeWord) {
        ARouter.getInstance().build("/search/SearchActivity").withString("ExtraData", homeWord).navigation(appRule.app);
        Intent intent = shadowOf(appRule.app).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SearchActivity.class, intent).setup();
    }

    /** The page's views, found by their ids. */
    private static final class Page {
        final EditText etSearch;
        final View tvSearch, rlHotKey, rlHistory;
        final RecyclerView recycleHotLabel, recycleKeyword, recycleLabel;

        Page(SearchActivity a) {
            etSearch = a.findViewById(R.id.et_search);
            tvSearch = a.findViewById(R.id.tv_search);
            rlHotKey = a.findViewById(R.id.rl_hot_key);
            rlHistory = a.findViewById(R.id.rl_history);
            recycleHotLabel = a.findViewById(R.id.recycle_hot_label);
            recycleKeyword = a.findViewById(R.id.recycle_keyword);
            recycleLabel = a.findViewById(R.id.recycle_label);
        }
    }

    private static List<String> names(List<MultiTypeAsyncAdapter.IItem> items) {
        List<String> out = new ArrayList<>();
        for (MultiTypeAsyncAdapter.IItem item : items) {
            if (item instanceof HotKeywordItem) out.add(((HotKeywordItem) item).getName());
            if (item instanceof LabelItem) out.add(((LabelItem) item).getName());
            if (item instanceof KeywordItem) out.add(((KeywordItem) item).getName());
        }
        return out;
    }

    private List<String> storedWords() {
        List<String> words = new ArrayList<>();
        for (LabelBean bean : DatabaseHelper.getInstance(appRule.app).getLabelItemDao().getAll().blockingFirst()) {
            words.add(bean.getName());
        }
        return words;
    }

    @Test
    public void hotWordsSuggestionsAndHistoryChips() throws Exception {
        ActivityController<SearchActivity> controller = open("坚果");
        Page b = new Page(controller.get());

        View banner = controller.get().findViewById(R.id.search_banner_iv);
        waitFor(() -> items(b.recycleHotLabel).size() == 7 && banner.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, b.rlHotKey.getVisibility());
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("连衣裙", names(items(b.recycleHotLabel)).get(0));
        assertTrue(((HotKeywordItem) items(b.recycleHotLabel).get(0)).isHot());
        assertEquals("坚果", b.etSearch.getHint().toString());

        b.etSearch.setText("耳机");
        waitFor(() -> items(b.recycleKeyword).size() > 0);
        assertEquals(View.VISIBLE, b.recycleKeyword.getVisibility());
        assertEquals(View.GONE, b.rlHotKey.getVisibility());
        assertEquals("蓝牙耳机", names(items(b.recycleKeyword)).get(0));
        assertTrue(names(items(b.recycleKeyword)).contains("真无线蓝牙耳机"));
        // The row shows the whole suggestion, with the typed key inside it.
        waitFor(() -> b.recycleKeyword.getChildCount() > 0);
        assertEquals("蓝牙耳机", ((TextView) b.recycleKeyword.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());

        b.tvSearch.performClick();
        waitFor(() -> shadowOf(appRule.app).peekNextStartedActivity() != null);
        Intent result = shadowOf(appRule.app).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("耳机", result.getStringExtra("key"));
        assertEquals(3, result.getIntExtra("source", 0));

        waitFor(() -> storedWords().contains("耳机"));
        assertEquals(Collections.singletonList("耳机"), storedWords());
        // Back on the page the stored word is a history chip.
        controller.pause().resume();
        b.etSearch.setText("");
        waitFor(() -> names(items(b.recycleLabel)).contains("耳机"));
        assertEquals(View.VISIBLE, b.rlHistory.getVisibility());
    }
}
