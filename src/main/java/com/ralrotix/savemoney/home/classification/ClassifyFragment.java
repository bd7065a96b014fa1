/*
 * Shows one product category as a paged, two-column staggered list inside a parent home fragment,
 * with a sort bar that sticks to the top once its in-list copy scrolls away. The fragment builds
 * its own ClassifyViewModel in onActivityCreated, sets up observers and the adapter, and only
 * requests page one when it is selected. Results arrive through LiveData and are merged into the
 * shared data list. Scroll callbacks drive the sticky bar, the back-to-top signal and the parent's
 * floating view. Sort clicks, retries, back-to-top events and bus messages all feed the same
 * getHomeData request with the current field and sort values.
 */
package com.ralrotix.savemoney.home.classification;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;
import com.ralrotix.account.AccountManager;
import com.ralrotix.base.base.BaseFragment;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bean.Action;
import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.bean.ConfigBean;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.base.callback.MallCallback;
import com.ralrotix.base.data.TasksRepository;
import com.ralrotix.base.provider.IMallService;
import com.ralrotix.base.statistics.StatisticsManager;
import com.ralrotix.base.statistics.StatisticsUitls;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.DrawUtil;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.base.utils.ViewUtil;
import com.ralrotix.base.widge.FilterOrderView;
import com.ralrotix.base.widge.NoDataView;
import com.ralrotix.bussiness.ProductUtil;
import com.ralrotix.bussiness.bean.ProductConvertUtils;
import com.ralrotix.bussiness.bean.ProductItem;
import com.ralrotix.bussiness.bean.VerticalProductItem;
import com.ralrotix.bussiness.listener.ProductItemClick;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.ViewModelFactory;
import com.ralrotix.savemoney.classification.bean.CategoryGridItem;
import com.ralrotix.savemoney.data.MainLocalDataSource;
import com.ralrotix.savemoney.data.MainRemoteDataSource;
import com.ralrotix.savemoney.databinding.ClassifyFragmentBinding;
import com.ralrotix.savemoney.home.SDHHomeFragment;
import com.ralrotix.savemoney.home.bean.ClassifyBean;
import com.ralrotix.savemoney.home.listener.OnItemClickListener;
import com.ralrotix.savemoney.widget.ViewRecycleManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as the listener for product clicks, retries from the empty view, sub-category grid clicks
 * and sort-bar clicks, so the view model and both order views call back into this one object.
 */
public class ClassifyFragment extends BaseFragment implements ProductItemClick, NoDataView.OnRetryListener, OnItemClickListener, FilterOrderView.OnFilterItemListener {
    private ClassifyFragmentBinding fragmentBinding;
    private ClassifyViewModel mViewModel;
    private List<MultiTypeAsyncAdapter.IItem> data;
    public MultiTypeAsyncAdapter asyncAdapter;
    private int padding12;
    private int padding10;
    private MultiTypeAsyncAdapter categoryAdapter;
    private LinearLayoutManager manager;
    private int padding1;
    private String category;
    private boolean isLoading;
    private String jsonLocation;
    private List<ClassifyBean> categoryData;
    private String categoryName;
    /**
     * Column count handed to the view model; stays 2 unless the app config supplies a value in
     * initConfig.
     */
    private int listColumn = 2;
    /**
     * Sort field and direction sent with every page request; onClickItem changes them and they
     * persist for later load-more pages.
     */
    private int mField = 1;
    private int mSort = 0;
    private FilterOrderView mAdaOrderView;
    public boolean showStickLayout;
    /**
     * Adapter position at which the sticky sort bar switches; -1 means not yet computed, so the
     * next scroll recomputes it from mheadType.
     */
    public int showStickItemPosition = -1;
    /**
     * Sum of every dy since the last back-to-top event; compared with the screen height to decide
     * whether the back-to-top button shows.
     */
    private int mScrollHeight;
    private int mScreenHeight;
    /**
     * When set, the next non-empty page-one result replaces the existing product rows instead of
     * being appended after them.
     */
    private boolean isSortFresh;

    private boolean isLogin;

