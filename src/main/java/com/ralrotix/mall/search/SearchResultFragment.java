/*
 * Shows search results in a two-span staggered grid with sort tabs, load-more paging, an empty or
 * error view, exposure tracking and click handling. Its arguments carry a SearchTopBean as JSON
 * and a flag for whether to fetch from the network; when the flag is false, the result string held
 * statically in SearchResultViewModel.mCacheResultData is parsed instead. onActivityCreated builds
 * the view model, reads the arguments, and wires the observer, adapter, no-data view and load-more
 * listener. The view model posts item lists through a LiveData, and the observer merges them into
 * the shared data list according to the view model's page value. Sort tab clicks, retry and first
 * selection all restart the search through setFreshOrder, while load-more asks for the next page.
 */
package com.ralrotix.mall.search;

import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.ralrotix.base.base.BaseFragment;
import com.ralrotix.base.base.OnItemExposeListener;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.bean.ConfigBean;
import com.ralrotix.base.bean.SdhBaseItem;
import com.ralrotix.base.callback.MallCallback;
import com.ralrotix.base.callback.OnBaseItemClickListener;
import com.ralrotix.base.data.TasksRepository;
import com.ralrotix.base.provider.IMainService;
import com.ralrotix.base.provider.IMallService;
import com.ralrotix.base.statistics.SensorsDataUtils;
import com.ralrotix.base.statistics.StatisticsManager;
import com.ralrotix.base.statistics.StatisticsUitls;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.HomePageExposeUtil;
import com.ralrotix.base.widge.NoDataView;
import com.ralrotix.bussiness.ProductUtil;
import com.ralrotix.bussiness.bean.ProductConvertUtils;
import com.ralrotix.bussiness.bean.ProductItem;
import com.ralrotix.bussiness.listener.ProductItemClick;
import com.ralrotix.mall.R;
import com.ralrotix.mall.bean.BaseLabelItem;
import com.ralrotix.mall.bean.SearchResultBean;
import com.ralrotix.mall.bean.SearchTopBean;
import com.ralrotix.mall.data.MallLocalDataSource;
import com.ralrotix.mall.data.MallRemoteDataSource;
import com.ralrotix.mall.databinding.FragmentSearchResultBinding;
import com.ralrotix.mall.search.listener.OnClickListener;
import com.ralrotix.mall.widget.SchFilterOrderView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

// 搜索结果页，作用是展示搜索结果以及筛选排序功能
public class SearchResultFragment extends BaseFragment implements ProductItemClick, OnBaseItemClickListener {
    /**
     * Created lazily in initModel and handed the click listeners, member flag, column count and
     * search fields before the binding uses it.
     */
    private SearchResultViewModel searchResultViewModel;
    /**
     * Set only when the host context implements OnClickListener, so it can stay null; every use
     * below is null-checked.
     */
    private OnClickListener onClickListener;
    private FragmentSearchResultBinding mBinding;
    /**
     * The list the adapter renders; the observer clears and fills it, and the exposure listener
     * indexes into it by adapter position.
     */
    List<MultiTypeAsyncAdapter.IItem> data = new ArrayList<>();
    private Observer<List<MultiTypeAsyncAdapter.IItem>> observer;
    private MultiTypeAsyncAdapter asyncAdapter;
    private StaggeredGridLayoutManager manager;
    private int padding12;
    private boolean isLogin;
    /**
     * Number of columns passed to the view model; stays 2 unless onCreate finds a config constant.
     */
    private int columnList = 2;
    private String contentText;
    /**
     * apiId, mField and mSort stay at -2 until initIntentText reads the top bean; a sort tab click
     * later replaces mField and mSort.
     */
    private int apiId = -2;
    private int mField = -2;
    private int mSort = -2;
    private String mOrderName;
    private SearchTopBean mSearchTopBean;
    private SearchResultBean mSearchResultBean;
    /**
     * Read from "ExtraDataTwo" in initIntentText; false means the cached result is shown instead
     * of a request.
     */
    private boolean isNeedReqNet; //需要请求网络
    /**
     * True when the top bean has at least one sort condition; the observer uses it to show the
     * order view again after data arrives.
     */
    private boolean isHavedOrder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no config loaded the method returns early and columnList keeps its default of 2.
        if (AppConfigInfo.getIntance().getConfig() == null) {
            return;
        }
        ConfigBean configBean = AppConfigInfo.getIntance().getConfig();
        ConfigBean.ConfigConstant configConstant = configBean.getConfig_constant();
        if (configConstant != null) {
            columnList = configConstant.getSearchProductListNum();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a context implementing OnClickListener is kept; any other host leaves
        // onClickListener null.
        if (context != null) {
            if (context instanceof OnClickListener) {
                onClickListener = (OnClickListener) context;
            }
        }
    }

