/*
 * Shows a dialog that binds a phone number to the logged-in account in two steps. The user types
 * an 11-character number and taps to request a code; typing a 4-character code then sends the
 * binding request through the LoginViewModel taken from the host activity. Results come back on
 * two LiveData streams observed in initObserver, and a non-null association result counts as
 * success and closes the dialog. ARouter fills the flags from arguments in onCreate, and clickType
 * picks the title and the statType tag sent with result statistics. On dismiss the dialog
 * broadcasts follow-up events over LiveDataBus and calls the view model's onDestroy.
 */
package com.ralrotix.account.main.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.socks.library.KLog;
import com.ralrotix.account.AccountManager;
import com.ralrotix.account.R;
import com.ralrotix.account.main.LoginActivity;
import com.ralrotix.account.main.LoginViewModel;
import com.ralrotix.account.widget.LoginButtonLayout;
import com.ralrotix.account.widget.LoginEditTextLayout;
import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.bean.ConfigBean;
import com.ralrotix.base.bean.LoginResult;
import com.ralrotix.base.bean.UserInfo;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.provider.IMallService;
import com.ralrotix.base.statistics.StatisticsManager;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.base.utils.ToastUtils;

/**
 * 用户绑定手机号
 */
@Route(path = "/account/BindingPhoneFragment")
public class BindPhoneDialogFragment extends DialogFragment implements View.OnClickListener {

    private TextView titleText;
    private TextView hintText;
    private TextView numberText;
    private ImageView closeBtn;
    private LoginEditTextLayout editTextLayout;
    private LoginButtonLayout loginButtonLayout;

    private TextView loginBtn;
    /**
     * Set from the association result; onDismiss reads it to tell bind_phone_state listeners
     * whether binding worked.
     */
    private boolean hasBindingSuccess;
    private Observer<String> associalNumberObserver;
    private Observer<String> getVerifyCodeObserver;

    private boolean constraintAssociate;
    private boolean needBindPhone;
    private ConfigBean configBean;
    private String phoneNumber;
    private String phoneCode;
    /**
     * Sent with every verify-code request.
     */
    private int verifyType = 2;
    private String statType;
    @Autowired
    public int clickType;
    private UserInfo mUserInfo;


    /**
     * Obtained from the hosting activity, so the same instance can be shared with LoginActivity;
     * onDismiss still calls its onDestroy.
     */
    LoginViewModel mViewModel;

    @Autowired
    IMallService service;

    @Autowired
    public boolean showGender = true;

    @Autowired
    public boolean forceLoginPhone;
    @Autowired
    public boolean forceLogin;