    /**
     * Builds the fragment with the category key, display name and sub-categories packed into
     * arguments; the list travels as a JSON string and is parsed back in setArguments.
     */
    public static ClassifyFragment newInstance(String category, String categoryName, List<ClassifyBean> categoryData) {
        ClassifyFragment classifyFragment = new ClassifyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        bundle.putString("categoryName", categoryName);
        if (categoryData != null) {
            bundle.putString("categoryData", GsonUtil.toJson(categoryData));
        }
        classifyFragment.setArguments(bundle);
        return classifyFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with unregistering in onDestroy, so setBackTop receives posted
        // strings for the whole fragment lifetime, even without a view.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            setRetainInstance(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragmentBinding = DataBindingUtil.inflate(inflater, R.layout.classify_fragment, container, false);
        return fragmentBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initConfig();
        // Order matters here: initConfig must run first because listColumn is copied into the view
        // model just after it. The observers are also built before initData can attach them.
        mViewModel = new ClassifyViewModel(getActivity().getApplication(), new TasksRepository(getContext(), new MainRemoteDataSource(), new MainLocalDataSource()));
        mViewModel.mOnFilterItemListener = this;
        mViewModel.setListColumn(listColumn);
        mViewModel.setProductItemClick(this, category);
        mViewModel.setSubClassifyItemClick(this, category);
        mViewModel.setContainer(getActivity());
        fragmentBinding.setItem(mViewModel);
        mViewModel.isMember = getIsMember();
        initObserver();
        initAdapter();
        initRefreshLayout();
        initRecycleViewScrollListener();
        setupNoDataView(fragmentBinding.noDataView, 2, this);
    }

