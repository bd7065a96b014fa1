/*
 * Shows a second-level category screen. The category JSON passed in the intent is parsed into ids,
 * the view model is asked for page data, and the returned fragments fill a ViewPager tied to a tab
 * layout. An all-subcategories grid popup can open over the pager, and tapping an item jumps to
 * the matching tab. onCreate must inject extras first, parse them in initConfig, wire the pager in
 * initAdapter and only then observe in initObserver, because the request uses the parsed ids.
 * mCurrentIndex records which fragment last received onSelected, so each settled page change pairs
 * onUnSelected on the old page with onSelected on the new one.
 */
package com.ralrotix.savemoney.home.subclassification;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.base.base.BaseActivity;
import com.ralrotix.base.base.BaseFragment;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.statistics.StatisticsManager;
import com.ralrotix.base.utils.AnimationUtil;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.StatusBarUtil;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.base.widge.NoDataView;
import com.ralrotix.bussiness.bean.ProductAction;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.ViewModelFactory;
import com.ralrotix.savemoney.classification.bean.CategoryGridItem;
import com.ralrotix.savemoney.databinding.ActivitySubClassifyBinding;
import com.ralrotix.savemoney.home.adapter.MyPagerAdapter;
import com.ralrotix.savemoney.home.bean.ClassifyBean;
import com.ralrotix.savemoney.home.bean.HomePageBean;
import com.ralrotix.savemoney.home.listener.OnItemClickListener;
import com.ralrotix.savemoney.home.subclassification.listener.SubCategoryListener;

import java.util.List;

/**
 * description ： 二级分类
 */

@Route(path = "/main/subClassifyPage")
public class SubClassifyActivity extends BaseActivity implements SubCategoryListener, OnItemClickListener {

    /**
     * Filled by ARouter inject in onCreate. Holds the JSON that initConfig parses into a
     * ProductAction.
     */
    @Autowired
    public String action;
    @Autowired
    public String categoryName;
    @Autowired
    public String selectCategoryName;

    /**
     * Stays null, with parentId and isAll left at 0, when action has no launch data. The page
     * request is then made with those values.
     */
    public String categoryId;
    private ActivitySubClassifyBinding mBinding;
    private MyPagerAdapter mAdapter;
    private MultiTypeAsyncAdapter categoryAdapter;
    private int parentId;
    private int isAll;