    //ExtraDataOne  SearchTopBean(实体类JOSN)
    public static SearchResultFragment newInstance(boolean needReqNet, String searchTopBean) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle bundle = new Bundle();
        // These two keys are read back in initIntentText; "ExtraDataOne" holds the JSON that
        // GsonUtil turns into a SearchTopBean.
        bundle.putString("ExtraDataOne", searchTopBean);
        bundle.putBoolean("ExtraDataTwo", needReqNet);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept because onActivityCreated and the listeners reach every view through
        // it.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_result, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onSelected() {
        super.onSelected();
        // Once the observer has set hasInit, selecting the page again does not reload it.
        if (hasInit) {
            return;
        }
        if (searchResultViewModel != null) {
            // Only the network path loads on selection; the cached path is parsed directly in
            // onActivityCreated.
            if (isNeedReqNet) {
                setFreshOrder();
            }
        }
    }

    private void initModel() {
        if (searchResultViewModel == null) {
            // The application context from ContextUtil is cast to Application for the repository
            // and view model, and the model is built only once.
            Application application = (Application) ContextUtil.get().getContext();
            TasksRepository tasksRepository = new TasksRepository(application, new MallRemoteDataSource(), new MallLocalDataSource());
            searchResultViewModel = new SearchResultViewModel(application, tasksRepository);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initModel must come first because initIntentText writes searchKey, environment and
        // searchResultTip into the view model, and initIntentText must precede initAdapter because
        // initAdapter reads mSearchTopBean's conditions.
        initModel();
        searchResultViewModel.setProductItemClick(this);
        searchResultViewModel.baseItemClickListener = this;
        searchResultViewModel.setRecomRv(mBinding.searchRecomRv);
        searchResultViewModel.labelClickListener = new BaseLabelItem.OnLabelClickListener() {
            @Override
            public void onClickLabel(BaseLabelItem baseLabelItem) {
                // A label click is forwarded to the host as a keyword click with a null first
                // argument and 0 as the last.
                if (onClickListener != null) {
                    onClickListener.onKeywordItemClick(null, baseLabelItem.getWord(), 0);
                }
            }
        };

        searchResultViewModel.isMember = getIsMember();
        searchResultViewModel.setColumnList(columnList);
        mBinding.setItem(searchResultViewModel);
        mBinding.sdhSearchOrderview.setBackgroundResource(R.drawable.search_result_order_bg);
        initIntentText();
        initObserver();
        initAdapter();
        initNoDataStyle();
        initPullToRefreshListener();
        // On the cached path the bean parsed from mCacheResultData in initIntentText is handed to
        // the view model instead of starting a request.
        if (!isNeedReqNet) {
            searchResultViewModel.getParseResultData(mSearchResultBean);
        }
    }

    private void initPullToRefreshListener() {
        // Pull-down refresh is off; only load-more is used, and it calls the getResultData
        // overload without a page number, leaving the page choice to the view model.
        mBinding.swipeLayout.setEnableRefresh(false); //是否启用下拉刷新功能
        mBinding.swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                searchResultViewModel.getResultData(contentText, mField, mSort, apiId);
            }
        });
    }

    /**
     * source, searchWay and searchSource come from the top bean and feed the statistics and click
     * data below.
     */
    private int source;
    private int searchWay;
    private int searchSource;

    private void initIntentText() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            isNeedReqNet = bundle.getBoolean("ExtraDataTwo");// true需要请求网络 （注意搜索结果优化 如果不需要请求网络即是缓存）
            if (!isNeedReqNet) {
                // The cache is parsed only when no request is needed, before the top bean is read.
                String searchResult = SearchResultViewModel.mCacheResultData;
                mSearchResultBean = GsonUtil.fromJson(searchResult, SearchResultBean.class);
            }
            String topBean = bundle.getString("ExtraDataOne");
            // If the JSON yields null, every field keeps its default (-2 or null) and the order
            // view is left as the layout sets it.
            mSearchTopBean = GsonUtil.fromJson(topBean, SearchTopBean.class);
            if (mSearchTopBean != null) {
                apiId = mSearchTopBean.getApi_id();
                contentText = mSearchTopBean.getSearchKey();
                searchResultViewModel.searchKey = contentText;

                source = mSearchTopBean.getSource();
                searchWay = mSearchTopBean.getSearchWay();
                searchSource = mSearchTopBean.getSearchSource();
                //有顺序且是第一个 默认加载
                if (mSearchTopBean.getConditions() != null && mSearchTopBean.getConditions().size() > 0) {
                    mField = mSearchTopBean.getConditions().get(0).getField();
                    mSort = mSearchTopBean.getConditions().get(0).getSort_type();
                    mOrderName = mSearchTopBean.getConditions().get(0).getKey();
                    mBinding.sdhSearchOrderview.setTitleList(mSearchTopBean.getConditions());
                    isHavedOrder = true;
                } else {
                    // Without conditions the sort bar is hidden and isHavedOrder stays false, so
                    // the observer never shows it.
                    mBinding.sdhSearchOrderview.setVisibility(View.GONE);
                    isHavedOrder = false;
                }
                searchResultViewModel.environment = mSearchTopBean.getEnvironment();
                searchResultViewModel.searchResultTip = mSearchTopBean.getDescription();
            }
        }
    }

    private void initNoDataStyle() {
        // Retry turns load-more back on, because the observer turns it off on error or when there
        // is no data, and then restarts from page 1.
        setupNoDataView(mBinding.noDataView, 2, new NoDataView.OnRetryListener() {
            @Override
            public void onReload() {
                mBinding.swipeLayout.setEnableLoadMore(true);
                setFreshOrder();
            }
        });
    }

    private void initObserver() {
        observer = new Observer<List<MultiTypeAsyncAdapter.IItem>>() {
            @Override
            public void onChanged(@Nullable List<MultiTypeAsyncAdapter.IItem> iItems) {
                // Loading is ended on every update, including the error case.
                onLoadingComplete();
                // A null list on page 1 is treated as a failure: the error view shows, load-more
                // stops, and hasInit is set so onSelected does not retry; only the retry button
                // reloads.
                if (iItems == null && searchResultViewModel.page == 1) {
                    showError();
                    mBinding.swipeLayout.setEnableLoadMore(false);
                    hasInit = true;
                    return;
                }
                // A page value of -1 marks the last page, so load-more is finished with no more
                // data and turned off.
                if (searchResultViewModel.page == -1) {
                    mBinding.swipeLayout.finishLoadMoreWithNoMoreData();
                    mBinding.swipeLayout.setEnableLoadMore(false);
                    // The list is touched only if at least one of the three sizes is positive; a
                    // last page with all three at zero leaves the shown items as they are.
                    if (searchResultViewModel.recommendProductSize > 0 || searchResultViewModel.searchResultSize > 0 ||
                            searchResultViewModel.priviLegeSize > 0) {
                        // When recommended products or privilege items arrive on the last page,
                        // or a fresh search (setFreshOrder) fits in one page, they replace what is
                        // shown instead of being appended after it.
                        if (reSearch || searchResultViewModel.recommendProductSize > 0 || searchResultViewModel.priviLegeSize > 0) {
                            if (data.size() > 0) {
                                data.clear();
                            }
                        }
                        // A null list here lowers page by one, so -1 becomes -2.
                        if (iItems != null) {
                            data.addAll(iItems);
                        } else {
                            //iItems 可能是null如果page==-1的状态
                            searchResultViewModel.page--;
                        }
                    }
                } else if (searchResultViewModel.page == 2) {
                    // A page value of 2 replaces the whole list rather than appending to it.
                    if (data.size() > 0) {
                        data.clear();
                    }
                    if (iItems != null) {
                        data.addAll(iItems);
                    } else {
                        // As on the other branches, a null list lowers page by one, so 2 becomes
                        // 1.
                        searchResultViewModel.page--;
                    }
                } else {
                    // Other pages append, except that fewer than three shown items are dropped
                    // first; with 2 items shown and 10 new ones the list ends with those 10.
                    if (data.size() < 3) {
                        data.clear();
                    }
                    if (iItems != null) {
                        data.addAll(iItems);
                    } else {
                        // A null list here also lowers page by one, so 3 becomes 2.
                        searchResultViewModel.page--;
                    }
                }
                // Cleared after every non-error update, so only the first response after
                // setFreshOrder can replace the list on the last page.
                reSearch = false;
                // finishLoadMore is skipped when page is 2.
                if (searchResultViewModel.page != 2) {
                    mBinding.swipeLayout.finishLoadMore();
                }

                // A non-empty list marks the page as loaded, goes to the adapter, and brings the
                // sort bar back when conditions exist.
                if (data.size() > 0) {
                    hasInit = true;
                    asyncAdapter.setData(data);
                    if (isHavedOrder) {
                        if (!mBinding.sdhSearchOrderview.isShown()) {
                            mBinding.sdhSearchOrderview.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (searchResultViewModel.recommendProductSize < 1) {
                    if (!hasInit) {
                        mBinding.noDataView.setStyle(0);
                        mBinding.noDataView.setVisibility(View.VISIBLE);
                        mBinding.noDataView.mErrorTipView.setVisibility(View.VISIBLE);
                        mBinding.noDataView.mLoadingView.setVisibility(View.GONE);
                    }
                    mBinding.swipeLayout.finishLoadMoreWithNoMoreData();
                    mBinding.swipeLayout.setEnableLoadMore(false);
                    hasInit = true;
                }
                // A view event is sent on every update except the page-1 error, with the search
                // term, source, way and both result sizes.
                StatisticsManager.get().doStatistics("view", null, "search_result",
                        -1.0, contentText, String.valueOf(searchSource), null, null, null,
                        String.valueOf(searchWay), String.valueOf(searchResultViewModel.searchResultSize),
                        String.valueOf(searchResultViewModel.recommendProductSize));
            }
        };
        // The observer is bound to the view's lifecycle, so updates stop once the view is
        // destroyed.
        searchResultViewModel.getResultDataObserver().observe(getViewLifecycleOwner(), observer);
    }

    private HomePageExposeUtil mPageExposeUtil;

    private void initAdapter() {
        // The padding used by the item decoration below for single-column product cells.
        padding12 = getResources().getDimensionPixelSize(com.ralrotix.bussiness.R.dimen.home_select_two_column_padding_6);
        // Dereferences mSearchTopBean, so initIntentText must already have parsed a non-null bean.
        mBinding.sdhSearchOrderview.setTitleList(mSearchTopBean.getConditions());
        mBinding.sdhSearchOrderview.setOnFilterItemListener(new SchFilterOrderView.OnFilterItemListener() {
            @Override
            public void onClickItem(@Nullable SchFilterOrderView schSpecialFilterView, int position, SearchTopBean.ConditionsBean conditionsBean) {
                // The tapped tab becomes the current sort, the search restarts at page 1, and
                // no-more-data is reset because the previous sort may have reached its end.
                mField = conditionsBean.getField();
                mSort = conditionsBean.getSort_type();
                mOrderName = conditionsBean.getKey();
                setFreshOrder();
                if (onClickListener != null) {
                    onClickListener.onArrowDownClick(null);
                }
                mBinding.swipeLayout.setEnableLoadMore(true);
                mBinding.swipeLayout.resetNoMoreData();
                //点击排序统计
                StatisticsUitls.tongJiClick("search_result", "search_result_sorting_tab", position, contentText, mOrderName);
            }
        });
        // Items are the same when equals holds; contents count as the same only for two
        // ProductItems with equal titles, so every other pair is redrawn.
        asyncAdapter = new MultiTypeAsyncAdapter(new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.IItem>() {
            @Override
            public boolean areItemsTheSame(MultiTypeAsyncAdapter.IItem oldItem, MultiTypeAsyncAdapter.IItem newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(MultiTypeAsyncAdapter.IItem oldItem, MultiTypeAsyncAdapter.IItem newItem) {
                if (oldItem instanceof ProductItem && newItem instanceof ProductItem) {
                    ProductItem old = (ProductItem) oldItem;
                    ProductItem newI = (ProductItem) newItem;
                    return old.getProductTitle().equals(newI.getProductTitle());
                } else {
                    return false;
                }
            }
        }, new MultiTypeAsyncAdapter.OnFullSpanCallBack() {
            @Override
            public void onSpanBack(StaggeredGridLayoutManager.LayoutParams layoutParams, int itemViewType) {
                // View types are layout ids: the listed layouts span both columns, the three
                // product grid layouts take one column, and other types keep their params
                // unchanged.
                if (itemViewType == R.layout.search_vertical_mall_item_layout
                        || itemViewType == R.layout.vertical_mall_item_two_layout
                        || itemViewType == R.layout.vertical_mall_item_layout
                        || R.layout.vertical_tb_activity_item_layout == itemViewType
                        || itemViewType == R.layout.search_tip_layout
                        || itemViewType == R.layout.item_sch_privilege_view
                        || itemViewType == R.layout.search_result_empty_view
                        || itemViewType == R.layout.search_tip_two_layout

                ) {
                    layoutParams.setFullSpan(true);
                } else if (itemViewType == com.ralrotix.bussiness.R.layout.mall_item_layout
                        || itemViewType == R.layout.level_mall_item_layout
                        || R.layout.similar_mall_item_layout == itemViewType) {
                    layoutParams.setFullSpan(false);
                }
            }
        });
        // Two spans are fixed here; columnList is only passed to the view model.
        manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mBinding.swipeTarget.setFocusableInTouchMode(true);
        mBinding.swipeTarget.setItemViewCacheSize(5);
        mBinding.swipeTarget.setHasFixedSize(false);//当adapter内容改变的时候recyclerview尺寸是否会发生变化
        mBinding.swipeLayout.setNestedScrollingEnabled(false);
        // With no item animator, list replacements redraw without change animations.
        mBinding.swipeTarget.setItemAnimator(null);
        mBinding.swipeTarget.requestFocus();
        mBinding.swipeTarget.setLayoutManager(manager);
        mBinding.swipeTarget.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The variable called position holds the item view type, which is a layout id.
                int position = parent.getChildViewHolder(view).getItemViewType();
                if (position == R.layout.search_vertical_mall_item_layout
                        || position == R.layout.vertical_mall_item_two_layout
                        || position == R.layout.vertical_mall_item_layout
                ) {
                    //无操作
                } else if (position == com.ralrotix.bussiness.R.layout.mall_item_layout
                        || position == R.layout.level_mall_item_layout
                        || R.layout.similar_mall_item_layout == position) {
                    StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                    int spanIndex = layoutParams.getSpanIndex();
                    // With padding12 at 12px, the left column gets 12 left and 6 right, the right
                    // column gets 6 left and 12 right, so the 12px gap between columns matches the
                    // outer edges; full-span types get no offset.
                    if (spanIndex == 0) {
                        outRect.left = padding12;
                        outRect.right = padding12 / 2;
                    } else {
                        outRect.left = padding12 / 2;
                        outRect.right = padding12;
                    }
                    outRect.bottom = padding12;
                }
            }
        });
        mBinding.swipeTarget.setAdapter(asyncAdapter);
        mPageExposeUtil = new HomePageExposeUtil();
        // Exposure indexes data by adapter position and reports position minus mHeadType as the
        // product index; with mHeadType 2 and position 5 the index sent is "3".
        mPageExposeUtil.setOnItemExposeListener(new OnItemExposeListener() {
            @Override
            public void onItemViewVisible(int position) {
                if (data != null && data.size() > 0) {
                    // Skips reporting until data holds more than mHeadType items.
                    if (data.size() > searchResultViewModel.mHeadType) {//商品所在集合的下标 索引 知道是list第几个商品
                        MultiTypeAsyncAdapter.IItem iItem = data.get(position);
                        if (iItem != null && iItem instanceof ProductItem) {
                            ProductItem productItem  = (ProductItem) iItem;
                            String productId = String.valueOf(productItem.getItem_id());
                            // Each product is reported as coming from the recommendation list or
                            // from the search results.
                            String searchInterface = productItem.isSearchRecom() ? "recommend" : "result";

                            SensorsDataUtils.Companion.SensorsDataEvent("product_exposure",
                                    "search_result",
                                    "product_exposure",
                                    String.valueOf(position -  searchResultViewModel.mHeadType),
                                    productId,
                                    ProductUtil.getProductExtraJson(productItem),
                                    null,
                                    null,
                                    ProductConvertUtils.getPlatformName(productItem.getPlatform()),//平台id 平台名字
                                    productItem.getProductTitle(),//商品名字
                                    contentText,//搜索词
                                    ProductConvertUtils.getAppIdName(apiId),
                                    searchInterface);
                        }
                    }
                }
            }
        });
        // Starts watching the RecyclerView so the listener above fires as items become visible.
        mPageExposeUtil.recordViewShowCount(mBinding.swipeTarget);
    }

    private boolean reSearch;

    private void setFreshOrder() {
        // reSearch makes the observer replace, rather than append to, a last page that arrives
        // after this request.
        reSearch = true;
        showLoading();
        // The flag is cleared before every fresh search so recommendations from an earlier search
        // are not carried over.
        searchResultViewModel.hasRecommendProducts = false;
        //SearchTopBean ConditionsBean Int field; Int  sort_type; (搜索排序roder)
        searchResultViewModel.getResultData(contentText, 1, mField, mSort, apiId);
    }

    @Override
    public void onProductItemClick(ProductItem productItem) {
        // Any exception, such as an action that is not valid JSON, is printed, and the statistics
        // after the try block still run.
        try {
            if (onClickListener != null) {
                // The host is told with a null argument before the click is handled.
                onClickListener.onArrowDownClick(null);
            }
            //自动录制功能
            JSONObject jsonObject = new JSONObject(productItem.getAction());
            // Actions with must_login need a logged-in user; otherwise the login flow opens and
            // the click goes no further. isLogin is read again on every click.
            isLogin = ARouterUtils.newAccountService().isNewHavedLogin();
            if (jsonObject.optBoolean("must_login")) {
                if (isLogin) {
                    // When auto-record takes the action, the method returns, skipping the click
                    // statistics below; otherwise the click data is rendered with the search term.
                    if (((IMallService) ARouter.getInstance()
                            .build("/mall/provider/MallService").navigation())
                            .isGotoAutoRecord(mActivity, productItem.getAction())) {
                        return;
                    } else {
                        ProductUtil.renderClickData(mActivity, productItem, source, productItem.getSourceType(), contentText, null);
                    }
                } else {
                    ((IMallService) ARouter.getInstance()
                            .build("/mall/provider/MallService").navigation())
                            .gotoCompatLogin(2, mActivity, new MallCallback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onFailure(int code, String errMsg) {

                                }
                            }, true);
                }
            } else {
                // Actions without must_login go through the same auto-record check, with no login
                // required.
                if (((IMallService) ARouter.getInstance()
                        .build("/mall/provider/MallService").navigation())
                        .isGotoAutoRecord(mActivity, productItem.getAction())) {
                    return;
                } else {
                    ProductUtil.renderClickData(mActivity, productItem, source, productItem.getSourceType(), contentText, null);
                }
            }
        } catch (Exception e) {
            // After the print, execution continues to the statistics; a source type of 3 is logged
            // as the similar list, and any other type as the result list.
            e.printStackTrace();
        }
        //搜索综合点击商品埋点
        //list_name 搜索综合列表（list_search_result）和相似列表（list_search_similar）
        String list_name = productItem.getSourceType() == 3 ? "list_search_similar" : "list_search_result";
        // mOrderName              筛选名称（箭头排序）
        StatisticsManager.get().upComStatistics("click", list_name,
                "search_result", String.valueOf(productItem.getPosition()), contentText, String.valueOf(searchSource),
                ProductUtil.getProductExtra(productItem), null, null, null, String.valueOf(searchWay), String.valueOf(searchResultViewModel.searchResultSize)
                , String.valueOf(searchResultViewModel.recommendProductSize), productItem.getProductTitle(), mSearchTopBean.getName(), mOrderName);

        //推荐位统计
        ProductConvertUtils.setTjCardClick(productItem.getCardType(), 6, productItem.getProductTitle(), productItem.getAction());
    }

    @Override
    public void onItemClick(MultiTypeAsyncAdapter.IItem item) {

        // Only SdhBaseItem clicks navigate, through comSkip with the item's action JSON, and log a
        // privilege click under the item title.
        if (item instanceof SdhBaseItem) {
            IMainService iMainService = ARouterUtils.newIMainService();
            iMainService.comSkip(mActivity, ((SdhBaseItem) item).getAction_json_str());
            //搜索结果页优惠券点击统计, 优惠券名字
            StatisticsUitls.tongJiClick("search_result_privilege", "list_search_privilege_item", -1.0, contentText, ((SdhBaseItem) item).getTitle());
        }
        // The host is notified for every item click, whatever its type.
        if (onClickListener != null) {
            onClickListener.onArrowDownClick(null);
        }
    }
}
