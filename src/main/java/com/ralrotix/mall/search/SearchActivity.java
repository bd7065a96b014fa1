/*
 * Implements the search screen: a text box with live keyword suggestions, a wrapped list of saved
 * search history, a wrapped list of hot keywords, an optional banner and an optional guide panel.
 * onCreate binds the layout to a SearchViewModel, reads the launch extras, builds the three
 * adapters and registers observers whose LiveData callbacks fill the lists and switch which
 * sections are visible. Typing replaces the history, hot-key, banner and guide sections with the
 * suggestion list, and clearing the box brings them back. Each search, whether from the button, a
 * suggestion, a history or hot label, or the auto-skip extra, goes through goToResultPage. Two
 * static flags, shared with the history observer, control the collapse of the history area and are
 * reset in onDestroy.
 */
package com.ralrotix.mall.search;

import android.app.Activity;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.socks.library.KLog;
import com.ralrotix.base.base.BaseActivity;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bean.Action;
import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.bean.ConfigBean;
import com.ralrotix.base.bean.SdhBaseBean;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.base.statistics.StatisticsManager;
import com.ralrotix.base.statistics.StatisticsUitls;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.DeviceUtils;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.KeyBoardUtils;
import com.ralrotix.base.utils.PreferencesManager;
import com.ralrotix.base.utils.RegxUtil;
import com.ralrotix.base.utils.StatusBarUtil;
import com.ralrotix.base.utils.ToastUtils;
import com.ralrotix.mall.R;
import com.ralrotix.mall.ViewModelFactory;
import com.ralrotix.mall.bean.HotKeywordItem;
import com.ralrotix.mall.bean.LabelItem;
import com.ralrotix.mall.databinding.ActivitySearchBinding;
import com.ralrotix.mall.search.listener.OnClickListener;
import com.ralrotix.mall.search.listener.ZeroBuyListener;

import java.util.List;

/**
 * 描述:搜索页面
 */
@Route(path = "/search/SearchActivity")
public class SearchActivity extends BaseActivity implements OnClickListener {
    /**
     * Created in onCreate; every view in this class is reached through it.
     */
    private ActivitySearchBinding mBinding;
    /**
     * Latest history list from the view model, read by handleHistoryLabelShow and by the collapse
     * check in labelObserver.
     */
    private List<MultiTypeAsyncAdapter.IItem> historyItems;
    private List<MultiTypeAsyncAdapter.IItem> keywordItems;
    private MultiTypeAsyncAdapter labelAdapter;
    private MultiTypeAsyncAdapter keywordAdapter;
    private MultiTypeAsyncAdapter hotKeywordAdapter;
    /**
     * Collapsed height of the history area in pixels. It is set in forceShowKeyboard after
     * initObserver has run, but LiveData only delivers to these observers once the activity is
     * started, so it is set before the post-layout check reads it.
     */
    private int maxHeight;
    private Observer<String> deleteObserver;
    private Observer<List<MultiTypeAsyncAdapter.IItem>> labelObserver;
    private Observer<List<MultiTypeAsyncAdapter.IItem>> keywordObserver;
    private Observer<List<MultiTypeAsyncAdapter.IItem>> hotKeywordObserver;
    private SearchViewModel searchViewModel;
    private FlexboxLayoutManager flexboxLayoutManager;
    private FlexboxLayoutManager flexboxHotKeywordLayoutManager;
    /**
     * Filtered text of the box, from RegxUtil.matchText; null until the first text change.
     * onSearchBtnClick may overwrite it with a fallback term, and that value stays until the text
     * changes again.
     */
    private String contentText;
    /**
     * True while the user has expanded the history area with the arrow; toggled by
     * onArrowDownClick and reset by onDeleteBtnClick.
     */
    private boolean isClickExpand;
    /**
     * From the "autoSkip" extra; when true, onCreate starts a search for mHomeWord at once.
     */
    private boolean isNeedAutoSkip;
    /**
     * The "ExtraData" extra; shown as the hint and used as the first fallback term when the search
     * button is pressed with an empty box.
     */
    private String mHomeWord;
    private String mApiId;
    private String environment;
    /**
     * Set by onDeleteBtnClick and cleared after the next history layout check. Being static, it
     * outlives this instance, so onDestroy resets it.
     */
    public static boolean isClickDelete;
    /**
     * Once true, labelObserver skips its height check, so the collapse decision is made only once
     * until a delete or onDestroy resets it.
     */
    public static boolean isFristExpand;
    private List<MultiTypeAsyncAdapter.IItem> hotkeywordItems;
    //banner图默认没有
    private boolean isHaveBannerData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        // The factory-built view model is scoped to this activity; this activity is then handed to
        // it as its OnClickListener, the interface whose methods are implemented below.
        searchViewModel = obtainViewModel(this);
        searchViewModel.setOnClickListener(this);
        mBinding.setItem(searchViewModel);
        // A missing extra leaves the string fields null and isNeedAutoSkip false.
        if (getIntent() != null) {
            mHomeWord = getIntent().getStringExtra("ExtraData");
            mApiId = getIntent().getStringExtra("apiId");
            environment = getIntent().getStringExtra("environment");
            isNeedAutoSkip = getIntent().getBooleanExtra("autoSkip", false);
        }
        // Without a home word the layout's own hint stays, which onSearchBtnClick uses as its last
        // fallback.
        if (!TextUtils.isEmpty(mHomeWord)) {
            mBinding.etSearch.setHint(mHomeWord);
        }

