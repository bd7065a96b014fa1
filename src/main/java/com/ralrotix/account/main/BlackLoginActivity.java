/*
 * Two-step phone login. A valid number sends a "get_verify" task, and a non-null verify-code
 * LiveData value swaps the phone panel for the code panel; typing a four-character code then sends
 * a "phone_number_login" task. Both tasks go through the LoginViewModel from
 * LoginActivity.obtainViewModel, and the activity reacts only through its two LiveData observers.
 * mPhone keeps the number the code was sent to, so later edits to the phone field do not change
 * which number logs in.
 */
package com.ralrotix.account.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.account.R;
import com.ralrotix.account.utils.LoginCoreUtil;
import com.ralrotix.account.widget.BlackVerifyLayout;
import com.ralrotix.base.base.BaseActivity;
import com.ralrotix.base.bean.LoginResult;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.utils.ToastUtils;
import com.ralrotix.base.widge.NewVerifyCodeTv;

import cn.jiguang.verifysdk.api.JVerificationInterface;

/**
 * 深色手机号登录页：先输手机号取验证码，再在四格输入框里输入验证码，输满即登录
 */
@Route(path = "/account/BlackLoginActivity")
public class BlackLoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 登录页已打开过，MainActivity 据此补发首页气泡事件后复位
     */
    public static boolean isOpenLogin = false;

    @Autowired
    public String oldPhone;
    @Autowired
    public boolean isJiGuangOpen;

    private EditText mPhoneEt;
    private View mPhoneRoot;
    private View mCodeRoot;
    private TextView mCodeTip;
    private TextView mErrorTv;
    private BlackVerifyLayout mVerifyLayout;
    private NewVerifyCodeTv mResendTv;
    private LoginViewModel mViewModel;
    private String mPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Static, so the flag outlives this activity.
        isOpenLogin = true;
        setContentView(R.layout.activity_black_login);
        // Injection must come before the oldPhone check below, or the prefill would always see
        // null.
        ARouter.getInstance().inject(this);
        mViewModel = LoginActivity.obtainViewModel(this);
        mPhoneEt = findViewById(R.id.black_login_phone);
        mPhoneRoot = findViewById(R.id.black_login_phone_root);
        mCodeRoot = findViewById(R.id.black_login_code_root);
        mCodeTip = findViewById(R.id.black_login_code_tip);
        mErrorTv = findViewById(R.id.black_login_error);
        mVerifyLayout = findViewById(R.id.black_login_verify);
        mResendTv = findViewById(R.id.black_login_resend);
        findViewById(R.id.black_login_close).setOnClickListener(this);
        findViewById(R.id.black_login_get_code).setOnClickListener(this);
        mResendTv.setOnClickListener(this);
        if (!TextUtils.isEmpty(oldPhone)) {
            mPhoneEt.setText(oldPhone);
        }
        mVerifyLayout.setListener(new BlackVerifyLayout.OnInputListener() {
            @Override
            public void verifyCodeText(String text) {
                // Only exactly four characters log in; e.g. "123" waits and "1234" sends the task.
                if (text != null && text.length() == 4) {
                    login(text);
                }
            }
        });
        initObserver();
    }

    private void initObserver() {
        mViewModel.getGetVerifyCodeLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // A null value means the send failed: the resend button is reset and marked timed
                // out so a tap on it is accepted at once.
                if (s == null) {
                    ToastUtils.showSingleToast(getApplicationContext(), "验证码发送失败");
                    mResendTv.resetState("重新获取");
                    mResendTv.setIsTimeOut(true);
                    return;
                }
                mPhoneRoot.setVisibility(View.GONE);
                mCodeRoot.setVisibility(View.VISIBLE);
                mCodeTip.setText("验证码已发送至 " + mPhone);
                // Focus moves to the code input so typing can start without a tap.
                mVerifyLayout.inputView.requestFocus();
            }
        });
        mViewModel.getLoginResultMutableLiveData().observe(this, new Observer<LoginResult>() {
            @Override
            public void onChanged(@Nullable LoginResult result) {
                if (result == null) {
                    return;
                }
                // Status -3 keeps the user on the page with the server message, or a default, and
                // empties the code boxes for another try. Any other non-null result is treated as
                // success.
                if (result.getStatus() == -3) {
                    mErrorTv.setText(TextUtils.isEmpty(result.getMsg()) ? "登录失败" : result.getMsg());
                    mErrorTv.setVisibility(View.VISIBLE);
                    mVerifyLayout.resetToEmpty();
                    mVerifyLayout.resetInputText();
                    return;
                }
                ToastUtils.showSingleToast(getApplicationContext(), "登录成功");
                if (isJiGuangOpen) {
                    // 从一键登录授权页进入，登录成功后一并关闭授权页
                    JVerificationInterface.dismissLoginAuthActivity();
                }
                finish();
            }
        });
    }

    private void sendCode() {
        String phone = LoginCoreUtil.getEditText(mPhoneEt);
        // An invalid number stops here: nothing is sent, and neither the panels nor the timer
        // change.
        if (!LoginCoreUtil.phoneNumOK(phone)) {
            ToastUtils.showSingleToast(getApplicationContext(), "请输入正确的手机号");
            return;
        }
        // mPhone is set only after validation, so it always holds a number that passed phoneNumOK.
        mPhone = phone;
        mErrorTv.setVisibility(View.GONE);
        mResendTv.refreshTime();
        Task task = new Task();
        task.setLoadingType("get_verify");
        task.setUsername(phone);
        // Shares the PHONE_LOGIN_VERIFY type constant with LoginActivity.
        task.setVerifyType(LoginActivity.PHONE_LOGIN_VERIFY);
        mViewModel.begin(task);
    }

    private void login(String code) {
        mErrorTv.setVisibility(View.GONE);
        Task task = new Task();
        task.setLoadingType("phone_number_login");
        // The number comes from mPhone, not the field, so it is the one the code went to.
        task.setUsername(mPhone);
        task.setCode(code);
        mViewModel.begin(task);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.black_login_close) {
            finish();
        } else if (id == R.id.black_login_get_code) {
            sendCode();
        } else if (id == R.id.black_login_resend) {
            // Taps before the resend view reports timed out are ignored; after that, the code
            // boxes are cleared before a new code is requested.
            if (mResendTv.isTimeOut()) {
                mVerifyLayout.resetToEmpty();
                mVerifyLayout.resetInputText();
                sendCode();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The resend view is cleaned up before the base teardown.
        mResendTv.cleanUp();
        super.onDestroy();
    }
}
