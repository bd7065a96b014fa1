/*
 * Shows a dialog that cannot be cancelled and asks a new user to log in through Taobao
 * authorization, with background and button images taken from the app config when present. The
 * login button passes control to the mall service's compat login with this fragment as the
 * MallCallback. On success the Taobao user is fetched and handed to the LoginViewModel shared with
 * the host activity. The dialog observes that view model's login result, and a result with user
 * info broadcasts login_success, requests the bind-phone or gender dialog, and dismisses this one.
 * ARouter injection in onCreate must come before onCreateView, which reads forceLogin.
 */
package com.ralrotix.account.main.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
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
import com.ralrotix.base.utils.GlideApp;
import com.ralrotix.base.utils.NativeJumpUtil;
import com.ralrotix.base.utils.ToastUtils;

/**
 * 淘宝授权页面
 */
@Route(path = "/account/NewPeopleAuthFragment")
public class NewPeopleDialogFragment extends DialogFragment implements View.OnClickListener, MallCallback {
    /**
     * Not injected in this class; onClick looks it up by route path on the first login tap and
     * keeps it for later taps.
     */
    IMallService service;
    private ImageView loginBtn;
    private ImageView closeBtn;
    LoginViewModel model;
    /**
     * Set only by the login-result observer, so on a fresh instance the exposure event reports it
     * as false.
     */
    private boolean needBindPhone;
    private ConfigBean configBean;
    /**
     * From the config switch; a phone binding is requested only when this and needBindPhone are
     * both true.
     */
    private boolean isNeedServeBindPhone;
    /**
     * Sent as "1"/"0" in every statistics event; false when the config or its switch block is
     * missing.
     */
    private boolean constraintAssociate;

    private ImageView loginBg;

