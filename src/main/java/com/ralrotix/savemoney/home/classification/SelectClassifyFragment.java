/*
 * Shows one category's feed as a two-column staggered list inside a parent home fragment, and
 * routes taps on its entries to screens and statistics events. Pages come from a view model and
 * reach the list through one observer: a refresh replaces the kept items, and a load-more appends
 * to them. The parent's pull-to-refresh layout and bus events ("freshSelectHtml", "listTop",
 * "login_success", "logout_success", and an EventBus string) start reloads, scroll moves and
 * login-state changes. Taps go through one action handler that parses a JSON action, asks for
 * login or WeChat binding when the action requires it, and then navigates by matching its "launch"
 * route.
 */
package com.ralrotix.savemoney.home.classification;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.m7.imkfsdk.KfStartHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.socks.library.KLog;
import com.ralrotix.account.AccountManager;
import com.ralrotix.base.base.BaseFragment;
import com.ralrotix.base.base.OnItemExposeListener;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.bean.ConfigBean;
import com.ralrotix.base.bean.SdhBaseItem;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.base.callback.MallCallback;
import com.ralrotix.base.data.TasksRepository;
import com.ralrotix.base.provider.IMallService;
import com.ralrotix.base.statistics.SensorsDataUtils;
import com.ralrotix.base.statistics.StatisticsManager;
import com.ralrotix.base.statistics.StatisticsUitls;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.DrawUtil;
import com.ralrotix.base.utils.HomePageExposeUtil;
import com.ralrotix.base.utils.NativeJumpUtil;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.base.utils.ToastUtils;
import com.ralrotix.base.utils.WxAuthLoginHelper;
import com.ralrotix.base.widge.NoDataView;
import com.ralrotix.bussiness.ProductUtil;
import com.ralrotix.bussiness.bean.ProductConvertUtils;
import com.ralrotix.bussiness.bean.ProductItem;
import com.ralrotix.bussiness.listener.ProductItemClick;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.classification.adapter.SelectMultiTypeAsyncAdapter;
import com.ralrotix.savemoney.data.MainLocalDataSource;
import com.ralrotix.savemoney.data.MainRemoteDataSource;
import com.ralrotix.savemoney.databinding.SelectClassifyFragmentBinding;
import com.ralrotix.savemoney.home.SDHHomeFragment;
import com.ralrotix.savemoney.home.bean.MainWebViewItem;
import com.ralrotix.savemoney.home.bean.SelectBannerInnerItem;
import com.ralrotix.savemoney.home.bean.SelectBannerItem;
import com.ralrotix.savemoney.home.bean.SelectFlashSaleInnerItem;
import com.ralrotix.savemoney.home.bean.SelectFlashSaleItem;
import com.ralrotix.savemoney.home.bean.SelectGridInnerItem;
import com.ralrotix.savemoney.home.bean.SelectSudokuInnerItem;
import com.ralrotix.savemoney.home.bean.SelectSudokuItem;
import com.ralrotix.savemoney.home.listener.OnItemClickListener;
import com.ralrotix.savemoney.widget.ViewRecycleManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class SelectClassifyFragment extends BaseFragment implements OnItemClickListener, ProductItemClick {
    private SelectClassifyFragmentBinding binding;

    private SelectClassifyViewModel viewModel;
    private String category;
    private String categoryName;

    /**
     * Reports item positions as they become visible; its listener is set in initGridLayoutManage
     * and sends product exposure events.
     */
    private HomePageExposeUtil mPageExposeUtil;

    /**
     * Created in onViewCreated and attached in initData to the LiveData returned by
     * getRefreshTotalData; every page result, both refresh and load-more, passes through it.
     */
    private Observer<List<MultiTypeAsyncAdapter.IItem>> totalObserver;

    /**
     * Accumulates every page loaded since the last refresh and is handed to the adapter whole on
     * each result. With a retained instance it outlives the view, so a recreated view can show it
     * at once.
     */
    private List<MultiTypeAsyncAdapter.IItem> mItems = new ArrayList<>();

    public SelectMultiTypeAsyncAdapter asyncAdapter;
    /**
     * Scroll distance at which the back-to-top flag turns on, computed lazily by isShowTop; values
     * up to 1 mean not computed yet.
     */
    private int mScreenHeight;
    /**
     * Running total of vertical scroll in pixels, built from onScrolled dy values; it is reset
     * only when the "calssBackTop" event scrolls the list back to the top.
     */
    private int mScrollHeight;

    /**
     * Set by onDataRefresh so that totalObserver knows a page-2 result followed a pull refresh and
     * should scroll the list to the top.
     */
    private boolean isDownRefresh;
    /**
     * Starts from AccountManager in onViewCreated and then follows the login and logout bus
     * events; the click handlers use it to choose between navigating and asking for login.
     */
    private boolean isLogin;
    private int listColumn = 2;//首页列表列数
    private int padding12, padding10;//item间距
    private int padding1;

    /**
     * Source code passed to ProductUtil.renderClickData. It starts at -1, is set to 16 by a
     * flash-sale click and otherwise defaults to 1 on the first product click; once it has been
     * set, it keeps that value.
     */
    private int detailSource = -1;//落地源

    /**
     * Packs both strings into the arguments bundle; the setArguments override below then copies
     * them into fields at once.
     */
    public static SelectClassifyFragment newInstance(String category, String categoryName) {
        SelectClassifyFragment selectClassifyFragment = new SelectClassifyFragment();
        Bundle args = new Bundle();
        args.putString("category", category);
        args.putString("categoryName", categoryName);
        selectClassifyFragment.setArguments(args);
        return selectClassifyFragment;
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args == null) {
            return;
        }
        this.category = args.getString("category");
        this.categoryName = args.getString("categoryName");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister in onDestroy; it lets setBackTop receive
        // posted strings on the main thread.
        EventBus.getDefault().register(this);
        // Runs before any view exists, so listColumn and the padding values are ready when
        // onViewCreated and the item decoration read them. If no app config is loaded, it returns
        // early and both keep their defaults: listColumn stays 2 and the paddings stay 0.
        initConfig();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // Retaining the instance keeps mItems and hasInit across view recreation, which
            // initData relies on to redraw without waiting for the network.
            setRetainInstance(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.select_classify_fragment, container, false);
        // The retry button calls getRefreshTotalData on the view model, the same call a pull
        // refresh makes.
        setupNoDataView(binding.noDataView, 2, new NoDataView.OnRetryListener() {
            @Override
            public void onReload() {
                viewModel.getRefreshTotalData();
            }
        });
        return binding.getRoot();
    }

    /**
     * Refresh entry point, also reached through the "freshSelectHtml" bus event. It is skipped
     * while viewModel is null, which is the case before onViewCreated has run.
     */
    @Override
    public void onDataRefresh() {
        super.onDataRefresh();
        if (viewModel != null) {
            //下拉刷新 total和底部一起刷新
            isDownRefresh = true;
            // A load-more that ran out of data leaves the layout in its no-more-data state;
            // without this reset, load-more would stay blocked after a refresh.
            binding.swipeLayout.resetNoMoreData();//恢复没有更多数据的原始状态
            viewModel.getRefreshTotalData();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh view model and repository are built for every view; the fragment registers
        // itself as both click listeners so the adapter's item bindings call back here.
        viewModel = new SelectClassifyViewModel(getActivity().getApplication(),
                new TasksRepository(getContext(), new MainRemoteDataSource(), new MainLocalDataSource()));
        viewModel.setContainer(getActivity());
        viewModel.mListener = this;
        viewModel.itemClick = this;
        binding.setItem(viewModel);
        viewModel.setListColumn(listColumn);
        viewModel.isMember = getIsMember();
        // The fragment's own pull refresh is disabled because the parent's layout handles pulls
        // (see finishRefreshData). Load-more stays off until the first non-null result arrives, so
        // an empty screen cannot page.
        binding.swipeLayout.setEnableRefresh(false);
        binding.swipeLayout.setEnableLoadMore(false);
        binding.swipeLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                viewModel.getLoadMoreData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.getRefreshTotalData();
            }
        });

        initAdapter();

        totalObserver = new Observer<List<MultiTypeAsyncAdapter.IItem>>() {
            @Override
            public void onChanged(@Nullable List<MultiTypeAsyncAdapter.IItem> items) {
                if (items != null) {
                    binding.swipeLayout.setEnableLoadMore(true);
                    // On a refresh result the kept items are dropped before the new page is
                    // appended, so the list is replaced rather than doubled.
                    if (viewModel.isRefresh) {
                        finishRefreshData();
                        setActivateGulde();

                        if (!mItems.isEmpty()) {
                            mItems.clear();
                        }
                    } else {
                        binding.swipeLayout.finishLoadMore();
                        // mCurPage of -1, or an empty page, ends paging. For example, a load-more
                        // returning 0 items shows the no-more-data footer and stops further
                        // load-more calls.
                        if (viewModel.mCurPage == -1 || items.size() < 1) {
                            binding.swipeLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    mItems.addAll(items);
                    asyncAdapter.setData(mItems);
                    onLoadingComplete();
                    // hasInit records whether this result held any items; initData then decides
                    // whether a recreated view can show the kept list or must show the loading
                    // state.
                    hasInit = items.size() > 0;

                    // mCurPage equal to 2 is taken to mean the first page has just arrived. The
                    // 800 ms delay lets the adapter apply the new data before the list jumps to
                    // the top.
                    if (viewModel.mCurPage == 2 && isDownRefresh) {
                        ThreadUtils.runInUIThreadDelay(new Runnable() {
                            @Override
                            public void run() {
                                setScrollTop();
                            }
                        }, 800);//下拉刷新后滑动到顶部
                    }
                } else {
                    finishRefreshData();
                    binding.swipeLayout.finishLoadMore();
                    showError();
                    // A non-default theme needs the no-data view repositioned after showError.
                    if (AppUtils.getThemeType() != 0) {//主题设置位置
                        if (binding.noDataView != null) {
                            binding.noDataView.setThemePosition();
                        }
                    }
                }
            }
        };

        //全部数据刷新数据
        LiveDataBus.get().with("freshSelectHtml").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object aBoolean) {
                onDataRefresh();
            }
        });
        LiveDataBus.get().with("login_success").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object aBoolean) {
                isLogin = true;
            }
        });
        LiveDataBus.get().with("logout_success").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object aBoolean) {
                isLogin = false;
            }
        });
        isLogin = AccountManager.getInstance().isNewLogin();
        // With a retained instance a recreated view shows the kept items at once, then reloads
        // through the new view model so its data is observed again.
        initData();
        // The payload is a JSON string checked by smoothTop; other categories' messages are
        // ignored there.
        LiveDataBus.get().with("listTop").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                String type = (String) o;
                smoothTop(type);
            }
        });
    }

    //首页底部引导糖果
    private void setActivateGulde() {
        // Passes mBottomGuideBean from the view model to the parent; if the fragment is hosted by
        // anything other than SDHHomeFragment, nothing happens.
        Fragment fragment = getParentFragment();
        if (fragment != null && fragment instanceof SDHHomeFragment) {
            SDHHomeFragment homeFragment = (SDHHomeFragment) fragment;
            homeFragment.setActivateGulde(viewModel.mBottomGuideBean);
        }
    }

    //获取顶部总列表swipelayout
    private SmartRefreshLayout getParentFreshLayout() {
        // Returns the parent's refresh layout, or null when there is no SDHHomeFragment parent,
        // which makes finishRefreshData a no-op.
        Fragment fragment = getParentFragment();
        if (fragment != null && fragment instanceof SDHHomeFragment) {
            SDHHomeFragment homeFragment = (SDHHomeFragment) fragment;
            return homeFragment.fragmentBinding.swipeLayout;
        }
        return null;
    }

    //顶部下拉刷新控件
    private void finishRefreshData() {
        SmartRefreshLayout swipeLayout = getParentFreshLayout();
        if (swipeLayout != null) {
            swipeLayout.finishRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setBackTop(final String type) {
        if ("calssBackTop".equals(type)) {
            ThreadUtils.runInUIThreadDelay(new Runnable() {
                @Override
                public void run() {
                    setScrollTop();
                    mScrollHeight = 0;
                }
            }, 300);
        }
    }

    //滑动到顶部
    private void setScrollTop() {
        // A resumed, visible list jumps instantly; otherwise it scrolls smoothly to position 0.
        if (isResumed()) {
            binding.swipeTarget.scrollToPosition(0);
        } else {
            binding.swipeTarget.smoothScrollToPosition(0);
        }
    }

    //total条目生效后 滑动到指定位置
    private void smoothTop(String type) {
        // Expects a JSON object such as {"type": <this category>, "isScrolled": "1"}. Any other
        // type or isScrolled value returns early, and unparsable input is caught and only printed.
        // After 300 ms the list moves to the view model's mheadType position.
        try {
            JSONObject jsonObject = new JSONObject(type);
            if (jsonObject.has("type")) {
                String mType = jsonObject.optString("type");
                String isScrolled = jsonObject.optString("isScrolled"); //是否可以滚动 0or1
                if (!category.equals(mType) || !"1".equals(isScrolled)) {
                    return;
                }
                ThreadUtils.runInUIThreadDelay(new Runnable() {
                    @Override
                    public void run() {
                        int position = viewModel.mheadType;
                        moveToPosition(position);
                    }
                }, 300);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将指定position移到recyclerview最顶部
     */
    private void moveToPosition(int position) {
        // Assumes the layout manager set in initGridLayoutManage; with offset 0, the target item
        // lands flush with the top edge instead of just becoming visible.
        final StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) binding.swipeTarget.getLayoutManager();
        //先用recyclerview的scrollTopToPosition方法直接定位后使用StaggeredGridLayoutManager的scrollToPositionWithOffset方法加上偏移
        binding.swipeTarget.scrollToPosition(position);
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void onSelected() {
        super.onSelected();
        isShowTop();
    }

    private void initData() {
        if (viewModel != null) {
            if (hasInit) {
                asyncAdapter.setData(mItems);
            } else {
                showLoading();
            }
            // The LiveData returned here is what totalObserver watches; the observer receives
            // every later result from that LiveData, including refresh and load-more results.
            viewModel.getRefreshTotalData().observe(this, totalObserver);
        }
    }

    private void initAdapter() {
        asyncAdapter = new SelectMultiTypeAsyncAdapter(mActivity, new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.IItem>() {
            // Item identity uses equals, so whether two items count as the same depends on each
            // item class's equals.
            @Override
            public boolean areItemsTheSame(MultiTypeAsyncAdapter.IItem oldItem, MultiTypeAsyncAdapter.IItem newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(MultiTypeAsyncAdapter.IItem oldItem, MultiTypeAsyncAdapter.IItem newItem) {
                // Content checks are type-specific: products compare title and member flag,
                // banners compare only their list size, and web items compare their URL. Any other
                // pairing returns false, so those items are always rebound after a diff.
                boolean flag = true;
                if (oldItem instanceof ProductItem && newItem instanceof ProductItem) {
                    flag = ((ProductItem) oldItem).getProductTitle().equals(((ProductItem) newItem).getProductTitle()) &&
                            ((ProductItem) oldItem).isMember() == (((ProductItem) newItem).isMember());
                } else if (oldItem instanceof SelectBannerItem && newItem instanceof SelectBannerItem) {
                    flag = ((SelectBannerItem) oldItem).mLists.size() == ((SelectBannerItem) newItem).mLists.size();
                } else if (oldItem instanceof MainWebViewItem && newItem instanceof MainWebViewItem) {
                    flag = ((MainWebViewItem) oldItem).getUrl().equals(((MainWebViewItem) newItem).getUrl());
                } else {
                    flag = false;
                }
                return flag;
            }
        });
        asyncAdapter.listener = this;
        initGridLayoutManage();

        binding.swipeTarget.setAdapter(asyncAdapter);

        binding.swipeTarget.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder proOrLinHolder) {
                KLog.i("hello");
            }
        });
        binding.swipeTarget.setFocusableInTouchMode(true);
        // Removing the item animator stops change animations when the rebinding forced above
        // happens on every data update.
        binding.swipeTarget.setItemViewCacheSize(1);
        binding.swipeTarget.setHasFixedSize(false);
        binding.swipeTarget.setItemAnimator(null);
        binding.swipeTarget.requestFocus();

        binding.swipeTarget.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The comparison against layout IDs shows that the adapter uses layout resource
                // IDs as view types. Only product-card layouts get spacing; headers and banners
                // are laid out edge to edge.
                int type = parent.getChildViewHolder(view).getItemViewType();
                if (type == R.layout.mall_item_layout || type == R.layout.level_mall_item_layout) {
                    StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                    int spanIndex = params.getSpanIndex();

                    // Column 0 gets full padding on the left and half on the right, and column 1
                    // the mirror image, so the middle gap matches the edges. For example,
                    // padding12 = 12 px gives 12 | 6 + 6 | 12, a 12 px gutter in every place.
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
    }

    /**
     * GridLayoutManage设置
     */
    private void initGridLayoutManage() {
        // Uses a fixed 2 spans; listColumn from the config is passed to the view model but not
        // used here.
        final StaggeredGridLayoutManager staggeredGridLayoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.swipeTarget.setLayoutManager(staggeredGridLayoutManager);
        //recyclerview滚动监听
        binding.swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //悬浮框状态刷新
                if (getParentFragment() instanceof SDHHomeFragment
                        && ((SDHHomeFragment) getParentFragment()).isShowFloat) {
                    MutableLiveData<Object> mMutableLiveData = LiveDataBus.get().with("floatState");
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {//开始滑动
                        mMutableLiveData.setValue(true);
                    }
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {//停止滑动
                        mMutableLiveData.setValue(false);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mScrollHeight += dy;
                isShowTop();
            }
        });

        mPageExposeUtil = new HomePageExposeUtil();
        mPageExposeUtil.setOnItemExposeListener(new OnItemExposeListener() {
            @Override
            public void onItemViewVisible(int position) {
                // The reported index is relative to the first product, found by subtracting
                // mheadType. For example, with mheadType 5, adapter position 7 is sent as "2".
                if (mItems != null && mItems.size() > 0 && mItems.size() > viewModel.mheadType) {

                    MultiTypeAsyncAdapter.IItem iItem = mItems.get(position);
                    if (iItem != null && iItem instanceof ProductItem) {
                        ProductItem productItem = (ProductItem) iItem;
                        String mProductId = String.valueOf(productItem.getItem_id());
                        //商品曝光统计
                        SensorsDataUtils.Companion.SensorsDataEvent("product_exposure", "main", "product_exposure",
                                String.valueOf(position - viewModel.mheadType), mProductId,
                                ProductUtil.getProductExtraJson(productItem), null, null,
                                ProductConvertUtils.getPlatformName(productItem.getPlatform()), productItem.getProductTitle());
                    }
                }
            }
        });

        mPageExposeUtil.recordViewShowCount(binding.swipeTarget);
    }

    private void isShowTop() {
        // The threshold is 2.5 screen heights. For example, 1920 px gives 4800, so the flag turns
        // on once mScrollHeight reaches 4800.
        if (mScreenHeight <= 1) {
            mScreenHeight = (int) (DrawUtil.getsHeightPixels(ContextUtil.get().getContext()) * 2.5f);
        }
        if (mScrollHeight >= mScreenHeight) {
            // postValue is used, so observers receive only the latest value even though this runs
            // on every scroll frame.
            LiveDataBus.get().with("homeBackTop").postValue(true);
        } else {
            LiveDataBus.get().with("homeBackTop").postValue(false);
        }
    }

    private void initConfig() {
        if (AppConfigInfo.getIntance().getConfig() == null) {
            return;
        }
        ConfigBean.ConfigConstant configConstant = AppConfigInfo.getIntance().getConfig().getConfig_constant();
        if (configConstant != null) {
            // A present constant block overrides the default of 2 columns with the configured
            // count.
            listColumn = configConstant.getMainProductListNum();
        }
        padding12 = getResources().getDimensionPixelSize(R.dimen.home_goods_two_column_padding_6);
        padding10 = getResources().getDimensionPixelSize(R.dimen.home_goods_two_column_padding_5);
        padding1 = getContext().getResources().getDimensionPixelSize(R.dimen.home_goods_two_column_padding_1);
    }

    /**
     * 首页条目点击
     *
     * @param iItem 点击的item
     */
    @Override
    public void onItemClick(MultiTypeAsyncAdapter.IItem iItem) {
        // Each branch sets the statistics label, position and name, and hands the item's action to
        // onTobComClick. If no branch matches, position stays "0" and label stays null, and the
        // click is still reported.
        String position = "0";
        String name = null;
        String label = null;
        if (iItem instanceof SelectGridInnerItem) {
            label = "icon";
            position = (String) ((SelectGridInnerItem) iItem).getListPosition();
            name = ((SelectGridInnerItem) iItem).getTitle();
            onTobComClick(((SelectGridInnerItem) iItem).getAction(), "", -1);
        } else if (iItem instanceof SelectFlashSaleInnerItem) {
            label = "timed_sales_goods";
            // Set before the sold-out check, so it is kept for later product clicks even when the
            // tap only shows a toast.
            detailSource = 16;
            position = String.valueOf(((SelectFlashSaleInnerItem) iItem).getListPosition());
            name = ((SelectFlashSaleInnerItem) iItem).getTitle();
            if (((SelectFlashSaleInnerItem) iItem).isSaleFinish()) {
                ToastUtils.showSingleToast(getContext(), "已经抢光！");
            } else {
                onTobComClick(((SelectFlashSaleInnerItem) iItem).getAction(),
                        ((SelectFlashSaleInnerItem) iItem).getSkipUrl(), ((SelectFlashSaleInnerItem) iItem).getListPosition());
            }
        } else if (iItem instanceof SelectBannerInnerItem) {
            label = "middle_banner";
            position = String.valueOf(((SelectBannerInnerItem) iItem).getListPosition());
            name = ((SelectBannerInnerItem) iItem).getTitle();
            onTobComClick(((SelectBannerInnerItem) iItem).getAction(), "", ((SelectBannerInnerItem) iItem).getListPosition());
        } else if (iItem instanceof SelectFlashSaleItem) {
            label = "timed_sales_more";
            onTobComClick(((SelectFlashSaleItem) iItem).getAction(), "", 0);
        } else if (iItem instanceof SelectSudokuItem) {
            label = "graphic_grid";
            onTobComClick(((SelectSudokuItem) iItem).getBannerBean().getAction_json_str(), "", 0);
            position = String.valueOf(((SelectSudokuItem) iItem).getBannerBean().getListPositon());
            name = ((SelectSudokuItem) iItem).getBannerBean().getTitle();
        } else if (iItem instanceof SelectSudokuInnerItem) {
            label = "graphic_grid";
            onTobComClick(((SelectSudokuInnerItem) iItem).getAction_json_str(), "",
                    ((SelectSudokuInnerItem) iItem).getListPositon());
            position = String.valueOf(((SelectSudokuInnerItem) iItem).getListPositon());
            name = ((SelectSudokuInnerItem) iItem).getTitle();
        } else if (iItem instanceof SdhBaseItem) {
            label = "gpicture_grid";
            onTobComClick(((SdhBaseItem) iItem).getAction_json_str(), "", 0);
            position = ((SdhBaseItem) iItem).getListPositonStr();
            name = ((SdhBaseItem) iItem).getTitle();
        }
        StatisticsUitls.tongJiExtraClick("main", label, position, name, null, null);
    }

    //点击事件
    private void onTobComClick(String action, String targetUrl, int pos) {
        try {
            JSONObject jsonObject = new JSONObject(action);
            // Actions flagged must_login go to the mall login screen when no user is logged in;
            // the login callbacks are empty, so the tapped action is not resumed after login.
            if (jsonObject.optBoolean("must_login")) {
                if (isLogin) {
                    // isGotoAutoRecord returning true means the mall service took over the action,
                    // and normal navigation is skipped.
                    if (((IMallService) ARouter.getInstance().build("/mall/provider/MallService").navigation()).isGotoAutoRecord(mActivity, action))
                        return;
                    commSkip(action, targetUrl, pos, jsonObject);
                } else {
                    ((IMallService) ARouter.getInstance().build("/mall/provider/MallService").navigation())
                            .gotoCompatLogin(2, getActivity(), new MallCallback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onFailure(int code, String message) {

                                }
                            }, true);
                }
            } else {
                if (((IMallService) ARouter.getInstance().build("/mall/provider/MallService").navigation()).isGotoAutoRecord(mActivity, action))
                    return;
                commSkip(action, targetUrl, pos, jsonObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
            toastNoFun();
        }
    }

    //通用跳转
    private void commSkip(String action, String targetUrl, int pos, JSONObject jsonObject) {
        //须先绑定微信再跳转产品（根据路由判断是否是跳商品 标识must_wechat_auth）
        boolean bindWx = jsonObject.optBoolean("must_wechat_auth");
        String wechatId = ARouterUtils.newAccountService().getUnionid();
        if (bindWx && TextUtils.isEmpty(wechatId)) {
            //跳转到微信授权页
            WxAuthLoginHelper wxAuthLoginHelper = new WxAuthLoginHelper();
            wxAuthLoginHelper.gotoWeiXin();
        } else {
            // Routes are matched by substring in order, and the first match wins. A missing
            // "launch" becomes "" through optString, so it matches none of the routes and goes to
            // the generic launchAction.
            String launch = jsonObject.optString("launch");
            if (launch.contains("go_to_tab")) {
                String tabName = jsonObject.optString("secondLaunch");
                ARouter.getInstance().build(Uri.parse("/main/MainActivity")).withString("tabName", tabName).navigation();
            } else if (launch.contains("/mall/productDetailPage")) {//产品卡片
                // Product-detail actions are wrapped in a ProductItem and sent through
                // onProductItemClick, so they share its login check, detail source and click
                // statistics.
                ProductItem item = new ProductItem();
                item.setAction(action);
                item.setPosition(pos);
                item.setUrl(targetUrl);
                onProductItemClick(item);
            } else if (launch.contains("/qmchat/ChatActivity")) {
                KfStartHelper helper = new KfStartHelper(getActivity());
                helper.openChat();
            } else if (launch.contains("/web/CommonWebViewActivity")) {
                NativeJumpUtil.jumpCommweb(action);
            } else if (launch.contains("/search/SearchActivity")) { // 特传地址搜索
                ARouterUtils.launchSearch(action);
            } else {
                ARouterUtils.launchAction(action);
            }
        }
    }

    /**
     * 产品详情页跳转回调
     */
    @Override
    public void onProductItemClick(ProductItem productItem) {
        // The default of 1 applies only while detailSource is still -1.
        if (detailSource == -1) {
            detailSource = 1;
        }
        // Extra fields for renderClickData: the tab label followed by two "0" values.
        ArrayList<String> mExtra = new ArrayList<>();
        mExtra.add("精选");//tab名称
        mExtra.add("0");
        mExtra.add("0");
        try {
            if (new JSONObject(productItem.getAction()).optBoolean("must_login")) {
                if (isLogin) {
                    if (((IMallService) ARouter.getInstance().build("/mall/provider/MallService").navigation()).isGotoAutoRecord(mActivity, productItem.getAction()))
                        return;
                    ProductUtil.renderClickData(mActivity, productItem, detailSource, 0, mExtra);
                } else {
                    ((IMallService) ARouter.getInstance().build("/mall/provider/MallService").navigation())
                            .gotoCompatLogin(2, getActivity(), new MallCallback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onFailure(int code, String message) {

                                }
                            }, true);
                }
            } else {
                // Same login gating as onTobComClick. The statistics below run in every case,
                // including when the login screen is shown; only the early returns skip them.
                if (((IMallService) ARouter.getInstance().build("/mall/provider/MallService").navigation()).isGotoAutoRecord(mActivity, productItem.getAction()))
                    return;
                ProductUtil.renderClickData(mActivity, productItem, detailSource, 0, mExtra);
            }

            //商品的点击行为（商品卡片点击）
            StatisticsManager.get().upComStatistics("click", "list_select_goods", "main", String.valueOf(productItem.getPosition()), "精选", productItem.getProductTitle(), ProductUtil.getProductExtra(productItem), "", "", "");
            ProductConvertUtils.setTjCardClick(productItem.getCardType(), detailSource, productItem.getProductTitle(), productItem.getAction());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (asyncAdapter != null) {
            // Stops the async adapter's work before the fragment goes away; the EventBus
            // unregister matches the register in onCreate.
            asyncAdapter.stop();
        }
        EventBus.getDefault().unregister(this);
        ViewRecycleManager.get().setRecycle(false);
    }

}