        mBinding.tvSearch.setEnabled(true);
        setToolbarPadding();
        // Adapters are built around initObserver; the observers and the handle*Show methods test
        // the adapters for null and hide a section whose adapter is missing.
        initLabelAdapter();
        initEditTextChangeListener();
        initOnEditTextFocusListener();
        iniKeywordAdapter();
        initObserver();
        initHotKeywordAdapter();
        forceShowKeyboard();
        // Auto-skip searches the home word with isSave true, so it is also added to history;
        // source and searchWay are both -1.
        if (isNeedAutoSkip) {
            goToResultPage(mHomeWord, true, -1, -1);
        }
        StatisticsManager.get().doStatistics("view", null, "search_main", -1, null, null);
    }

    /***
     * 强制弹出键盘
     ***/
    private void forceShowKeyboard() {
        KeyBoardUtils.showKeyBoard(this, mBinding.etSearch);
        maxHeight = getResources().getDimensionPixelOffset(R.dimen.dimen_130);
    }

    /***
     * 输入框变化的监听
     ***/
    private void initEditTextChangeListener() {
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                KLog.d("text", "beforeTextChanged");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Input whose filtered form is empty is treated like an empty box, even when raw
                // characters are present.
                contentText = RegxUtil.matchText(s.toString());
                if (s.length() > 0 && !TextUtils.isEmpty(contentText)) {
                    mBinding.ivDelete.setVisibility(View.VISIBLE);
                    mBinding.rlHistory.setVisibility(View.GONE);
                    mBinding.rlHotKey.setVisibility(View.GONE);
                    mBinding.searchBannerIv.setVisibility(View.GONE);
                    mBinding.searchCourse.setVisibility(View.GONE);
                    mBinding.etSearch.setTextColor(getResources().getColor(R.color.action_bar_title_color));
                } else {
                    mBinding.ivDelete.setVisibility(View.GONE);
                    // History and hot sections are re-evaluated from the cached lists rather than
                    // shown outright, so an empty history stays hidden.
                    handleHistoryLabelShow();
                    handleHotKeywordLabelShow();
                    // The suggestion list is shown again only by keywordObserver, through
                    // handleKeywordListShow.
                    mBinding.recycleKeyword.setVisibility(View.GONE);
                    mBinding.searchCourse.setVisibility(View.VISIBLE);
                    // The banner only returns if the banner observer last received at least one
                    // item.
                    if (isHaveBannerData){
                        mBinding.searchBannerIv.setVisibility(View.VISIBLE);
                    }
                }
                // A fetch is made on every change with non-empty filtered text; the results arrive
                // in keywordObserver.
                if (!contentText.isEmpty()) {
                    searchViewModel.fetchKeywordData(contentText);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                KLog.d("text", "afterTextChanged");
            }
        });

    }

    /***
     * 搜索框是否获取焦点
     ***/
    private void initOnEditTextFocusListener() {
        final View decorView = getWindow().getDecorView();
        // Global layout callbacks run on every layout pass, so the input statistic is recorded on
        // each pass that meets the condition, not once per focus.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //r will be populated with the coordinates of your view that area still visible.
                decorView.getWindowVisibleDisplayFrame(r);
                // Space hidden below the visible frame. Example: root height 2340 and visible
                // bottom 1500 give 840, which exceeds a navigation bar of about 130, so the
                // keyboard is taken to be open.
                int heightDiff = decorView.getRootView().getHeight() - r.bottom;
                if (heightDiff > DeviceUtils.getNavigationBarHeight(SearchActivity.this)) {
                    //输入框获取焦点
                    StatisticsManager.get().doStatistics("view", null, "search_inputting", -1, null, null);
                }
            }
        });
    }

    private void initObserver() {
        // Caches the history list, updates section visibility, replaces the adapter contents and
        // then decides after layout whether to collapse the area.
        labelObserver = new Observer<List<MultiTypeAsyncAdapter.IItem>>() {
            @Override
            public void onChanged(@Nullable final List<MultiTypeAsyncAdapter.IItem> labelItems) {
                historyItems = labelItems;
                handleHistoryLabelShow();
                if (labelItems != null && labelAdapter != null) {
                    labelAdapter.clear();
                    labelAdapter.setData(labelItems);
                    // Posting waits until the recycler has laid out the new labels, so
                    // flexboxLayoutManager.getHeight reflects them.
                    mBinding.recycleLabel.post(new Runnable() {
                        @Override
                        public void run() {
                            if (flexboxLayoutManager != null) {
                                if (isFristExpand) {
                                    return;
                                }
                                // Collapses only when the labels reach maxHeight and there is more
                                // than one. Example: maxHeight 390 and 6 labels measuring 420 cap
                                // the height at 390 and show the arrow; a single label taller than
                                // 390 keeps the unlimited height.
                                if (flexboxLayoutManager.getHeight() >= maxHeight && historyItems.size() > 1) {
                                    resetLabelLayoutHeight(false);
                                    mBinding.ivMore.setVisibility(View.VISIBLE);
                                    isFristExpand = true;
                                } else {
                                    mBinding.ivMore.setVisibility(View.GONE);
                                    resetLabelLayoutHeight(true);
                                }
                                // Reached only when the check ran, not after the early return
                                // above.
                                isClickDelete = false;
                            }
                        }
                    });
                }
            }
        };

        hotKeywordObserver = new Observer<List<MultiTypeAsyncAdapter.IItem>>() {
            @Override
            public void onChanged(@Nullable final List<MultiTypeAsyncAdapter.IItem> labelItems) {
                // Unlike the history observer, the hot list is not cleared first; setData alone
                // replaces it.
                hotkeywordItems = labelItems;
                handleHotKeywordLabelShow();
                if (labelItems != null && hotKeywordAdapter != null) {
                    hotKeywordAdapter.setData(labelItems);
                }
            }
        };

        keywordObserver = new Observer<List<MultiTypeAsyncAdapter.IItem>>() {
            @Override
            public void onChanged(@Nullable final List<MultiTypeAsyncAdapter.IItem> labelItems) {
                // A null or empty list hides the suggestion list but leaves the previous items in
                // the adapter, hidden.
                keywordItems = labelItems;
                handleKeywordListShow();
                if (labelItems != null && labelItems.size() > 0) {
                    keywordAdapter.clear();
                    keywordAdapter.setData(labelItems);
                }
            }
        };

        // Shows the view model's delete message and reloads history, which reaches labelObserver
        // and redraws the area.
        deleteObserver = new Observer<String>() {
            @Override
            public void onChanged(@Nullable String message) {
                ToastUtils.showSingleToast(SearchActivity.this, message);
                searchViewModel.fetchLocalLabel();
            }
        };

        // Label taps arrive on the bus: a LabelItem is a history label, and any other event is
        // cast to HotKeywordItem.
        LiveDataBus.get()
                .with("label_item_click")
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(@Nullable Object event) {
                        if (event == null) {
                            return;
                        }
                        String content;
                        int position;
                        int source;
                        int searchWay;
                        boolean isHot;
                        if (event instanceof LabelItem) {
                            LabelItem labelItem = (LabelItem) event;
                            content = labelItem.getName();
                            position = labelItem.getPosition();
                            StatisticsManager.get().doStatistics("click", "search_history", "search_main", position, content, null);
                            // isHot is passed on as isSave, so a hot keyword tap is saved to
                            // history while a history tap is not saved again.
                            source = 4;
                            searchWay = 2;
                            isHot = false;
                        } else {
                            HotKeywordItem labelItem = (HotKeywordItem) event;
                            content = labelItem.getName();
                            position = labelItem.getPosition();
                            StatisticsManager.get().doStatistics("click", "search_hot", "search_main", position, content, null);
                            source = 5;
                            searchWay = 3;
                            isHot = true;
                        }
                        onLabelTextClick(content, position, source, searchWay, isHot);
                    }
                });
        // Emptying the box runs onTextChanged, which restores the default sections.
        LiveDataBus.get()
                .with("clear_edit_content")
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(@Nullable Object event) {
                        if (mBinding.etSearch != null) {
                            mBinding.etSearch.setText("");
                        }
                    }
                });
        // Dragging the suggestion list hides the keyboard so it does not cover the results.
        mBinding.recycleKeyword.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KeyBoardUtils.hideKeyBoard(getApplicationContext(), mBinding.recycleKeyword);
                }
            }
        });

        mBinding.searchNestScrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyBoardUtils.hideKeyBoard(getApplicationContext(),v);
                // Returning false leaves the touch unconsumed, so the scroll view still scrolls.
                return false;
            }
        });

        // Dragging the history list also hides the keyboard.
        mBinding.recycleLabel.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KeyBoardUtils.hideKeyBoard(getApplicationContext(), mBinding.recycleKeyword);
                }
            }
        });

        //获取Banner图
        searchViewModel.getBannerListLiveData().observe(this, new Observer<List<SdhBaseBean>>() {
            @Override
            public void onChanged(List<SdhBaseBean> sdhBaseBeans) {
                if (sdhBaseBeans != null && sdhBaseBeans.size() > 0) {
                    // 取用第一个元素，目前搜索页只展示一个
                    final SdhBaseBean sdhBaseBean = sdhBaseBeans.get(0);
                    // The view statistic is recorded for the first banner before its image is
                    // loaded.
                    StatisticsUitls.tongJiView("search_main_banner",
                            "view_ads_banner",
                            0, sdhBaseBean.getTitle(), null, null, null, null,
                            String.valueOf(sdhBaseBean.getId()));
                    // The image view is shown even when the URL is empty; only the load is
                    // skipped.
                    if (!TextUtils.isEmpty(sdhBaseBean.getImgurl())) {
                        Glide.with((Activity) mActivity)
                                .load(sdhBaseBean.getImgurl())
                                .into(mBinding.searchBannerIv);
                    }
                    mBinding.searchBannerIv.setVisibility(View.VISIBLE);
                    mBinding.searchBannerIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap hands the banner's action JSON to the main service for
                            // routing, then records the click.
                            ARouterUtils.newIMainService().comSkip(SearchActivity.this, sdhBaseBean.getAction_json_str());
                            StatisticsUitls.tongJiClick("search_main_banner",
                                    "banner",
                                    0, sdhBaseBean.getTitle(), null, null, null, null,
                                    String.valueOf(sdhBaseBean.getId()));
                        }
                    });
                    // Read by onTextChanged to decide whether clearing the box brings the banner
                    // back.
                    isHaveBannerData = true;
                } else {
                    isHaveBannerData = false;
                    mBinding.searchBannerIv.setVisibility(View.GONE);
                }
            }
        });
        // Observers are registered before the fetches below so that their results are delivered to
        // them.
        searchViewModel.getDeleteLabelLiveData().observe(this, deleteObserver);
        searchViewModel.getLabelDataObserver().observe(this, labelObserver);
        searchViewModel.getKeywordDataObserver().observe(this, keywordObserver);
        searchViewModel.getHotKeyWordLiveData().observe(this, hotKeywordObserver);
        searchViewModel.fetchHotKeyWordData();
        searchViewModel.getBannerListData();
        searchViewModel.fetchLocalLabel();
        setSearchCourse();
    }

    //搜索小课堂是否已展示
    private boolean isCourseClick;

    /**
     * Shows the guide panel at most getSearchCourseMaxTime times across visits, counted in
     * preferences. Example: max 3 with a stored count of 2 gives 3, which is within the limit, so
     * the panel shows and 3 is stored; the next visit gives 4 and hides it. A max of zero or less
     * always shows it and never updates the count.
     */
    private void setSearchCourse() {
        final ConfigBean config = AppConfigInfo.getIntance().getConfig();
        // A missing config or switch block hides the panel and skips the counter.
        if (config == null || config.getConfig_switch() == null) {
            mBinding.searchCourse.setVisibility(View.GONE);
            return;
        }
        if (!config.getConfig_switch().isShowSearchCourse()) {
            mBinding.searchCourse.setVisibility(View.GONE);
            return;
        }
        int allShowConfig = config.getConfig_switch().getSearchCourseMaxTime();
        PreferencesManager preferences = PreferencesManager.getDialogPreference(ContextUtil.get().getContext());
        int count = preferences.getInt("searchCourseCount", 0);
        ++count;
        if (allShowConfig <= 0) {
            mBinding.searchCourse.setVisibility(View.VISIBLE);
            isCourseClick = true;
        } else {
            if (count <= allShowConfig) {
                mBinding.searchCourse.setVisibility(View.VISIBLE);
                preferences.putInt("searchCourseCount", count);
                preferences.commit();
                isCourseClick = true;
            } else {
                mBinding.searchCourse.setVisibility(View.GONE);
            }
        }
        // Titles replace the layout's text only when non-empty.
        if (isCourseClick) {
            if (config != null || config.getConfig_constant() != null) {
                String leftTitle = null;
                String rightTitle = null;
                ConfigBean.ConfigConstant constant = config.getConfig_constant();
                if (constant != null) {
                    leftTitle = constant.getSearchTitle();
                    rightTitle = constant.getSearchRightTitle();
                }
                if (!TextUtils.isEmpty(leftTitle)) {
                    mBinding.searchCourseTitle.setText(leftTitle);
                }
                if (!TextUtils.isEmpty(rightTitle)) {
                    mBinding.searchCourseRightTitle.setText(rightTitle);
                }
            }
            // A tap parses the beginner-guidance JSON into an Action and routes to its launch URI,
            // passing the raw JSON as "action". The click statistic is recorded even when no route
            // is made.
            mBinding.searchCourseOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConfigBean.UrlsBean urlsBean = config.getUrls();
                    if (urlsBean != null) {
                        String action_json = urlsBean.getBeginner_guidance();
                        Action action = GsonUtil.fromJson(action_json, Action.class);
                        if (action != null) {
                            ARouter.getInstance()
                                    .build(Uri.parse(action.getLaunch()))
                                    .withString("action", action_json)
                                    .navigation();
                        }
                    }
                    StatisticsManager.get().doStatistics("click", "savemoney_guide", "main", -1, null, null);
                }
            });
        }
    }

    private void initLabelAdapter() {
        // Labels flow left to right and wrap onto new lines; this manager's height is what
        // labelObserver compares against maxHeight.
        flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        mBinding.recycleLabel.setLayoutManager(flexboxLayoutManager);

        // Items are matched with equals, and areContentsTheSame always returning false makes
        // DiffUtil rebind every item kept between lists.
        labelAdapter = new MultiTypeAsyncAdapter(new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.IItem>() {
            @Override
            public boolean areItemsTheSame(MultiTypeAsyncAdapter.IItem oldItem, MultiTypeAsyncAdapter.IItem newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(MultiTypeAsyncAdapter.IItem oldItem, MultiTypeAsyncAdapter.IItem newItem) {
                return false;
            }
        });
        mBinding.recycleLabel.setAdapter(labelAdapter);
    }

    private void iniKeywordAdapter() {
        // The suggestion list's size does not depend on its contents, so adapter changes do not
        // trigger a relayout of the list itself.
        mBinding.recycleKeyword.setHasFixedSize(true);
        mBinding.recycleKeyword.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));

        keywordAdapter = new MultiTypeAsyncAdapter(new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.IItem>() {
            @Override
            public boolean areItemsTheSame(MultiTypeAsyncAdapter.IItem oldItem, MultiTypeAsyncAdapter.IItem newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(MultiTypeAsyncAdapter.IItem oldItem, MultiTypeAsyncAdapter.IItem newItem) {
                return false;
            }
        });
        mBinding.recycleKeyword.setAdapter(keywordAdapter);
    }

    private void initHotKeywordAdapter() {
        // Hot labels use the same wrapping layout, but their height is never limited.
        flexboxHotKeywordLayoutManager = new FlexboxLayoutManager(this);
        flexboxHotKeywordLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxHotKeywordLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxHotKeywordLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        mBinding.recycleHotLabel.setLayoutManager(flexboxHotKeywordLayoutManager);

        hotKeywordAdapter = new MultiTypeAsyncAdapter(new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.IItem>() {
            @Override
            public boolean areItemsTheSame(MultiTypeAsyncAdapter.IItem oldItem, MultiTypeAsyncAdapter.IItem newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(MultiTypeAsyncAdapter.IItem oldItem, MultiTypeAsyncAdapter.IItem newItem) {
                return false;
            }
        });
        mBinding.recycleHotLabel.setAdapter(hotKeywordAdapter);
    }

    /***
     * 重新设置搜索栏容器的顶部Margin
     ***/
    private void setToolbarPadding() {
        // Below API 21 the status bar and container margin are left as they are.
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }
        StatusBarUtil.setTranslateByColor(this, getResources().getColor(R.color.sdh_white));
        // The container is pushed below the now white status bar by a top margin equal to its
        // height; being done in onCreate before the first layout, the in-place change to the
        // params is picked up by that layout.
        int statusBarHeight = StatusBarUtil.getStatusBarHeightFit(getResources());
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mBinding.rlContainer.getLayoutParams();
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
    }

    @NonNull
    public static SearchViewModel obtainViewModel(FragmentActivity activity) {
        // ViewModelProviders returns the same view model for the same activity, including across
        // configuration changes.
        return ViewModelProviders.of(activity, ViewModelFactory.getInstance(activity.getApplication()))
                .get(SearchViewModel.class);
    }

    /***
     * 返回按钮的点击事件
     ***/
    @Override
    public void onBackIconClick(View view) {
        finish();
    }

    /***
     * 搜索按钮的点击事件
     ***/
    @Override
    public void onSearchBtnClick(View view) {
        // Source 3 marks a search typed in the header; 19 marks the fallback to the home word.
        int resultSource = 3;//头部搜索
        // Fallback order: typed text, then the home word, then the hint. Example: an empty box
        // with home word present searches the home word with source 19 and highlights the hint
        // colour, which onResume resets.
        if (TextUtils.isEmpty(contentText)) {
            //默认(用户什么都没有搜了此默认词,就当做用户搜了默认词)
            contentText = mHomeWord;
            mBinding.etSearch.setHintTextColor(getResources().getColor(R.color.action_bar_title_color));
            resultSource = 19;
        }
        if (TextUtils.isEmpty(contentText)) {
            //还是空的
            contentText = mBinding.etSearch.getHint().toString().trim();
        }
        // The filtered text only decides whether to search; the unfiltered contentText is what is
        // searched and saved.
        String matchedText = RegxUtil.matchText(contentText);
        if (!matchedText.isEmpty()) {
            goToResultPage(contentText, true, resultSource, 1);
        }

        // The statistic is recorded even when no search is made, with the filtered text.
        StatisticsManager.get().doStatistics("click", "to_search", "search_inputting", -1, matchedText, null);

    }

    /**
     * Shows the history area when the adapter and a non-empty list exist, and moves the banner's
     * top margin accordingly.
     */
    private void handleHistoryLabelShow() {
        if (labelAdapter != null && historyItems != null && historyItems.size() > 0) {
            mBinding.rlHistory.setVisibility(View.VISIBLE);
            //有历史记录时banner去掉顶部间距
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mBinding.searchBannerIv.getLayoutParams();
            // Only writes the margin when it changes, avoiding an extra layout request.
            if (marginLayoutParams.topMargin>0) {
                marginLayoutParams.topMargin = 0;
                mBinding.searchBannerIv.setLayoutParams(marginLayoutParams);
            }
        } else {
            mBinding.rlHistory.setVisibility(View.GONE);
            //没有历史记录时给banner加上顶部间距
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mBinding.searchBannerIv.getLayoutParams();
            // With no history the banner gets a 16dp top margin in its place.
            marginLayoutParams.topMargin = (int) this.getResources().getDimension(R.dimen.dimen_16);
            mBinding.searchBannerIv.setLayoutParams(marginLayoutParams);
        }
    }

    /**
     * The hot section is visible only with an adapter and a non-empty list.
     */
    private void handleHotKeywordLabelShow() {
        if (hotKeywordAdapter != null && hotkeywordItems != null && hotkeywordItems.size() > 0) {
            mBinding.rlHotKey.setVisibility(View.VISIBLE);
        } else {
            mBinding.rlHotKey.setVisibility(View.GONE);
        }
    }

    /**
     * Called from keywordObserver and hides the list when suggestions are missing or empty.
     */
    private void handleKeywordListShow() {
        if (keywordAdapter != null && keywordItems != null && keywordItems.size() > 0) {
            mBinding.recycleKeyword.setVisibility(View.VISIBLE);
        } else {
            mBinding.recycleKeyword.setVisibility(View.GONE);
        }
    }

    /***
     * 删除按钮的点击事件
     ***/
    @Override
    public void onDeleteBtnClick(View view) {
        // Resets both flags so the next history list is measured again, and collapses the area
        // with the arrow hidden; the result of the deletion comes back through deleteObserver.
        isFristExpand = false;//让按钮在每次删除之后恢复初始状态
        isClickExpand = false;
        isClickDelete = true;
        mBinding.ivMore.setImageResource(R.drawable.ic_search_arrow_down);
        mBinding.ivMore.setVisibility(View.GONE);
        resetLabelLayoutHeight(false);
        searchViewModel.deleteAllHistoryKeyword();
    }

    /***
     * 下箭头的点击事件
     ***/
    @Override
    public void onArrowDownClick(View view) {
        // Toggles between unlimited and maxHeight, with the arrow icon showing the next action.
        if (isClickExpand) {
            resetLabelLayoutHeight(false);
            mBinding.ivMore.setImageResource(R.drawable.ic_search_arrow_down);
            isClickExpand = false;
        } else {
            resetLabelLayoutHeight(true);
            mBinding.ivMore.setImageResource(R.drawable.ic_search_arrow_up);
            isClickExpand = true;
        }
        KeyBoardUtils.hideKeyBoard(getApplicationContext(),view);
    }

    /**
     * The cast requires the history recycler's parent to be a RelativeLayout; WRAP_CONTENT shows
     * every label, while maxHeight clips the rest.
     */
    private void resetLabelLayoutHeight(boolean unLimited) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.recycleLabel.getLayoutParams();
        if (unLimited) {
            layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        } else {
            layoutParams.height = maxHeight;
        }
        mBinding.recycleLabel.setLayoutParams(layoutParams);
    }

    @Override
    public void onKeywordItemClick(View view, String name, int position) {
        // A suggestion tap is always saved to history, with source and searchWay -1.
        goToResultPage(name, true, -1, -1);
        StatisticsManager.get().doStatistics("click", "correlative", "search_inputting", position, name, null);
    }

    @Override
    public void onTextClearClick(View view) {
        // Clearing the box runs onTextChanged's empty branch.
        mBinding.etSearch.setText(null);
    }

    @Override
    public void onLabelTextClick(final String content, int position, final int source, final int searchWay, boolean isHot) {
        // isHot is used as the save flag here.
        goToResultPage(content, isHot, source, searchWay);
    }

    /**
     * Asks the view model for the result; its callback follows a non-empty returned link with
     * ARouterUtils, and otherwise opens the result page with the term, source, search way and
     * pass-through extras. The history save runs right after getResultData returns, whichever
     * branch the callback takes.
     */
    private void goToResultPage(final String content, boolean isSave, final int source, final int searchWay) {
        searchViewModel.getResultData(content, new ZeroBuyListener() {
            @Override
            public void onZeroCallBack(String zeroUrl) {
                if (!TextUtils.isEmpty(zeroUrl)) {
                    ARouterUtils.launchAction(zeroUrl);
                } else {
                    ARouter.getInstance()
                            .build("/mall/SearchResultPage")
                            .withString("key", content)
                            .withInt("source", source)//标记从哪里跳转至搜索结果页面
                            .withInt("searchSource",1)
                            .withInt("searchWay", searchWay)//标记:搜索的方式:1.手动输入搜索;2.点击历史记录进行搜索;3:点击热搜进行搜索
                            .withString("apiId",mApiId)
                            .withString("environment", environment)
                            .navigation();
                }
            }
        });
        if (isSave) {
            searchViewModel.saveHistoryKeyword(content);
        }
    }


    @Override
    protected void onDestroy() {
        // The bus channel is removed before the activity is torn down, and the static flags are
        // reset so the next instance starts with the area not yet measured.
        LiveDataBus.get().remove("label_item_click");
        super.onDestroy();
        SearchViewModel.isFreshHistory = false;
        isFristExpand = false;
        isClickDelete = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the view model's static flag is set, history is reloaded once and the flag cleared.
        if (SearchViewModel.isFreshHistory) {
            searchViewModel.fetchLocalLabel();
            SearchViewModel.isFreshHistory = false;
        }
        if (mBinding.etSearch != null) {
            // Restores the normal hint colour after onSearchBtnClick highlighted it for the
            // fallback search.
            mBinding.etSearch.setHintTextColor(getResources().getColor(R.color.text_hint_color));
        }
    }
}
