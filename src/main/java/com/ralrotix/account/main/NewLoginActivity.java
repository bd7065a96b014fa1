/*
 * Phone-number and SMS-code screen that either logs in or, when loginType equals BIND_PHONE_TYPE,
 * links the phone to the current account. Intent extras are injected into the autowired fields
 * first. Button clicks then send Task objects to the LoginViewModel: begin for code requests and
 * phone login, associate for binding. Three LiveData observers turn the view model's answers into
 * toasts, inline errors and finish. isCodeCounting blocks repeat code requests until the countdown
 * times out or sending fails, and in bind mode hasBindingSuccess is posted on the
 * "bind_phone_state" bus channel when the screen is destroyed.
 */
package com.ralrotix.account.main;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.account.AccountManager;
import com.ralrotix.account.R;
import com.ralrotix.account.databinding.ActivityNewLoginBinding;
import com.ralrotix.account.utils.LoginCoreUtil;
import com.ralrotix.base.base.BaseActivity;
import com.ralrotix.base.bean.LoginResult;
import com.ralrotix.base.bean.UserInfo;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.base.callback.MallCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.provider.IMallService;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.NativeJumpUtil;
import com.ralrotix.base.utils.ToastUtils;
import com.ralrotix.base.widge.NewVerifyCodeTv;

/**
 * 手机号验证码登录；loginType 为 2 时是绑定手机号（关联到当前账号）
 */
