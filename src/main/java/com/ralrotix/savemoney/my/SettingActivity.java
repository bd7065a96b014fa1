/*
 * Shows the app's settings screen and reacts to taps on its rows: login and logout, avatar,
 * nickname, gender, phone and shop-account binding, cache, version update and policy pages.
 * onCreate resolves the account service, reads the login flag once, then wires the binding, the
 * update-info observer and the event-bus observers before setLoginButton paints the user rows.
 * From then on isHavedLogin changes only through event-bus messages, and each change is followed
 * by setLoginButton. That method also sets mTbBindType, which onClick reads to pick the
 * shop-binding action. Avatar changes come back through onReceivedChangedImg after AvatarUtil has
 * handled the permission and camera or gallery results that this activity forwards to it.
 */
package com.ralrotix.savemoney.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.ralrotix.account.AccountManager;
import com.ralrotix.account.main.PrivacySettingActivity;
import com.ralrotix.account.utils.AvatarUtil;
import com.ralrotix.base.base.BaseActivity;
import com.ralrotix.base.bean.ChangeUserInfo;
import com.ralrotix.base.bean.ConfigBean;
import com.ralrotix.base.bean.LoginResult;
import com.ralrotix.base.bean.UserInfo;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.base.callback.MallCallback;
import com.ralrotix.base.chanel.ChanelUtils;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.download.DownloadManager;
import com.ralrotix.base.provider.IAccountService;
import com.ralrotix.base.provider.IMallService;
import com.ralrotix.base.provider.IPushService;
import com.ralrotix.base.provider.IWebService;
import com.ralrotix.base.statistics.StatisticsManager;
import com.ralrotix.base.statistics.StatisticsUitls;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.base.utils.CacheUtil;
import com.ralrotix.base.utils.GlideApp;
import com.ralrotix.base.utils.Machine;
import com.ralrotix.base.utils.NativeJumpUtil;
import com.ralrotix.base.utils.PreferencesManager;
import com.ralrotix.base.utils.StatusBarUtil;
import com.ralrotix.base.utils.TestUtil;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.base.utils.ToastUtils;
import com.ralrotix.mall.utils.TaobaoUtils;
import com.ralrotix.push.PushUtils;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.databinding.ActivitySettingBinding;
import com.ralrotix.savemoney.my.view.ExitDialogFragment;
import com.ralrotix.savemoney.my.view.GenderDialogFragment;
import com.ralrotix.web.webinterface.WebInterface;
import com.ralrotix.zxing.activity.ScanActivity;
import com.youzan.androidsdk.YouzanSDK;

import java.io.ByteArrayOutputStream;

/**
 * Registered under this route path so other modules can open the screen through ARouter without a
 * compile-time reference to the class.
 */
