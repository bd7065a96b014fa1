/*
 * Hosts the app's main screen: a bottom-tab ViewPager whose pages and tabs are rebuilt each time
 * the view model publishes a tab list, plus the dialogs and guides layered on top of it. onCreate
 * binds the layout, gets the activity-scoped MainViewHolder, creates observers, registers them in
 * loadingConfig, and 40 ms later starts the view model loading and the push setup. Page selection
 * requests the ad guide for the selected tab; the response decides between a guide dialog and the
 * home-page floating guide. Back presses go through web-page takeover, a retain-popup check and a
 * double-tap exit. Several static flags are shared with other screens and are reset in onDestroy.
 */
package com.ralrotix.savemoney.main;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.socks.library.KLog;
import com.ralrotix.account.main.BlackLoginActivity;
import com.ralrotix.advertise.utils.TaskHelper;
import com.ralrotix.base.base.BaseActivity;
import com.ralrotix.base.base.BaseClickListener;
import com.ralrotix.base.base.BaseFragment;
import com.ralrotix.base.bean.Action;
import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.bean.ConfigBean;
import com.ralrotix.base.bean.SdhBaseBean;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.permissions.PermissionsListener;
import com.ralrotix.base.permissions.PermissionsUtils;
import com.ralrotix.base.provider.IPushService;
import com.ralrotix.base.provider.ISearchService;
import com.ralrotix.base.statistics.SensorsDataUtils;
import com.ralrotix.base.statistics.StatisticsUitls;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.GlideApp;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.PreferencesManager;
import com.ralrotix.base.utils.StatusBarUtil;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.base.utils.ToastUtils;
import com.ralrotix.mall.provider.AutoSearchServiceImp;
import com.ralrotix.mall.provider.RedPacketServiceImp;
import com.ralrotix.push.PushUtils;
import com.ralrotix.push.database.DatabaseHelper;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.SplashActivity;
import com.ralrotix.savemoney.ViewModelFactory;
import com.ralrotix.savemoney.classification.bean.CategoryGridItem;
import com.ralrotix.savemoney.databinding.ActivityMainBinding;
import com.ralrotix.savemoney.home.SDHHomeFragment;
import com.ralrotix.savemoney.home.bean.HomeBotThemeBean;
import com.ralrotix.savemoney.main.adapter.MainSectionsPagerAdapter;
import com.ralrotix.savemoney.main.bean.AdvertiseGuideBean;
import com.ralrotix.savemoney.main.bean.HomeBubbleEvent;
import com.ralrotix.savemoney.main.bean.MainTab;
import com.ralrotix.savemoney.main.bean.MainTabBeanList;
import com.ralrotix.savemoney.main.viewholder.MainViewHolder;
import com.ralrotix.savemoney.my.view.GenderDialogFragment;
import com.ralrotix.savemoney.router.ComSkipHelper;
import com.ralrotix.savemoney.widget.MainTabView;
import com.ralrotix.web.ThirdWebFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/MainActivity")
public class MainActivity extends BaseActivity implements OnHomeMainListener {

    /**
     * Time in milliseconds of the last back press that showed the exit toast; homeBack finishes
     * only when the next press comes within 2000 ms of it.
     */
    private long exitTime = 0;
    /**
     * Index of the selected page, set in onPageSelected; setAdGuild uses it to pick the tab id,
     * and getCurrentFragment and the guide bean's list position use it too.
     */
    private int mCurrentIndex;
    private MainSectionsPagerAdapter mAdapter;

    //底部tab
    private Observer<MainTabBeanList> observer;
    private List<MainTab> mainTabs;
    private MainViewHolder mMainViewHolder;
    /**
     * Pages from the latest tab list; getFragment indexes into it by page position.
     */
    private ArrayList<Fragment> mFragmentList;//导航条

