/*
 * Search-results screen: it reads the keyword and search parameters from the launching intent into
 * SearchResultViewModel, asks for result tabs, and builds a ViewPager of fragments linked to a
 * TabLayout when the result LiveData delivers. Typing in the search box fetches keyword
 * suggestions, which show in a RecyclerView in place of the results, and showSearchList switches
 * between the two. refreshTab tears down the pager and tabs and fetches again; it is triggered by
 * retry, the search button, a suggestion click and the login, logout, member and zero-buy bus
 * events. Page and scroll callbacks are forwarded to the fragments, and mCurrentIndex tracks which
 * one is selected.
 */
package com.ralrotix.mall.search;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.ralrotix.base.base.BaseActivity;
import com.ralrotix.base.base.BaseFragment;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.base.data.TasksRepository;
import com.ralrotix.base.statistics.StatisticsUitls;
import com.ralrotix.base.utils.KeyBoardUtils;
import com.ralrotix.base.utils.RegxUtil;
import com.ralrotix.base.utils.StatusBarUtil;
import com.ralrotix.base.widge.NoDataView;
import com.ralrotix.mall.R;
import com.ralrotix.mall.bean.SearchFragmentBean;
import com.ralrotix.mall.data.MallLocalDataSource;
import com.ralrotix.mall.data.MallRemoteDataSource;
import com.ralrotix.mall.databinding.ActivitySearchResultBinding;
import com.ralrotix.mall.search.adapter.SchPagerAdapter;
import com.ralrotix.mall.search.listener.OnClickListener;

import java.util.List;

@Route(path = "/mall/SearchResultPage")
public class SearchResultActivity extends BaseActivity implements OnClickListener {

    private SearchResultViewModel searchResultViewModel;
    private ActivitySearchResultBinding mBinding;
    private MultiTypeAsyncAdapter keywordAdapter;
    private String contentText;
    /**
     * Set only while onKeywordItemClick writes text into the box, so the TextWatcher skips the
     * suggestion fetch that the write triggers.
     */
    private boolean isNoNeedSearch;
    private int searchWay;
    private int searchSource;
    private String environment;
    InputMethodManager inputManager;
    private List<MultiTypeAsyncAdapter.IItem> keywordItems;
    private Observer<List<MultiTypeAsyncAdapter.IItem>> keywordObserver;
    /**
     * Stays -2 when the "apiId" extra is missing or is not a number.
     */
    private int apiId = -2;
    private int source;

    /**
     * Order matters: initIntentText runs before initListener, so its setText does not fire the
     * TextWatcher, and initObserver ends with the first fetch, which needs contentText and apiId
     * already read.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search_result);
        searchResultViewModel = new SearchResultViewModel(getApplication(),new TasksRepository(
                getApplicationContext(),new MallRemoteDataSource(),new MallLocalDataSource()));
        searchResultViewModel.setOnSearchClickListener(this);
        searchResultViewModel.isMember = getIsMember();

        mBinding.setItem(searchResultViewModel);
        setToolbarPadding();
        initIntentText();
        iniKeywordAdapter();
        initListener();
        initObserver();
    }


    /**
     * 设置状态填充
     */
    private void setToolbarPadding() {
        // Below Lollipop the status bar is left as it is and no margin is added.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        StatusBarUtil.setTranslateByColor(this, getResources().getColor(R.color.sdh_white));
        // The root is pushed down by the status bar height; the cast expects the root's layout
        // params to be FrameLayout params.
        int top = StatusBarUtil.getStatusBarHeightFit(getResources());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mBinding.getRoot().getLayoutParams();
        params.setMargins(0, top, 0, 0);
    }