    @Autowired
    public String entryType;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which reads clickType and forceLoginPhone set by this
        // injection.
        ARouter.getInstance().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.binding_phone_login_layout, container);
        loginButtonLayout = view.findViewById(R.id.login_btn);
        editTextLayout = view.findViewById(R.id.et_input);
        numberText = view.findViewById(R.id.tv_number);
        titleText = view.findViewById(R.id.tv_title);
        hintText = view.findViewById(R.id.tv_hint);
        closeBtn = view.findViewById(R.id.iv_close);
        editTextLayout.setListener(new LoginEditTextLayout.OnInputListener() {
            @Override
            public void phoneNumberText(String text) {
                if (null == text) {
                    return;
                }
                phoneNumber = text;
                // The button is enabled only at exactly 11 characters; 10 or 12 keep it disabled,
                // and the characters themselves are not checked.
                if (!(text.length() == 11)){
                    loginButtonLayout.enableNumberLayout(false);
                } else {
                    loginButtonLayout.enableNumberLayout(true);
                }
            }

            @Override
            public void verifyCodeText(String text) {
                if (null == text) {
                    return;
                }
                phoneCode = text;
                // Reaching exactly four characters submits at once with no confirm button, and
                // deleting back down to four would submit again.
                if (text.length() == 4) {
                    login();
                }
            }
        });
        loginButtonLayout.setListener(new LoginButtonLayout.OnLoginListener() {
            @Override
            public void onGetCodeClick() {
                // Switches to code entry first, so numberText shows the number that is about to be
                // sent.
                showVerifyCodeStyle();
                getVerifyCode();
            }

            @Override
            public void onReSendClick() {
                // Clears the old code so that the next four characters typed trigger a fresh
                // submit.
                editTextLayout.resetToEmpty();
                editTextLayout.resetInputText();
                getVerifyCode();
            }
        });
        // Must be assigned before initObserver below, which subscribes to this view model's
        // LiveData.
        mViewModel = LoginActivity.obtainViewModel(getActivity());
        closeBtn.setOnClickListener(this);
        // Window features must be requested before the dialog's content is set, which is why this
        // is done while the view is still being built.
        if (null != getDialog().getWindow()) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawableResource(R.drawable.bg_fill_round_rect_two);
        }
        // Back presses and outside touches are ignored, which leaves the close button and a
        // successful binding as the shown ways out; when forceLoginPhone is set the close button
        // is hidden, so only success remains.
        setCancelable(false);
        closeBtn.setVisibility(forceLoginPhone ? View.GONE : View.VISIBLE);
        doStaticsView();
        initObserver();
        // For example, clickType 1 gives the withdrawal title and statType "2", clickType 2 gives
        // "4", and any other value, including the default 0, gives "3".
        if (clickType == 1) {
            titleText.setText("验证手机号提现");
            hintText.setVisibility(View.GONE);
            statType = "2";
        } else {
            titleText.setText("绑定手机号");
            hintText.setVisibility(View.VISIBLE);
            if (clickType == 2) {
                statType = "4";
            } else {
                statType = "3";
            }
        }
        return view;
    }

    private void initObserver() {
        associalNumberObserver = new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                KLog.i(s);
                // A null value means the association failed; any non-null string, even an empty
                // one, counts as success.
                hasBindingSuccess = s != null;
                if (null == s) {
                    StatisticsManager.get()
                            .doStatistics("view", "0", entryType, forceLogin ? 1 : 0, forceLoginPhone ? "1" : "0", null, null, null, null, mViewModel.errorMsg, "0");
                    StatisticsManager.get()
                            .doStatistics("view", "0", "register_bindphone_results", forceLogin ? 1 : 0, forceLoginPhone ? "1" : "0", null, null, null, null, mViewModel.errorMsg, "0", statType);
                } else {
                    ToastUtils.showSingleToast(getContext(), "手机关联成功");
                    // On success it submits task 2 to the ad service, logs the result, broadcasts
                    // login_success and closes, and closing in turn runs onDismiss.
                    ARouterUtils.newAdverService().submitTask(2);
                    StatisticsManager.get()
                            .doStatistics("view", "1", entryType, forceLogin ? 1 : 0, forceLoginPhone ? "1" : "0", null, null, null, null, null, "0");
                    StatisticsManager.get()
                            .doStatistics("view", "1", "register_bindphone_results", forceLogin ? 1 : 0, forceLoginPhone ? "1" : "0", null, null, null, null, null, "0", statType);
                    postLoginSuccessMsg();
                    dismissAllowingStateLoss();
                }
            }
        };
        getVerifyCodeObserver = new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // A null or empty value counts as a failed send.
                if (null != s && !s.isEmpty()) {
                    ToastUtils.showSingleToast(getContext(), "验证码发送成功");
                } else {
                    ToastUtils.showSingleToast(getContext(), "验证码发送失败");
                }
            }
        };
        mViewModel.getGetVerifyCodeLiveData().removeObserver(getVerifyCodeObserver);
        // Bound to this fragment's lifecycle, so callbacks stop once the fragment is destroyed.
        mViewModel.getGetVerifyCodeLiveData().observe(this, getVerifyCodeObserver);
        mViewModel.getAssocialNumberLiveData().removeObserver(associalNumberObserver);
        mViewModel.getAssocialNumberLiveData().observe(this, associalNumberObserver);
    }

    /**
     * 获取验证码
     */
    private void getVerifyCode() {
        Task task = new Task();
        task.setLoadingType("get_verify");
        task.setUsername(phoneNumber);
        task.setVerifyType(verifyType);
        // The result of this request arrives on getVerifyCodeLiveData.
        mViewModel.begin(task);
        StatisticsManager.get()
                .doStatistics("click", "get_code", entryType, forceLogin ? 1 : 0, forceLoginPhone ? "1" : "0", null, null, null, null, null, "0");
    }

    /**
     * 绑定手机号
     */
    private void login() {
        mUserInfo = AccountManager.getInstance().getUserInfo();
        // Nothing is sent when no user is stored or the account type is 3; the association
        // observer then never fires and the dialog stays open.
        if (null != mUserInfo && mUserInfo.getAccount_type() != 3) {
            Task task = new Task();
            task.setLoadingType("associate_phone");
            task.setAccount_type(mUserInfo.getAccount_type());
            task.setUsername(phoneNumber);
            task.setCode(phoneCode);
            // The outcome arrives on getAssocialNumberLiveData and is handled by
            // associalNumberObserver.
            mViewModel.associate(task);
        }
    }

    private void doStaticsView() {
        StatisticsManager.get()
                .doStatistics("view", null, "register_taobao", forceLogin ? 1 : 0, needBindPhone ? "1" : "0", constraintAssociate ? "1" : "0", null, null, null, null, "0");
    }


    private void postCloseAuthDialog() {
        // Posted with a null value, so listeners react to the event key alone.
        LiveDataBus.get().with("close_tao_bao_auth_dialog").postValue(null);
    }

    Observer<LoginResult> loginResultObserver;

    //手机号绑定成功
    private void postLoginSuccessMsg() {
        LiveDataBus.get().with("login_success").postValue(null);

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs before super.onDismiss; bind_phone_state uses setValue, so its observers run right
        // away, unlike the events posted with postValue.
        postCloseAuthDialog();//关闭授权弹框
        if (clickType == 1) {
            postBindingStateMsg();
        }
        super.onDismiss(dialog);
        // The gender prompt appears only on first launch and only while showGender is true.
        if (AppConfigInfo.getIntance().isFirstLaunch() && showGender) {
            LiveDataBus.get().with("show_gender_dialog").setValue(null);
        }
        if (null != mViewModel) {
            mViewModel.onDestroy();
        }
    }

    /**
     * 显示手机号登陆模式
     */
    private void showPhoneNumberStyle() {
        // Reverses showVerifyCodeStyle by hiding the number label and returning both layouts to
        // number entry.
        numberText.setVisibility(View.GONE);
        hintText.setVisibility(View.GONE);
        titleText.setText("绑定手机号");
        editTextLayout.showInputNumberLayout();
        loginButtonLayout.changeStyle(true);
    }

    /**
     * 显示验证码模式
     */
    private void showVerifyCodeStyle() {
        numberText.setVisibility(View.VISIBLE);
        hintText.setVisibility(View.GONE);
        numberText.setText(phoneNumber);
        titleText.setText("填写验证码");
        editTextLayout.showVerifyCodeLayout();
        editTextLayout.resetToEmpty();
        loginButtonLayout.changeStyle(false);
    }

    private void postBindingStateMsg() {
        // Only reached when clickType is 1; the value stays false unless a successful association
        // arrived.
        LiveDataBus.get().with("bind_phone_state").setValue(hasBindingSuccess);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        // This id is only tracked and returns early without any other action.
        if (id == R.id.tv_login) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (id == R.id.iv_close) {
            // Closing counts as a failed verification; when clickType is 1 it also stores a
            // bind-show date through AppUtils.
            ToastUtils.showSingleToast(getContext(), "手机验证失败！");
            dismissAllowingStateLoss();
            if (clickType == 1) {
                AppUtils.setBindShowDate();
            }
        }
        // Click tracking runs for every id that reaches here, including the close button.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each lifecycle override here calls super first and then forwards the event to the
        // Sensors Data fragment tracker.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
