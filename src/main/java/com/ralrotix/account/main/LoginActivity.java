/*
 * Shows a full-width, bottom-anchored screen that binds a phone number to the stored account by
 * SMS code. onCreate injects the routing extras, obtains the LoginViewModel and wires the views,
 * the keyboard listener and the bind-result observer. getVerifyCode asks the view model for a
 * code. clickToLogin validates the inputs, then getUser_2 reads the stored user and
 * associateWithPhone hands the bind request to the view model. The result comes back through the
 * associal-number LiveData observer, which restores the button, records statistics and finishes on
 * success. onDestroy publishes the final bind state on LiveDataBus.
 */
package com.ralrotix.account.main;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.socks.library.KLog;
import com.ralrotix.account.AccountManager;
import com.ralrotix.account.R;
import com.ralrotix.account.ViewModelFactory;
import com.ralrotix.account.databinding.ActivityLoginBinding;
import com.ralrotix.base.base.BaseActivity;
import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.bean.LoginResult;
import com.ralrotix.base.bean.TaobaoUser;
import com.ralrotix.base.bean.UserInfo;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.base.callback.IGetTaobaoInfoListener;
import com.ralrotix.base.callback.MallCallback;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.provider.IMallService;
import com.ralrotix.base.statistics.StatisticsManager;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.base.utils.DeviceUtils;
import com.ralrotix.base.utils.DrawUtil;
import com.ralrotix.base.utils.PreferencesManager;
import com.ralrotix.base.utils.StatusBarUtil;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.base.utils.ToastUtils;
import com.ralrotix.base.widge.VerifyCodeButton;

import java.lang.ref.WeakReference;

@Route(path = "/account/LoginActivity")
public class LoginActivity extends BaseActivity {
    private ActivityLoginBinding loginBinding;
    private LoginViewModel mViewModel;

    /**
     * Passed to the mall service's gotoLogin so that only the Taobao login is offered.
     */
    public static final int ONLY_TAOBAO_LOGIN = 2;
    public static final int PHONE_AND_TAOBAO_LOGIN = 1;
    public static final int PHONE_LOGIN_VERIFY = 1;
    public static final int SOCIAL_BIND_PHONE_VERIFY = 2;
    /**
     * Sent with every "get_verify" task; it starts as SOCIAL_BIND_PHONE_VERIFY (2), and no shown
     * code reassigns it.
     */
    private int verifyType = SOCIAL_BIND_PHONE_VERIFY;