@Route(path = "/main/SettingActivity")
public class SettingActivity extends BaseActivity implements View.OnClickListener, AvatarUtil.IReceivedChangedImg {
    public static final String TAG = "SettingActivity";
    private ActivitySettingBinding mBinding;
    /**
     * True only when the server reports a version code above the installed one; the version row
     * downloads a package only while this is set.
     */
    private boolean hasNewsVersion;
    private String versionName;
    private Observer<ConfigBean.ProjectBean> appUpdateInfoObserver;
    private MyViewModel myViewModel;
    private String genderType;
    /**
     * isHavedLogin is the cached login state that drives setLoginButton; isNeedBindPhone is true
     * when a logged-in user has no phone number, which lets the bind-phone row act.
     */
    private boolean isHavedLogin, isNeedBindPhone;
    private UserHeadImgDialog mHeadImgDialog;
    private GenderDialogFragment.OnDismissListener gerderListener;
    private ExitDialogFragment.OnDismissListener exitListener;
    /**
     * Request code for ModifyNameActivity, matched in onActivityResult to pick up the edited name.
     */
    private static final int REQ_CODE_NAME = 666;
    private MallCallback loginCallback;
    private AvatarUtil mAvatarUtil;
    private PreferencesManager manager;
    private IAccountService service;
    /**
     * Which action the shop-binding row takes: 1 sends a logged-out user to login, 2 starts
     * binding for a logged-in but unauthorized user, and any other value (3) opens the unbind
     * page; set in setLoginButton and setUserInfoUi.
     */
    private int mTbBindType;
    WebInterface webInterface;
    private String open = "{\"type\":\"open\",\"title\":\"一大波锦鲤豆来了\"}";
    private String close = "{\"type\":\"close\",\"title\":\"一大波锦鲤豆来了\"}";
    private boolean openYes = true;
    private String ad = "[\n" +
            "            {\n" +
            "                \"adKind\": 2,\n" +
            "                \"adType\": 5,\n" +
            "                \"adCodeId\": \"YOUR_AD_CODE_ID\",\n" +
            "                \"iosAdCodeId\": null,\n" +
            "                \"spaceId\": \"45\",\n" +
            "                \"adId\": \"84\"\n" +
            "            }\n" +
            "        ]";
    private String madString = "{\"taskId\":-2,\"ad_config_list\":[{\"adKind\":2,\"adType\":3,\"adCodeId\":\"YOUR_AD_CODE_ID\",\"spaceId\":\"30\",\"adId\":\"14\"}]}";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslateByColor(this, Color.WHITE);
        // The binding must exist before any of the toolbar and listener setup below, which all go
        // through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        myViewModel = MyFragment.obtainViewModel(this);
        mBinding.toolbar.setTitle("设置");
        mBinding.toolbar.openImmersePaddingMode();
        mBinding.toolbar.setTitleCenter();
        mBinding.toolbar.setBackgroundColor(Color.WHITE);
        mBinding.toolbar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.rlGenderSetting.setOnClickListener(this);
        mBinding.rlCache.setOnClickListener(this);
        mBinding.rlVersion.setOnClickListener(this);
        mBinding.tvLoginButton.setOnClickListener(this);
        mBinding.setUserAgreen.setOnClickListener(this);
        mBinding.setPrivacy.setOnClickListener(this);
        mBinding.settingBindTaobaoRl.setOnClickListener(this);
        mBinding.setPolicy.setOnClickListener(this);
        // The account service must be resolved here, before initData and setLoginButton, because
        // both read login state and user info through it.
        service = (IAccountService) ARouter.getInstance().navigation(IAccountService.class);
        manager = PreferencesManager.getAccountPrivatePreference(this);
        // Login state is read once here; later changes arrive only through the login_success,
        // logout_success and freshMember bus events registered in initData.
        isHavedLogin = service.isNewHavedLogin();
        initData();
        initObserver();
        setLoginButton();