    /**
     * When true the close button is hidden, and with setCancelable(false) the dialog can only
     * leave through login, failure, or the close_tao_bao_auth_dialog event.
     */
    @Autowired
    public boolean forceLogin;/*是否强制登录(非可选的)*/

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills forceLogin from the arguments; onCreateView relies on it for close-button
        // visibility and statistics.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initWindow();
    }

    private void initWindow() {
        // Applies the dialog enter and exit animation style to the window.
        getDialog().getWindow().setWindowAnimations(R.style.dialogGuildAnim);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.tao_bao_new_fragment_layout, container, true);
        loginBg = inflate.findViewById(R.id.new_people_bg_iv);
        loginBtn = inflate.findViewById(R.id.tv_login);
        closeBtn = inflate.findViewById(R.id.iv_close);
        TextView agreement = inflate.findViewById(R.id.new_people_user_agreen);
        // Index 9 is the first character after 《 in this 17-character text, and length − 1 = 16
        // stops before 》, so both offsets must change if the wording changes.
        SpannableString spannableString = new SpannableString("登录即代表您同意《省点花用户协议》");
        UnderlineSpan underlineSpan = new UnderlineSpan();
        // underline the agreement title, leaving out the closing bracket
        spannableString.setSpan(underlineSpan, 9, spannableString.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        agreement.setText(spannableString);
        agreement.setOnClickListener(this);
        // initConfig dereferences model, so this must run before that call.
        model = LoginActivity.obtainViewModel((FragmentActivity) getActivity());
        loginBtn.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
        if (getDialog().getWindow() != null) {
            // A transparent window background lets the layout's own artwork show without the
            // default dialog frame.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        // Back press and outside taps do not dismiss the dialog.
        setCancelable(false);
        // Must run before doStaticsView, which reports the constraintAssociate flag that this call
        // reads from config.
        initConfig();
        //曝光统计
        doStaticsView();
        return inflate;
    }

    /**
     * 初始化配置
     */
    private void initConfig() {
        // With a null config both switches stay false and the layout's default images remain.
        configBean = AppConfigInfo.getIntance().getConfig();
        if (configBean != null) {
            if (configBean.getConfig_switch() != null) {
                constraintAssociate = configBean.getConfig_switch().isConstraint_associate();
                isNeedServeBindPhone = configBean.getConfig_switch().isNewPeopleNeedBind();
            }
        }
        loginResultObserver = new Observer<LoginResult>() {
            @Override
            public void onChanged(@Nullable LoginResult loginResult) {
                // Results without user info are ignored, leaving the dialog open.
                if (loginResult == null) return;
                UserInfo info = loginResult.getUser_info();
                if (info == null) return;
                postLoginSuccessMsg();
                // Any account type other than 3 counts as needing a phone binding. For example,
                // type 1 with the server switch off still leads to the gender dialog.
                needBindPhone = info.getAccount_type() != 3;
                if (needBindPhone && isNeedServeBindPhone) {
                    LiveDataBus.get().with("show_bind_phone_dialog").setValue(null);
                } else {
                    LiveDataBus.get().with("show_gender_dialog").setValue(null);
                }
                // The state-loss variant avoids an exception if the result arrives after the
                // activity has saved its state.
                dismissAllowingStateLoss();
            }
        };
        // Tied to this fragment's lifecycle, so the observer is removed when the fragment is
        // destroyed.
        model.getLoginResultMutableLiveData().observe(this, loginResultObserver);
        closeBtn.setVisibility(forceLogin ? View.GONE : View.VISIBLE);
        // TaoBaoAuthDialogFragment observes the same key, so a single event closes whichever of
        // the two is showing.
        LiveDataBus.get().with("close_tao_bao_auth_dialog").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                dismissAllowingStateLoss();
            }
        });
        // Each image loads only when its URL is non-empty; otherwise the drawable set in the
        // layout stays.
        if (configBean != null && configBean.getUrls() != null) {
            String newPeopleBg = configBean.getUrls().getNewPeopleBg();
            String newPeopleBtnBg = configBean.getUrls().getNewPeopleBtnBg();
            if (!TextUtils.isEmpty(newPeopleBg)) {
                GlideApp.with(this)
                        .load(newPeopleBg)
                        .into(loginBg);
            }
            if (!TextUtils.isEmpty(newPeopleBtnBg)) {
                GlideApp.with(this)
                        .load(newPeopleBtnBg)
                        .into(loginBtn);
            }
        }
    }

    /**
     * 统计曝光情况
     */
    private void doStaticsView() {
        // The arguments are positional: forceLogin as an int, then needBindPhone and
        // constraintAssociate as "1"/"0" strings.
        StatisticsManager.get().doStatistics(
                "view",
                null,
                "register_taobao",
                forceLogin ? 1 : 0,
                needBindPhone ? "1" : "0",
                constraintAssociate ? "1" : "0",
                null,
                null,
                null,
                null,
                "0");
    }

    /**
     * 发送登录成功的消息
     */
    private void postLoginSuccessMsg() {
        // postValue delivers on a later main-thread pass, but the observer's setValue calls that
        // follow deliver at once. Listeners therefore see the bind-phone or gender event before
        // login_success.
        LiveDataBus.get().with("login_success").postValue(null);
    }

    @Override
    public void onFailure(int code, String message) {
        // A failed authorization sends "0" in the sixth slot and the error message in the tenth,
        // then closes the dialog.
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
        // Does not dismiss here; the dialog closes only when the view model's login result reaches
        // the observer.
        ARouter.getInstance().navigation(IMallService.class).getUser(new IGetTaobaoInfoListener() {
            @Override
            public void onSuccess(TaobaoUser taobaoUser) {
                if (model != null) {
                    model.taobaoLoginWay(taobaoUser);
                }
            }
        });
        //登录成功统计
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
     * This and the next three overrides forward lifecycle changes to the Sensors Data fragment
     * tracker after the super call.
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
            // An ARouter lookup by path that may still return null, in which case the tap only
            // records statistics.
            if (service == null) {
                service = (IMallService) ARouter.getInstance().build("/mall/provider/MallService").navigation();
            }
            if (service != null) {
                // Passing this as the MallCallback routes the authorization outcome to onSuccess
                // or onFailure above.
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
            // Posts floorGuide before dismissing, so its listeners run even though the dialog is
            // closing.
            LiveDataBus.get().with("floorGuide").postValue(null);
            dismissAllowingStateLoss();
        } else if (i == R.id.new_people_user_agreen) {
            NativeJumpUtil.jumpProtocalPage();
            //协议统计
            StatisticsManager.get().doStatistics("click",
                    "agreement",
                    "register_taobao",
                    forceLogin ? 1 : 0,
                    constraintAssociate ? "1" : "0",
                    null,
                    null,
                    null,
                    null,
                    null,
                    "1");
        }
        // Runs for every click, including ids matched by no branch above.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * Assigned in initConfig and kept as a field.
     */
    Observer<LoginResult> loginResultObserver;
}