    private SubClassifyViewModel mViewModel;
    private List<BaseFragment> data;
    /**
     * Index of the fragment that last received onSelected. During a swipe it differs from the
     * pager's current item until the scroll settles.
     */
    private int mCurrentIndex;
    private List<ClassifyBean> categoryBean;
    /**
     * Last page reported by onPageSelected. onRightCategoryClick passes it to the view model when
     * opening the popup.
     */
    private int currentTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the lines below, which read the injected categoryName, and before
        // initConfig parses action.
        ARouter.getInstance().inject(this);
        StatusBarUtil.setTranslateByColor(this, Color.WHITE);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_sub_classify);
        mViewModel = obtainViewModel(this);
        mViewModel.setClickListener(this);
        mViewModel.setParentCategoryName(categoryName);
        mViewModel.setOnGridItemClickListener(this);
        mBinding.toolbar.setTitle(categoryName);
        mBinding.toolbar.setTitleCenter();
        mBinding.toolbar.openImmersePaddingMode();
        mBinding.toolbar.setBackgroundColor(Color.WHITE);
        mBinding.toolbar.setBackButtonOnClickListener(view -> SubClassifyActivity.this.finish());
        mBinding.setItem(mViewModel);
        setupNoDataView(mBinding.noDataView, 2, new NoDataView.OnRetryListener() {
            @Override
            public void onReload() {
                //重新获取数据
                showLoading();
                // Retry repeats the first request with the ids that initConfig parsed.
                mViewModel.getHomeData(categoryId, parentId, isAll);
            }
        });
        // initConfig has to come before initObserver, whose request uses categoryId, parentId and
        // isAll.
        initConfig();
        initAdapter();
        initObserver();
    }

    /**
     * 设置数据
     */
    private void initConfig() {
        // A null or unparsable action, or one lacking launch params or data, skips every
        // assignment below.
        ProductAction productAction = GsonUtil.fromJson(action, ProductAction.class);
        if (productAction != null && productAction.getLaunchParams() != null
                && productAction.getLaunchParams().getData() != null) {
            ProductAction.LaunchParamsBean.DataBean dataBean = productAction.getLaunchParams().getData();
            categoryId = dataBean.getCategory_id();

            isAll = dataBean.getIs_all();
            parentId = dataBean.getParent();
        }
    }

    private void initObserver() {
        observer = new Observer<HomePageBean>() {
            @Override
            public void onChanged(@Nullable HomePageBean homePageBean) {
                // Any missing list, or an empty classify or fragment list, shows the error view
                // with its retry.
                if (homePageBean == null || homePageBean.getClassifyBeanList() == null ||
                        homePageBean.getFragments() == null || homePageBean.getClassifyBeanList().size() == 0 ||
                        homePageBean.getFragments().size() == 0) {
                    showError();
                } else {
                    onLoadingComplete();
                    data = homePageBean.getFragments();
                    categoryBean = homePageBean.getClassifyBeanList();
                    // A new pager adapter replaces the one from initAdapter on every successful
                    // emission.
                    mAdapter = new MyPagerAdapter(getSupportFragmentManager());
                    mAdapter.setFragments(data, categoryBean);
                    mBinding.viewPager.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();

                    if (data != null && data.size() > 0) {
                        // indexTab maps the requested subcategory name to a tab position, or -1
                        // when it is not found. Example: a name at position 2 opens the pager on
                        // page 2, and that fragment gets onSelected.
                        int tabIndex = mViewModel.indexTab(selectCategoryName);
                        if (tabIndex != -1) {
                            ThreadUtils.runInUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    mCurrentIndex = tabIndex;
                                    mBinding.viewPager.setCurrentItem(tabIndex);
                                    data.get(tabIndex).onSelected();
                                }
                            });
                        } else {
                            ThreadUtils.runInUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Without a match the pager stays on page 0, so only the first
                                    // fragment needs onSelected.
                                    mCurrentIndex = 0;
                                    data.get(0).onSelected();
                                }
                            });
                        }
                    }
                    hasInit = true;
                }
            }
        };

        //全部二级分类弹窗的数据
        classifyBeanObserver = new Observer<List<MultiTypeAsyncAdapter.IItem>>() {
            @Override
            public void onChanged(@Nullable List<MultiTypeAsyncAdapter.IItem> iItems) {
                if (iItems == null || iItems.size() == 0) {
                    showError();
                } else {
                    // A non-empty list opens the popup: the panel slides in and the mask view
                    // fades to full opacity.
                    AnimationUtil.slideIn(mBinding.rlAllCategory, mBinding.llCategory, mBinding.ivClose);
                    mBinding.viewMark.animate().alpha(1);
                    RecyclerView recycleViewCategory = mBinding.recycleViewCategory;
                    //设置分类表格的布局
                    recycleViewCategory.setLayoutManager(new GridLayoutManager(SubClassifyActivity.this, 4));
                    recycleViewCategory.setHasFixedSize(true);
                    //设置适配器 使用异步处理数据 多类型布局
                    categoryAdapter = new MultiTypeAsyncAdapter(new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.IItem>() {
                        @Override
                        public boolean areItemsTheSame(MultiTypeAsyncAdapter.IItem oldItem, MultiTypeAsyncAdapter.IItem newItem) {
                            return false;
                        }

                        @Override
                        public boolean areContentsTheSame(MultiTypeAsyncAdapter.IItem oldItem, MultiTypeAsyncAdapter.IItem newItem) {
                            return false;
                        }
                    });
                    //把适配器加载到recycleView中
                    recycleViewCategory.setAdapter(categoryAdapter);
                    categoryAdapter.setData(iItems);
                }
            }
        };

        thirdCategoryObserver = new Observer<List<MultiTypeAsyncAdapter.IItem>>() {
            @Override
            public void onChanged(@Nullable List<MultiTypeAsyncAdapter.IItem> iItems) {
            }
        };
        showLoading();
        // LiveData ties both observers to this activity's lifecycle. They receive values only
        // while it is started and are removed when it is destroyed.
        mViewModel.getHomeDataObserver(categoryId, parentId, isAll).observe(this, observer);
        mViewModel.getClassifyObserver().observe(this, classifyBeanObserver);
    }

    private void initAdapter() {
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                // The bounds check stops a position beyond categoryBean, or any position before
                // data arrives, from logging a tab click.
                if (categoryBean != null && position < categoryBean.size() &&
                        categoryBean.get(position) != null) {
                    StatisticsManager.get().doStatistics("click", "second_category_tab",
                            "second_category", position, categoryName, selectCategoryName);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Skips scroll events before page data exists or after the activity is torn down.
                if (data == null || isDestroy) {
                    return;
                }
                int currentItem = mBinding.viewPager.getCurrentItem();
                int size = data.size();
                // Every fragment, not only the visible one, receives each scroll state along with
                // the current page.
                for (int i = 0; i < size; i++) {
                    data.get(i).onPageScrollStateChanged(state, currentItem);
                }

                // Selection changes only once the scroll settles. Swiping from page 0 to page 2
                // ends IDLE with currentItem 2, so fragment 0 gets onUnSelected, mCurrentIndex
                // becomes 2 and fragment 2 gets onSelected.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    if (currentItem != mCurrentIndex) {
                        BaseFragment baseFragment = getFragment(mCurrentIndex);
                        if (baseFragment != null) {
                            baseFragment.onUnSelected();
                        }
                        mCurrentIndex = currentItem;
                        getCurrentFragment().onSelected();
                    }
                }
            }
        });
        mBinding.rlAllCategory.setOnClickListener(view -> {
            //都不是触发事件 只是为了屏蔽事件继续传递而已
        });
        // Ties the tabs to the pager, so a tab tap or a swipe moves both.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
    }

    /**
     * Records a view event for this screen, labelled with the parent and selected category names.
     */
    private void statisticsView() {
        //二级分类页面view事件统计
        StatisticsManager.get().doStatistics("view",
                null, "second_category", -1.0, categoryName,
                selectCategoryName, null,
                null, null,
                "0");
    }


    /**
     * Returns null when there is no data. An index outside data throws from List.get.
     */
    private BaseFragment getFragment(int index) {
        if (data != null && data.size() > 0) {
            BaseFragment fragment = data.get(index);
            return fragment;
        }
        return null;
    }


    public BaseFragment getCurrentFragment() {
        return getFragment(mCurrentIndex);
    }

    /**
     * Uses the application-wide factory. ViewModelProviders scopes the view model to the activity,
     * so the same instance comes back across configuration changes.
     */
    public static SubClassifyViewModel obtainViewModel(FragmentActivity activity) {
        ViewModelFactory factory =
                ViewModelFactory.getInstance(activity.getApplication());
        return ViewModelProviders.of(activity, factory).get(SubClassifyViewModel.class);
    }

    @Override
    public void onRightCategoryClick() {
        // Only requests the popup data. classifyBeanObserver opens the popup when the list
        // arrives, or shows the error view when the list is empty.
        mViewModel.getClassify(currentTab);
        StatisticsManager.get().doStatistics("click",
                "open_all_second_category", "second_category", -1.0, null, null);
    }

    @Override
    public void onCategoryCloseClick() {
        mBinding.viewMark.animate().alpha(0);
        // Both animation callbacks are empty, so nothing waits for the slide to finish.
        AnimationUtil.slideOut(mBinding.rlAllCategory, mBinding.llCategory, new AnimationUtil.OnAnimationListener() {
            @Override
            public void onAniStart() {
            }
            @Override
            public void onAnimEnd() {
            }
        });
    }

    @Override
    public void onMarkViewClick() {
        // Tapping the mask view behind the popup closes it the same way as the close button.
        onCategoryCloseClick();
    }

    @Override
    public void onItemClick(MultiTypeAsyncAdapter.IItem item) {
        // The popup starts closing before the item is examined, so it closes even when the item is
        // null.
        mBinding.viewMark.animate().alpha(0);
        AnimationUtil.slideOut(mBinding.rlAllCategory, mBinding.llCategory, new AnimationUtil.OnAnimationListener() {
            @Override
            public void onAniStart() {

            }

            @Override
            public void onAnimEnd() {

            }
        });
        // The cast assumes every popup item is a CategoryGridItem. Any other IItem type throws
        // ClassCastException.
        CategoryGridItem item1 = (CategoryGridItem) item;
        if (item1 == null) {
            return;
        }
        int tabIndex = mViewModel.indexTab(item1.getName());
        // An unknown name leaves the page unchanged. A successful move goes through the pager
        // listener, which moves onSelected to the new page once the scroll settles.
        if (tabIndex != -1) {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    mBinding.viewPager.setCurrentItem(tabIndex);
                }
            });
        }
        // The click is logged even when no tab matched, with position -1.
        StatisticsManager.get().doStatistics("click", "all_second_category_pop", "main",
                tabIndex, categoryName, selectCategoryName);
    }

    private Observer<HomePageBean> observer;
    private Observer<List<MultiTypeAsyncAdapter.IItem>> classifyBeanObserver;
    private Observer<List<MultiTypeAsyncAdapter.IItem>> thirdCategoryObserver;


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