    private Fragment currentFragment;
    private ComSkipHelper mComSkipHelper;
    //是否是首次登录
    private boolean isFirstIn;
    //广告遮罩
    private ArrayMap<String, Boolean> mAdGuidShowMarks;
    private ActivityMainBinding mBinding;
    /**
     * Id of the selected tab's ad guide, overwritten by setAdGuild. A guide response is shown only
     * when its tab id equals this value, so a reply for a tab the user has already left falls
     * through to the floating guide.
     */
    private String mTabAdId = "6666";
    /**
     * Chooses the login UI in openDiffLogin: 1 shows the TaoBaoAuthFragment dialog, 2 shows the
     * NewPeopleAuthFragment dialog, and any other value opens TaoBaoLoginActivity. It is read from
     * config on each login-way event.
     */
    private int loginStyle;
    private PreferencesManager manager;
    private Observer<Boolean> loginWayObserver;
    /**
     * Set to true on the first login-way event; it is then passed to every login and bind-phone
     * screen opened from here.
     */
    private boolean forceLogin;
    private ConfigBean configBean;
    /**
     * Sign-in task built once by setDaysign and re-posted on each request. onDestroy removes it so
     * a pending delayed sign-in does not run after the screen is gone.
     */
    private Runnable mSignRuunable;
    private boolean isDestroy;
    private Observer<AdvertiseGuideBean> adGuideObserver;
    /**
     * One-shot request for the home floating guide: guide events set it to true, and
     * showFloorGuide consumes it and resets it to false.
     */
    public static boolean isShowFloorGuide;
    /**
     * Latest intent delivered to onNewIntent. The tab observer prefers it over getIntent, so a tab
     * rebuild selects the tab that was asked for last.
     */
    private Intent mNewIntent;
    /**
     * True from onPurposeListener until the fade in onStateChanged finishes. While it is set, back
     * presses are ignored and the home back-to-top button stays hidden.
     */
    private boolean isOpenFloor;
    /**
     * Set in onPause and cleared in onResume. Login dialogs, the retain dialog and nothing else in
     * the page-pop paths are skipped while it is true.
     */
    private boolean isPause;//是否当前界面可见
    /**
     * Delay in milliseconds before the launch cover is hidden.
     */
    private static final int SKIP_TIME = 800;
    private PermissionsUtils permissionsUtils;//申请存储权限
    /**
     * Static cold-start marker: onCreate sets it to true and onDestroy sets it back to false.
     */
    public static boolean isFirstOpen = false;//是否是冷启动
    private boolean isFirstGoto = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Exceptions from the base onCreate are printed and setup continues.
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }
        isFirstOpen = true;
        KLog.d("YLHTAG", "开始进来！");
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        //动态设置状态栏
        StatusBarUtil.setTranslate(this, false);
        // ViewModelProviders ties the view model to this activity, so it survives configuration
        // changes.
        mMainViewHolder = obtainViewModel(this);
        mBinding.setViewmodel(mMainViewHolder);
        //订阅数据
        initObserver();
        //加载配置文件
        loadingConfig();
        if (permissionsUtils == null) {
            permissionsUtils = new PermissionsUtils();
        }
        //加载导航条
        initViewPager();

        // Posting 40 ms later lets the first layout pass run first. By then the tab observer is
        // registered, so whatever begin() publishes is received.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                //加载底部tab数据
                loadingTabData();
                //加载配置
                initConfig();
                KLog.d("YLHTAG", "tab数据开始请求！");
            }
        }, 40);
        // Runs at launch; the results come back through onRequestPermissionsResult to
        // permissionsUtils.dealResult.
        setApplyPermission();
        StatisticsUitls.tongJiView("main", "view_main", 0, null, null);
        PushUtils.initPushConfig(getApplication());
    }

    /**
     * 申请手机与文件状态权限
     */
    private void setApplyPermission() {
        // Request code 100 covers all three permissions. A denial is ignored.
        permissionsUtils.setPermissionsListener(new PermissionsListener() {
            @Override
            public void onGranted() {
                //手机与文件状态权限
                KLog.d("文件与手机状态权限成功！");
            }

            @Override
            public void onDenied(String[] permission) {

            }
        }).withActivity(this).getPermissions(this, 100, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * begin() is the view model's load entry point; the tab list it produces reaches the observer
     * registered in loadingConfig.
     */
    private void loadingTabData() {
        //获取网络数据
        mMainViewHolder.begin();
    }

    /**
     * Returns whether the account service reports a login. When there is none, it opens the login
     * UI chosen by openDiffLogin.
     */
    private boolean gotoForceLogin() {
        boolean havedLogin = ARouterUtils.newAccountService().isNewHavedLogin();
        if (!havedLogin) {
            openDiffLogin();
        }
        return havedLogin;
    }

    /**
     * Called by the login-way observer once configBean and loginStyle have been refreshed.
     */
    private void gotoDelayForceLogin() {
        //开始强制登录
        gotoForceLogin();
    }

    /**
     * 开始打开具体的登录界面
     */
    private void openDiffLogin() {
        if (configBean != null && configBean.getConfig_switch() != null) {
            boolean globallogin = configBean.getConfig_switch().isGlobal_login();
            if (globallogin && !ARouterUtils.newIMallService().getLoginMode()) {
                //如果是多样式UI类型
                if (loginStyle == 1) {
                    // Neither login dialog is shown while the screen is paused; the activity route
                    // in the last branch has no such check.
                    if (isPause) return;
                    // The ARouter result is cast directly, so the route must resolve to a
                    // DialogFragment.
                    DialogFragment taobaoLoginFragment = (DialogFragment) ARouter.getInstance()
                            .build("/account/TaoBaoAuthFragment")
                            .withBoolean("forceLogin", forceLogin)
                            .navigation();
                    taobaoLoginFragment.show(getSupportFragmentManager(), "login");
                } else if (loginStyle == 2) {
                    if (isPause) return;
                    DialogFragment newPoelpleAuthFragment = (DialogFragment) ARouter.getInstance().build("/account/NewPeopleAuthFragment")
                            .withBoolean("forceLogin", forceLogin)
                            .navigation();
                    newPoelpleAuthFragment.show(getSupportFragmentManager(), "loginNew");
                } else {
                    //跳转到 淘宝授权登录 专用界面
                    ARouter.getInstance()
                            .build("/account/TaoBaoLoginActivity")
                            .withBoolean("forceLogin", forceLogin)
                            .navigation();
                }
            }
        }
    }

    private void initObserver() {
        //加载底部tabLayout数据
        observer = new Observer<MainTabBeanList>() {
            @Override
            public void onChanged(@Nullable MainTabBeanList beanList) {
                try {
                    // Data that is null or empty still hides the launch cover, so the user is not
                    // left on it.
                    if (beanList == null || beanList.getPageFragment() == null || beanList.getTabData() == null || beanList.getPageFragment().size() == 0 || beanList.getTabData().size() == 0) {
                        hideGuideView();
                        return;
                    }
                    // Destroys the previous adapter and tabs before the new ones replace them.
                    resetTab();//重置
                    mAdapter = new MainSectionsPagerAdapter(getSupportFragmentManager());
                    mFragmentList = beanList.getPageFragment();
                    mAdapter.setFragments(mFragmentList);
                    if (mFragmentList != null) {
                        // Keeps every page alive off screen, so switching tabs does not recreate
                        // fragments; with 5 pages the limit is 5.
                        mBinding.viewPager.setOffscreenPageLimit(mFragmentList.size());
                    }
                    mBinding.mainTab.setFragmentAdapter(mAdapter);
                    mBinding.viewPager.setAdapter(mAdapter);
                    // Page 0 is selected without animation so the adapter and currentFragment both
                    // start on the first page.
                    mBinding.viewPager.setCurrentItem(0, false); //初始化时默认关联首页
                    mAdapter.notifyDataSetChanged();
                    //更新底部tab
                    mainTabs = beanList.getTabData();
                    mBinding.mainTab.updateTabLayoutFromNet(mainTabs);
                    // Must follow setAdapter so the fragments it reads belong to the new adapter.
                    initCurrentFragment();
                    //切换不同的Tab
                    goSelectTab(mNewIntent != null ? mNewIntent : getIntent());
                    hideGuideView();
                } catch (Exception e) {
                    e.printStackTrace();
                    hideGuideView();
                }
            }
        };
        KLog.d("YLHTAG", "加载登录方法！");
        //订阅登录数据
        loginWayObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Any emission triggers a forced-login check; the Boolean value itself is not
                // read.
                forceLogin = true;
                configBean = AppConfigInfo.getIntance().getConfig();
                // Defaults to 0, the activity route, when the config has no constant section.
                loginStyle = 0;
                if (configBean != null && configBean.getConfig_constant() != null) {
                    loginStyle = configBean.getConfig_constant().getLoginType();
                }
                KLog.d("YLHTAG", "加载登录方法成功！");
                //注册登录设置
                gotoDelayForceLogin();
            }
        };
        //订阅广告数据
        adGuideObserver = new Observer<AdvertiseGuideBean>() {
            @Override
            public void onChanged(@Nullable AdvertiseGuideBean advertiseGuideBean) {
                try {
                    if (advertiseGuideBean != null) {
                        //判断下广告是否曝光过
                        if (mAdGuidShowMarks != null && mAdGuidShowMarks.get(advertiseGuideBean.getTabAdId()) != null && mAdGuidShowMarks.get(advertiseGuideBean.getTabAdId())) {
                            setFloor();
                            return;
                        }
                        // The popup list is considered only when display_pop_ups is 1; any other
                        // value uses the floating guide.
                        if (advertiseGuideBean.getDisplay_pop_ups() == 1) {
                            // An empty list returns without triggering the floating guide.
                            if (advertiseGuideBean.getPop_ups_info_list() == null || advertiseGuideBean.getPop_ups_info_list().size() <= 0)
                                return;
                            //是否需要显示。
                            boolean isShow = false;
                            PreferencesManager mPreByInter = PreferencesManager.getDialogPreference(getApplicationContext());
                            //如果有
                            SdhBaseBean bean = null;
                            // Stops at the first bean that passes its count and interval rules. If
                            // none passes, isShow stays false and nothing is shown.
                            for (int i = 0; i < advertiseGuideBean.getPop_ups_info_list().size(); i++) {
                                bean = advertiseGuideBean.getPop_ups_info_list().get(i);
                                //获取已展示次数
                                //超过最大次数不展示
                                int dayCount = mPreByInter.getInt("guideNum"
                                        .concat(bean.getId()), 0);
                                // A limit of -1 removes the count check, but the interval is still
                                // checked unless its duration is also -1.
                                if (bean.getDisplay_limit_time() == -1) {
                                    //如果无限展示，判断下是否需要限制间隔时间，为-1则无限
                                    if (bean.getDisplay_limit_time_duration() == -1) {
                                        isShow = true;
                                        break;
                                    }
                                    // The stored value is a millisecond timestamp, and the elapsed
                                    // time is compared in seconds. For example, 90000 ms ago gives
                                    // 90 s, which passes a 60 s duration. An id with nothing
                                    // stored defaults to 0, so it always passes.
                                    long guideInter = mPreByInter.getLong("guideInter".concat(bean.getId()), 0);
                                    long guideInterCount = (System.currentTimeMillis() - guideInter) / 1000;
                                    //超过间隔时间可以展示
                                    if (guideInterCount > bean.getDisplay_limit_time_duration()) {
                                        isShow = true;
                                        break;
                                    }
                                } else {
                                    //如果有展示限制
                                    if (dayCount <= bean.getDisplay_limit_time()) {
                                        //如果无限制间隔时间，不需要判断了
                                        if (bean.getDisplay_limit_time_duration() == -1) {
                                            isShow = true;
                                            break;
                                        }
                                        long guideInter = mPreByInter.getLong("guideInter".concat(bean.getId()), 0);
                                        //超过间隔时间可以展示
                                        long guideInterCount = (System.currentTimeMillis() - guideInter) / 1000;
                                        if (guideInterCount > bean.getDisplay_limit_time_duration()) {
                                            isShow = true;
                                            break;
                                        }
                                    }
                                }
                            }
                            if (isShow && bean != null) {
                                // Records the tab index the guide belongs to before the bean is
                                // serialized for the dialog.
                                bean.setListPositon(mCurrentIndex);
                                SdhBaseBean popBean = bean;
                                ThreadUtils.runInUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The dialog is built on the UI thread and skipped if the
                                        // activity is already finishing.
                                        if (mActivity == null || mActivity.isFinishing()) {
                                            return;
                                        }
                                        GuildDialogFragment guildDialogFragment = new GuildDialogFragment(mActivity, GsonUtil.toJson(popBean));
                                        //侦听监听
                                        guildDialogFragment.setListener(new BaseClickListener() {
                                            @Override
                                            public void pageShow() {
                                                isShowFloorGuide = true;
                                                showFloorGuide();
                                            }

                                            @Override
                                            public void pageClick() {
                                                isShowFloorGuide = true;
                                            }
                                        });
                                        //只有被显示的广告遮罩才需要记录
                                        if (!GuildDialogFragment.isOpenDialog && mTabAdId.equals(advertiseGuideBean.getTabAdId())) {
                                            guildDialogFragment.show();
                                            mAdGuidShowMarks.put(advertiseGuideBean.getTabAdId(), true);
                                        } else {
                                            setFloor();
                                        }
                                    }
                                });
                            }
                        } else {
                            setFloor();
                        }
                    } else {
                        setFloor();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            //开始出发引导
            private void setFloor() {
                isShowFloorGuide = true;
                showFloorGuide();
            }
        };
        //订阅首页广告
        mMainViewHolder.getAdGuideLiveData().observe(this, adGuideObserver);
        /**
         * 监听弹窗是否处理完成 或者说出现了，进行悬浮框
         */
        LiveDataBus.get().with("floorGuide").observe(this, new androidx.lifecycle.Observer<Object>() {
            @Override
            public void onChanged(Object dismiss) {
                isShowFloorGuide = true;
                showFloorGuide();
            }
        });
        /**
         * 用户信息设置
         */
        LiveDataBus.get().with("show_gender_dialog").observe(this, new androidx.lifecycle.Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                if (isFirstIn) {
                    GenderDialogFragment mHomeFrag = new GenderDialogFragment();
                    mHomeFrag.setSetComIn(false);
                    mHomeFrag.setListener(new GenderDialogFragment.OnDismissListener() {
                        @Override
                        public void onDismiss(int action) {
                            AppConfigInfo.getIntance().setHasShowGuideDone(true);
                        }
                    });
                    mHomeFrag.show(getSupportFragmentManager(), "");
                    if (manager != null) {
                        //是否是首次登录
                        isFirstIn = manager.getBoolean("app_is_first_in", true);
                    }
                }
            }
        });
        //退出登录成功后
        LiveDataBus.get().with("logout_success").observe(this, new androidx.lifecycle.Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                //浮窗
                isShowFloorGuide = true;
                showFloorGuide();
            }
        });
        //注册登录成功后会是这里
        LiveDataBus.get().with("login_success").observe(this, new androidx.lifecycle.Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                AppConfigInfo.getIntance().setHasShowGuideDone(true);
            }
        });
        /**
         * 监听是否需要进行绑定手机号码
         */
        LiveDataBus.get().with("show_bind_phone_dialog").observe(this, new androidx.lifecycle.Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object response) {
                boolean isForceLoginPhone = false;
                ConfigBean bean = AppConfigInfo.getIntance().getConfig();
                if (bean != null && bean.getConfig_switch() != null) {
                    isForceLoginPhone = bean.getConfig_switch().isConstraint_associate();
                }
                DialogFragment newPoelpleAuthFragment = (DialogFragment) ARouter.getInstance().build("/account/BindingPhoneFragment")
                        .withBoolean("forceLoginPhone", isForceLoginPhone)
                        .withBoolean("forceLogin", forceLogin)
                        .withString("entryType", "register_bindphone")
                        .withTransition(R.anim.enter_anim, R.anim.exit_anim)
                        .navigation();
                newPoelpleAuthFragment.show(getSupportFragmentManager(), "bind_phone");
            }
        });
        //请求签到
        LiveDataBus.get().with("reqestSign").observe(this, new androidx.lifecycle.Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                setDaysign();
            }
        });
        //分类tab右侧图标点击：打开该二级分类
        LiveDataBus.get().with("sub_category_icon_click").observe(this, new androidx.lifecycle.Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                if (o instanceof CategoryGridItem && !TextUtils.isEmpty(((CategoryGridItem) o).getAction())) {
                    CategoryGridItem item = (CategoryGridItem) o;
                    Action action = GsonUtil.fromJson(item.getAction(), Action.class);
                    ARouter.getInstance().build(Uri.parse(action.getLaunch()))
                            .withString("action", item.getAction())
                            .withString("categoryName", item.getName())
                            .withString("selectCategoryName", item.getName())
                            .navigation();
                }
            }
        });
    }

    /**
     * 隐藏启动图
     */
    private void hideGuideView() {
        // Waits SKIP_TIME (800 ms) before removing the cover, then runs the floating guide and the
        // search service's auto event.
        ThreadUtils.runInUIThreadDelay(new Runnable() {
            @Override
            public void run() {
                mBinding.guideView.setVisibility(View.GONE);
                //展示浮层
                showFloorGuide();
                //首页加载完成
                onGuideViewDismiss();
                //AD广告是否展示完成、登录窗口展示完毕可以进入首页监听动画
                if (StartAdvertiseActivity.isHaveAdver == false) {

                    //登录窗口没有打开时才发送事件
                    if (BlackLoginActivity.isOpenLogin == false) {
                        HomeBubbleEvent.postEvent();
                    }
                    AppConfigInfo.getIntance().setHasShowGuideDone(true);
                }
            }
        }, SKIP_TIME);
    }


    private int getColorTheme(int colorTab) {
        return getResources().getColor(colorTab);
    }

    /**
     * 初始化第一页fragment
     */
    private void initCurrentFragment() {
        if (mAdapter == null || mAdapter.getFragments() == null) {
            return;
        }
        currentFragment = mAdapter.getFragments().get(0);
    }


    //请求天天签到接口
    private void setDaysign() {
        ConfigBean bean = AppConfigInfo.getIntance().getConfig();
        if (bean == null) return;
        ConfigBean.ConfigSwitchBean configSwitch = bean.getConfig_switch();
        if (configSwitch == null) return;
        //是否请求签到接口
        if (configSwitch.isApp_auto_check_in()) {
            if (mSignRuunable == null) {
                mSignRuunable = new Runnable() {
                    @Override
                    public void run() {
                        //延迟请求福利中心的签到任务
                        TaskHelper helper = new TaskHelper();
                        // Task description handed to the sign-in helper as its callback payload.
                        String callBack = "{\"taskId\":\"1\",\"taskExtra\":{},\"home\":\"homeSelect\"}";
                        helper.launchSignIn(MainActivity.this, callBack, new LoadDataCallback() {
                            @Override
                            public void onLoadingSuccess(Object o) {

                            }

                            // A failed sign-in falls back to requesting the selected tab's ad
                            // guide.
                            @Override
                            public void onLoadingFailed(String msg) {
                                //签到失败则展示
                                setAdGuild();
                            }
                        });
                    }
                };
            }
            //delayTime 为延迟时间
            long delayTime = configSwitch.getApp_delay_check_in_value();
            ThreadUtils.runInUIThreadDelay(mSignRuunable, delayTime);
        }
    }

    /**
     * 加载配置
     */
    private void loadingConfig() {
        //检查是否首次启动
        manager = PreferencesManager.getDefaultSharedPreference(this);
        //设置不是首次展示
        if (manager != null) {
            isFirstIn = manager.getBoolean("app_is_first_in", true);
            AppConfigInfo.getIntance().setFirstLaunch(isFirstIn);
            if (isFirstIn) {
                manager.putBoolean("app_is_first_in", false);
                manager.commit();
            }
        }
        //监听是否加载登录配置文件
        mMainViewHolder.getLoginWayLiveData().observe(this, loginWayObserver);
        mMainViewHolder.getTabListLiveData().observe(this, observer);
        //上传设备信息
        SensorsDataUtils.Companion.SensorsDataPhead();
    }

    /**
     * 初始化配置文件
     */
    private void initConfig() {
        // Push-service lookup and setup failures are printed and do not stop startup.
        try {
            //上传安装列表
            mMainViewHolder.upLoadingInstallList();
            DialogUnifyManager.getInstance().setActivity(mActivity);
            boolean newHavedLogin = ARouterUtils.newAccountService().isNewHavedLogin();
            //获取推送服务
            IPushService mPushProproviderService = (IPushService) ARouter.getInstance().build("/push/provider/PushProviderService").navigation();
            //已登录则绑定推送注册id
            if (newHavedLogin) {
                // The registration id is bound only for a logged-in account; the alarm is started
                // either way.
                mPushProproviderService.bindJgRegId();
            }
            //打开定时
            mPushProproviderService.startAlarm();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页加载完成
     */
    private void onGuideViewDismiss() {
        // Signals the search service that the home screen is ready.
        ISearchService searchService = ARouter.getInstance().navigation(ISearchService.class);
        searchService.handAutoEvent();
    }

    private void initViewPager() {
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentIndex = position;
                Fragment fragment = getFragment(position);
                if (fragment != null && fragment instanceof BaseFragment) { //fragment != null是针对异常情况进行了处理下
                    BaseFragment baseFragment = ((BaseFragment) fragment);
                    if (baseFragment != null) {
                        baseFragment.onSelected();
                    }
                    KLog.d("SDHSELECT", "onPageSelected" + " onSelected");
                }
                setAdGuild();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //关联Tablaylout
        mBinding.mainTab.setupWithViewPager(mBinding.viewPager);
        // The skip helper is created on first use and reused afterwards.
        mBinding.mainTab.setOnSkipPageListener(new MainTabView.onSkipPageListener() {
            @Override
            public void onSkipPage(String url) {
                if (mComSkipHelper == null) {
                    mComSkipHelper = new ComSkipHelper(MainActivity.this);
                }
                mComSkipHelper.commonLaunch(url);
            }
        });
    }

    /**
     * 请求弹框数据
     */
    private void setAdGuild() {
        // Requires the tab list to be loaded, and mCurrentIndex must be a valid index into it.
        if (mainTabs == null || mainTabs.isEmpty()) {
            return;
        }
        //获取当前的数据对应的Id
        mTabAdId = mainTabs.get(mCurrentIndex).getId();
        if (mMainViewHolder == null || TextUtils.isEmpty(mTabAdId)) return;
        if (mAdGuidShowMarks == null) {
            mAdGuidShowMarks = new ArrayMap<>();
        }
        //请求广告
        mMainViewHolder.getAdGuideLiveData(mTabAdId);
    }

    //重置adapter
    private void resetTab() {
        if (mAdapter != null) {
            mAdapter.destroy();
            mAdapter.notifyDataSetChanged();
        }
        if (mBinding.viewPager != null) {
            // Drops the pager's child views immediately, without waiting for a layout request.
            mBinding.viewPager.removeAllViewsInLayout();
        }
        if (mBinding.mainTab != null) {
            mBinding.mainTab.removeAllTabs();
        }
    }

    /**
     * 获取当前的Fragment
     *
     * @param position
     * @return
     */
    private Fragment getFragment(int position) {
        // Returns null while no pages are loaded. A position outside the list throws.
        if (mFragmentList != null && mFragmentList.size() > 0) {
            return mFragmentList.get(position);
        }
        return null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The intent is kept so a later tab rebuild reselects it, and it is applied right away for
        // the current tabs.
        super.onNewIntent(intent);
        //点击通知栏进入切换对应的Tab
        mNewIntent = intent;
        goSelectTab(intent);
    }

    /**
     * 切换不同的Tab
     *
     * @param intent
     */
    private void goSelectTab(Intent intent) {
        if (intent != null) {
            // Tab names come from the tabName extra; a missing or empty extra leaves the current
            // tab unchanged.
            final String tabName = intent.getStringExtra("tabName");//点击某个icon进入
            if (tabName == null || TextUtils.isEmpty(tabName)) {
                return;
            }
            final int index = mMainViewHolder.indexTab(mainTabs, tabName);
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    // indexTab returns -1 when the name matches no tab, and nothing is selected
                    // then.
                    if (index != -1) {
                        TabLayout.Tab tabAt = mBinding.mainTab.getTabAt(index);
                        if (tabAt != null) {
                            tabAt.select();
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag first re-enables dialogs; pending floating-guide requests are then
        // consumed.
        isPause = false;
        //显示浮窗进行引导
        showFloorGuide();
        if (StartAdvertiseActivity.isHaveAdver == false) {

            // A bubble event held back because the login activity was open is posted once, and the
            // flag is reset so it is not posted again.
            if (BlackLoginActivity.isOpenLogin == true) {
                //发一条事件
                HomeBubbleEvent.postEvent();
                BlackLoginActivity.isOpenLogin = false;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
    }

    public Fragment getCurrentFragment() {
        // Null until pages are loaded.
        return getFragment(mCurrentIndex);
    }

    @Override
    protected void onDestroy() {
        try {
            // Resets static flags shared with other screens so the next main screen starts from
            // defaults. It all runs in a try, so super.onDestroy is always reached.
            AppConfigInfo.getIntance().setHasShowGuideDone(false);
            Glide.get(getApplicationContext()).clearMemory();//清理内存缓存
            AutoSearchServiceImp.isShowKouLing = false;
            RedPacketServiceImp.isRedBagShow = false;
            RedPacketServiceImp.isClickCoupon = false;
            isShowFloorGuide = false;
            StartAdvertiseActivity.isHaveAdver = false;
            DatabaseHelper.getInstance(getApplicationContext()).onDestroy();
            if (mSignRuunable != null) {
                ThreadUtils.removeFromUIThread(mSignRuunable);
            }
            if (mAdGuidShowMarks != null) {
                mAdGuidShowMarks.clear();
                mAdGuidShowMarks = null;
            }
            DialogUnifyManager.getInstance().onDestory();
            // The bus keeps the last icon tap; a later instance starts without it.
            LiveDataBus.get().remove("sub_category_icon_click");
            BlackLoginActivity.isOpenLogin = false;

            SplashActivity.isNoFirstLaunch = false;
            AutoSearchServiceImp.isAppOpen = false;
            isFirstOpen = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();

    }

    @NonNull
    public static MainViewHolder obtainViewModel(FragmentActivity activity) {
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        return ViewModelProviders.of(activity, factory).get(MainViewHolder.class);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards results so the listener set in setApplyPermission receives them.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionsUtils != null) {
            permissionsUtils.dealResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onBackPressed() {
        //乐园处理背后事件
        boolean mBankTakeOver = false;
        if (mAdapter != null && mAdapter.mCurrentFragment != null && mAdapter.mCurrentFragment instanceof ThirdWebFragment) {
            ThirdWebFragment webFragment = (ThirdWebFragment) mAdapter.mCurrentFragment;
            mBankTakeOver = webFragment.takeOverBackPress();
        }
        if (mBankTakeOver) {
            return;
        }

        //是否是展开悬浮框模式
        if (isOpenFloor) return;

        // The popup config arrives asynchronously. A failure, or a success with nothing eligible,
        // goes to homeBack.
        mMainViewHolder.getPopBack(new LoadDataCallback() {
            @Override
            public void onLoadingSuccess(Object response) {
                if (response instanceof List) {
                    List<SdhBaseBean> datas = (List<SdhBaseBean>) response;
                    if (datas != null && datas.size() > 0) {
                        boolean isHaveShow = false;
                        SdhBaseBean popBean = null;
                        //根据配置获取弹框信息
                        int dialogSize = datas.size();
                        PreferencesManager mPreByInter = PreferencesManager.getDialogPreference(getApplicationContext());
                        for (int i = 0; i < dialogSize; i++) {
                            popBean = datas.get(i);
                            // Records each candidate's position in the list before it is checked.
                            popBean.setListPositon(i);
                            // The shown count is stored under "backNum" plus the id and defaults
                            // to 1 here, unlike the guide path's 0.
                            int dayCount = mPreByInter.getInt("backNum"
                                    .concat(popBean.getId()), 1);
                            // A limit of -1 shows immediately, with no interval check, unlike the
                            // guide path.
                            if (popBean.getDisplay_limit_time() == -1) {
                                isHaveShow = true;
                                break;
                            } else {
                                //如果有展示限制
                                if (dayCount <= popBean.getDisplay_limit_time()) {
                                    //如果无限制间隔时间，不需要判断了
                                    if (popBean.getDisplay_limit_time_duration() == -1) {
                                        isHaveShow = true;
                                        break;
                                    } else {
                                        long guideInter = mPreByInter.getLong("backInter".concat(popBean.getId()), 0);
                                        //超过间隔时间可以展示
                                        long guideInterCount = (System.currentTimeMillis() - guideInter) / 1000;
                                        // Elapsed seconds since the stored millisecond timestamp
                                        // must exceed the configured duration.
                                        if (guideInterCount > popBean.getDisplay_limit_time_duration()) {
                                            isHaveShow = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        if (isHaveShow && popBean != null) {
                            SdhBaseBean homeBean = popBean;
                            ThreadUtils.runInUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Skipped while paused; in that case the back press has no
                                    // effect at all.
                                    if (isPause) return;
                                    RetainDialogFragment dialog = new RetainDialogFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("ExtraData", GsonUtil.toJson(homeBean));
                                    dialog.setArguments(bundle);
                                    // Confirming in the retain dialog closes the activity.
                                    dialog.setListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            //退出应用
                                            finish();
                                        }
                                    });
                                    dialog.show(getSupportFragmentManager(), "RetainShow");
                                    ThreadUtils.removeFromUIThread(this::run);
                                }
                            });
                            // Returning here keeps homeBack from running alongside the retain
                            // dialog.
                            return;
                        }
                    }
                }
                homeBack();
            }

            @Override
            public void onLoadingFailed(String error) {
                homeBack();
            }
        });
    }

    /**
     * 退出应用
     */
    private void homeBack() {
        // Because exitTime starts at 0, the first press always shows the toast. A second press
        // within 2000 ms finishes the activity; one at 2500 ms shows the toast again and restarts
        // the window.
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    ToastUtils.showSysToast("连续点击，退出锦鲤好省！");
                    exitTime = System.currentTimeMillis();
                } else {
                    finish();
                }
                ThreadUtils.removeFromUIThread(this::run);
            }
        });
    }

    @Override
    public void onThemeStyle(HomeBotThemeBean bean) {
        // A style of 0 keeps the default background and colors and only refreshes the text. Style
        // 2 uses the dark tab colors, and any other non-zero style uses the normal ones. A
        // non-empty URL loads a background image.
        int mThemeStyle = bean.themeStyle;
        String themeBgUrl = bean.themeBgUrl;
        if (mThemeStyle != 0) {
            mBinding.mainTabBg.setVisibility(View.GONE);
            //改变底部文字颜色
            if (mThemeStyle == 2) {
                //黑底
                mBinding.mainTab.mTabColorSelected = getColorTheme(R.color.home_dark_tab_selected);
                mBinding.mainTab.mTabColorNormal = getColorTheme(R.color.home_dark_tab_no_selected);
            } else {
                mBinding.mainTab.mTabColorNormal = getColorTheme(R.color.home_tab_no_selected);
                mBinding.mainTab.mTabColorSelected = getColorTheme(R.color.home_tab_selected);
            }
            //请求背景数据
            if (!TextUtils.isEmpty(themeBgUrl)) {
                GlideApp.with(mActivity).load(themeBgUrl).into(mBinding.mainTabBgIv);
            }
        }
        mBinding.mainTab.updateTabTextColors();
    }


    @Override
    public void onPurposeListener(int mPurposeType) {
        //当前可以点击
        isOpenFloor = true;
        mBinding.mainTab.setClickables(true);
        //显示主视觉按钮动画
        showHomeFloat();
    }


    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Any refresh-state change fades the tab footer to 0.2 alpha over 500 ms, then back to 1
        // over 1500 ms, and then leaves floating mode. The parameters are not read.
        mBinding
                .mainTabFt
                .animate().alpha(0.2F)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        //隐藏一段动画后再恢复
                        mBinding.mainTabFt
                                .animate().alpha(1F)
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        //恢复列表点击
                                        mBinding.mainTab.setClickables(false);
                                        // Cleared only once the fade-in ends, so back presses stay
                                        // ignored for the whole 2 seconds.
                                        isOpenFloor = false;
                                        //主视觉动画
                                        showHomeFloat();
                                    }
                                }).setDuration(1500);
                    }
                }).setDuration(500);
    }


    /**
     * 显示浮窗
     */
    public void showFloorGuide() {
        // The request is consumed even when the current page is not the home fragment, so it is
        // dropped rather than deferred.
        if (isShowFloorGuide) {
            //1.开始刷新效果
            //2.展示浮窗交互。
            if (mAdapter != null && mAdapter.mCurrentFragment != null && mAdapter.mCurrentFragment instanceof SDHHomeFragment) {
                //本地自动刷新，监听刷新完成
                ((SDHHomeFragment) mAdapter.mCurrentFragment).autoRefreshFinish();
                Log.d("YLHTAG", "引导开始");
            }
            isShowFloorGuide = false;
        }
    }

    //首页浮窗按钮
    private void showHomeFloat() {
        // Only the home fragment has the back-to-top button. It is shown or hidden according to
        // isOpenFloor.
        if (mAdapter != null && mAdapter.mCurrentFragment != null && mAdapter.mCurrentFragment instanceof SDHHomeFragment) {
            ((SDHHomeFragment) mAdapter.mCurrentFragment).fragmentBinding.sdhHomeBackTopLt.setVisibility(isOpenFloor ? View.GONE : View.VISIBLE);
        }
    }
}
