/*
 * Shows a Taobao authorization dialog that cannot be cancelled, with a text login button and no
 * configurable artwork or agreement link. A login tap starts the mall service's compat login with
 * this fragment as the MallCallback. On success the Taobao user is passed to the LoginViewModel
 * shared with the host activity. The dialog watches that view model's login result, announces
 * login_success, and asks for the bind-phone or gender dialog based on account type alone, then
 * dismisses itself. ARouter injection in onCreate supplies the service and forceLogin before the
 * view is built.
 */
package com.ralrotix.account.main.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ralrotix.account.R;
import com.ralrotix.account.main.LoginActivity;
import com.ralrotix.account.main.LoginViewModel;
import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.bean.ConfigBean;
import com.ralrotix.base.bean.LoginResult;
import com.ralrotix.base.bean.TaobaoUser;
import com.ralrotix.base.bean.UserInfo;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.base.callback.IGetTaobaoInfoListener;
import com.ralrotix.base.callback.MallCallback;
import com.ralrotix.base.provider.IMallService;
import com.ralrotix.base.statistics.StatisticsManager;
import com.ralrotix.base.utils.ToastUtils;

/**
 * 淘宝授权页面
 */
@Route(path = "/account/TaoBaoAuthFragment")
public class TaoBaoAuthDialogFragment extends DialogFragment implements View.OnClickListener, MallCallback {
    /**
     * Injected by ARouter in onCreate; onClick looks it up again by route path if injection left
     * it null.
     */
    @Autowired
    IMallService service;
    private TextView loginBtn;
    private ImageView closeBtn;
    LoginViewModel model;
    /**
     * Written only inside the login-result observer, so the exposure event sees its earlier value,
     * false on a new instance.
     */
    private boolean needBindPhone;
    private ConfigBean configBean;
    private boolean constraintAssociate;

    /**
     * Hides the close button when true; with cancelling disabled the dialog then closes only on
     * login, failure, or the shared close event.
     */
    @Autowired
    public boolean forceLogin;/*是否强制登录(非可选的)*/

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede onCreateView, which reads forceLogin and may use service.
        ARouter.getInstance().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.tao_bao_auth_fragment_layout, container, true);
        loginBtn = inflate.findViewById(R.id.tv_login);
        closeBtn = inflate.findViewById(R.id.iv_close);
        // initConfig registers an observer on model, so it must be assigned first.
        model = LoginActivity.obtainViewModel(getActivity());
        loginBtn.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
        if (getDialog().getWindow() != null) {
            // A transparent window background removes the default dialog frame around the layout.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        setCancelable(false);
        // Runs before doStaticsView so the exposure event carries the configured
        // constraintAssociate value.
        initConfig();
        //曝光统计
        doStaticsView();
        return inflate;
    }

    /**
     * 初始化配置
     */
    private void initConfig() {
        // Without a config or its switch block, constraintAssociate stays false.
        configBean = AppConfigInfo.getIntance().getConfig();
        if (configBean != null) {
            if (configBean.getConfig_switch() != null) {
                constraintAssociate = configBean.getConfig_switch().isConstraint_associate();
            }
        }
        loginResultObserver = new Observer<LoginResult>() {
            @Override
            public void onChanged(@Nullable LoginResult loginResult) {
                // Null results, or results without user info, leave the dialog open.
                if (loginResult == null) return;
                UserInfo info = loginResult.getUser_info();
                if (info == null) return;
                postLoginSuccessMsg();
                // Unlike the new-people dialog, no config switch applies here. Every account type
                // other than 3 gets the bind-phone request.
                needBindPhone = info.getAccount_type() != 3;
                if (needBindPhone) {
                    LiveDataBus.get().with("show_bind_phone_dialog").setValue(null);
                } else {
                    LiveDataBus.get().with("show_gender_dialog").setValue(null);
                }
                // Dismissing with state loss allowed tolerates a result that arrives after
                // onSaveInstanceState.
                dismissAllowingStateLoss();
            }
        };
        // Observation ends automatically when this fragment is destroyed.
        model.getLoginResultMutableLiveData().observe(this, loginResultObserver);
        closeBtn.setVisibility(forceLogin ? View.GONE : View.VISIBLE);
        // Shares this key with NewPeopleDialogFragment, so one post closes either dialog.
        LiveDataBus.get().with("close_tao_bao_auth_dialog").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * 统计曝光情况
     */
    private void doStaticsView() {
        // Positional arguments: event type, a null action, page name, forceLogin as an int, then
        // the two flags as "1"/"0".
        StatisticsManager.get().doStatistics("view", null, "register_taobao",
                forceLogin ? 1 : 0,
                needBindPhone ? "1" : "0",
                constraintAssociate ? "1" : "0"
                , null, null, null, null, "0");
    }

    /**
     * 发送登录成功的消息
     */
    private void postLoginSuccessMsg() {
        // Delivery is deferred to the main thread, after the dialog-choice events that the
        // observer sets synchronously.
        LiveDataBus.get().with("login_success").postValue(null);
    }

    @Override
    public void onFailure(int code, String message) {
        // Shows a toast and records the failure with the error message in the tenth slot before
        // closing.
        ToastUtils.showSingleToast(getContext(), "哎呀～淘宝授权失败");
        StatisticsManager.get().doStatistics("view",
                "0",
                "register_results",
                forceLogin ? 1 : 0,
                constraintAssociate ? "1" : "0",
                "0",
                null,
                null,
                null,
                message,
                "0");
        dismissAllowingStateLoss();
    }

    @Override
    public void onSuccess() {
        // The dialog stays open here; it closes when taobaoLoginWay leads to a login result that
        // the observer receives.
        ARouter.getInstance().navigation(IMallService.class).getUser(new IGetTaobaoInfoListener() {
            @Override
            public void onSuccess(TaobaoUser taobaoUser) {
                if (model != null) {
                    model.taobaoLoginWay(taobaoUser);
                }
            }
        });
        // Result slot "1" marks success, where onFailure sends "0".
        StatisticsManager.get().doStatistics("view",
                "0",
                "register_results",
                forceLogin ? 1 : 0,
                constraintAssociate ? "1" : "0",
                "1",
                null,
                null,
                null,
                null,
                "0");
    }


    /**
     * These tracking overrides call super first and then report the lifecycle change to Sensors
     * Data.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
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

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_login) {
            // Covers the case where injection found no service.
            if (service == null) {
                service = (IMallService) ARouter.getInstance().build("/mall/provider/MallService").navigation();
            }
            if (service != null) {
                // This fragment receives the authorization outcome through onSuccess or onFailure.
                service.gotoCompatLogin(3, getActivity(), this, false);
            }
            StatisticsManager.get().doStatistics("click",
                    "to_register",
                    "register_taobao",
                    forceLogin ? 1 : 0,
                    constraintAssociate ? "1" : "0",
                    null,
                    null,
                    null,
                    null,
                    null,
                    "0");
        } else if (i == R.id.iv_close) {
            // floorGuide is posted before the dialog closes, so its listeners are notified even
            // when the user skips login.
            LiveDataBus.get().with("floorGuide").postValue(null);
            dismissAllowingStateLoss();
        }
        // Every click is tracked, whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * Set in initConfig and held for the fragment's lifetime.
     */
    Observer<LoginResult> loginResultObserver;
}