    /**
     * Flipped on each protocol checkbox click; starts unchecked.
     */
    public boolean isProtocolChecked = false;
    private LoadDataCallback phoneLoginCallback;
    private LoadDataCallback taobaoLoginCallback;
    @Autowired
    public boolean forceLoginPhone;
    @Autowired
    public boolean forceLogin;
    @Autowired
    public int clickType;
    @Autowired
    public String entryType;
    /**
     * Defaults to true and stays true unless the caller passes a "showGender" extra; onDestroy
     * reads it to decide whether to request the gender dialog.
     */
    @Autowired
    public boolean showGender = true;
    /**
     * Set by getUser_2 just before associateWithPhone reads its account type.
     */
    private UserInfo mUserInfo;
    public static final int TO_ASSOCIATE_PHONE = 3;
    /**
     * Derived from clickType in initObserver and sent as the last argument of the
     * "register_bindphone_results" statistics.
     */
    private String param5;
    /**
     * Delays the error popup's dismissal and is attached to the "associate_taobao" task.
     */
    private Handler mHandler = new MyHandler(this);
    public static final int ACTIVITY_FINISH = 9999;
    private Observer<String> associalNumberObserver;
    private int distance;//键盘隐藏或弹出的高度
    /**
     * Stays false unless the bind observer receives a non-null result; onDestroy broadcasts it
     * either way.
     */
    private boolean hasBindingSuccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginBinding =  DataBindingUtil.setContentView(this, R.layout.activity_login);
        // Must run before initView and initObserver, because setPageStyle reads forceLoginPhone
        // and initObserver reads clickType.
        ARouter.getInstance().inject(this);
        mViewModel = obtainViewModel(this);
        setToolbarPadding();
        initView();
        initListener();
        initGlobalListener();
        initObserver();
        // Stretches the window to full width and anchors it at the bottom of the screen.
        Window window= this.getWindow();
        WindowManager.LayoutParams wl=window.getAttributes();
        wl.width=WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        window.setGravity(Gravity.BOTTOM);
        // forceLogin goes out as the int 1/0 while forceLoginPhone goes out as the string "1"/"0";
        // every statistics call in this class uses the same pair.
        StatisticsManager.get().doStatistics("view",null,entryType
                ,forceLogin?1:0,forceLoginPhone?"1":"0",null,null,null,null,null,"1");
    }

    private void initObserver() {
        // Maps clickType to a statistics code: 1 gives "2", 2 gives "4", and any other value,
        // including the default 0, gives "3".
        if (clickType == 1){
            param5 = "2";
        }else if (clickType == 2){
            param5 = "4";
        }else {
            param5 = "3";
        }
        // A non-null result means the phone was bound; null means it failed, and
        // mViewModel.errorMsg is reported with the failure statistics.
        associalNumberObserver = new Observer<String>() {
            @Override
            public void onChanged(@Nullable String result) {
                KLog.i(result);
                // Runs before the branch so the bind button is usable again after a failure.
                resetBtnState();
                hasBindingSuccess = result != null;
                if (result == null){
                    StatisticsManager.get().doStatistics("view","0",entryType
                            ,forceLogin?1:0,forceLoginPhone?"1":"0",null,null,null,null,mViewModel.errorMsg,"1");
                    StatisticsManager.get().doStatistics("view","0","register_bindphone_results"
                            ,forceLogin?1:0,forceLoginPhone?"1":"0",null,null,null,null,mViewModel.errorMsg,"0",param5);
                }else {
                    ToastUtils.showSingleToast(getApplicationContext(),"手机关联成功");
                    ARouterUtils.newAdverService().submitTask(2);
                    StatisticsManager.get().doStatistics("view","1",entryType
                            ,forceLogin?1:0,forceLoginPhone?"1":"0",null,null,null,null,null,"1");
                    StatisticsManager.get().doStatistics("view","1","register_bindphone_results"
                            ,forceLogin?1:0,forceLoginPhone?"1":"0",null,null,null,null,null,"0",param5);
                    // setValue is used here because LiveData delivers observer callbacks on the
                    // main thread.
                    LiveDataBus.get().with("login_success").setValue(null);
                    finish();
                }
            }
        };
        // Observing with this activity as owner stops delivery once the activity is destroyed.
        mViewModel.getAssocialNumberLiveData().observe(this,associalNumberObserver);
    }

    //统计键盘的弹出与隐藏的高度
    private void initGlobalListener() {
        // The listener fires on every layout pass of the decor view, so padding follows the
        // keyboard as it opens and closes.
        final View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r=new Rect();
                //获取当前界面可视部分
                decorView.getWindowVisibleDisplayFrame(r);

                //获取屏幕的高度
                int screenHeight = decorView.getRootView().getHeight();
                //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
                distance = screenHeight - r.bottom;
                // The navigation bar height is the threshold, so a gap the size of the bar alone
                // is not taken for the keyboard. Example: root 2340 px, visible bottom 1400 px
                // gives distance 940; with a 130 px bar, the padding becomes 940 px plus 48 dp.
                int navigationHeight = DeviceUtils.getNavigationBarHeight(LoginActivity.this);
                if (distance <= navigationHeight) {//消失
                    loginBinding.rlRootContainer.setPadding(0,0,0,0);
                } else {
                    loginBinding.rlRootContainer.setPadding(0,0,0,distance + DrawUtil.dip2px(48));
                }
            }
        });
    }
    /**
     * The ViewModel is scoped to the given activity through the shared factory, so repeated calls
     * for the same activity return the same instance.
     */
    @NonNull
    public static LoginViewModel obtainViewModel(FragmentActivity activity) {
        return ViewModelProviders.of(activity,
                ViewModelFactory.getInstance(activity.getApplication())).get(LoginViewModel.class);
    }

    private void initView() {
        setPageStyle();
        // Only a length of exactly 11 enables the code button and hides the delete icon. Lengths 1
        // to 10 show the icon and disable the button. Typing a 12th digit lands in that branch
        // again and disables it. Length 0 only hides the icon.
        loginBinding.phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                if (str.length() != 11){
                    if (str.length()!=0){
                        loginBinding.ivDelete.setVisibility(View.VISIBLE);
                        loginBinding.getVerify.setEnabled(false);
                    }else {
                        loginBinding.ivDelete.setVisibility(View.GONE);
                    }
                }else {
                    loginBinding.ivDelete.setVisibility(View.GONE);
                    loginBinding.getVerify.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * With forceLoginPhone the close button is hidden. Otherwise its click goes through
     * onBackPressed, so the close statistics and the clickType check also apply.
     */
    private void setPageStyle() {
        /*==== 是否是强制手机绑定登录，强制登录不显示close按钮 ====*/
        if (forceLoginPhone){
            loginBinding.ivClose.setVisibility(View.GONE);
        }else {
            loginBinding.ivClose.setVisibility(View.VISIBLE);
            loginBinding.ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        loginBinding.rlPhoneContainer.setVisibility(View.VISIBLE);
        loginBinding.rlCodeContainer.setVisibility(View.VISIBLE);
        loginBinding.loginThemeLayout.setText("立即绑定");
    }

    /**
     * Clearing the text fires the phone watcher, which then hides the delete icon for length 0.
     */
    public void clickDeleteIcon(View view) {
        loginBinding.phoneEditText.setText("");
    }

    public void showProtocol(View view) {
    }

    public void protocolCheckClick(View view) {
        isProtocolChecked = !isProtocolChecked;
    }

    /**
     * Starts the button's countdown and sets "重新获取" as its text once the countdown times out.
     */
    public void getVerifyCode(View view) {
        loginBinding.getVerify.refreshTime();
        loginBinding.getVerify.setTimeListener(new VerifyCodeButton.ITimeListener() {
            @Override
            public void onTimeout() {
                loginBinding.getVerify.setText("重新获取");
            }
        });
        // The "code sent" toast appears before the request is handed to the view model, whatever
        // that request's outcome.
        ToastUtils.showSingleToast(getApplicationContext(), "验证码已发送");
        Task task = new Task();
        task.setLoadingType("get_verify");
        task.setUsername(loginBinding.phoneEditText.getText().toString());
        task.setVerifyType(verifyType);
        mViewModel.begin(task);
        StatisticsManager.get().doStatistics("click","get_code",entryType
                ,forceLogin?1:0,forceLoginPhone?"1":"0",null,null,null,null,null,"1");
    }

    /**
     * Checks run in order (empty fields, fewer than 11 digits, empty code), and each failed check
     * returns early. The "to_bind" statistics below are therefore recorded only when all checks
     * pass.
     */
    public void clickToLogin(View view) {
        if (judgeEmpty()) {
            ToastUtils.showSingleToast(this, "请完善信息后重试");
            return;
        }
        if (loginBinding.phoneEditText.getText().toString().length() < 11) {
            ToastUtils.showSingleToast(this, "请输入正确的手机号码");
            return;
        }
        if (loginBinding.passwordEditText.getText().toString().equals("")) {
            ToastUtils.showSingleToast(this, "请输入验证码");
            return;
        } else {
            // The button is locked and shows progress until resetBtnState or the bind observer
            // restores it.
            loginBinding.loginThemeLayout.setText("正在绑定");
            loginBinding.loginThemeLayout.showProgress(true);
            loginBinding.loginThemeLayout.setEnabled(false);
            // If no user is stored, or account_type is 3, getUser_2 returns without sending a
            // request. In that case the button is reset to its idle state.
            getUser_2();
        }
        StatisticsManager.get().doStatistics("click","to_bind",entryType
                ,forceLogin?1:0,forceLoginPhone?"1":"0",null,null,null,null,null,"1");
    }

    private boolean judgeEmpty() {
        // The null checks come first so toString is never called on a null Editable.
        return loginBinding.phoneEditText.getText() == null
                || loginBinding.passwordEditText.getText() == null
                || loginBinding.phoneEditText.getText().toString().isEmpty()
                || loginBinding.passwordEditText.getText().toString().isEmpty();
    }

    /**
     * Restores the bind button's idle text and enables it; called after every bind result and when
     * getUser_2 skips the request.
     */
    private void resetBtnState() {
        loginBinding.loginThemeLayout.showProgress(false);
        loginBinding.loginThemeLayout.setEnabled(true);
        loginBinding.loginThemeLayout.setText("立即绑定");
    }

    /**
     * Opens the Taobao-only mall login; on success it fetches the Taobao user and sends an
     * "associate_taobao" task with the given account type. A failed authorization only shows a
     * toast.
     */
    private void associateWithTaobao(final UserInfo info) {
        ARouter.getInstance().navigation(IMallService.class).gotoLogin(ONLY_TAOBAO_LOGIN, LoginActivity.this, new MallCallback() {
            @Override
            public void onSuccess() {
                ARouter.getInstance().navigation(IMallService.class).getUser(new IGetTaobaoInfoListener() {
                    @Override
                    public void onSuccess(TaobaoUser user) {
                        Task task = new Task();
                        task.setHandle(mHandler);
                        task.setLoadingType("associate_taobao");
                        task.setAccount_type(info.getAccount_type());
                        task.setObject(user);
                        mViewModel.begin(task);
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showSingleToast(LoginActivity.this, "淘宝授权失败");
            }
        });

    }

    /**
     * Precondition: mUserInfo is non-null, which getUser_2 ensures before calling. Unlike the
     * other tasks, this one goes through associate, whose result reaches the associal-number
     * observer.
     */
    private void associateWithPhone() {
        Task task = new Task();
        task.setLoadingType("associate_phone");
        task.setAccount_type(mUserInfo.getAccount_type());
        task.setUsername(loginBinding.phoneEditText.getText().toString());
        task.setCode(loginBinding.passwordEditText.getText().toString());
        mViewModel.associate(task);
    }

    /**
     * Below API 21 nothing changes. Otherwise the status bar is set to white and the root's top
     * margin is set to the status bar height. The existing LayoutParams are changed in place, and
     * the cast assumes the root's parent uses FrameLayout params.
     */
    private void setToolbarPadding() {
        int i = Build.VERSION.SDK_INT;
        if (i < 21) {
            return;
        }
        StatusBarUtil.setTranslateByColor(this, Color.WHITE);
        int statusBarHeight = StatusBarUtil.getStatusBarHeightFit(getResources());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) loginBinding.getRoot().getLayoutParams();
        params.setMargins(0, statusBarHeight, 0, 0);
    }

    private void initListener() {
        // On a result with user info, the access token is copied into the user and saved.
        // commitImmediate writes it before the Taobao step starts. Then the second-auth URL and
        // the user are stored.
        phoneLoginCallback = new LoadDataCallback<LoginResult>() {
            @Override
            public void onLoadingSuccess(LoginResult result) {
                if (result != null) {
                    if (result.getUser_info() != null) {
                        result.getUser_info().setAccess_token(result.getAccess_token());
                        PreferencesManager accountInfo = PreferencesManager.getAccountPrivatePreference(LoginActivity.this);
                        accountInfo.putString("access_token", result.getAccess_token());
                        accountInfo.commitImmediate();
                        AccountManager.getInstance().saveSecondAuthUrl(result.getSecond_auth_url());
                        insertUser(result.getUser_info());
                        // Account type 1 is sent to associateWithTaobao. Other types go through
                        // the Taobao login and, once the Taobao user is fetched, broadcast
                        // login_success and finish.
                        if (result.getUser_info().getAccount_type() == 1) {
                            associateWithTaobao(result.getUser_info());
                        } else {
                            ARouter.getInstance().navigation(IMallService.class).gotoLogin(ONLY_TAOBAO_LOGIN, LoginActivity.this, new MallCallback() {
                                @Override
                                public void onSuccess() {
                                    ARouter.getInstance().navigation(IMallService.class).getUser(new IGetTaobaoInfoListener() {
                                        @Override
                                        public void onSuccess(TaobaoUser user) {
                                            postLoginSuccessMsg();
                                            ThreadUtils.runInUIThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    finish();
                                                }
                                            });
                                        }
                                    });
                                }

                                @Override
                                public void onFailure(int code, String msg) {
                                    ToastUtils.showSingleToast(LoginActivity.this, "淘宝授权失败");
                                }
                            });
                        }
                        // View updates are posted through runOnUiThread so they happen on the main
                        // thread, whatever thread delivers the callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loginBinding.loginThemeLayout.showProgress(false);
                                loginBinding.loginThemeLayout.setEnabled(true);
                                loginBinding.loginThemeLayout.setText("立即登录");
                            }
                        });
                    }
                }
            }

            @Override
            public void onLoadingFailed(final String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showPop(msg);
                        loginBinding.loginThemeLayout.setEnabled(true);
                        loginBinding.loginThemeLayout.showProgress(false);
                        loginBinding.loginThemeLayout.setText("立即登录");
                    }
                });
            }
        };

        // login_success is broadcast before the result is checked, so it goes out even for a null
        // result. The screen finishes only when user info is present.
        taobaoLoginCallback = new LoadDataCallback<LoginResult>() {
            @Override
            public void onLoadingSuccess(LoginResult result) {
                KLog.i("淘宝登录成功");
                postLoginSuccessMsg();
                if (result != null) {
                    if (result.getUser_info() != null) {
                        result.getUser_info().setAccess_token(result.getAccess_token());
                        PreferencesManager accountInfo = PreferencesManager.getAccountPrivatePreference(getApplicationContext());
                        accountInfo.putString("access_token", result.getAccess_token());
                        accountInfo.commitImmediate();
                        AccountManager.getInstance().saveSecondAuthUrl(result.getSecond_auth_url());
                        insertUser(result.getUser_info());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loginBinding.loginThemeLayout.showProgress(false);
                                loginBinding.loginThemeLayout.setEnabled(true);
                                loginBinding.loginThemeLayout.setText("立即登录");
                            }
                        });
                        finish();
                    }
                }
            }

            @Override
            public void onLoadingFailed(final String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // This failure path restores the button's enabled and progress state but
                        // leaves its text unchanged.
                        showPop(msg);
                        loginBinding.loginThemeLayout.setEnabled(true);
                        loginBinding.loginThemeLayout.showProgress(false);
                    }
                });
            }
        };
    }

    private void postLoginSuccessMsg() {
        // postValue, unlike setValue, may be called from any thread.
        LiveDataBus.get().with("login_success").postValue(null);
    }

    private void postLogoutSuccessMsg() {
        LiveDataBus.get().with("logout_success").postValue(null);
    }

    /**
     * Shows the message in a full-width popup at the top of the root container and dismisses it
     * 2000 ms later through mHandler.
     */
    private void showPop(String msg) {
        View view = LayoutInflater.from(LoginActivity.this).inflate(R.layout.popup_login_tip, null, false);
        TextView tvMsg = view.findViewById(R.id.tv_login_err_tip);
        tvMsg.setText(msg);

        final PopupWindow mPopupWindow = new PopupWindow();
        mPopupWindow.setContentView(view);
        mPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.showAtLocation(loginBinding.llRootContainer, Gravity.TOP, 0, 0);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPopupWindow.dismiss();
            }
        }, 2000);
    }

    private void insertUser(UserInfo info) {
        AccountManager.getInstance().saveUserInfo(info);
    }

    private void getUser_2() {
        // Kept in a field because associateWithPhone reads its account type.
        mUserInfo = AccountManager.getInstance().getUserInfo();
        if (null == mUserInfo || mUserInfo.getAccount_type() == 3) {
            resetBtnState();
            return;
        }
        associateWithPhone();
    }

    @Override
    public void onBackPressed() {
        // The close statistics are recorded on every back press, including the ones that are then
        // ignored.
        StatisticsManager.get().doStatistics("click","to_close",entryType
                ,forceLogin?1:0,forceLoginPhone?"1":"0",null,null,null,null,null,"1");
        // clickType 1 records when the bind prompt was last shown.
        if(clickType == 1){
            AppUtils.setBindShowDate();
        }
        // In forced phone-binding mode, back is swallowed and the screen stays open.
        if (forceLoginPhone){
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        /*==== 登录弹窗关闭时才显示性别修改弹窗 ====*/
        if (AppConfigInfo.getIntance().isFirstLaunch()&&showGender){
            LiveDataBus.get().with("show_gender_dialog").setValue(null);
        }
        // Always published, so listeners get false when the screen closes without a successful
        // bind.
        postBindingStateMsg();
        super.onDestroy();
    }

    private void postBindingStateMsg() {
        LiveDataBus.get().with("bind_phone_state").setValue(hasBindingSuccess);
    }

    /**
     * The handler is static and holds the activity only through a WeakReference, so a delayed
     * message, such as the popup dismissal, does not keep a destroyed activity in memory.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<Activity> mActivity;

        public MyHandler(Activity activity) {
            mActivity = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Returns at once if the activity has already been collected.
            if (mActivity.get() == null) {
                return;
            }
        }
    }
}