    /**
     * When the intent is null, contentText stays null and the int fields keep Java's default 0
     * rather than the -1 fallbacks, and those values are what reach the view model.
     */
    private void initIntentText() {
        Intent intent = getIntent();
        if (intent != null) {
            contentText = intent.getStringExtra("key");
            source = intent.getIntExtra("source", -1);
            searchWay = intent.getIntExtra("searchWay", -1);
            searchSource = intent.getIntExtra("searchSource", -1);
            environment = intent.getStringExtra("environment");
            if (!TextUtils.isEmpty(contentText)) {
                mBinding.etSearchText.setText(contentText);
                mBinding.etSearchText.setSelection(contentText.length());
            }
            // The delete icon is made visible here even when no keyword was passed in.
            mBinding.ivDelete.setVisibility(View.VISIBLE);
            // Integer.parseInt throws NumberFormatException on a null or non-numeric extra, and
            // the catch leaves apiId at -2.
            try {
                apiId = Integer.parseInt(intent.getStringExtra("apiId"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        searchResultViewModel.searchKey = contentText;
        searchResultViewModel.source = source;
        searchResultViewModel.searchSource = searchSource;
        searchResultViewModel.searchWay = searchWay;
        searchResultViewModel.environment = environment;
    }

    /**
     * Discards the current adapter, pager views and tabs, then reloads; a new SchPagerAdapter is
     * built only when the result LiveData fires again.
     */
    private void refreshTab() {
        if (mPagerAdapter != null) {
            mPagerAdapter.destroy();
            mPagerAdapter.notifyDataSetChanged();
        }
        if (mBinding.viewPager != null) {
            mBinding.viewPager.removeAllViewsInLayout();
        }
        if (mBinding.tabLayout != null) {
            mBinding.tabLayout.removeAllTabs();
        }
        getNetData();
    }


    private void initListener() {
        setupNoDataView(mBinding.noDataView, 1, new NoDataView.OnRetryListener() {
            @Override
            public void onReload() {
                refreshTab();
            }
        });

        mBinding.etSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    mBinding.ivDelete.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivDelete.setVisibility(View.GONE);
                }
                // contentText holds the filtered text, and every later fetch and search uses that
                // value rather than the raw text.
                contentText = RegxUtil.matchText(s.toString());
                // Clearing the box posts "clear_edit_content" synchronously and closes the screen;
                // the code below still runs for this event.
                if (s.length() == 0) {
                    LiveDataBus.get().with("clear_edit_content").setValue(null);
                    finish();
                }
                // Suggestions are fetched only for user edits with non-empty filtered text; they
                // arrive through keywordObserver.
                if (!isNoNeedSearch && !contentText.isEmpty()) {
                    searchResultViewModel.fetchKeywordData(contentText);
                }else {
                    mBinding.recycleViewKeyword.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Returning false lets the EditText still handle the touch for focus and cursor placement.
        mBinding.etSearchText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!TextUtils.isEmpty(contentText)) {
                        searchResultViewModel.fetchKeywordData(contentText);
                        showSearchList(true);
                    } else {
                        showSearchList(false);
                    }
                }
                return false;
            }
        });

        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // onPageSelected moves mCurrentIndex first, so the idle branch below acts only when
            // the pager's current item still differs from it.
            @Override
            public void onPageSelected(int position) {
                mCurrentIndex = position;
                BaseFragment fragment = getFragment(position);
                if (fragment != null) {
                    fragment.onSelected();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // isDestroy stops callbacks that arrive after teardown from reaching the
                // fragments.
                if (data == null || isDestroy) {
                    return;
                }
                int currentIndex = mBinding.viewPager.getCurrentItem();
                int size = data.size();
                // Every fragment gets the scroll state and the current index, not just the visible
                // one.
                for (int i = 0; i < size; i++) {
                    data.get(i).onPageScrollStateChanged(state, currentIndex);
                }

                if (state != ViewPager.SCROLL_STATE_DRAGGING) {
                    // Example: with mCurrentIndex 0 and current item 2 when the pager becomes
                    // idle, fragment 0 gets onUnSelected, mCurrentIndex becomes 2 and fragment 2
                    // gets onSelected.
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        if (currentIndex != mCurrentIndex) {
                            BaseFragment fragment = getFragment(mCurrentIndex);
                            if (fragment != null) {
                                fragment.onUnSelected();
                            }

                            mCurrentIndex = currentIndex;

                            BaseFragment fragment1 = getCurrentFragment();
                            if (fragment1 != null) {
                                fragment1.onSelected();
                            }
                        }
                    }
                }
            }
        });
    }

    private int mCurrentIndex;
    private SchPagerAdapter mPagerAdapter;
    /**
     * Replaced with the fragment list of each new result; stays null until the first result
     * arrives.
     */
    private List<BaseFragment> data;

    @Nullable
    private BaseFragment getFragment(int index) {
        // Returns null while no result has loaded or when the index is at or past the end of the
        // list.
        if (data == null || data.size() <= 0 || index >= data.size()) {
            return null;
        }
        return data.get(index);
    }

    public BaseFragment getCurrentFragment() {
        return getFragment(mCurrentIndex);
    }


    /**
     * Each observer is tied to this activity's lifecycle; the four bus events all rebuild the tabs
     * with the current keyword.
     */
    private void initObserver() {
        LiveDataBus.get().with("login_success").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                refreshTab();
            }
        });
        LiveDataBus.get().with("logout_success").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                refreshTab();
            }
        });
        LiveDataBus.get().with("freshMember").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                refreshTab();
            }
        });
        LiveDataBus.get().with("freshZeroBuy").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                refreshTab();
            }
        });

        keywordObserver = new Observer<List<MultiTypeAsyncAdapter.IItem>>() {
            @Override
            public void onChanged(@Nullable List<MultiTypeAsyncAdapter.IItem> iItems) {
                // A null or empty suggestion list is ignored, so the adapter keeps its previous
                // items and the visibility is unchanged.
                if (iItems == null || iItems.size() <= 0) {
                    return;
                }
                keywordItems = iItems;
                // The list is made visible before its data is replaced, since
                // handleKeywordListShow checks the stored keywordItems.
                handleKeywordListShow();
                keywordAdapter.clear();
                keywordAdapter.setData(iItems);
            }
        };
        searchResultViewModel.getKeywordDataObserver().observe(this, keywordObserver);

        searchResultViewModel.getResultBeanLiveData().observe(this, new Observer<SearchFragmentBean>() {

            @Override
            public void onChanged(SearchFragmentBean searchFragmentBean) {
                // A null result means the request failed and shows the error view; a non-null one
                // replaces the adapter and fragments.
                if (searchFragmentBean != null) {
                    onLoadingComplete();
                    mPagerAdapter = new SchPagerAdapter((getSupportFragmentManager()));
                    data = searchFragmentBean.getFragmentList();
                    mPagerAdapter.setFragments(data, searchFragmentBean.getTopBeanList());
                    showSearchList(false);
                    mBinding.viewPager.setAdapter(mPagerAdapter);
                    mBinding.tabLayout.upDateTabs(searchFragmentBean.getTopBeanList());
                    // The selected index from the result is applied only when fragments exist, and
                    // the offscreen limit equals the fragment count, so no page is destroyed while
                    // swiping.
                    if (data != null && data.size() > 0) {
                        mCurrentIndex = searchFragmentBean.getSelectIndex();
                        mBinding.viewPager.setCurrentItem(searchFragmentBean.getSelectIndex(), false);
                        mBinding.viewPager.setOffscreenPageLimit(data.size());

                    }
                } else {
                    showError();
                }
            }
        });

        // First request for the results.
        getNetData();
    }

    /**
     * Shows loading and requests results for the current contentText and apiId; the outcome comes
     * back through getResultBeanLiveData.
     */
    private void getNetData() {
        showLoading();
        searchResultViewModel.getResultOutData(contentText, apiId);
    }


    /**
     * Shows suggestions only when the adapter exists and the last delivered list has items;
     * otherwise the results are shown.
     */
    private void handleKeywordListShow() {
        if (keywordAdapter != null && (keywordItems != null) && keywordItems.size() > 0) {
            showSearchList(true);
        } else {
            showSearchList(false);
        }
    }


    private void iniKeywordAdapter() {
        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mBinding.recycleViewKeyword.setHasFixedSize(true);

        mBinding.recycleViewKeyword.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Starting to drag the suggestion list hides the keyboard.
                if (newState==RecyclerView.SCROLL_STATE_DRAGGING){
                    KeyBoardUtils.hideKeyBoard(getApplicationContext(),mBinding.recycleViewKeyword);
                }
            }
        });

        mBinding.recycleViewKeyword.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // areContentsTheSame always returns false, so every item matched by equals is rebound on
        // each update.
        keywordAdapter = new MultiTypeAsyncAdapter(new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.IItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull MultiTypeAsyncAdapter.IItem iItem, @NonNull MultiTypeAsyncAdapter.IItem t1) {
                return iItem.equals(t1);
            }

            @Override
            public boolean areContentsTheSame(@NonNull MultiTypeAsyncAdapter.IItem iItem, @NonNull MultiTypeAsyncAdapter.IItem t1) {
                return false;
            }
        });

        // Selecting a tab hides the keyboard and records a click with the tab position, the
        // current keyword and the tab title.
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                hideSoftInput();
                //统计tab点击打点
                int position = tab.getPosition();
                String title = tab.getText().toString();
                StatisticsUitls.tongJiClick(
                        "search_result",
                        "tab_select_mall",
                        position, contentText, title
                );
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mBinding.recycleViewKeyword.setAdapter(keywordAdapter);
        // Links the tabs to the pager so that tab and page selection follow each other.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
    }

    /**
     * Touches that reach the activity itself, not consumed by a child view, close the keyboard.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            hideSoftInput();
        }
        return super.onTouchEvent(event);
    }


    /**
     * Hides the keyboard only when a focused view with a window token exists and the input service
     * has been obtained.
     */
    private void hideSoftInput() {
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null && inputManager != null) {
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Resets static state of the search view models so that it does not carry over to the next
     * search screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SearchViewModel.isFreshHistory = false;
        if(!TextUtils.isEmpty(SearchResultViewModel.mCacheResultData)){
            SearchResultViewModel.mCacheResultData=null;
        }
    }

    /**
     * "clear_edit_content" is posted after the activity has started finishing.
     */
    @Override
    public void onBackPressed() {
        hideSoftInput();
        super.onBackPressed();
        LiveDataBus.get().with("clear_edit_content").setValue(null);
    }

    @Override
    public void onBackIconClick(View view) {
        onBackPressed();
        hideSoftInput();
    }

    @Override
    public void onDeleteBtnClick(View view) {

    }

    /**
     * Searches only with non-empty filtered text: both panels are hidden until the new result
     * arrives, and the keyword is saved to history.
     */
    @Override
    public void onSearchBtnClick(View view) {
        if (!TextUtils.isEmpty(contentText)) {
            mBinding.recycleViewKeyword.setVisibility(View.GONE);
            mBinding.schResultContent.setVisibility(View.GONE);
            refreshTab();
            hideSoftInput();
            searchResultViewModel.saveHistoryKeyword(contentText);
        }
    }

    @Override
    public void onArrowDownClick(View view) {
        hideSoftInput();
    }

    /**
     * isNoNeedSearch is raised around setText so the TextWatcher, which still runs at once and
     * sets contentText to the filtered item text, does not fetch suggestions; refreshTab then
     * searches with that value.
     */
    @Override
    public void onKeywordItemClick(View view, String content, int position) {
        if (content == null || content.isEmpty()) {
            return;
        }
        isNoNeedSearch = true;
        mBinding.etSearchText.setText(content);
        mBinding.etSearchText.setSelection(content.length());
        refreshTab();
        isNoNeedSearch = false;
        searchResultViewModel.saveHistoryKeyword(content);
        hideSoftInput();
        searchResultViewModel.searchKey = content;
    }

    /**
     * Exactly one of the suggestion list and the results content is visible after each call.
     */
    public void showSearchList(boolean show) {
        if (show) {
            mBinding.recycleViewKeyword.setVisibility(View.VISIBLE);
            mBinding.schResultContent.setVisibility(View.GONE);
        } else {
            mBinding.recycleViewKeyword.setVisibility(View.GONE);
            mBinding.schResultContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clearing the text leaves the screen the same way as the back key.
     */
    @Override
    public void onTextClearClick(View view) {
        onBackPressed();
    }


    @Override
    public void onLabelTextClick(String content, int label, int position, int labelSize, boolean recomend) {

    }
}