    @Override
    public void onDataRefresh() {
        super.onDataRefresh();
        // The parent's pull-to-refresh is closed with a 1000 ms delay; nothing is reloaded here.
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null && parentFragment instanceof SDHHomeFragment) {
            ((SDHHomeFragment) parentFragment).fragmentBinding.swipeLayout.finishRefresh(1000);
        }
    }

    private void initRefreshLayout() {
        fragmentBinding.swipeLayout.setEnableLoadMore(true);
        // Pull-to-refresh is switched off for this list, and the refresh listener below only
        // closes the indicator. Paging happens through load-more.
        fragmentBinding.swipeLayout.setEnableRefresh(false);
        fragmentBinding.swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                fragmentBinding.swipeLayout.finishRefresh(1000);
            }
        });
        fragmentBinding.swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // isLoading blocks a second page request while one is in flight; it is cleared in
                // either observer whenever a result, even a null one, arrives.
                if (isLoading) {
                    return;
                }
                // false asks for the next page rather than page one, keeping the current sort
                // field and direction.
                mViewModel.getHomeData(category, false, mField, mSort);
                isLoading = true;
            }
        });
    }

    private void initConfig() {
        // With no config loaded the method returns before the paddings are read, so they stay 0
        // and the item decoration adds no gaps.
        if (AppConfigInfo.getIntance().getConfig() == null) {
            return;
        }
        ConfigBean.ConfigConstant configConstant = AppConfigInfo.getIntance().getConfig().getConfig_constant();
        if (configConstant != null) {
            listColumn = configConstant.getMainProductListNum();
        }
        padding12 = getResources().getDimensionPixelSize(R.dimen.home_select_two_column_padding_6);
        padding10 = getResources().getDimensionPixelSize(R.dimen.home_goods_two_column_padding_5);
        padding1 = getContext().getResources().getDimensionPixelSize(R.dimen.home_goods_two_column_padding_1);
    }

    @Override
    public void onSelected() {
        super.onSelected();
        initData();
    }

    private void initData() {
        // hasInit only becomes true once page one returns at least one item, so a failed or empty
        // first load is retried on the next selection. If the view model is still null because
        // selection came before onActivityCreated, nothing happens and hasInit stays false.
        if (hasInit) {
            return;
        }
        if (mViewModel != null) {
            showLoading();
            // The sub-categories are stored before the request: the first page is built from them
            // on the request's callback thread.
            mViewModel.setSubCategoryData(category, categoryData);
            // The LiveData returned by this page-one request is the one totalObserver watches.
            // Later calls to getHomeData, such as load-more, sort or retry, ignore the returned
            // value.
            mViewModel.getHomeData(category, true, mField, mSort).observe(this, totalObserver);
            mViewModel.getProductListLiveData(category).observe(this, observer);
            mViewModel.getSubCategoryDataLiveData(category, categoryData).observe(this, subCategoryDataObserver);
        }
    }

    @Override
    public void onUnSelected() {
        super.onUnSelected();
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args == null) {
            return;
        }
        // Overriding setArguments fills these fields at the moment newInstance attaches the
        // bundle, so category and categoryData are ready before any lifecycle callback. An absent
        // or empty JSON string leaves categoryData as it was.
        category = args.getString("category");
        categoryName = args.getString("categoryName");
        String categoryData = args.getString("categoryData");
        if (categoryData != null && !categoryData.isEmpty()) {
            this.categoryData = GsonUtil.fromJsonArray(categoryData, ClassifyBean.class);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setBackTop(String name) {
        // Reacts only to this exact string among all String events posted on the default bus.
        if ("calssBackTop".equals(name)) {
            // A resumed, visible list jumps straight to the top. Otherwise a smooth scroll is
            // requested.
            if (isResumed()) {
                fragmentBinding.swipeTarget.scrollToPosition(0);
            } else {
                fragmentBinding.swipeTarget.smoothScrollToPosition(0);
            }
            if (mViewModel.isHeadItem) {
                fragmentBinding.sdhSearchOrderview.setVisibility(View.GONE);
            }
            // Resetting these makes the sticky bar state and the scroll total start over from the
            // top. The next onScrolled recomputes the sticky position.
            showStickItemPosition = -1;
            showStickLayout = false;
            mScrollHeight = 0;
        }
    }

    private Observer<List<MultiTypeAsyncAdapter.IItem>> observer;

    private Observer<List<MultiTypeAsyncAdapter.IItem>> totalObserver;
    private Observer<List<String>> subCategoryDataObserver;

    private void initObserver() {
        observer = new Observer<List<MultiTypeAsyncAdapter.IItem>>() {
            @Override
            public void onChanged(@Nullable List<MultiTypeAsyncAdapter.IItem> homeBeanList) {
                // Result of the product-list LiveData. A null list only clears the loading flag. A
                // non-empty list refreshes the last adapter row, and an empty one marks paging as
                // finished.
                fragmentBinding.swipeLayout.finishLoadMore(true);
                if (homeBeanList == null) {
                    isLoading = false;
                    return;
                }
                if (homeBeanList.size() > 0) {
                    asyncAdapter.notifyItemChanged(asyncAdapter.getItemCount() - 1);
                } else {
                    fragmentBinding.swipeLayout.finishLoadMoreWithNoMoreData();
                }
                isLoading = false;
            }
        };
        totalObserver = new Observer<List<MultiTypeAsyncAdapter.IItem>>() {
            @Override
            public void onChanged(@Nullable List<MultiTypeAsyncAdapter.IItem> homeBeanList) {
                // Result of the page-one LiveData. On null the error view is shown, themed when
                // the app theme is not 0, and no data is touched.
                fragmentBinding.swipeLayout.finishLoadMore(true);
                onLoadingComplete();
                if (homeBeanList == null) {
                    showError();
                    if (AppUtils.getThemeType() != 0 && fragmentBinding.noDataView != null) {
                        fragmentBinding.noDataView.setThemePosition();
                    }
                    isLoading = false;
                    return;
                }
                if (homeBeanList.size() <= 0) {
                    fragmentBinding.swipeLayout.finishLoadMoreWithNoMoreData();
                }
                isLoading = false;
                // The first result is copied into a new list, so data is not the list the LiveData
                // handed out.
                if (data == null || data.size() == 0) {
                    data = new ArrayList<>(homeBeanList);
                } else {
                    // On a sort change or retry, only ProductItem and VerticalProductItem rows are
                    // removed and all other rows keep their places. For example, [header, order
                    // bar, p1, p2] plus a new page [q1, q2] becomes [header, order bar, q1, q2].
                    // An empty result leaves the old rows and keeps the flag set.
                    if (isSortFresh) {
                        if (homeBeanList.size() > 0) {
                            List<MultiTypeAsyncAdapter.IItem> iItems = new ArrayList<>();
                            for (int i = 0; i < data.size(); i++) {
                                if (data.get(i) instanceof ProductItem || data.get(i) instanceof VerticalProductItem) {
                                    iItems.add(data.get(i));
                                }
                            }
                            data.removeAll(iItems);
                            isSortFresh = false;
                        }
                    }
                    data.addAll(homeBeanList);
                }
                asyncAdapter.setData(data);
                // Setting hasInit here stops initData from requesting page one again on later
                // selections, but only when something was returned.
                hasInit = homeBeanList.size() > 0;
                // Without a header item the sort bar is shown permanently above the list, so the
                // refresh layout is pushed down 44 dp to sit below it.
                if (!mViewModel.isHeadItem) {
                    fragmentBinding.sdhSearchOrderview.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fragmentBinding.swipeLayout.getLayoutParams();
                    layoutParams.topMargin = ViewUtil.dp2px(44);
                    fragmentBinding.swipeLayout.setLayoutParams(layoutParams);
                }
                // Replays a pending scroll request from the listTop bus now that the list has
                // content to scroll to.
                smoothTop();
            }
        };
        subCategoryDataObserver = new Observer<List<String>>() {
            @Override
            public void onChanged(@Nullable List<String> headerCategoryProperties) {
                // The sub-category list is sent to statistics as one JSON string, tagged with this
                // fragment's category name.
                String headerCategoryJson = GsonUtil.toJson(headerCategoryProperties);
                StatisticsManager.get().doStatistics("view", "second_category_icon", "main", -1.0, categoryName, headerCategoryJson);
            }
        };

        LiveDataBus.get().with("calssBackTop").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object object) {
            }
        });
        LiveDataBus.get().with("listTop").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object object) {
                // The value is stored, not just used once, so a request that arrives before data
                // loads is replayed by totalObserver after the first page lands.
                jsonLocation = (String) object;
                smoothTop();
            }
        });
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
        // Seeds the login flag from the account manager; the two bus observers above keep it
        // current afterwards.
        isLogin = AccountManager.getInstance().isNewLogin();
    }

    private void smoothTop() {
        if (TextUtils.isEmpty(jsonLocation)) {
            return;
        }

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonLocation);
            String type = jsonObject.optString("type");
            String isScrolled = jsonObject.optString("isScrolled");

            // Acts only when the JSON names this fragment's category as its type and isScrolled is
            // the string "1". A missing type key, another category or any other flag value is
            // ignored.
            if (!jsonObject.has("type") || !this.category.equals(type) ||
                    !"1".equals(isScrolled)) {
                return;
            }
            // The 300 ms delay gives the adapter time to lay out the rows just set. The target is
            // the row before the header count, so mheadType 3 scrolls to position 2.
            ThreadUtils.runInUIThreadDelay(new Runnable() {
                @Override
                public void run() {
                    int position = mViewModel.mheadType - 1;
                    moveToPosition(position);
                }
            }, 300);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void moveToPosition(int n) {
        // The cast assumes the StaggeredGridLayoutManager set in initGridLayoutManage. The offset
        // call then aligns the target row's top with the list's top edge.
        fragmentBinding.swipeTarget.scrollToPosition(n);
        StaggeredGridLayoutManager manage=(StaggeredGridLayoutManager) fragmentBinding.swipeTarget.getLayoutManager();
        manage.scrollToPositionWithOffset(n,0);
    }

    private void initRecycleViewScrollListener() {
        fragmentBinding.swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The floating-view signal is only sent when the parent home fragment has its
                // float enabled. It is true while the user drags (state 1) and false once
                // scrolling settles (state 0).
                if (getParentFragment() instanceof SDHHomeFragment && ((SDHHomeFragment) getParentFragment()).isShowFloat) {
                    if (newState == 1) {
                        LiveDataBus.get().with("floatState").setValue(true);
                    }
                    if (newState == 0) {
                        LiveDataBus.get().with("floatState").setValue(false);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.d("onScrolled", "dy:    " + dy);
                if (showStickItemPosition == -1) {
                    // Computed lazily on first scroll because mheadType is only known after the
                    // view model has built the header rows.
                    showStickItemPosition = mViewModel.mheadType - 1;
                }
                updateStickyView(dy);
                // The refresh layout is enabled while scrolling down or resting and disabled while
                // scrolling up.
                if (dy >= 0) {
                    fragmentBinding.swipeLayout.setEnabled(true);
                } else {
                    fragmentBinding.swipeLayout.setEnabled(false);
                }
                mScrollHeight = mScrollHeight + dy;
                isShowTop();
            }

        });
    }

    private void isShowTop() {
        // Screen height is read once, on the first scroll where it is still 0 or 1. After that,
        // each scroll posts true once the list has moved at least one screen down, for example
        // 2000 px against a 1920 px screen, and false otherwise.
        if (mScreenHeight <= 1) {
            mScreenHeight = (int) (DrawUtil.getsHeightPixels(ContextUtil.get().getContext()) * 1.0f);
        }
        if (mScrollHeight >= mScreenHeight) {
            LiveDataBus.get().with("homeBackTop").postValue(true);
        } else {
            LiveDataBus.get().with("homeBackTop").postValue(false);
        }
    }

    private void updateStickyView(int dy) {
        // When scrolling up, the first visible position is shifted by one, so the sticky bar hides
        // one row later than the point where it appeared.
        int firstVisibleItemPosition = dy < 0 ? getFirstVisibleItemPosition() + 1 : getFirstVisibleItemPosition();

        // The in-list sort view is looked up once and kept; onClickItem uses it to mirror
        // selections made on the sticky bar. It is the layout manager's child at index mheadType -
        // 1 at that moment.
        if (mAdaOrderView == null) {
            RecyclerView rv = fragmentBinding.swipeTarget;
            RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
            int indexCount = mViewModel.mheadType - 1;
            mAdaOrderView = (FilterOrderView) layoutManager.getChildAt(indexCount);
        }
        showStickLayout(firstVisibleItemPosition, dy);

    }

    /**
     * Shows the sticky bar when scrolling down past showStickItemPosition, and hides it when
     * scrolling up back to that position. With showStickItemPosition 2, scrolling down with first
     * visible 2 shows it; scrolling up with first visible 1, counted as 2, hides it. The boolean
     * prevents repeated visibility changes on every scroll frame.
     */
    public void showStickLayout(int firstVisibleItemPosition, int dy) {
        if (firstVisibleItemPosition > 0) {
            if (showStickLayout && dy < 0 && firstVisibleItemPosition <= showStickItemPosition) {
                showStickLayout = false;
                fragmentBinding.sdhSearchOrderview.setVisibility(View.GONE);
                Log.d("TAG", "updateStickyView: --------------------gone");
            } else if (!showStickLayout && dy >= 0 && firstVisibleItemPosition >= showStickItemPosition) {
                showStickLayout = true;
                fragmentBinding.sdhSearchOrderview.setVisibility(View.VISIBLE);

                Log.d("TAG", "updateStickyView: --------------------visible");
            }
        } else {
            // At the very top, a sort bar at position 0 is always kept visible, since its in-list
            // copy would be the first row.
            if (showStickItemPosition == 0) {
                showStickLayout = true;
                fragmentBinding.sdhSearchOrderview.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 找到最上边的item的position
     */
    private int getFirstVisibleItemPosition() {
        RecyclerView recyclerView = fragmentBinding.swipeTarget;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return -1;
        }
        // GridLayoutManager is tested before LinearLayoutManager because it extends it. Both
        // branches return the same call. Returns -1 when there is no layout manager or the type is
        // unknown.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager girdLayoutManager = (GridLayoutManager) layoutManager;
            return girdLayoutManager.findFirstVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            return linearLayoutManager.findFirstVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            // A staggered grid reports one first-visible position per span. The smallest is the
            // topmost row, for example spans [4, 3] give 3.
            int[] into = new int[staggeredGridLayoutManager.getSpanCount()];
            staggeredGridLayoutManager.findFirstVisibleItemPositions(into);
            return getMin(into);
        } else {
            return -1;
        }
    }

    /**
     * Expects at least one element; each span count in use here is 2.
     */
    private int getMin(int[] arr) {
        int min = arr[0];

        for (int i = 1; i < arr.length; i++) {

            if (arr[i] < min) {
                min = arr[i];
            }
        }
        return min;
    }

    private void initGridLayoutManage() {
        // The span count is fixed at 2 here and does not follow listColumn.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        fragmentBinding.swipeTarget.setLayoutManager(staggeredGridLayoutManager);
        fragmentBinding.swipeTarget.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
                int viewType = viewHolder.getItemViewType();
                // Full-width header, web and activity rows get no extra spacing.
                if (viewType == R.layout.main_head_category_item || viewType == R.layout.main_webview_item ||
                        viewType == R.layout.vertical_tb_activity_item_layout) {
                    return;
                }
                if (viewType == R.layout.mall_item_layout || viewType == R.layout.level_mall_item_layout) {
                    StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                    // The left column gets the full padding outside and half inside, and the right
                    // column the reverse, so the middle gap equals the outer margins. With
                    // padding12 = 12 the insets are 12/6 and 6/12, giving a 12 px gap. Odd values
                    // lose a pixel to integer division.
                    if (layoutParams.getSpanIndex() == 0) {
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
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void initAdapter() {
        fragmentBinding.sdhSearchOrderview.setTitleList(getResources().getStringArray(R.array.classify_order_titles));
        fragmentBinding.sdhSearchOrderview.setOnFilterItemListener(this);
        asyncAdapter = new MultiTypeAsyncAdapter(new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.IItem>() {
            @Override
            public boolean areItemsTheSame(MultiTypeAsyncAdapter.IItem oldItem, MultiTypeAsyncAdapter.IItem newItem) {
                // Identity relies on each item's equals.
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(MultiTypeAsyncAdapter.IItem oldItem, MultiTypeAsyncAdapter.IItem newItem) {
                // Only two ProductItems with equal titles and member flags count as unchanged.
                // Every other pair is rebound on each update.
                if (oldItem instanceof ProductItem && newItem instanceof ProductItem) {
                    return ((ProductItem) oldItem).getProductTitle().equals(((ProductItem) newItem).getProductTitle())
                            && ((ProductItem) oldItem).isMember() == ((ProductItem) newItem).isMember();
                } else {
                    return false;
                }
            }
        }, new MultiTypeAsyncAdapter.OnFullSpanCallBack() {
            @Override
            public void onSpanBack(StaggeredGridLayoutManager.LayoutParams layoutParams, int viewType) {


                // Header, web, vertical product, order bar and activity rows span both columns,
                // mall items take one. Any other view type keeps whatever span its layout params
                // already carry.
                if (viewType == R.layout.main_head_category_item || viewType == R.layout.main_webview_item) {
                    layoutParams.setFullSpan(true);
                } else if (viewType == R.layout.mall_item_layout || viewType == R.layout.level_mall_item_layout) {
                    layoutParams.setFullSpan(false);
                } else if (viewType == R.layout.vertical_mall_item_layout || viewType == R.layout.vertical_mall_item_two_layout
                        || R.layout.classify_fragment_order_view == viewType || R.layout.vertical_tb_activity_item_layout == viewType) {
                    layoutParams.setFullSpan(true);
                }
            }
        });

        initGridLayoutManage();

        fragmentBinding.swipeTarget.setAdapter(asyncAdapter);
        fragmentBinding.swipeTarget.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                KLog.i("hello");
            }
        });
        // For one specific category name, view recycling in ViewRecycleManager is turned off.
        if (categoryName.equals("精选")) {
            ViewRecycleManager.get().setRecycle(false);
        }
        fragmentBinding.swipeTarget.setFocusableInTouchMode(true);
        // A one-view cache and no item animator keep rebinding direct when setData swaps product
        // rows after a sort.
        fragmentBinding.swipeTarget.setItemViewCacheSize(1);
        fragmentBinding.swipeLayout.setNestedScrollingEnabled(false);
        fragmentBinding.swipeTarget.setItemAnimator(null);
        fragmentBinding.swipeTarget.requestFocus();

    }

    /**
     * Returns a view model shared at activity scope from the app's factory. The instance used by
     * this fragment is instead created directly in onActivityCreated.
     */
    public static ClassifyViewModel obtainViewModel(FragmentActivity activity) {
        ClassifyViewModel viewModel = ViewModelProviders.of(activity, ViewModelFactory.getInstance(
                activity.getApplication())).get(ClassifyViewModel.class);

        return viewModel;
    }

    @Override
    public void onProductItemClick(ProductItem productItem) {
        String eveType;
        int type; //1为精选，2为主营类目商品点击
        // A null or empty name, or any name other than the one literal, counts as a main-category
        // click with type 2.
        if (categoryName == null || categoryName.isEmpty() || !categoryName.equals("精选")) {
            eveType = "list_category_goods";
            type = 2;
        } else {
            eveType = "list_select_goods";
            type = 1;
        }
        // Extra values for the click report: the category name followed by two "0" entries.
        ArrayList<String> events = new ArrayList<>();
        events.add(categoryName);
        events.add("0");
        events.add("0");

        try {
            // The product's action string must be JSON. If parsing fails, the catch below skips
            // navigation and all statistics for this click.
            JSONObject object = new JSONObject(productItem.getAction());
            if (object.optBoolean("must_login")) {
                // Items that need a login open only for a logged-in user. Otherwise the login
                // screen is opened with empty callbacks, and the click statistics below are still
                // recorded.
                if (isLogin) {
                    IMallService mallService = (IMallService) ARouter.getInstance().build("/mall/provider/MallService").navigation();
                    boolean isAutoRecord= mallService.isGotoAutoRecord(mActivity,productItem.getAction());
                    // When the mall service handles the action as an automatic record, the method
                    // returns here, so neither navigation through ProductUtil nor the click
                    // statistics run.
                    if (isAutoRecord){
                        return;
                    }
                    ProductUtil.renderClickData(mActivity, productItem, type, 0, events);
                } else {
                    ((IMallService) ARouter.getInstance().build("/mall/provider/MallService").navigation())
                            .gotoCompatLogin(2,getActivity(), new MallCallback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onFailure(int status, String msg) {

                                }
                            },true);
                }
            } else {
                IMallService mallService = (IMallService) ARouter.getInstance().build("/mall/provider/MallService").navigation();
                boolean isAutoRecord= mallService.isGotoAutoRecord(mActivity,productItem.getAction());
                if (isAutoRecord){
                    return;
                }
                ProductUtil.renderClickData(mActivity, productItem, type, 0, events);
            }
            StatisticsManager.get().upComStatistics("click", eveType, "main", String.valueOf(productItem.getPosition()), categoryName, productItem.getProductTitle(),
                    ProductUtil.getProductExtra(productItem), "", "", "");
            ProductConvertUtils.setTjCardClick(productItem.getCardType(), type, productItem.getProductTitle(), productItem.getAction());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReload() {
        // Earlier rows stay; as after a sort change, page one's products replace the old product rows.
        if (data != null && !data.isEmpty()) {
            // With no rows yet, nothing needs replacing, so the merge in totalObserver just copies
            // the new list.
            isSortFresh = true;
        }
        mViewModel.getHomeData(category, true, mField, mSort);
    }

    @Override
    public void onItemClick(MultiTypeAsyncAdapter.IItem item) {
        // Only sub-category grid cells are handled; other item types are ignored.
        if (!(item instanceof CategoryGridItem)) {
            return;
        }
        CategoryGridItem categoryGridItem = (CategoryGridItem) item;
        String action = categoryGridItem.getAction();
        // The action JSON's launch string is used as a router URI, and the raw action and both
        // names go along as extras. An empty action skips navigation but the click is still
        // counted.
        if (action != null && !action.isEmpty()) {
            Action action1 = GsonUtil.fromJson(action, Action.class);
            Uri navigationUri = Uri.parse(action1.getLaunch());
            ARouter.getInstance().build(navigationUri)
                    .withString("action", categoryGridItem.getAction())
                    .withString("categoryName", categoryName)
                    .withString("selectCategoryName",categoryGridItem.getName())
                    .navigation();

        }
        StatisticsManager.get().doStatistics("click", "second_category_icon",
                "main", categoryGridItem.getPosition(), categoryName, categoryGridItem.getName());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the stored location stops a stale scroll request from being replayed after the
        // fragment is attached again.
        jsonLocation = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClickItem(FilterOrderView view, FilterOrderView.FilterBean bean) {
        // Sort-bar positions map to request field codes: position 1 sends 3, position 2 sends 2,
        // and any other position sends 1. The bar's status becomes the sort direction.
        if (bean.positon == 1) {
            mField = 3;
        } else if (bean.positon == 2) {
            mField = 2;
        } else {
            mField = 1;
        }
        mSort = bean.status;
        // Page one is requested with the flag set, so the products already in the list are swapped
        // for the re-sorted ones when the result arrives.
        isSortFresh = true;
        mViewModel.getHomeData(category, true, mField, mSort);

        // The two sort bars are kept in step: a click on the sticky bar is mirrored to the in-list
        // copy if it has been found, and a click on the in-list copy is mirrored to the sticky
        // bar.
        if (view.getId() == R.id.sdh_search_orderview) {
            if (mAdaOrderView != null) {
                mAdaOrderView.setSelectStatus(bean.positon, bean.status);
            }
        } else {
            fragmentBinding.sdhSearchOrderview.setSelectStatus(bean.positon, bean.status);
        }
        StatisticsUitls.tongJiClick("main", "first_category_sorting_tab", 0, bean.title, null);
    }


}
