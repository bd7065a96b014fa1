/*
 * Shows the product list for one second-level category as a paged two-span staggered grid, with a
 * row of third-level categories and a sort bar that can stick to the top. newInstance packs the
 * arguments, setArguments parses them into fields, onActivityCreated builds the view model and
 * wires observers, adapter, refresh and scroll handling, and onSelected starts the first load.
 * Every page response goes through totalObserver, which merges it into the shared data list and
 * hands that list to the adapter. Third-category and sort clicks change category, mField and mSort
 * and set isSortFresh, so the next response replaces the list instead of extending it.
 */
package com.ralrotix.savemoney.home.subclassification;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralrotix.base.base.BaseFragment;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.bean.ConfigBean;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.base.callback.MallCallback;
import com.ralrotix.base.data.TasksRepository;
import com.ralrotix.base.provider.IMallService;
import com.ralrotix.base.statistics.StatisticsManager;
import com.ralrotix.base.statistics.StatisticsUitls;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.widge.FilterOrderView;
import com.ralrotix.base.widge.NoDataView;
import com.ralrotix.bussiness.ProductUtil;
import com.ralrotix.bussiness.bean.ProductConvertUtils;
import com.ralrotix.bussiness.bean.ProductItem;
import com.ralrotix.bussiness.decorate.ClassifyItemDecorationTwo;
import com.ralrotix.bussiness.listener.ProductItemClick;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.ViewModelFactory;
import com.ralrotix.savemoney.data.MainLocalDataSource;
import com.ralrotix.savemoney.data.MainRemoteDataSource;
import com.ralrotix.savemoney.databinding.SubClassifyFragmentBinding;
import com.ralrotix.savemoney.home.bean.ClassifyBean;
import com.ralrotix.savemoney.home.bean.HeadCategoryItem;
import com.ralrotix.savemoney.home.bean.ThirdCategoryItem;
import com.ralrotix.savemoney.home.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SubClassifyFragment extends BaseFragment
        implements ProductItemClick, NoDataView.OnRetryListener, OnItemClickListener, FilterOrderView.OnFilterItemListener {

    private SubClassifyFragmentViewModel mViewModel;
    private SubClassifyFragmentBinding fragmentBinding;
    private MultiTypeAsyncAdapter asyncAdapter, categoryAdapter;
    private StaggeredGridLayoutManager manager;
    private ClassifyItemDecorationTwo decor;
    private MultiTypeAsyncAdapter headCategoryAdapter;
    /**
     * category is the id currently queried, which changes when a third-level category is picked;
     * parentCategory (set alongside it in setArguments) keeps the original id to fall back to.
     */
    private String category, categoryName;
    /**
     * True from the first request in onSelected until totalObserver handles a response; while set,
     * thirdCategoryObserver leaves the list alone so its header rebuild does not race the first
     * page.
     */
    private boolean isFirstInitData;
    private boolean isLogin;
    private int padding12, padding10, padding1;
    private String parentCategory;
    private boolean showStickLayout;
    private String thirdCategoryName;
    private String topCategoryName;
    /**
     * The merged list the adapter shows, built across pages by totalObserver; setting it to null
     * makes the next response start a fresh list.
     */
    private List<MultiTypeAsyncAdapter.IItem> data;
    private List<ClassifyBean> categoryData;

    /**
     * Set by a sort or third-category click so that the next non-empty response clears data
     * instead of appending to it; totalObserver resets it after clearing.
     */
    private boolean isSortFresh;
    private int listColumn = 2;
    /**
     * Sort field and direction passed to every getHomeData call; onClickItem maps the chosen tab
     * to mField (tab 1 gives 3, tab 2 gives 2, anything else 1) and copies the tab status into
     * mSort.
     */
    private int mField = 1;
    private int mSort = 0;
    /**
     * Adapter position from which the sticky sort bar shows; -1 until the first scroll with a head
     * type above 1, which sets it to head type minus 1.
     */
    private int showStickItemPosition = -1;
    private boolean isLoading;
    /**
     * The in-list sort bar, found among the laid-out children and cached once, so its selection
     * can mirror the sticky copy.
     */
    private FilterOrderView mAdaOrderView;
    private Observer<List<MultiTypeAsyncAdapter.IItem>> totalObserver;
    private Observer<List<MultiTypeAsyncAdapter.IItem>> thirdCategoryObserver;
    private Observer<List<MultiTypeAsyncAdapter.IItem>> changeThirdCategoryBtnStateObserver;
    private Observer<List<MultiTypeAsyncAdapter.IItem>> observer;


    /**
     * categoryData travels as a JSON string in the bundle and is left out when null, so
     * setArguments only rebuilds the list when that key holds a non-empty string.
     */
    public static SubClassifyFragment newInstance(String category, String categoryName, List<ClassifyBean> categoryData,String topCategoryName) {
        SubClassifyFragment subClassifyFragment = new SubClassifyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        bundle.putString("categoryName", categoryName);
        bundle.putString("topCategoryName", topCategoryName);
        if (categoryData != null) {
            bundle.putString("categoryData", GsonUtil.toJson(categoryData));
        }
        subClassifyFragment.setArguments(bundle);
        return subClassifyFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle saveInstance) {
        fragmentBinding = DataBindingUtil.inflate(inflater, R.layout.sub_classify_fragment, container, false);
        return fragmentBinding.getRoot();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initConfig();
        // Needs fragmentBinding from onCreateView, and initConfig must run first because
        // listColumn is read from config before being handed to the view model.
        mViewModel = new SubClassifyFragmentViewModel(getActivity().getApplication(), new TasksRepository(getContext(), new MainRemoteDataSource(), new MainLocalDataSource()));
        mViewModel.setListColumn(listColumn);
        mViewModel.setProductItemClick(this, category);
        mViewModel.setSubClassifyItemClick(this, category);
        mViewModel.onFilterItemListener = this;
        mViewModel.isMember = getIsMember();
        fragmentBinding.setItem(mViewModel);
        // initObserver must come before onSelected can run its loading path, since that path
        // subscribes with totalObserver and thirdCategoryObserver and would pass null otherwise.
        initObserver();
        initAdapter();
        initRefreshLayout();
        initRecycleViewScrollListener();
        fragmentBinding.noDataView.setNoVerticalPosition();
        setupNoDataView(fragmentBinding.noDataView, 2, this);
    }

    private void initRefreshLayout() {
        fragmentBinding.swipeLayout.setEnableLoadMore(true);
        fragmentBinding.swipeLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh requests no data here; it only closes the refresh indicator
                // after a 1000 ms delay.
                fragmentBinding.swipeLayout.finishRefresh(1000);
            }
        });

        fragmentBinding.swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // isLoading blocks a second page request until totalObserver clears it on the next
                // response, whether that response is a list or null.
                if (isLoading) {
                    return;
                } else {
                    // false asks for the following page, whereas the fresh loads in onSelected,
                    // onReload, the third-category observer and sort clicks pass true.
                    mViewModel.getHomeData(category, false, mField, mSort);
                    isLoading = true;
                }
            }
        });
    }


    private void initConfig() {
        // Without app config the method returns before anything else, leaving listColumn at 2, the
        // paddings at 0 and the list background untouched.
        if (AppConfigInfo.getIntance().getConfig() == null) return;
        ConfigBean.ConfigConstant configConstant = AppConfigInfo.getIntance().getConfig().getConfig_constant();
        if (configConstant != null) {
            listColumn = configConstant.getMainProductListNum();
        }
        padding12 = getResources().getDimensionPixelSize(R.dimen.home_select_two_column_padding_6);
        padding10 = getResources().getDimensionPixelSize(R.dimen.home_goods_two_column_padding_5);
        padding1 = getContext().getResources().getDimensionPixelSize(R.dimen.home_goods_two_column_padding_1);
        ProductConvertUtils.setDoubleListBg(listColumn, fragmentBinding.swipeTarget);

    }



    @Override
    public void onSelected() {
        super.onSelected();
        statisticsView();
        // hasInit becomes true in totalObserver once data holds at least one item, so later
        // selections only send the view statistic and keep the loaded list.
        if (hasInit)
            return;
        if (mViewModel != null) {
            showLoading();
            // The observer is attached before the request so the first response reaches
            // totalObserver; isFirstInitData is raised right after to hold back the third-category
            // rebuild until that response arrives.
            mViewModel.getHomeDataObser(category).observe(this, totalObserver);
            mViewModel.getHomeData(category, true, mField, mSort);
            isFirstInitData = true;
            //获取相关分类数据
            mViewModel.getSubCategoryLiveData(category, categoryData).observe(this, thirdCategoryObserver);
        }
    }

    private void statisticsView() {
        String categoryId = "0";
        // The reported id stays "0" on the top second-level list and becomes the third-level name
        // only after a third category has replaced category; onProductItemClick uses the same
        // rule.
        if (category != null && !category.isEmpty() && !category.equals(parentCategory)) {
            categoryId = thirdCategoryName;
        }
        StatisticsManager.get().doStatistics(
                "view", null, "second_category", -1, topCategoryName, categoryName, null, null, null, categoryId
        );
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // Parsing here instead of in onCreate fills the fields as soon as newInstance calls
        // setArguments.
        if (args == null) return;
        category = args.getString("category");
        categoryName = args.getString("categoryName");
        topCategoryName = args.getString("topCategoryName");
        parentCategory = category;
        String categoryData = args.getString("categoryData");
        if (categoryData != null && !categoryData.isEmpty()) {
            this.categoryData = GsonUtil.fromJsonArray(categoryData, ClassifyBean.class);
        }

    }

    private void initObserver() {
        //第三级分类数据监听
        thirdCategoryObserver = new Observer<List<MultiTypeAsyncAdapter.IItem>>() {
            @Override
            public void onChanged(@Nullable List<MultiTypeAsyncAdapter.IItem> datas) {
                // A null list is ignored entirely, with no statistic sent.
                if (datas == null) {
                    return;
                }
                statisticsViewThirdCategory();
                if (isFirstInitData) {
                    return;
                }
                // Wraps the third-level entries in one HeadCategoryItem, clears data and feeds
                // that single item straight into totalObserver so it becomes the first element of
                // a new list, then asks for the first page of the current category and sort.
                HeadCategoryItem headCategoryItem = new HeadCategoryItem();
                headCategoryItem.setData(datas);
                List<MultiTypeAsyncAdapter.IItem> items = new ArrayList<>();
                items.add(headCategoryItem);
                //清空补建数据源重新put数据;
                data = null;
                totalObserver.onChanged(items);
                mViewModel.getHomeData(category, true, mField, mSort);
            }
        };
        totalObserver = new Observer<List<MultiTypeAsyncAdapter.IItem>>() {
            @Override
            public void onChanged(@Nullable List<MultiTypeAsyncAdapter.IItem> items) {
                // Head type 1 shows the fixed sort bar outside the list; any other head type hides
                // it and leaves sorting to the in-list bar and its sticky copy.
                if (getHeadType() == 1) {
                    fragmentBinding.sdhSearchOrderviewNo.setVisibility(View.VISIBLE);
                } else {
                    fragmentBinding.sdhSearchOrderviewNo.setVisibility(View.GONE);
                }
                // Loading flags and both refresh indicators are reset before the null check, so a
                // failed request still ends the spinners and allows another load-more.
                isLoading = false;
                fragmentBinding.swipeLayout.finishRefresh(true);
                fragmentBinding.swipeLayout.finishLoadMore(true);
                if (items == null) {
                    showError();
                    return;
                }
                // Two or fewer items count as empty, presumably because the list may hold only a
                // header and the sort bar, but only when nothing is listed yet or a sort replaces
                // the list; a short load-more page is appended. A null list shows the error state
                // instead and returns before the data list is touched.
                if (items.size() <= 2 && (data == null || data.size() == 0 || isSortFresh)) {
                    showEmpty();
                } else {
                    onLoadingComplete();
                }
                // Three cases: an empty data list copies the response whole; a sort or category
                // change with a non-empty response clears data and then appends the whole
                // response, header included; otherwise a leading HeadCategoryItem is dropped so
                // pages do not repeat the header, and the rest is appended.
                if (data == null || data.size() == 0) {
                    data = new ArrayList<>(items);
                } else {
                    if (isSortFresh && items.size() > 0) {
                        data.clear();
                        isSortFresh = false;
                    } else {
                        if (items != null && items.size() > 0) {
                            if (items.get(0) instanceof HeadCategoryItem) {
                                items.remove(0);
                            }
                        }
                    }
                    data.addAll(items);
                }
                asyncAdapter.setData(data);
                // A response with no items marks the end of paging, so the footer stops offering
                // load-more.
                if (items.size() == 0) {
                    fragmentBinding.swipeLayout.finishLoadMoreWithNoMoreData();
                }
                hasInit = data.size() > 0;
                isFirstInitData = false;
            }
        };
        // The login and logout bus events keep isLogin current for product clicks; the account
        // service gives the starting value below.
        LiveDataBus.get().with("login_success").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                isLogin = true;
            }
        });
        LiveDataBus.get().with("logout_success").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                isLogin = false;
            }
        });
        isLogin = ARouterUtils.newAccountService().isNewHavedLogin();
    }

    private void statisticsViewThirdCategory() {
        StatisticsManager.get().doStatistics(
                "view", "third_category_icon", "second_category", -1, topCategoryName, categoryName
        );
    }

    private void initRecycleViewScrollListener() {
        fragmentBinding.swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The sticky logic runs only for head types above 1, where the sort bar is a list
                // row at position head type minus 1; for example head type 3 makes position 2 the
                // threshold.
                if (getHeadType() > 1) {
                    if (showStickItemPosition == -1 && getHeadType() != 0) {
                        showStickItemPosition = getHeadType() - 1;
                    }
                    updateStickyView(dy);
                }
            }
        });
    }

    private void updateStickyView(int dy) {
        int firstVisiblePosition = 0;
        // When scrolling up, the first visible position is counted one higher, so the sticky bar
        // hides only once the in-list bar is clearly back in view; with threshold 2 and first
        // visible row 1, upward scrolling gives 2 <= 2 and hides it.
        if (dy < 0) {
            firstVisiblePosition = getFirstVisibleItemPosition() + 1;
        } else {
            firstVisiblePosition = getFirstVisibleItemPosition();
        }
        if (mAdaOrderView == null) {
            int i = 0;
            if (getHeadType() != 0) {
                i = getHeadType() - 1;
            }
            // getChildAt counts views currently laid out, not adapter positions, so the in-list
            // bar is only found while it is the child at that index; until then mAdaOrderView
            // stays null and the lookup repeats on each scroll.
            View childView = fragmentBinding.swipeTarget.getLayoutManager().getChildAt(i);
            if (childView instanceof FilterOrderView) {
                mAdaOrderView = (FilterOrderView) childView;
            }
        }
        showStickLayout(firstVisiblePosition, dy);
    }

    public void showStickLayout(int firstVisiblePosition, int dy) {
        // showStickLayout stops the visibility from being reset on every scroll event: the bar is
        // hidden only when shown and moving up, and shown only when hidden and moving down or
        // still.
        if (firstVisiblePosition > 0) {
            if (showStickLayout && dy < 0 && firstVisiblePosition <= showStickItemPosition) {
                showStickLayout = false;
                fragmentBinding.sdhSearchOrderview.setVisibility(View.GONE);
                Log.d("TAG", "updateStickyView: --------------------gone");
            } else if (!showStickLayout && dy >= 0 && firstVisiblePosition >= showStickItemPosition) {
                showStickLayout = true;
                fragmentBinding.sdhSearchOrderview.setVisibility(View.VISIBLE);
                Log.d("TAG", "updateStickyView: --------------------visible");
            }
        } else {
            // At the very top the bar is forced visible only when the threshold is 0, that is when
            // the sort row is the first item.
            if (showStickItemPosition == 0) {
                showStickLayout = true;
                fragmentBinding.sdhSearchOrderview.setVisibility(View.VISIBLE);
            }
        }
    }

    private int getFirstVisibleItemPosition() {
        RecyclerView.LayoutManager layoutManager = fragmentBinding.swipeTarget.getLayoutManager();
        if (layoutManager != null) {
            // GridLayoutManager is tested before LinearLayoutManager because it extends it; the
            // staggered case asks each span for its first visible item and returns the smallest,
            // so spans at [4, 5] give 4. With no layout manager the result is -1.
            if (layoutManager instanceof GridLayoutManager) {
                return ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
            } else if (layoutManager instanceof LinearLayoutManager) {
                return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                int[] into = new int[staggeredGridLayoutManager.getSpanCount()];
                staggeredGridLayoutManager.findFirstVisibleItemPositions(into);
                return getMin(into);
            }
        }
        return -1;
    }

    private int getMin(int[] arr) {
        // Reads arr[0] without a length check, so the array must hold at least one entry; a span
        // count is at least 1, which meets this.
        int minimum = arr[0];
        for (int i = 1, len = arr.length; i < len; i++) {
            if (arr[i] < minimum) {
                minimum = arr[i];
            }
        }
        return minimum;
    }

    private int getHeadType() {
        return mViewModel.mheadType;
    }

    private void initAdapter() {
        fragmentBinding.sdhSearchOrderview.setTitleList(getResources().getStringArray(R.array.classify_order_titles));
        fragmentBinding.sdhSearchOrderview.setOnFilterItemListener(this);
        fragmentBinding.sdhSearchOrderviewNo.setTitleList(getResources().getStringArray(R.array.classify_order_titles));
        fragmentBinding.sdhSearchOrderviewNo.setOnFilterItemListener(this);
        asyncAdapter = new MultiTypeAsyncAdapter(new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.IItem>() {
            @Override
            public boolean areItemsTheSame(MultiTypeAsyncAdapter.IItem oldItem, MultiTypeAsyncAdapter.IItem newItem) {
                // Identity rests on equals of the item classes; content counts as unchanged only
                // for two ProductItem entries with equal titles and equal member flags, so every
                // other pair is rebound on each setData.
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(MultiTypeAsyncAdapter.IItem oldItem, MultiTypeAsyncAdapter.IItem newItem) {
                boolean b = false;
                if (oldItem instanceof ProductItem && newItem instanceof ProductItem) {
                    b = ((ProductItem) oldItem).getProductTitle().equals(((ProductItem) newItem).getProductTitle()) && (((ProductItem) oldItem).isMember() == ((ProductItem) newItem).isMember());
                }
                return b;
            }
        }, new MultiTypeAsyncAdapter.OnFullSpanCallBack() {
            @Override
            public void onSpanBack(StaggeredGridLayoutManager.LayoutParams layoutParams, int viewType) {
                // Headers, web items, the order row and vertical product rows span both columns,
                // while the two grid product layouts share the columns; any other view type keeps
                // its layout params as they are.
                if (viewType == R.layout.head_category_item_layout || viewType == R.layout.main_webview_item) {
                    layoutParams.setFullSpan(true);
                } else if (viewType == R.layout.mall_item_layout || viewType == R.layout.level_mall_item_layout) {
                    layoutParams.setFullSpan(false);
                } else if (viewType == R.layout.vertical_mall_item_layout || viewType == R.layout.vertical_mall_item_two_layout ||
                        R.layout.classify_fragment_order_view == viewType || R.layout.vertical_tb_activity_item_layout == viewType) {
                    layoutParams.setFullSpan(true);
                }
            }
        });
        fragmentBinding.swipeTarget.setNestedScrollingEnabled(false);
        manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        fragmentBinding.swipeTarget.setLayoutManager(manager);
        fragmentBinding.swipeTarget.setAdapter(asyncAdapter);
        fragmentBinding.swipeTarget.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Despite its name, childPosition holds the view type, which here is a layout
                // resource id.
                int childPosition = parent.getChildViewHolder(view).getItemViewType();
                if (childPosition == R.layout.head_category_item_layout || childPosition == R.layout.main_webview_item) {
                    outRect.bottom = padding12;
                } else if (childPosition == R.layout.mall_item_layout || childPosition == R.layout.level_mall_item_layout) {
                    StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                    int i = params.getSpanIndex();
                    // The outer edge gets the full gap and the inner edge half, so neighbours add
                    // up to one full gap; if padding12 were 12 px, span 0 gets 12 left and 6 right
                    // and span 1 gets 6 left and 12 right, leaving 12 between them.
                    if (i == 0) {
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
        // With no item animator, changes pushed by setData appear at once instead of animating.
        fragmentBinding.swipeTarget.setItemAnimator(null);
    }

    public static SubClassifyFragmentViewModel obtainViewModel(FragmentActivity activity) {
        // Use a Factory to inject dependencies into the ViewModel
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());

        return ViewModelProviders.of(activity, factory).get(SubClassifyFragmentViewModel.class);
    }

    @Override
    public void onProductItemClick(ProductItem item) {
        // Tab 12 is used on the second-level list and 13 once a third category is active, with the
        // third-level name as the reported id.
        String categoryId = "0";
        int tab = 12;
        if (category != null && !category.isEmpty() && !category.equals(parentCategory)) {
            categoryId = thirdCategoryName;
            tab = 13;
        }
        ArrayList<String> categoryNames = new ArrayList<>();
        categoryNames.add(topCategoryName);
        categoryNames.add(categoryName);
        categoryNames.add(categoryId);
        try {
            // action must be a JSON string; if parsing throws, the exception is printed and no
            // page opens, but the click statistics below are still sent.
            JSONObject jsonObject = new JSONObject(item.getAction());
            boolean loginNeed = jsonObject.optBoolean("must_login");
            if (loginNeed) {
                if (isLogin) {
                    ProductUtil.renderClickData(mActivity, item, tab, 0, categoryNames);
                } else {
                    // When login is required and the user is logged out, the routed mall service
                    // opens a login screen with mode 2 and empty callbacks, and the product page
                    // is not opened.
                    IMallService imallService = (IMallService) ARouter.getInstance().build("/mall/provider/MallService").navigation();
                    imallService.gotoCompatLogin(2, getActivity(), new MallCallback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onFailure(int errorCode, String msg) {
                        }
                    }, true);
                }
            } else {
                ProductUtil.renderClickData(mActivity, item, tab, 0, categoryNames);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        StatisticsManager.get().upComStatistics("click", "list_second_category_goods",
                "second_category", String.valueOf(item.getPosition()), topCategoryName, categoryName,
                ProductUtil.getProductExtra(item), null, null, null, categoryId);
        ProductConvertUtils.setTjCardClick(item.getCardType(), tab, item.getProductTitle(), item.getAction());
    }

    @Override
    public void onReload() {
        // Clearing data makes the reloaded first page replace the list instead of being appended.
        data = null;
        mViewModel.getHomeData(category, true, mField, mSort);
    }

    @Override
    public void onItemClick(MultiTypeAsyncAdapter.IItem item) {
        // Only ThirdCategoryItem values may reach this method, since the cast throws on any other
        // type.
        ThirdCategoryItem categoryItem = (ThirdCategoryItem) item;
        if (categoryItem == null) {
            return;
        }
        isSortFresh = true;
        //判断是不是点中
        String parentNo = categoryItem.isSelect() ? parentCategory : categoryItem.getCategoryId();
        // Both view model calls run before category is reassigned, so associateSubCategoryData
        // receives the id that was active before the click.
        mViewModel.associateSubCategoryData(category, categoryItem);
        mViewModel.changeSubClassifyBeanData(parentNo);
        category = parentNo;
        thirdCategoryName = categoryItem.getName();
        StatisticsManager.get().doStatistics(
                "click", "third_category_icon", "second_category",
                categoryItem.getPosition(), topCategoryName, categoryName, null, null, null,thirdCategoryName);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mViewModel != null) {
            mViewModel.onDestroy();
        }
    }

    @Override
    public void onClickItem(FilterOrderView fOView, FilterOrderView.FilterBean filterBean) {
        if (filterBean.positon == 1) {
            mField = 3;
        } else if (filterBean.positon == 2) {
            mField = 2;
        } else {
            mField = 1;
        }
        mSort = filterBean.status;
        isSortFresh = true;
        mViewModel.getHomeData(category, true, mField, mSort);
        // Keeps the two sort bars in step: a click on the sticky copy is mirrored onto the in-list
        // bar, a click on the in-list bar is mirrored onto the sticky copy, and a click on the
        // fixed bar shown for head type 1 is mirrored nowhere.
        if (fOView.getId() == R.id.sdh_search_orderview) {
            if (mAdaOrderView != null) {
                mAdaOrderView.setSelectStatus(filterBean.positon, filterBean.status);
            }
        } else if (fOView.getId() != R.id.sdh_search_orderview_no) {
            fragmentBinding.sdhSearchOrderview.setSelectStatus(filterBean.positon, filterBean.status);
        }
        StatisticsUitls.tongJiClick("main", "second_category_sorting_tab", 0, filterBean.title, null);
    }

}
