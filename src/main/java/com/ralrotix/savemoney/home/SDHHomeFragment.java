/*
 * Builds the home screen: a themed search bar with a duplicate white top bar, two tab strips bound
 * to one ViewPager of category pages, a refresh header that can open a "second floor" page, a
 * rotating floating badge and a slide-in category grid. The activity-scoped SDHHomeViewModel
 * delivers pages, hot words, float items, floor data and theme through observers registered in
 * initObserver. Those observers write shared fields such as mThemeStyle, isHavedFloor, mFloatList
 * and adapter, which later callbacks read. onCreateView must run before onActivityCreated, which
 * gets the view model and then wires observers, adapter, insets, config and theme in that order.
 * LiveDataBus channels and EventBus strings trigger tab rebuilds, reloads and tab selection.
 */
package com.ralrotix.savemoney.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.api.OnTwoLevelListener;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.socks.library.KLog;
import com.ralrotix.account.AccountManager;
import com.ralrotix.base.base.BaseFragment;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bean.Action;
import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.bean.ConfigBean;
import com.ralrotix.base.bean.SdhBaseBean;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.base.statistics.StatisticsManager;
import com.ralrotix.base.statistics.StatisticsUitls;
import com.ralrotix.base.utils.AnimationUtil;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.base.utils.DeviceUtils;
import com.ralrotix.base.utils.DrawUtil;
import com.ralrotix.base.utils.GlideApp;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.StatusBarUtil;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.base.utils.ViewUtil;
import com.ralrotix.base.widge.BindingAdapter;
import com.ralrotix.base.widge.NoDataView;
import com.ralrotix.base.widge.tablayout.TabLayout;
import com.ralrotix.mall.bean.HotKeyWordBean;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.ViewModelFactory;
import com.ralrotix.savemoney.classification.bean.CategoryGridItem;
import com.ralrotix.savemoney.databinding.SdhomeFragmentBinding;
import com.ralrotix.savemoney.home.adapter.MyPagerAdapter;
import com.ralrotix.savemoney.home.bean.ClassifyBean;
import com.ralrotix.savemoney.home.bean.HomeBotThemeBean;
import com.ralrotix.savemoney.home.bean.HomePageBean;
import com.ralrotix.savemoney.home.bean.HomeThemeBean;
import com.ralrotix.savemoney.home.classification.OnMultiPurposeAdpter;
import com.ralrotix.savemoney.home.classification.SelectClassifyFragment;
import com.ralrotix.savemoney.home.listener.GestureListener;
import com.ralrotix.savemoney.home.listener.HomePageFragmentClickListener;
import com.ralrotix.savemoney.home.listener.OnItemClickListener;
import com.ralrotix.savemoney.main.MainActivity;
import com.ralrotix.savemoney.main.OnHomeMainListener;
import com.ralrotix.savemoney.main.bean.MainTab;
import com.ralrotix.savemoney.router.ComSkipHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 主页首页
 */
public class SDHHomeFragment extends BaseFragment implements HomePageFragmentClickListener, OnItemClickListener {

    /**
     * Pager adapter for the category pages. initAdapter creates it, and each successful home load
     * replaces it with a new instance. Code that reads mCurrentFragment therefore always sees the
     * adapter currently attached to the pager.
     */
    private MyPagerAdapter adapter;

    /**
     * Page fragments from the latest HomePageBean, where index i is the page at pager position i.
     * Scroll callbacks, getFragment and indexTab's loop bound all read it.
     */
    private List<BaseFragment> data;
    /**
     * Grid adapter for the category panel, rebuilt each time classify data arrives.
     */
    private MultiTypeAsyncAdapter categoryAdapter;
    /**
     * Assigned in onCreateView. Every other method dereferences it, so none of them may run before
     * the view is inflated.
     */
    public SdhomeFragmentBinding fragmentBinding;
    private SDHHomeViewModel mViewModel;
    /**
     * Position last reported by onPageSelected. clickRightCategoryIcon passes it to getClassify.
     */
    private int currentTab;
    /**
     * Categories parallel to data. They are used to map a category id or index to a tab and to
     * name tabs in statistics.
     */
    private List<ClassifyBean> categoryBean;
    private Observer<HomePageBean> observer;
    private Observer<List<MultiTypeAsyncAdapter.IItem>> classifyBeanObserver;
    /**
     * Page index tracked apart from currentTab. It changes only when scrolling settles on a new
     * page or on a swipe over the theme image, and it decides which page gets onSelected or
     * onUnSelected.
     */
    private int mCurrentIndex;

    public static SDHHomeFragment newInstance() {
        return new SDHHomeFragment();
    }

    /**
     * True when DeviceUtils reports a notch. It adds 12 dp instead of 6 dp below the status bar
     * and is handed to the refresh header.
     */
    private boolean mIsLiuHai;
    /**
     * Hot words shown one at a time in both search boxes. mWordIndex points at the next word to
     * show and wraps to 0 past the end.
     */
    private List<HotKeyWordBean> mHomeWords;
    private int mWordIndex;
    /**
     * Floating badge items. mFloatIndex selects the one whose image and action are current.
     */
    private List<MainTab> mFloatList;
    private int mFloatIndex;
    /**
     * Badge width captured on the first floatState event. A value of 0 means it has not been
     * measured yet, and it is read again on the next event.
     */
    private int mFloatWidth = 0;
    private com.ralrotix.savemoney.main.OnHomeMainListener mMainListener;
    //风格；首页没数据前，默认是白色
    private int mThemeStyle = 0;
    /**
     * Raw colour from the theme's remark field. It is parsed into mThemeColor only when it
     * contains '#'.
     */
    private String mThemeColorStr;
    /**
     * Background colour for the refresh area and white top bar. setTopTheme resets it to white
     * before parsing.
     */
    private int mThemeColor;
    private String mSearchTvBgColor;
    private String mSearchFont;

    /**
     * Tab text and indicator colours. setTopTheme sets them, and OnTabSelectedListener and the
     * delayed tab recolouring read them.
     */
    private int mTabSelected, mTabNoSelected;
    /**
     * Set once a non-empty float list has been shown. floatState events are ignored until then,
     * and nothing in this class clears it.
     */
    public boolean isShowFloat;
    /**
     * isShow is set when the badge starts sliding away and cleared when it finishes sliding back.
     * isHavedFloor records whether a second-floor image exists, and isNeedFloorGuide whether its
     * guide may be offered.
     */
    private boolean isShow = false, isHavedFloor, isNeedFloorGuide;
    private float mRange;
    /**
     * Extra 4 dp the badge moves beyond its own width when it slides away.
     */
    private int moveRightDis;
    /**
     * First item of the latest non-empty second-floor list. An empty or null list leaves the
     * previous bean in place.
     */
    private SdhBaseBean mFloorBean;
    /**
     * Created on demand by initComSkipHelp, which every caller runs before commonLaunch.
     */
    private ComSkipHelper mComSkipHelper;
    private String mThemeBgUrl;
    private String mThemeAction;