@Route(path = "/account/NewLoginActivity")
public class NewLoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * This loginType value switches the screen to binding mode: it changes the title and button
     * text, hides the Taobao option, selects the bind verify type and calls associate instead of
     * begin.
     */
    public static final int BIND_PHONE_TYPE = 2;

    /**
     * Filled from the "loginType" extra. Any value other than BIND_PHONE_TYPE, including the
     * default 0, means phone login.
     */
    @Autowired
    public int loginType;
    /**
     * When non-empty, it is pre-filled into the phone field.
     */
    @Autowired
    public String oldPhone;
    @Autowired
    public int clickType;

    private ActivityNewLoginBinding mBinding;
    private LoginViewModel mViewModel;
    private boolean isBindPhone;
    /**
     * True from the moment a code request is sent until the countdown times out or the send fails;
     * while true, further code requests are ignored.
     */
    private boolean isCodeCounting;
    /**
     * Set by the association observer and reported on the bus in onDestroy; it stays false if the
     * screen closes without a successful bind.
     */
    private boolean hasBindingSuccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_new_login);
        ARouter.getInstance().inject(this);
        mViewModel = LoginActivity.obtainViewModel(this);
        mBinding.setViewmodel(mViewModel);
        // Computed once, so later changes to loginType have no effect on this screen.
        isBindPhone = loginType == BIND_PHONE_TYPE;
        initView();
        initObserver();
    }

    private void initView() {
        mBinding.loginNewTitle.setText(isBindPhone ? "绑定手机号" : "手机号登录");
        mBinding.loginNewGoto.setText(isBindPhone ? "立即绑定" : "登录");
        mBinding.loginNewOtherWay.setVisibility(isBindPhone ? View.GONE : View.VISIBLE);
        mBinding.loginNewOtherWayMark.setVisibility(isBindPhone ? View.GONE : View.VISIBLE);
        mBinding.loginNewClose.setOnClickListener(this);
        mBinding.loginNewPhoneClose.setOnClickListener(this);
        mBinding.loginNewYzmClose.setOnClickListener(this);
        mBinding.getVerifyTv.setOnClickListener(this);
        mBinding.loginNewGoto.setOnClickListener(this);
        mBinding.loginNewUserAgree.setOnClickListener(this);
        mBinding.loginNewOtherWay.setOnClickListener(this);
        mBinding.loginNewPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is shown only while the field has text, and any edit hides a
                // stale validation error.
                mBinding.loginNewPhoneClose.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                mBinding.loginNewPhoneError.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mBinding.loginNewYzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mBinding.loginNewYzmClose.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                mBinding.loginNewYzmError.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // When the countdown ends, code requests are allowed again.
        mBinding.getVerifyTv.setTimeListener(new NewVerifyCodeTv.ITimeListener() {
            @Override
            public void onTimeout() {
                isCodeCounting = false;
            }
        });
        if (!TextUtils.isEmpty(oldPhone)) {
            mBinding.loginNewPhone.setText(oldPhone);
            // Puts the cursor after the pre-filled number.
            mBinding.loginNewPhone.setSelection(oldPhone.length());
        }
    }

    private void initObserver() {
        mViewModel.getGetVerifyCodeLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // A non-null value means the code was sent. Null means failure: the flag and the
                // countdown view are reset so the user can retry at once.
                if (s != null) {
                    ToastUtils.showSingleToast(getApplicationContext(), "验证码已发送");
                    mBinding.loginNewYzm.requestFocus();
                } else {
                    ToastUtils.showSingleToast(getApplicationContext(), "验证码发送失败");
                    isCodeCounting = false;
                    mBinding.getVerifyTv.resetState("重新获取");
                }
            }
        });
        mViewModel.getLoginResultMutableLiveData().observe(this, new Observer<LoginResult>() {
            @Override
            public void onChanged(@Nullable LoginResult result) {
                if (result == null) {
                    return;
                }
                // Re-enables the button that gotoLogin disabled before sending the request.
                mBinding.loginNewGoto.setEnabled(true);
                // Status -3 is taken as failure and shown under the code field; any other status
                // is treated as success and closes the screen.
                if (result.getStatus() == -3) {
                    showError(mBinding.loginNewYzmError, TextUtils.isEmpty(result.getMsg()) ? "登录失败" : result.getMsg());
                    return;
                }
                ToastUtils.showSingleToast(getApplicationContext(), "登录成功");
                finish();
            }
        });
        mViewModel.getAssocialNumberLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                mBinding.loginNewGoto.setEnabled(true);
                // Null means the bind failed, and the message shown comes from mViewModel.errorMsg
                // when it is set.
                hasBindingSuccess = s != null;
                if (s == null) {
                    showError(mBinding.loginNewYzmError, TextUtils.isEmpty(mViewModel.errorMsg) ? "绑定失败" : mViewModel.errorMsg);
                    return;
                }
                ToastUtils.showSingleToast(getApplicationContext(), "手机关联成功");
                // On success it submits task 2 to the ad service, emits login_success
                // synchronously and closes the screen.
                ARouterUtils.newAdverService().submitTask(2);
                LiveDataBus.get().with("login_success").setValue(null);
                finish();
            }
        });
    }

    private void showError(TextView errorView, String msg) {
        errorView.setText(msg);
        errorView.setVisibility(View.VISIBLE);
    }

    private void getVerifyCode() {
        String phone = LoginCoreUtil.getEditText(mBinding.loginNewPhone);
        // The phone is checked before the counting flag, so an invalid number shows its error even
        // while a countdown is running.
        if (!LoginCoreUtil.phoneNumOK(phone)) {
            showError(mBinding.loginNewPhoneError, "请输入正确的手机号");
            return;
        }
        if (isCodeCounting) {
            return;
        }
        // Set before the request is sent, so a second tap during the request is ignored.
        isCodeCounting = true;
        mBinding.getVerifyTv.refreshTime();
        Task task = new Task();
        task.setLoadingType("get_verify");
        task.setUsername(phone);
        task.setVerifyType(isBindPhone ? LoginActivity.SOCIAL_BIND_PHONE_VERIFY : LoginActivity.PHONE_LOGIN_VERIFY);
        mViewModel.begin(task);
    }

    private void gotoLogin() {
        String phone = LoginCoreUtil.getEditText(mBinding.loginNewPhone);
        String code = LoginCoreUtil.getEditText(mBinding.loginNewYzm);
        // Validation order is phone first, then code, and only the first error found is shown.
        if (!LoginCoreUtil.phoneNumOK(phone)) {
            showError(mBinding.loginNewPhoneError, "请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showError(mBinding.loginNewYzmError, "请输入验证码");
            return;
        }
        Task task = new Task();
        task.setUsername(phone);
        task.setCode(code);
        if (isBindPhone) {
            UserInfo userInfo = AccountManager.getInstance().getUserInfo();
            // With no user or account_type 3 the method returns silently; the button stays enabled
            // and nothing is sent.
            if (userInfo == null || userInfo.getAccount_type() == 3) {
                return;
            }
            // Stays disabled until the association observer re-enables it.
            mBinding.loginNewGoto.setEnabled(false);
            task.setLoadingType("associate_phone");
            task.setAccount_type(userInfo.getAccount_type());
            mViewModel.associate(task);
        } else {
            mBinding.loginNewGoto.setEnabled(false);
            task.setLoadingType("phone_number_login");
            mViewModel.begin(task);
        }
    }

    /**
     * 淘宝授权登录
     */
    private void gotoTaoBaoLogin() {
        // Success simply closes this screen; failure shows a toast and leaves the user here.
        ARouter.getInstance().navigation(IMallService.class).gotoLogin(LoginActivity.ONLY_TAOBAO_LOGIN, this, new MallCallback() {
            @Override
            public void onSuccess() {
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showSingleToast(getApplicationContext(), "淘宝授权失败");
            }
        }, true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.login_new_close) {
            finish();
        } else if (id == R.id.login_new_phone_close) {
            mBinding.loginNewPhone.setText("");
        } else if (id == R.id.login_new_yzm_close) {
            mBinding.loginNewYzm.setText("");
        } else if (id == R.id.get_verify_tv) {
            getVerifyCode();
        } else if (id == R.id.login_new_goto) {
            gotoLogin();
        } else if (id == R.id.login_new_user_agree) {
            NativeJumpUtil.jumpProtocalPage();
        } else if (id == R.id.login_new_other_way) {
            gotoTaoBaoLogin();
        }
    }

    @Override
    protected void onDestroy() {
        // Lets the countdown view release whatever it holds before the activity goes away.
        mBinding.getVerifyTv.cleanUp();
        // Only bind mode reports; the value is false unless the association observer saw a
        // non-null result.
        if (isBindPhone) {
            LiveDataBus.get().with("bind_phone_state").setValue(hasBindingSuccess);
        }
        super.onDestroy();
    }
}