        // The avatar dialog is built once and reused on every avatar tap, and AvatarUtil gets this
        // activity as the receiver of the cropped image path.
        if (mHeadImgDialog == null) {
            mHeadImgDialog = new UserHeadImgDialog();
        }
        if (mAvatarUtil == null) {
            mAvatarUtil = new AvatarUtil(this);
        }
        mAvatarUtil.setiReceivedChangedImg(this);
    }

    /**
     * Observes the update info bound to this activity's lifecycle and then asks the view model to
     * fetch it, so the version row is repainted when the server answer arrives.
     */
    private void initObserver() {
        appUpdateInfoObserver = new Observer<ConfigBean.ProjectBean>() {
            @Override
            public void onChanged(@Nullable ConfigBean.ProjectBean projectBean) {
                if (projectBean == null) {
                    return;
                }
                // For example, a server version_code of 120 against an installed code of 118 sets
                // the flag and shows the server's version name; an equal or lower code falls back
                // to the installed version name.
                hasNewsVersion = projectBean.getVersion_code() > AppUtils.getAppVersionCode(getApplicationContext(), getPackageName());
                if (hasNewsVersion) {
                    versionName = projectBean.getVersion_name();
                } else {
                    versionName = AppUtils.getCurrentAppVersion(getApplicationContext());
                }
                setUpdateText(hasNewsVersion);
            }
        };
        myViewModel.getAppUpdateInfoMutableLiveData().observe(this, appUpdateInfoObserver);
        myViewModel.getAppUpdateInfo();
    }


    /**
     * Fills the version, gender and cache rows from local state, registers the bus observers that
     * keep the login UI current, and reveals the developer rows in debug builds.
     */
    private void initData() {
        versionName = AppUtils.getAppVersionName(getApplicationContext(), getPackageName());
        // Shows the installed version in grey until the update observer reports otherwise.
        setUpdateText(false);
        int gender = AccountManager.getInstance().getGender();
        // Gender 0 maps to male, 1 to female and any other value to unknown; the number is kept as
        // a string in genderType for the gender dialog.
        if (gender == 0) {
            mBinding.tvGender.setText("男");
        } else if (gender == 1) {
            mBinding.tvGender.setText("女");
        } else {
            mBinding.tvGender.setText("未知");
        }
        genderType = String.valueOf(gender);
        try {
            mBinding.tvCache.setText(CacheUtil.getTotalCacheSize(getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
            // If the cache size cannot be computed, the row shows zero instead of staying blank.
            mBinding.tvCache.setText("0MB");
        }

        //退出登录
        LiveDataBus.get().with("logout_success").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                isHavedLogin = false;
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        setLoginButton();
                    }
                });
            }
        });

        //登录成功
        LiveDataBus.get().with("login_success").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                isHavedLogin = true;
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        setLoginButton();
                    }
                });
            }
        });

        //淘宝授权完成
        LiveDataBus.get().with("secondAuth").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                setLoginButton();
                ToastUtils.showSingleToast(getApplicationContext(), "淘宝绑定成功！");
            }
        });

        //新版账号刷新
        LiveDataBus.get().with("freshMember").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                // This event re-reads the login flag from the account service instead of assuming
                // a state, then repaints.
                isHavedLogin = service.isNewHavedLogin();
                setLoginButton();
            }
        });

        // Only debug builds get the server switch, the scanner entry and a text field showing the
        // device id and the push registration id joined by a separator.
        if (TestUtil.isDebugMode()) {
            mBinding.rlSwitchServer.setVisibility(View.VISIBLE);
            mBinding.rlSwitchServer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouter.getInstance().build("/bussiness/developerPage").navigation();
                }
            });
            mBinding.rlSwitchMessage.setVisibility(View.VISIBLE);
            mBinding.rlSwitchMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent1 = new Intent(SettingActivity.this, ScanActivity.class);
                    startActivity(intent1);
                }
            });
            mBinding.rlSwitchClient.setVisibility(View.VISIBLE);
            mBinding.etClient.setText(Machine.getAndroidId(mActivity)
                    .concat("-------\n")
                    .concat(PushUtils.getRegistrationID()));
        }
    }


    /**
     * Skips null or blank URLs, starts the download, posts a notification, and shows the toast
     * directly on the main thread or posts it there from any other thread.
     */
    public void downloadFile(String title, String url) {
        if (url == null || TextUtils.isEmpty(url.trim())) return;
        DownloadManager downloadManager = DownloadManager.getInstance(getApplicationContext());
        downloadManager.startDowaload(title, url, null, false);
        AppUtils.showAppNotify(R.drawable.ic_no_net_tip, getApplicationContext(), title, title + "开始下载");
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils.showSysToast("应用安装包已经开始下载，您可以在通知栏点击暂停");
        } else {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showSysToast("应用安装包已经开始下载，您可以在通知栏点击暂停");
                }
            });
        }
    }

    /**
     * Repaints the login button and the user rows from isHavedLogin. When logged out, every user
     * row shows the not-logged-in text, the rows stay clickable so a tap leads to login, and the
     * shop-binding row is set to its login action.
     */
    private void setLoginButton() {
        if (isHavedLogin) {
            setLoginState();
        } else {
            unLoginState();
        }
        if (isHavedLogin) {
            setUserInfoUi();
        } else {
            mBinding.settingHeadImg.setImageResource(R.drawable.user_default_ic);
            mBinding.settingUserName.setText(R.string.no_login_tip);
            mBinding.settingRegisterTime.setText(R.string.no_login_tip);
            mBinding.settingBindPhone.setText(R.string.no_login_tip);
            mBinding.settingBindTaobao.setText(R.string.no_login_tip);
            mBinding.settingNickName.setText(R.string.no_login_tip);
            mBinding.settingHeadImg.setOnClickListener(this);
            mBinding.settingNickName.setOnClickListener(this);
            mBinding.settingRegisterTimeRl.setOnClickListener(this);
            mBinding.settingBindPhoneRl.setOnClickListener(this);
            mTbBindType = 1;
        }
    }

    /**
     * Fills the user rows from the account service's UserInfo. The avatar is loaded only when a
     * URL is present, and the nickname falls back to the phone number; if both are empty the
     * previous text stays.
     */
    private void setUserInfoUi() {
        UserInfo userInfo = service.getUserInfo();
        if (!TextUtils.isEmpty(userInfo.getHead_image())) {
            GlideApp.with(this).load(userInfo.getHead_image()).into(mBinding.settingHeadImg);
        }
        if (!TextUtils.isEmpty(userInfo.getName())) {
            mBinding.settingNickName.setText(userInfo.getName());
        } else if (!TextUtils.isEmpty(userInfo.getPhone_number())) {
            mBinding.settingNickName.setText(userInfo.getPhone_number());
        }

        // With no registration date the whole row is hidden rather than shown empty.
        if (TextUtils.isEmpty(userInfo.getRegister_date())) {
            mBinding.settingRegisterTimeRl.setVisibility(View.GONE);
        } else {
            mBinding.settingRegisterTimeRl.setVisibility(View.VISIBLE);
            mBinding.settingRegisterTime.setText(userInfo.getRegister_date());
        }
        // A bound phone makes the row inert by removing its listener and pressed background; an
        // unbound one re-enables both and marks binding as needed for onClick.
        if (!TextUtils.isEmpty(userInfo.getPhone_number())) {
            mBinding.settingBindPhone.setText(userInfo.getPhone_number());
            mBinding.settingBindPhoneRl.setOnClickListener(null);
            mBinding.settingBindPhoneRl.setBackground(null);
            isNeedBindPhone = false;
        } else {
            mBinding.settingBindPhone.setText("点击绑定手机号码");
            mBinding.settingBindPhoneRl.setOnClickListener(this);
            mBinding.settingBindPhoneRl.setBackgroundResource(R.drawable.mine_item_bg);
            isNeedBindPhone = true;
        }
        // When the account service reports that web authorization is still needed, the row reads
        // "pending" and taps start binding; otherwise it shows the bound nick name and taps lead
        // to unbinding.
        if (service.needAutoWeb()) {
            mBinding.settingBindTaobao.setText("待绑定");
            mTbBindType = 2;
        } else {
            mTbBindType = 3;
            mBinding.settingBindTaobao.setText(userInfo.getNick_name());
        }
        // Once logged in, taps on the avatar and the nickname open the avatar picker and the name
        // editor.
        mBinding.settingHeadImg.setOnClickListener(this);
        mBinding.settingNickName.setOnClickListener(this);
    }

    private void setLoginState() {
        mBinding.tvLoginButton.setTextColor(getResources().getColor(R.color.setting_color));
        mBinding.tvLoginButton.setText("退出登录");
    }

    private void unLoginState() {
        mBinding.tvLoginButton.setTextColor(getResources().getColor(R.color.login_main_font_color));
        mBinding.tvLoginButton.setText("登录领淘宝优惠券");
    }


    /**
     * Dispatches every row tap by view id. Actions that need an account check the cached login
     * flag and fall back to comGotoLogin, and every tap, handled or not, is reported to the
     * Sensors Data auto-tracker at the end.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_headImg:
                if (isHavedLogin) {
                    // The listener is attached after show. A tap on either dialog button sets
                    // AvatarUtil's photoType (0 camera, 1 gallery) and then, on Android 6.0 and
                    // later, goes through the runtime permission check before capture.
                    mHeadImgDialog.show(getSupportFragmentManager(), "HeadImgDialog");
                    mHeadImgDialog.setListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.head_take_picture:
                                    mAvatarUtil.photoType = 0;
                                    break;
                                case R.id.head_choose_photo:
                                    mAvatarUtil.photoType = 1;
                                    break;
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                mAvatarUtil.checkPermissions();
                            } else {
                                mAvatarUtil.photoType();
                            }
                        }
                    });
                } else {
                    //去登录
                    comGotoLogin();
                }
                break;
            // The nickname text and the name row share one action, so either opens the name editor
            // when logged in.
            case R.id.setting_nick_name:
            case R.id.setting_user_name_rl:
                //name
                if (isHavedLogin) {
                    Intent intent = new Intent(this, ModifyNameActivity.class);
                    startActivityForResult(intent, REQ_CODE_NAME);
                } else {
                    comGotoLogin();
                }
                break;
            case R.id.rl_gender_setting:
                //性别
                GenderDialogFragment genderFragment = new GenderDialogFragment();
                // The gender listener is created once and reused. It saves the chosen value to the
                // account preferences, but only 0 and 1 change the label, so any other value is
                // stored while the shown text stays.
                if (gerderListener == null) {
                    gerderListener = new GenderDialogFragment.OnDismissListener() {
                        @Override
                        public void onDismiss(int genderTypes) {
                            genderType = String.valueOf(genderTypes);
                            manager.putInt("gender_system", genderTypes);
                            manager.commit();
                            if (genderTypes == 1) {
                                mBinding.tvGender.setText("女");
                            } else if (genderTypes == 0) {
                                mBinding.tvGender.setText("男");
                            }
                        }
                    };
                }
                genderFragment.setListener(gerderListener);
                genderFragment.setSetComIn(true);
                // The current gender string is passed as the dialog's fragment tag.
                genderFragment.show(getSupportFragmentManager(), genderType);
                StatisticsManager.get().doStatistics("click", "gendersetting", "setup", -1f, null, null);
                break;
            // The registration-time row has a click listener only in the logged-out state, so this
            // path only leads to login.
            case R.id.setting_register_time_rl:
                comGotoLogin();
                break;
            case R.id.setting_bind_phone_rl:
                // A logged-in user with a bound phone gets no action here, because isNeedBindPhone
                // is false.
                if (isHavedLogin) {
                    // 点击绑定手机号码
                    if (isNeedBindPhone) {
                        StatisticsUitls.tongJiClick("setup", "to_bind_phone", -1f, null, null);
                        ARouterUtils.newIMallService().gotoBindPhone(this, 0);
                    }
                } else {
                    //去登录
                    comGotoLogin();
                }
                break;
            case R.id.setting_bind_taobao_rl:
                if (mTbBindType == 1) {
                    //用户未登录 跳转登录
                    comGotoLogin();
                } else if (mTbBindType == 2) {//用户已登陆，但是没有授权
                    StatisticsUitls.tongJiClick("setup", "to_bind_taobao", -1f, null, null);
                    // The result is cast to LoginResult. A non-empty second-auth URL means
                    // authorization must finish in a web page; otherwise the returned token and
                    // user info are saved as a completed login and success is shown. A failed cast
                    // or missing field is caught and ignored.
                    ARouterUtils.newIMallService().gotoNewAssociate(this, new LoadDataCallback() {
                        @Override
                        public void onLoadingSuccess(Object result) {
                            try {
                                LoginResult loginResult = (LoginResult) result;
                                if (!TextUtils.isEmpty(loginResult.getSecond_auth_url())) {
                                    goAutoWeb(loginResult.getSecond_auth_url());
                                } else {
                                    ARouterUtils.newAccountService().saveNewLoginResult(loginResult.getAccess_token(), loginResult.getSecond_auth_url(), loginResult.getUser_info(), true);
                                    ToastUtils.showSingleToast(getApplicationContext(), "淘宝绑定成功！");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onLoadingFailed(String msg) {
                            ToastUtils.showSingleToast(getApplicationContext(), "淘宝绑定失败，稍后重试！");
                        }
                    });
                } else {//解绑
                    ARouter.getInstance().build("/account/UnBindTbActivity").navigation(this);
                    StatisticsUitls.tongJiClick("setup", "unbundling", -1f, null, null);
                }
                break;
            // Clears the cache and sets the label to zero without measuring the size again.
            case R.id.rl_cache:
                //清除缓存
                CacheUtil.clearAllCache(this);
                mBinding.tvCache.setText("0MB");
                ToastUtils.showSingleToast(this, "缓存清理完成");
                break;
            case R.id.rl_version:
                //版本更新，当前版本比项目版本低时就从网上下载最新的安装包到本地
                StatisticsManager.get().doStatistics("click", "checkversion", "setup", -1f, null, null);
                // Downloads only when the update observer found a newer version code; otherwise
                // the tap is just logged. The package file name carries the channel id, so each
                // channel gets its own build.
                if (hasNewsVersion) {
                    DownloadManager.getInstance(getApplicationContext()).startDowaload(getPackageName(), "https://cdn.example/market/package_" + ChanelUtils.getChannelID(getApplicationContext()) + ".apk", null, false);
                    ToastUtils.showSingleToast(v.getContext(), "正在下载中，请查看通知栏");
                }
                break;
            case R.id.set_user_agreen:
                NativeJumpUtil.jumpProtocalPage();
                break;
            case R.id.set_policy:
                NativeJumpUtil.jumpPrivacyPolicy();
                break;
            case R.id.set_privacy:
                startActivity(new Intent(this, PrivacySettingActivity.class));
                break;
            case R.id.tv_login_button:
                // This check asks the account service directly instead of using the cached flag,
                // so the button acts on the current state even if a bus event was missed.
                if (service.isNewHavedLogin()) {
                    ExitDialogFragment fragment = new ExitDialogFragment();
                    if (exitListener == null) {
                        exitListener = new ExitDialogFragment.OnDismissListener() {
                            @Override
                            public void onConfirm() {
                                ((IPushService) ARouter.getInstance().build("/push/provider/PushProviderService").navigation()).unBindRegId();
                                if (manager != null) {
                                    manager.clear();
                                }
                                TaobaoUtils.goTaoBaoLogout(SettingActivity.this, new MallCallback() {
                                    @Override
                                    public void onSuccess() {
                                        //liveDataBus退出登录
                                        LiveDataBus.get().with("logout_success").postValue(null);
                                    }

                                    @Override
                                    public void onFailure(int code, String msg) {
                                        ToastUtils.showSingleToast(getApplicationContext(), "退出登录失败");
                                    }
                                });

                                YouzanSDK.userLogout(getApplicationContext());
                                StatisticsManager.get().doStatistics("click", "sure", "out_login_pop", -1f, null, null);
                            }

                            @Override
                            public void onCancel() {

                            }
                        };
                    }
                    fragment.setListener(exitListener);
                    fragment.show(getSupportFragmentManager(), "exitDialog");
                    StatisticsManager.get().doStatistics("click", "out_login", "setup", -1f, null, null);
                } else {
                    comGotoLogin();
                }
                break;
            default:
                break;
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 跳转淘宝授权页
     *
     * @param authUrl
     */
    private void goAutoWeb(String authUrl) {
        IWebService iWebService = (IWebService) ARouter.getInstance().build("/web/provider/WebService").navigation();
        iWebService.launchTBAutoActivity(this, authUrl);
    }

    /**
     * Starts the shared login flow. Its success callback only repaints, so the new state shown
     * depends on isHavedLogin, which the login_success bus event updates. The callback is kept in
     * a field and cleared in onDestroy.
     */
    private void comGotoLogin() {
        IMallService service = (IMallService) ARouter.getInstance().build("/mall/provider/MallService").navigation();
        loginCallback = new MallCallback() {
            @Override
            public void onSuccess() {
                setLoginButton();
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        };
        service.gotoCompatLogin(2, this, loginCallback, true);
        StatisticsManager.get().doStatistics("click", "to_login", "setup", -1f, null, null);
    }

    /**
     * AvatarUtil asked for the camera and storage permissions, so their results are passed to its
     * permission helper to continue or stop the capture.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mAvatarUtil != null) {
            mAvatarUtil.getPermissionsUtils().dealResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Every result goes to AvatarUtil first so camera, gallery and crop results are handled. A
     * name result is applied only when data is present, so a canceled editor with no data leaves
     * the nickname unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mAvatarUtil != null) {
            mAvatarUtil.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == REQ_CODE_NAME && data != null) {
            String name = data.getStringExtra("ExtraData");
            mBinding.settingNickName.setText(name);
        }
    }

    /**
     * Orange text with "can update to V" plus the version name marks an available update; grey "V"
     * plus the name shows the current version.
     */
    private void setUpdateText(boolean hasNewsVersion) {
        if (hasNewsVersion) {
            mBinding.tvVersion.setTextColor(Color.parseColor("#FF6F02"));
            mBinding.tvVersion.setText("可更新至V" + versionName);
        } else {
            mBinding.tvVersion.setTextColor(Color.parseColor("#A3A3A3"));
            String text = "V" + versionName;
            mBinding.tvVersion.setText(text);
        }
    }

    /**
     * Drops the activity's own references to the login callback and the dialog listeners, which
     * were built as inner classes holding this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loginCallback != null) {
            loginCallback = null;
        }
        if (gerderListener != null) {
            gerderListener = null;
        }
        if (exitListener != null) {
            exitListener = null;
        }
    }

    /**
     * Decodes the picked image, re-encodes it as JPEG at quality 80 and sends it Base64-encoded
     * (Base64.DEFAULT inserts line breaks) as the new avatar. An undecodable file is ignored, and
     * the image view changes only after the server accepts the upload.
     */
    @Override
    public void onReceivedChangedImg(final String imgPath) {
        //修改头像
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
        if (bitmap == null) {
            return;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        String base64 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        ChangeUserInfo changeUserInfo = new ChangeUserInfo();
        changeUserInfo.setHead_image_base64(base64);
        service.updateUserInfo(changeUserInfo, new MallCallback() {
            @Override
            public void onSuccess() {
                // Upload callbacks may arrive off the main thread, so both the image update and
                // the failure toast are posted to the UI thread.
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.settingHeadImg.setImageBitmap(bitmap);
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showSingleToast(getApplicationContext(), "图像上传失败，稍后再试！");
                    }
                });
            }
        });
    }

}
