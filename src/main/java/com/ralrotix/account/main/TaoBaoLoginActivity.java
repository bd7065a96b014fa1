/*
 * Login page that authorises through Taobao and acts as its own MallCallback. The login button
 * asks IMallService for a compat login. On success it fetches the Taobao user and passes it to the
 * LoginViewModel's taobaoLoginWay. The view model's login result then drives the ending: it
 * broadcasts login_success, then either show_bind_phone_dialog or show_gender_dialog, and closes
 * the page. forceLogin turns off the back button.
 */
package com.ralrotix.account.main;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.account.R;
import com.ralrotix.account.databinding.ActivityTaoBaoAuthLoginBinding;
import com.ralrotix.base.base.BaseActivity;
import com.ralrotix.base.bean.LoginResult;
import com.ralrotix.base.bean.TaobaoUser;
import com.ralrotix.base.bean.UserInfo;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.base.callback.IGetTaobaoInfoListener;
import com.ralrotix.base.callback.MallCallback;
import com.ralrotix.base.provider.IMallService;
import com.ralrotix.base.utils.NativeJumpUtil;
import com.ralrotix.base.utils.ToastUtils;

/**
 * 淘宝授权登录专用页（TaoBaoAuthDialogFragment 的整页版本）
 */
@Route(path = "/account/TaoBaoLoginActivity")
public class TaoBaoLoginActivity extends BaseActivity implements View.OnClickListener, MallCallback {
    @Autowired
    public boolean forceLogin;/*是否强制登录(非可选的)*/

    private ActivityTaoBaoAuthLoginBinding mBinding;
    private LoginViewModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_tao_bao_auth_login);
        // Injection fills forceLogin, which is read only in onBackPressed.
        ARouter.getInstance().inject(this);
        model = LoginActivity.obtainViewModel(this);
        mBinding.tvLogin.setOnClickListener(this);
        mBinding.tvGoProtocol.setOnClickListener(this);
        model.getLoginResultMutableLiveData().observe(this, new Observer<LoginResult>() {
            @Override
            public void onChanged(@Nullable LoginResult loginResult) {
                // The page closes only when both the result and its user info are present;
                // otherwise it stays open.
                if (loginResult == null) return;
                UserInfo info = loginResult.getUser_info();
                if (info == null) return;
                // login_success uses postValue, which delivers later on the main thread, while the
                // dialog channel below uses setValue, which delivers at once. The dialog event
                // therefore reaches observers before login_success does.
                LiveDataBus.get().with("login_success").postValue(null);
                // account_type 3 leads to the gender dialog; every other type leads to the
                // bind-phone dialog.
                if (info.getAccount_type() != 3) {
                    LiveDataBus.get().with("show_bind_phone_dialog").setValue(null);
                } else {
                    LiveDataBus.get().with("show_gender_dialog").setValue(null);
                }
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_login) {
            IMallService service = ARouter.getInstance().navigation(IMallService.class);
            // If the mall service cannot be resolved, the tap does nothing.
            if (service != null) {
                service.gotoCompatLogin(3, this, this, false);
            }
        } else if (i == R.id.tv_go_protocol) {
            NativeJumpUtil.jumpProtocalPage();
        }
    }

    @Override
    public void onSuccess() {
        // Only the success path of getUser is handled here; the view model's login result then
        // closes the page.
        ARouter.getInstance().navigation(IMallService.class).getUser(new IGetTaobaoInfoListener() {
            @Override
            public void onSuccess(TaobaoUser taobaoUser) {
                if (model != null) {
                    model.taobaoLoginWay(taobaoUser);
                }
            }
        });
    }

    @Override
    public void onFailure(int code, String message) {
        // Authorisation failure closes the page even when forceLogin is set.
        ToastUtils.showSingleToast(getApplicationContext(), "哎呀～淘宝授权失败");
        finish();
    }

    @Override
    public void onBackPressed() {
        // 强制登录时不能返回
        if (forceLogin) {
            return;
        }
        // The floorGuide event is posted only on a back press that is allowed, so it never fires
        // when forceLogin is set.
        LiveDataBus.get().with("floorGuide").postValue(null);
        super.onBackPressed();
    }
}