    /**
     * The host becomes the listener only when it implements OnHomeMainListener. Otherwise
     * mMainListener stays null, and every use checks for that.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context != null && context instanceof OnHomeMainListener) {
            mMainListener = (OnHomeMainListener) context;
        }
    }

    /**
     * The isRegistered check prevents a second registration, because EventBus throws if a
     * subscriber registers twice. The registration is undone in onDestroy.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The view model is fetched first because the binding, the observers and the click callbacks
     * all use it. setTopTheme runs last and paints whatever mThemeStyle holds at that moment,
     * which is 0 on first creation.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StatusBarUtil.setTranslate(getActivity(), false);
        mViewModel = obtainViewModel(getActivity());
        // Data-bound clicks (search, category menu, guide) and grid item taps call back into this
        // fragment through the view model.
        mViewModel.clickListener = this;
        mViewModel.setOnGridItemClick(this);
        fragmentBinding.setItem(mViewModel);
        initObserver();
        initAdapter();
        openImmersePaddingMode();
        initConfig();
        setTopTheme();
    }

    /**
     * Paints the search bar, tab strips, menu icon and refresh background from mThemeStyle and the
     * stored theme strings. Style 0 hides the theme image and keeps the white app bar. Any other
     * style loads mThemeBgUrl behind a transparent app bar and styles both the main bar and the
     * duplicate white top layout. mThemeColor is reset to white first, so a missing or unparsable
     * theme colour leaves a white refresh background.
     */
    private void setTopTheme() {
        mThemeColor = getColor(R.color.sdh_white);
        if (mThemeStyle == 0) {
            fragmentBinding.homeSearchPicFt.setVisibility(View.GONE);
            fragmentBinding.appBar.setBackgroundResource(R.color.sdh_white);
            ((GradientDrawable) fragmentBinding.homeSearchTopRt.getBackground()).setColor(getColor(R.color.home_search_frame_color));
            ((GradientDrawable) fragmentBinding.tvSearch.getBackground()).setColor(getColor(R.color.home_tab_selected));
            // In style 0 these colours are only stored, not pushed to the tab strips here. The
            // tabs pick them up through OnTabSelectedListener on their next selection change.
            mTabSelected = getColor(R.color.home_tab_selected);
            mTabNoSelected = getColor(R.color.home_tab_no_selected);
            setFreshClassUi();
            StatusBarUtil.setTranslate(getActivity(), false);
        } else {
            fragmentBinding.homeSearchPicFt.setVisibility(View.VISIBLE);
            //加载顶部风格背景图
            BindingAdapter.setBaseImage(mActivity, fragmentBinding.homeSearchPic, fragmentBinding.homeLottieView, mThemeBgUrl);
            fragmentBinding.appBar.setBackgroundResource(R.color.transparent);
            // Only the SCROLL flag is left on the search block, so it scrolls off with the content
            // and returns only when the list is scrolled back to the top.
            if (fragmentBinding.homeSearchFloat.getLayoutParams() instanceof AppBarLayout.LayoutParams) {
                ((AppBarLayout.LayoutParams) fragmentBinding.homeSearchFloat.getLayoutParams()).setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
            }
            int color1 = getColor(R.color.home_dark_search_frame_color);
            int color2 = getColor(R.color.home_tab_selected);
            int iconId = R.drawable.sdh_menu;
            // Style 2 uses dark tab colours, the dark menu icon and setTranslate(true). Every
            // other nonzero style uses the regular colours, the normal icon and
            // setTranslate(false).
            if (mThemeStyle == 2) {
                color1 = getColor(R.color.home_dark_search_frame_color);
                color2 = getColor(R.color.home_tab_selected);
                mTabSelected = getColor(R.color.home_dark_tab_selected);
                mTabNoSelected = getColor(R.color.home_dark_tab_no_selected);
                StatusBarUtil.setTranslate(mActivity, true);
                iconId = R.drawable.sdh_dark_menu;
            } else {
                color1 = getColor(R.color.home_dark_search_frame_color);
                color2 = getColor(R.color.home_tab_selected);
                iconId = R.drawable.sdh_menu;
                mTabSelected = getColor(R.color.home_tab_selected);
                mTabNoSelected = getColor(R.color.home_tab_no_selected);
                StatusBarUtil.setTranslate(mActivity, false);
            }
            // The refresh header look depends on mThemeStyle and isHavedFloor, and both are
            // already settled at this point.
            setFreshClassUi();
            // Each server colour is used only if it contains '#'. For example, "#FF3366" replaces
            // color2, while "red" is skipped even though parseColor accepts colour names.
            // parseColor throws IllegalArgumentException on malformed input. The catch swallows
            // it, and colours parsed before the failure stay applied.
            try {
                if (!TextUtils.isEmpty(mSearchTvBgColor) && mSearchTvBgColor.contains("#")) {
                    color2 = Color.parseColor(mSearchTvBgColor);
                }
                if (!TextUtils.isEmpty(mSearchFont) && mSearchFont.contains("#")) {
                    int color = Color.parseColor(mSearchFont);
                    fragmentBinding.tvSearch.setTextColor(color);
                    fragmentBinding.sdhWhiteTopLayout.whiteTvSearch.setTextColor(color);
                }
                if (!TextUtils.isEmpty(mThemeColorStr) && mThemeColorStr.contains("#")) {
                    mThemeColor = Color.parseColor(mThemeColorStr);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            ((GradientDrawable) fragmentBinding.homeSearchTopRt.getBackground()).setColor(color1);
            ((GradientDrawable) fragmentBinding.tvSearch.getBackground()).setColor(color2);
            fragmentBinding.tabLayout.setTabTextColors(mTabNoSelected, mTabSelected);
            fragmentBinding.ivCategory.setImageResource(iconId);
            fragmentBinding.tabLayout.setSelectedTabIndicatorColor(mTabSelected);

            ((GradientDrawable) fragmentBinding.sdhWhiteTopLayout.whiteHomeSearchTopRt.getBackground()).setColor(color1);
            ((GradientDrawable) fragmentBinding.sdhWhiteTopLayout.whiteTvSearch.getBackground()).setColor(color2);
            fragmentBinding.sdhWhiteTopLayout.whiteTabLayout.setTabTextColors(mTabNoSelected, mTabSelected);
            fragmentBinding.sdhWhiteTopLayout.whiteIvCategory.setImageResource(iconId);
            fragmentBinding.sdhWhiteTopLayout.whiteTabLayout.setSelectedTabIndicatorColor(mTabSelected);
            // The white top bar gets mThemeColor only when a theme colour string exists. If that
            // string failed to parse, mThemeColor is still the white set at the top.
            if (!TextUtils.isEmpty(mThemeColorStr)) {
                fragmentBinding.sdhWhiteTopLayout.whiteTopRt.setBackgroundColor(mThemeColor);
            }
        }
        // Runs for every style, so in style 0 the refresh background is always white.
        fragmentBinding.homeRefreshBg.setBackgroundColor(mThemeColor);
    }

    /**
     * Uses the dark frame colour with white arrow and loading icons when mThemeStyle is 2 or a
     * second floor exists, and the tab colour with black icons otherwise. The floor observer calls
     * it again once isHavedFloor turns true, so the header updates without a theme change.
     */
    private void setFreshClassUi() {
        int color;
        int headIcon;
        int downIcon;
        if (mThemeStyle == 2 || isHavedFloor) {
            color = getColor(R.color.home_dark_search_frame_color);
            headIcon = R.drawable.ic_arrow_red_white;
            downIcon = R.drawable.ic_refresh_loading_white;
        } else {
            color = getColor(R.color.home_tab_selected);
            headIcon = R.drawable.ic_arrow_red_black;
            downIcon = R.drawable.ic_refresh_loading_black;
        }
        fragmentBinding.homeClassHeader.setUpdateUi(color, headIcon, downIcon);
    }

    /**
     * Resolves through the fragment's Resources, so it only works while the fragment is attached.
     */
    private int getColor(int colorId) {
        return getResources().getColor(colorId);
    }

    /**
     * Sets the list container background from mainProductListNum: 1 gives white, and any other
     * value gives gray. With no config at all it returns and leaves the layout's own background.
     * With a config but no constant block, the count is treated as 2.
     */
    private void initConfig() {
        if (AppConfigInfo.getIntance().getConfig() == null) {
            return;
        }
        ConfigBean.ConfigConstant configConstant = AppConfigInfo.getIntance().getConfig().getConfig_constant();
        int showStyle = configConstant != null ? configConstant.getMainProductListNum() : 2;
        if (showStyle == 1) {
            //1 代表单列模式，需要改背景颜色
            fragmentBinding.sdhCoolt.setBackgroundResource(R.color.sdh_white);
        } else {
            fragmentBinding.sdhCoolt.setBackgroundResource(R.color.sdh_home_gray_bg);
        }
    }


    //为了适应状态栏；动态改边距
    public void openImmersePaddingMode() {
        // mRange is set to 100 dp here.
        moveRightDis = ViewUtil.dp2px(4);
        mRange = ViewUtil.dp2px(100);
        // Below Lollipop the search bar gets a flat 6 dp top margin. From Lollipop on, it gets the
        // status bar height plus 12 dp on notched screens or plus 6 dp otherwise. For example, a
        // 72 px status bar at 3x density without a notch gives 90 px. The toolbar is then 90 + 219
        // = 309 px tall and the category panel sits at 90 + 114 = 204 px.
        ViewGroup.MarginLayoutParams paramsSearch = (ViewGroup.MarginLayoutParams) fragmentBinding.homeSearchTopRt.getLayoutParams();
        ViewGroup.MarginLayoutParams paramsSearch2 = (ViewGroup.MarginLayoutParams) fragmentBinding.sdhWhiteTopLayout.whiteHomeSearchTopRt.getLayoutParams();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            paramsSearch.topMargin = ViewUtil.dp2px(6);
        } else {
            mIsLiuHai = false;
            // A failing notch check counts as no notch, so the 6 dp margin is used.
            try {
                mIsLiuHai = DeviceUtils.hasNotchScreen(mActivity);
            } catch (Exception e) {
            }
            if (mIsLiuHai) {
                paramsSearch.topMargin = StatusBarUtil.getStatusBarHeightFit(getResources()) + ViewUtil.dp2px(12);
            } else {
                paramsSearch.topMargin = StatusBarUtil.getStatusBarHeightFit(getResources()) + ViewUtil.dp2px(6);
            }
        }
        // The white top layout copies the main search margin so the two bars line up when it
        // appears over the collapsed app bar.
        paramsSearch2.topMargin = paramsSearch.topMargin;
        fragmentBinding.homeSearchTopRt.setLayoutParams(paramsSearch);
        fragmentBinding.sdhWhiteTopLayout.whiteHomeSearchTopRt.setLayoutParams(paramsSearch2);
        int toolbarHeight = paramsSearch.topMargin + ViewUtil.dp2px(73);
        ViewGroup.MarginLayoutParams paramsToolbar = (ViewGroup.MarginLayoutParams) fragmentBinding.toolbar.getLayoutParams();
        paramsToolbar.height = toolbarHeight;
        fragmentBinding.toolbar.setLayoutParams(paramsToolbar);

        ViewGroup.MarginLayoutParams paramsCategory = (ViewGroup.MarginLayoutParams) fragmentBinding.llCategory.getLayoutParams();
        paramsCategory.topMargin = paramsSearch.topMargin + ViewUtil.dp2px(38);
        fragmentBinding.llCategory.setLayoutParams(paramsCategory);

        fragmentBinding.homeClassHeader.isLiuHai = mIsLiuHai;

    }

    /**
     * Logs a "view" event for "main" each time the hint turns true. Turning it false logs nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            StatisticsManager.get().doStatistics("view", null,
                    "main", -1, null, null);
        }

    }

    /**
     * Inflates the data-binding layout and stores it before any other code touches views. The
     * retry handler shows loading, hides the error tip and requests the home data again. The home
     * data observer then hides both on success or shows the error again on null.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentBinding = DataBindingUtil.inflate(inflater, R.layout.sdhome_fragment,
                container, false);
        fragmentBinding.noDataView.setStyle(2);
        fragmentBinding.noDataView.setmListener(new NoDataView.OnRetryListener() {
            @Override
            public void onReload() {
                fragmentBinding.noDataView.showLoading(true);
                fragmentBinding.noDataView.showErrorTip(false);
                mViewModel.getHomeData();
            }
        });
        return fragmentBinding.getRoot();
    }

    /**
     * Wires every listener and observer for the screen. All LiveData observers use the fragment as
     * lifecycle owner, so they stay registered until the fragment itself is destroyed, not just
     * its view.
     */
    private void initObserver() {
        //开启刷新
        fragmentBinding.swipeLayout.setEnableRefresh(true);
        //关闭加载
        fragmentBinding.swipeLayout.setEnableLoadMore(false);


        // The white top layout stays invisible in style 0 and while the app bar is less than 5 px
        // from fully expanded. For example, offset -4 hides it and offset -5 shows it.
        fragmentBinding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                KLog.e("swipeLayout", " appBar  offset:  " + verticalOffset);
                if (mThemeStyle == 0 || verticalOffset > -5) {
                    fragmentBinding.sdhWhiteTopLayout.getRoot().setVisibility(View.INVISIBLE);
                } else {
                    fragmentBinding.sdhWhiteTopLayout.getRoot().setVisibility(View.VISIBLE);
                }
            }
        });

        // Pulling up cannot close the second floor. After a launch, finishTwoLevel closes it.
        fragmentBinding.twoLevelHeader.setEnablePullToCloseTwoLevel(false);
        fragmentBinding.twoLevelHeader.setOnTwoLevelListener(new OnTwoLevelListener() {
            @Override
            public boolean onTwoLevel(@NonNull RefreshLayout refreshLayout) {
                if (mMainListener != null) {
                    mMainListener.onPurposeListener(0);
                }
                ThreadUtils.runInUIThreadDelay(new Runnable() {
                    @Override
                    public void run() {
                        if (mMainListener != null) {
                            mMainListener.onStateChanged(null, null, null);
                        }
                        StatisticsUitls.tongJiView("second_main", null, -1, null, null);
                        // Without a floor bean or action string nothing is launched, and the floor
                        // is not closed by this callback.
                        if (mFloorBean == null || TextUtils.isEmpty(mFloorBean.getAction_json_str())) {
                            return;
                        }
                        initComSkipHelp();
                        fragmentBinding.secondFloorContent.animate().alpha(0.2f).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                mComSkipHelper.commonLaunch(mFloorBean.getAction_json_str());
                                StatisticsUitls.tongJiView("second_main", "second_main_next", -1, null, null);
                                ThreadUtils.runInUIThreadDelay(new Runnable() {
                                    @Override
                                    public void run() {
                                        fragmentBinding.twoLevelHeader.finishTwoLevel();
                                    }
                                }, 700);
                            }
                        }).setDuration(500);

                    }
                }, 2000);

                KLog.d("floor", "打开");
                return true;
            }
        });

        //处理二楼滚动
        fragmentBinding.swipeLayout.setOnMultiPurposeListener(new OnMultiPurposeAdpter() {
            // With a second floor, the floor content follows the pull: translationY is the offset
            // minus the content height, capped at the layout height minus that height. For
            // example, content 1000 px and layout 1800 px: a 300 px pull gives -700, and a 2000 px
            // pull gives min(1000, 800) = 800.
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, maxDragHeight);
                KLog.e("swipeLayout", "headerHeight:  " + headerHeight + "  offset:  " + offset + " percent:  " + percent);
                if (isHavedFloor) {
                    fragmentBinding.secondFloorContent.setTranslationY(Math.min(offset - fragmentBinding.secondFloorContent.getHeight(), fragmentBinding.swipeLayout.getHeight() - fragmentBinding.secondFloorContent.getHeight()));
                } else {
                    //如果当前没有二楼，就拉伸刷新背景色
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) fragmentBinding.homeRefreshBg.getLayoutParams();
                    // Without a floor, the refresh background grows to exactly the pull offset so
                    // the theme colour fills the revealed gap. An offset of 0 collapses it.
                    params.height = offset;
                    fragmentBinding.homeRefreshBg.setLayoutParams(params);
                }
            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                super.onStateChanged(refreshLayout, oldState, newState);
                // Leaving the two-level state fades the floor content back from 0.2 to full alpha.
                if (oldState == RefreshState.TwoLevel) {
                    KLog.d("floor", "TwoLevel");
                    // ViewPropertyAnimator keeps its listener between animations. Setting this
                    // empty listener replaces the one that launched the floor action, so the fade
                    // back to 1 does not launch it again.
                    fragmentBinding.secondFloorContent.animate().alpha(1).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                        }
                    }).setDuration(500);
                }
            }
        });
        //刷新
        fragmentBinding.swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh reaches only the pager's current page. If there is no current
                // page, this handler reloads nothing.
                if (adapter != null) {
                    if (adapter.mCurrentFragment != null) {
                        adapter.mCurrentFragment.onDataRefresh();
                    }
                }
            }
        });


        // Stops the category grid from dispatching nested scroll to the coordinator layout.
        fragmentBinding.recycleViewCategory.setNestedScrollingEnabled(false);
        //初始化首页顶部关键字数据
        mViewModel.newHomeWordLiveData().observe(this, new Observer<List<HotKeyWordBean>>() {
            // Each new word list replaces the old one, but mWordIndex is not reset. Rotation
            // continues from the previous position and wraps to 0 if the new list is shorter.
            @Override
            public void onChanged(@Nullable List<HotKeyWordBean> hotKeyWordBeans) {
                mHomeWords = hotKeyWordBeans;
                addHotWord();
            }
        });
        mViewModel.getHomeWordData();
        //首页主要内容观察
        observer = new Observer<HomePageBean>() {
            // A null bean means the load failed: the no-data view switches from loading to the
            // error tip. A real bean hides both states and attaches a brand-new MyPagerAdapter
            // built from this bean's pages and categories.
            @Override
            public void onChanged(@Nullable HomePageBean homePageBean) {
                if (homePageBean == null) {
                    fragmentBinding.noDataView.showLoading(false);
                    fragmentBinding.noDataView.showErrorTip(true);

                } else {
                    loadingComplete();
                    data = homePageBean.getFragments();
                    categoryBean = homePageBean.getClassifyBeanList();
                    adapter = new MyPagerAdapter(getChildFragmentManager());
                    adapter.setFragments(data, categoryBean);
                    fragmentBinding.viewPager.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                    //数据加载后重新设置默认选中tab的颜色
                    try {
                        // Only when pages exist: after 1000 ms, and only for nonzero styles, both
                        // strips get the theme text colours. Tab 0 is selected in each, and
                        // mTabSelected is written straight into its custom text view. Style 0
                        // relies on OnTabSelectedListener alone.
                        if (data != null && data.size() > 0) {
                            ThreadUtils.runInUIThreadDelay(new Runnable() {
                                @Override
                                public void run() {
                                    if (mThemeStyle != 0) {
                                        fragmentBinding.sdhWhiteTopLayout.whiteTabLayout.setTabTextColors(mTabNoSelected, mTabSelected);
                                        if (fragmentBinding.sdhWhiteTopLayout.whiteTabLayout.getTabAt(0) != null) {
                                            fragmentBinding.sdhWhiteTopLayout.whiteTabLayout.getTabAt(0).select();
                                            ((TextView) fragmentBinding.sdhWhiteTopLayout.whiteTabLayout.getTabAt(0).getCustomView().findViewById(android.R.id.text1)).setTextColor(mTabSelected);

                                        }
                                        fragmentBinding.tabLayout.setTabTextColors(mTabNoSelected, mTabSelected);
                                        if (fragmentBinding.tabLayout.getTabAt(0) != null) {
                                            fragmentBinding.tabLayout.getTabAt(0).select();
                                            ((TextView) fragmentBinding.tabLayout.getTabAt(0).getCustomView().findViewById(android.R.id.text1)).setTextColor(mTabSelected);
                                            KLog.d("tabColor", "设置111");
                                        }
                                    }
                                }
                            }, 1000);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        };
        //顶部分类数据观察
        classifyBeanObserver = new Observer<List<MultiTypeAsyncAdapter.IItem>>() {
            // Runs when clickRightCategoryIcon's getClassify request delivers grid items. It
            // returns if the fragment is detached. A null or empty list does nothing, so the panel
            // does not open.
            @Override
            public void onChanged(@Nullable List<MultiTypeAsyncAdapter.IItem> iItems) {
                if (getContext() == null) {
                    return;
                }
                if (iItems != null && iItems.size() != 0) {
                    //关闭
                    fragmentBinding.ivClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            AnimationUtil.slideOut(fragmentBinding.rlAllCategory, fragmentBinding.llCategory,
                                    new AnimationUtil.OnAnimationListener() {
                                        @Override
                                        public void onAnimEnd() {
                                            fragmentBinding.tvCategory.setEnabled(true);
                                        }

                                        @Override
                                        public void onAniStart() {
                                            fragmentBinding.tvCategory.setEnabled(false);
                                        }
                                    });
                            // Every click handler in this class ends by passing the view to
                            // trackViewOnClick.
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    RecyclerView categoryRv = fragmentBinding.recycleViewCategory;
                    // A new 4-column layout manager and adapter are created on every delivery,
                    // replacing the previous ones.
                    categoryRv.setLayoutManager(new GridLayoutManager(getContext(),4));
                    categoryRv.setHasFixedSize(true);
                    // Both callbacks return false, so every item counts as new and each setData
                    // rebinds the whole grid.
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
                    categoryRv.setAdapter(categoryAdapter);
                    categoryAdapter.setData(iItems);

                    //执行动画
                    categoryRv.post(new Runnable() {
                        // The slide-in starts on a later main-thread turn, after setData has
                        // handed the items to the grid.
                        @Override
                        public void run() {
                            AnimationUtil.slideIn(fragmentBinding.rlAllCategory, fragmentBinding.llCategory, fragmentBinding.ivClose);
                        }
                    });
                    //关闭
                    fragmentBinding.viewMark.setOnClickListener(new View.OnClickListener() {
                        // viewMark closes the panel the same way as the close icon, with the same
                        // button disabling.
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            AnimationUtil.slideOut(fragmentBinding.rlAllCategory, fragmentBinding.llCategory,
                                    new AnimationUtil.OnAnimationListener() {
                                        @Override
                                        public void onAnimEnd() {
                                            fragmentBinding.tvCategory.setEnabled(true);
                                        }

                                        @Override
                                        public void onAniStart() {
                                            fragmentBinding.tvCategory.setEnabled(false);
                                        }
                                    });
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });

                }
            }
        };
        mViewModel.getHomeDataObserver().observe(this, observer);
        mViewModel.getClassifyObserver().observe(this, classifyBeanObserver);
        //悬浮窗点击
        fragmentBinding.sdhHomeFloat.setOnClickListener(new View.OnClickListener() {
            // With no float items, the click is only tracked. Otherwise the current item's action
            // is launched and logged. With more than one item, the index advances so the next
            // image shows, and changeFloatData wraps it. For example, with 3 items, index 2
            // becomes 3 and then wraps to 0.
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (mFloatList == null || mFloatList.size() <= 0) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                MainTab mainTab = mFloatList.get(mFloatIndex);
                if (!TextUtils.isEmpty(mainTab.getAction_json_str())) {
                    initComSkipHelp();
                    mComSkipHelper.commonLaunch(mainTab.getAction_json_str());
                    //首页右下角悬浮窗点击
                    StatisticsUitls.tongJiView("main_right_corner", String.valueOf(mainTab.getId()), Integer.valueOf(mainTab.getId()), mainTab.getTitle(), null);
                    StatisticsUitls.tongJiClick("main_right_corner", String.valueOf(mainTab.getId()), Integer.valueOf(mainTab.getId()), mainTab.getTitle(), null);
                }

                if (mFloatList != null && mFloatList.size() > 1) {
                    mFloatIndex++;
                    changeFloatData();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        fragmentBinding.sdhHomeBackTop.setOnClickListener(new View.OnClickListener() {
            // Moves the app bar straight back to offset 0 through its behavior and posts
            // "calssBackTop" to other EventBus subscribers. The post also reaches
            // setEndAllActivity here, which ignores it because it does not end with "getAdhData".
            // The button hides itself afterwards.
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                //回到顶部
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) fragmentBinding.appBar.getLayoutParams();
                CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
                if (behavior instanceof AppBarLayout.Behavior) {
                    AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                    int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
                    if (topAndBottomOffset != 0) {
                        appBarLayoutBehavior.setTopAndBottomOffset(0);
                    }
                }
                EventBus.getDefault().post("calssBackTop");
                fragmentBinding.sdhHomeBackTop.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mViewModel.getHomeFloat().observe(this, new Observer<List<MainTab>>() {
            // Any list, even null or empty, replaces mFloatList. mFloatIndex is kept, and
            // changeFloatData clamps it into range.
            @Override
            public void onChanged(@Nullable List<MainTab> list) {
                mFloatList = list;
                changeFloatData();
            }
        });

        //添加二楼布局事件监听
        mViewModel.getHomeSceondFloor().observe(this, new Observer<List<SdhBaseBean>>() {
            // An empty or null list keeps the previous mFloorBean, so a floor seen once stays
            // enabled until a bean without an image arrives.
            @Override
            public void onChanged(List<SdhBaseBean> sdhBaseBeans) {
                if (sdhBaseBeans != null && sdhBaseBeans.size() > 0) {
                    mFloorBean = sdhBaseBeans.get(0);
                }
                if (mFloorBean != null && !TextUtils.isEmpty(mFloorBean.getImgurl())) {
                    //当前有二楼
                    isHavedFloor = true;
                    //有二楼并且显示限制时间为 -1 的，就要显示首页刷新的二楼guide
                    if (mFloorBean.getDisplay_limit_time() == -1) {
                        isNeedFloorGuide = true;
                    } else {
                        isNeedFloorGuide = false;
                    }
                    String floorImage = mFloorBean.getImgurl();
                    BindingAdapter.setBaseImage(mActivity, fragmentBinding.secondFloorIv, fragmentBinding.secondFloorLottieView, floorImage);
                    // Json and zip floor resources get a resize 1200 ms later, once the floor
                    // content has been laid out. Other images keep the layout's size.
                    if ((isHavedFloor && !TextUtils.isEmpty(floorImage) && floorImage.endsWith("json")) || floorImage.endsWith("zip")) {
                        //延迟调用一下view的宽高变为全屏
                        ThreadUtils.runInUIThreadDelay(new Runnable() {
                            @Override
                            public void run() {
                                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) fragmentBinding.secondFloorLottieView.getLayoutParams();
                                final int targetWidth = DrawUtil.getsWidthPixels(mActivity.getApplicationContext());
                                //资源的高宽比
                                final float scale = 2.168f;
                                //计算当前
                                float containerHeight = (fragmentBinding.secondFloorContent.getMeasuredHeight() >= 0 ? fragmentBinding.secondFloorContent.getMeasuredHeight() : (DrawUtil.getsHeightPixels(mActivity.getApplicationContext()) - ViewUtil.dp2px(51)));
                                //计算当前跟容器的比例
                                float hasScale = (scale * targetWidth - containerHeight) / containerHeight;
                                //动画需要上移的宽度
                                float offsetHeight = hasScale * containerHeight - ViewUtil.dp2px(2);
                                // Width is the screen width, and height is 2.168 times that. For
                                // example, 1080 px gives 2341 px. In a 1900 px container,
                                // offsetHeight = 2341.44 - 1900 - 2 dp, so topMargin ≈ -(441 - 6)
                                // px at 3x density. The view's bottom then ends 2 dp below the
                                // container's bottom edge.
                                params.width = targetWidth;
                                params.height = (int) (scale * targetWidth);
                                //上移一点点，让底部有内容展示
                                params.topMargin = -(int) (offsetHeight);
                                fragmentBinding.secondFloorLottieView.setLayoutParams(params);
                            }
                        }, 1200);
                    }
                } else {
                    //当前没有二楼
                    isHavedFloor = false;
                    //当前没有有二楼没有guide
                    isNeedFloorGuide = false;
                }
                //根据二楼来判断是否支持主页下拉
                fragmentBinding.twoLevelHeader.setEnableTwoLevel(isHavedFloor);
                // Two-level pulling is enabled only when a floor exists, and the header is given
                // the same flag.
                fragmentBinding.homeClassHeader.isHavedFloor = isHavedFloor;
                //重新设置刷新头的颜色
                if (isHavedFloor) {
                    setFreshClassUi();
                }
                // The host shows the floor guide only when a floor with guide exists,
                // AppUtils.isComDayFloorGuide() is true and the host is MainActivity.
                // autoRefreshFinish acts on the opposite result of that same check.
                if (isHavedFloor && isNeedFloorGuide && AppUtils.isComDayFloorGuide() &&
                        mActivity instanceof MainActivity) {
                    //如果有二楼并且需要guide，就要显示guide
                    ((MainActivity) mActivity).showFloorGuide();
                }
            }
        });


        //首页主题配置
        mViewModel.getHomeTheme().observe(this, new Observer<HomeThemeBean>() {
            @Override
            public void onChanged(HomeThemeBean homeThemeBean) {
                // Theme fields change only when a top config exists. Otherwise the previous style
                // stays in place and is still saved below. If the current page is a
                // SelectClassifyFragment with a top view, it gets no top padding under a themed
                // bar and 12 dp under the white bar.
                if (homeThemeBean != null && homeThemeBean.getTop_mood_config() != null) {
                    HomeThemeBean.ThemeBean themeBean = homeThemeBean.getTop_mood_config();
                    mThemeStyle = themeBean.getPage_tone();
                    mSearchTvBgColor = themeBean.getSearch_box_color();
                    mSearchFont = themeBean.getSearch_box_font_color();
                    mThemeColorStr = themeBean.getRemark();
                    mThemeBgUrl = themeBean.getImgurl();
                    mThemeAction = themeBean.getAction_json_str();
                    setTopTheme();
                    if (adapter != null && adapter.mCurrentFragment != null && adapter.mCurrentFragment instanceof SelectClassifyFragment) {
                        View topView = ((SelectClassifyFragment) adapter.mCurrentFragment).asyncAdapter.mTopView;
                        if (topView != null) {
                            if (mThemeStyle != 0) {
                                topView.setPadding(0, 0, 0, 0);
                            } else {
                                topView.setPadding(0, ViewUtil.dp2px(12), 0, 0);
                            }
                        }

                    }
                }
                //保存主题到本地
                AppUtils.saveThemeType(mThemeStyle);
                // The bottom theme is forwarded with only its style and image, and only when the
                // host implements the listener.
                if (homeThemeBean != null && homeThemeBean.getBottom_mood_config() != null) {
                    //调用底部主题切换
                    HomeThemeBean.ThemeBean themeBean = homeThemeBean.getBottom_mood_config();
                    HomeBotThemeBean bottomTheme = new HomeBotThemeBean();
                    bottomTheme.themeStyle = themeBean.getPage_tone();
                    bottomTheme.themeBgUrl = themeBean.getImgurl();
                    if (mMainListener != null) {
                        mMainListener.onThemeStyle(bottomTheme);
                    }

                }


            }
        });


        //控制viewpager是否可滑动
        LiveDataBus.get().with("viewPageEvent").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // The value must be a Boolean. True lets the pager swipe and allows its parents to
                // intercept touches. False locks swiping and asks the parents not to intercept.
                boolean bl = (boolean) o;
                fragmentBinding.viewPager.setCanScroll(bl);
                fragmentBinding.viewPager.requestDisallowInterceptTouchEvent(!bl);
            }
        });

        // Gender change, login, logout and the member and zero-buy refresh events all go through
        // refreshTab, which clears the tabs and reloads home data.
        LiveDataBus.get().with("change_gender_event").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                refreshTab();
            }
        });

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

        LiveDataBus.get().with("homeBackTop").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // Non-Boolean and null values are ignored. True shows the back-to-top button, and
                // false hides it.
                if (o != null && o instanceof Boolean) {
                    boolean isShow = (boolean) o;
                    if (isShow) {
                        fragmentBinding.sdhHomeBackTop.setVisibility(View.VISIBLE);
                    } else {
                        fragmentBinding.sdhHomeBackTop.setVisibility(View.GONE);
                    }
                }
            }
        });

        LiveDataBus.get().with("floatState").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                // The value must be a Boolean. Events arriving before any float item has been
                // shown are dropped.
                boolean isShow = (boolean) o;
                if (!isShowFloat) {
                    return;
                }
                addFloatMove(isShow);
            }

            // True slides the badge right from 0 to its width plus 4 dp over 600 ms, and false
            // slides it from the fragment view's width back to 0. isShow becomes true when the
            // slide-out starts and false only when the slide-back ends. A second slide-out while
            // already out is ignored, as is a slide-back while already in. A slide-out requested
            // during a slide-back is also ignored.
            private void addFloatMove(boolean isShow) {
                if (mFloatWidth == 0) {
                    mFloatWidth = fragmentBinding.sdhHomeFloat.getWidth();
                }
                if (isShow) {
                    if (SDHHomeFragment.this.isShow) {
                        return;
                    }
                    // For example, a 150 px badge with 4 dp = 12 px at 3x density ends at
                    // translationX 162.
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(fragmentBinding.sdhHomeFloat, "translationX", 0, mFloatWidth + moveRightDis);
                    objectAnimator.setDuration(600).setInterpolator(new AccelerateDecelerateInterpolator());
                    objectAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            animation.removeAllListeners();
                        }

                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            SDHHomeFragment.this.isShow = true;
                        }
                    });
                    objectAnimator.start();

                } else {
                    if (!SDHHomeFragment.this.isShow) {
                        return;
                    }
                    // The slide-back starts from the full fragment width rather than where the
                    // slide-out ended, so the badge first jumps further right and then animates
                    // in.
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(fragmentBinding.sdhHomeFloat, "translationX", getView().getWidth(), 0);
                    objectAnimator.setDuration(600).setInterpolator(new AccelerateDecelerateInterpolator());
                    objectAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            SDHHomeFragment.this.isShow = false;
                            animation.removeAllListeners();
                        }

                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                        }
                    });
                    objectAnimator.start();
                }
            }
        });


        //选中tab
        LiveDataBus.get().with("tabChange").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                String jsonStr = (String) o;
                goSelectTab(jsonStr);
            }
        });
    }

    /**
     * Shows the image of the item at mFloatIndex. A negative index is clamped to 0, and an index
     * past the end wraps to 0. An empty or null list hides the badge but leaves isShowFloat
     * unchanged.
     */
    private void changeFloatData() {
        if (mFloatList == null || mFloatList.size() == 0) {
            fragmentBinding.sdhHomeFloat.setVisibility(View.GONE);
            return;
        }
        fragmentBinding.sdhHomeFloat.setVisibility(View.VISIBLE);
        isShowFloat = true;
        if (mFloatIndex <= 0) {
            mFloatIndex = 0;
        }
        if (mFloatIndex > mFloatList.size() - 1) {
            mFloatIndex = 0;
        }
        MainTab mainTab = mFloatList.get(mFloatIndex);
        // Glide ties the load to this fragment's lifecycle.
        GlideApp.with(this).load(mainTab.getImgurl()).into(fragmentBinding.sdhHomeFloat);

    }

    /**
     * Ignores empty strings and JSON without a "type" key, and optInt gives 0 for a non-numeric
     * type. indexTab returns 0 rather than -1 for an unknown id, so the first tab is selected.
     * Each strip whose tab exists is selected and posts the same JSON to "listTop", so the post
     * can happen twice. Parse errors are caught and printed.
     */
    private void goSelectTab(String jsonStr) {
        try {
            if (!TextUtils.isEmpty(jsonStr)) {
                JSONObject jsonObject = new JSONObject(jsonStr);
                if (jsonObject.has("type")) {
                    int catId = jsonObject.optInt("type");
                    int index = indexTab(catId);
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            if (index != -1) {
                                TabLayout.Tab tabAt = fragmentBinding.tabLayout.getTabAt(index);
                                TabLayout.Tab whiteTabAt = fragmentBinding.sdhWhiteTopLayout.whiteTabLayout.getTabAt(index);
                                if (tabAt != null) {
                                    tabAt.select();
                                    LiveDataBus.get().with("listTop").postValue(jsonStr);
                                }
                                if (whiteTabAt != null) {
                                    whiteTabAt.select();
                                    LiveDataBus.get().with("listTop").postValue(jsonStr);
                                }

                            }
                        }
                    });

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives every String posted to the default EventBus, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEndAllActivity(String type) {
        // Any posted string ending in "getAdhData" asks for the home data again.
        if (type.endsWith("getAdhData")) {
            mViewModel.getHomeData();
        }
    }

    /**
     * Returns the position of the first category with the given id, or 0 when there are no
     * categories or no match. For example, ids [5, 9, 12] with catId 9 give 1, and catId 7 gives
     * 0. The loop bound comes from data while the lookup uses categoryBean, so both lists are
     * taken to have equal length, as they come from the same HomePageBean.
     */
    public int indexTab(int catId) {
        if (categoryBean == null || categoryBean.size() == 0) {
            return 0;
        }
        for (int i = 0; i < data.size(); i++) {
            if (categoryBean.get(i).getCategory_id() == catId) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Writes the word at mWordIndex into both search boxes and advances the index, so each
     * onResume or new list shows the next word. A null or empty word returns without advancing, so
     * the same entry is shown again next time. For example, with 3 words and index 3, the index
     * wraps to 0, word 0 is shown and the index becomes 1.
     */
    private void addHotWord() {
        if (mHomeWords != null && mHomeWords.size() > 0) {
            if (mWordIndex > mHomeWords.size() - 1) {
                mWordIndex = 0;
            }
            HotKeyWordBean hotWord = mHomeWords.get(mWordIndex);
            if (hotWord == null || TextUtils.isEmpty(hotWord.getWord())) {
                return;
            }
            mWordIndex++;
            if (fragmentBinding.searchInput != null) {
                fragmentBinding.searchInput.setText(hotWord.getWord());
                fragmentBinding.sdhWhiteTopLayout.whiteSearchInput.setText(hotWord.getWord());
            }

        }
    }

    /**
     * 清空tab，重新拉取首页数据。
     */
    private void refreshTab() {
        // The old adapter's pages are destroyed and both strips cleared before the request. The
        // home data observer then builds a fresh adapter. This also runs from onDetach, so
        // detaching triggers a new home request.
        if (adapter != null) {
            adapter.destroy();
            adapter.notifyDataSetChanged();
        }
        if (fragmentBinding.viewPager != null) {
            fragmentBinding.viewPager.removeAllViewsInLayout();
        }
        if (fragmentBinding.tabLayout != null) {
            fragmentBinding.tabLayout.removeAllTabs();
            fragmentBinding.sdhWhiteTopLayout.whiteTabLayout.removeAllTabs();
        }
        mViewModel.getHomeData();
    }

    /**
     * Creates the first pager adapter, tracks page changes, and binds both tab strips to the one
     * ViewPager so either strip can switch pages. It also attaches swipe and tap handling to the
     * theme image area.
     */
    private void initAdapter() {
        adapter = new MyPagerAdapter(getChildFragmentManager());
        fragmentBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // currentTab changes as soon as a page is selected. mCurrentIndex waits until
                // scrolling settles, below.
                currentTab = i;
                if (categoryBean != null && i < categoryBean.size() && categoryBean.get(i) != null) {
                    StatisticsManager.get().doStatistics("click", "first_category_tab",
                            "main", i, categoryBean.get(i).getName(), null);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Every page hears every scroll state change along with the current item. When the
                // pager settles idle on a page other than mCurrentIndex, the old page gets
                // onUnSelected and the new one gets onSelected.
                if (data != null && !isDestroy) {
                    int newIndex = fragmentBinding.viewPager.getCurrentItem();
                    int size = data.size();
                    for (int j = 0; j < size; j++) {
                        data.get(j).onPageScrollStateChanged(state, newIndex);
                    }

                    if (state != ViewPager.SCROLL_STATE_DRAGGING &&
                            state == ViewPager.SCROLL_STATE_IDLE && newIndex != mCurrentIndex) {
                        BaseFragment fragment = getFragment(mCurrentIndex);
                        if (fragment != null) {
                            fragment.onUnSelected();
                        }
                        mCurrentIndex = newIndex;
                        fragment = getCurrentFragment();
                        if (fragment != null) {
                            fragment.onSelected();
                        }
                    }
                }
            }
        });

        // Each strip gets its own listener instance, so both recolour and bold their selected tab.
        fragmentBinding.tabLayout.addOnTabSelectedListener(new OnTabSelectedListener());
        fragmentBinding.sdhWhiteTopLayout.whiteTabLayout.addOnTabSelectedListener(new OnTabSelectedListener());
        fragmentBinding.sdhWhiteTopLayout.whiteTabLayout.setupWithViewPager(fragmentBinding.viewPager);
        fragmentBinding.tabLayout.setupWithViewPager(fragmentBinding.viewPager);


        fragmentBinding.homeSearchPicFt.setClickable(true);
        // Swipes on the theme image change pages through SdhGestureListener, and taps launch the
        // theme action.
        fragmentBinding.homeSearchPicFt.setOnTouchListener(new SdhGestureListener(mActivity.getApplicationContext()));

    }

    //请求完以后
    private void loadingComplete() {
        fragmentBinding.noDataView.showErrorTip(false);
        fragmentBinding.noDataView.showLoading(false);
    }


    @Override
    public void onSelected() {
        super.onSelected();
        if (mThemeStyle == 2) {
            //黑色主题的时候用黑色沉浸
            StatusBarUtil.setTranslate(getActivity(), true);
        } else {
            StatusBarUtil.setTranslate(getActivity(), false);
        }
    }

    /**
     * Attaches the sdh_home_tab_text_view custom view the first time a tab is selected or
     * unselected. It then colours and bolds the selected text and resets the unselected one to
     * normal. The layout must contain a TextView with id android.R.id.text1, or findViewById
     * returns null.
     */
    private class OnTabSelectedListener implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab.getCustomView() == null) {
                tab.setCustomView(R.layout.sdh_home_tab_text_view);
            }
            TextView txt = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
            txt.setTextColor(mTabSelected);
            txt.setTypeface(Typeface.DEFAULT_BOLD);

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            if (tab.getCustomView() == null) {
                tab.setCustomView(R.layout.sdh_home_tab_text_view);
            }
            TextView txt = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
            txt.setTextColor(mTabNoSelected);
            txt.setTypeface(Typeface.DEFAULT);
        }

        /**
         * Reselecting a tab leaves its look unchanged.
         */
        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }

    /**
     * The view model is scoped to the activity, so every fragment calling this with the same
     * activity shares one SDHHomeViewModel instance.
     */
    public static SDHHomeViewModel obtainViewModel(FragmentActivity activity) {
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        return ViewModelProviders.of(activity, factory).get(SDHHomeViewModel.class);

    }

    /**
     * Home点击菜单按钮
     *
     * @param view
     */
    @Override
    public void clickRightCategoryIcon(View view) {


        // Asks the view model for the grid of the current tab. The panel opens only when
        // classifyBeanObserver then receives a non-empty list. A detached fragment returns before
        // requesting or logging.
        if (getContext() == null) {
            return;
        }
        mViewModel.getClassify(currentTab);
        StatisticsManager.get().doStatistics("click", "open_all_first_category",
                "main", -1, null, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume moves the search hint on to the next hot word.
        addHotWord();
    }

    @Override
    public void onDetach() {
        // Runs before super.onDetach, while the binding and view model are still referenced.
        refreshTab();
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Returns null for a null or empty list, or for an index at or past the end.
     */
    private BaseFragment getFragment(int position) {
        if (data != null && data.size() > 0 && position < data.size()) {
            return data.get(position);
        }
        return null;
    }

    public BaseFragment getCurrentFragment() {
        return getFragment(mCurrentIndex);
    }

    @Override
    public void topSearchLayoutClick(View view) {
        // Opens search with the displayed hot word, trimmed, as ExtraData. An empty box passes an
        // empty string.
        String keyword = fragmentBinding.searchInput.getText().toString().trim();
        ARouter.getInstance().build("/search/SearchActivity").withString("ExtraData", keyword).navigation();
        StatisticsManager.get().doStatistics("click",
                "search_entrance", "main", -1, null, null);
    }

    @Override
    public void clickNoviceCourse(View view) {
        // Requires the app config to be loaded; guidance that does not parse into an Action is
        // ignored.
        ConfigBean.UrlsBean urls = AppConfigInfo.getIntance().getConfig().getUrls();
        // The guidance string is parsed for its launch URI and also passed whole as the "action"
        // extra. The click is logged even when nothing opens.
        if (urls != null) {
            String action = urls.getBeginner_guidance();
            Action mAction = GsonUtil.fromJson(action, Action.class);
            if (mAction != null) {
                ARouter.getInstance().build(Uri.parse(mAction.getLaunch())).withString("action", action).navigation();
            }
        }
        StatisticsManager.get().doStatistics("click", "savemoney_guide",
                "main", -1, null, null);
    }

    @Override
    public void onItemClick(MultiTypeAsyncAdapter.IItem iItem) {
        AnimationUtil.slideOut(fragmentBinding.rlAllCategory, fragmentBinding.llCategory, new AnimationUtil.OnAnimationListener() {
            @Override
            public void onAnimEnd() {
                fragmentBinding.tvCategory.setEnabled(true);
            }

            @Override
            public void onAniStart() {
                fragmentBinding.tvCategory.setEnabled(false);
            }
        });
        CategoryGridItem item = (CategoryGridItem) iItem;
        if (item == null) {
            return;
        }
        int i = mViewModel.indexTab(item.getName());
        if (i != -1) {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    fragmentBinding.viewPager.setCurrentItem(i);
                }
            });
        }
        if (i != -1) {
            StatisticsManager.get().doStatistics("click", "all_first_category_pop",
                    "main", i, categoryBean.get(i).getName(), null);
        }
    }

    /**
     * 点击手势事件监听
     */
    private class SdhGestureListener extends GestureListener {
        public SdhGestureListener(Context context) {
            super(context);
        }

        /**
         * Moves to the next page without animation, staying on the last page, or on 0 for an empty
         * adapter. For example, with 4 pages, index 1 becomes 2 and index 3 stays 3. mCurrentIndex
         * is updated before setCurrentItem, so the pager's idle check sees no change and will not
         * dispatch onSelected. It is called here instead.
         */
        @Override
        public boolean left() {
            if (mCurrentIndex >= adapter.getCount() - 1) {
                mCurrentIndex = Math.max(adapter.getCount() - 1, 0);
            } else {
                mCurrentIndex++;
            }
            fragmentBinding.viewPager.setCurrentItem(mCurrentIndex, false);
            // getFragment returns null when data is null or the index is out of range, so this
            // call is skipped until at least one page is loaded.
            BaseFragment fragment = getFragment(mCurrentIndex);
            if (fragment != null) {
                fragment.onSelected();
            }
            return super.left();
        }

        @Override
        public boolean right() {
            if (mCurrentIndex <= 0) {
                mCurrentIndex = 0;
            } else {
                mCurrentIndex--;
            }
            fragmentBinding.viewPager.setCurrentItem(mCurrentIndex, false);
            BaseFragment fragment = getFragment(mCurrentIndex);
            if (fragment != null) {
                fragment.onSelected();
            }
            return super.right();
        }

        @Override
        public void onClick() {
            if (!TextUtils.isEmpty(mThemeAction)) {
                initComSkipHelp();
                mComSkipHelper.commonLaunch(mThemeAction);

                StatisticsUitls.tongJiClick("main", "event_atmosphere_main", -1, null, null);
            }
            super.onClick();
        }
    }

    private void initComSkipHelp() {
        // The helper is created once with the current activity and reused afterwards.
        if (mComSkipHelper == null) {
            mComSkipHelper = new ComSkipHelper(mActivity);
        }
    }

    /**
     * When a floor with guide exists and AppUtils.isComDayFloorGuide() is false, it flags the
     * header for an automatic guide and records it through setSaveFloorGuide. 1000 ms later it
     * runs the refresh layout's autoRefreshFinish(0, 3000, 2.7f, false).
     */
    public void autoRefreshFinish() {
        //加载成功后判断是否是guide状态，然后调用
        if (isHavedFloor && isNeedFloorGuide && !AppUtils.isComDayFloorGuide()) {
            fragmentBinding.homeClassHeader.isAutoGuide = true;
            //记录当天引导刷新
            AppUtils.setSaveFloorGuide();
            ThreadUtils.runInUIThreadDelay(new Runnable() {
                @Override
                public void run() {
                    fragmentBinding.swipeLayout.autoRefreshFinish(0, 3000, 2.7f, false);
                }
            }, 1000);
        }
    }


    /**
     * 设置激活引导按钮
     *
     * @param sdhBaseBean
     */
    public void setActivateGulde(SdhBaseBean sdhBaseBean) {
        // A null bean hides the guide. Otherwise the guide is shown only for a logged-in user
        // whose member level is below 2, and for anyone else its visibility is left as it was.
        // Content and remark replace the layout's texts only when non-empty, and the skip button
        // launches the action if one exists.
        if (sdhBaseBean == null) {
            fragmentBinding.activateGuideRoot.setVisibility(View.GONE);
            return;
        }
        boolean isShow = AccountManager.getInstance().getUserInfo() != null && AccountManager.getInstance().getUserInfo().getMemberLevel() < 2;
        if (isShow && sdhBaseBean != null) {
            fragmentBinding.activateGuideRoot.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(sdhBaseBean.getContent())) {
                TextView activeDesc = fragmentBinding.activateGuideRoot.findViewById(R.id.activate_desc);
                activeDesc.setText(sdhBaseBean.getContent());
            }
            TextView activeSkip = fragmentBinding.activateGuideRoot.findViewById(R.id.activate_skip);
            if (!TextUtils.isEmpty(sdhBaseBean.getRemark())) {
                activeSkip.setText(sdhBaseBean.getRemark());
            }
            activeSkip.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(sdhBaseBean.getAction_json_str())) {
                    initComSkipHelp();
                    mComSkipHelper.commonLaunch(sdhBaseBean.getAction_json_str());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
             });

            // Consumes every touch on the guide area so it does not reach the views underneath.
            fragmentBinding.activateGuideRoot.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });

        }
    }


}
