/*
 * Shows the linked Taobao nickname and, on tap, calls the account service's taoBaoUnBind.
 * untie_code 1 counts as success: the returned user info is saved with the current access token
 * copied onto it, and the page closes. Any other code, or a load failure, re-enables the button
 * and shows a toast. UI updates from the callbacks go through ThreadUtils.runInUIThread, while the
 * user info is saved on whichever thread delivers the callback.
 */
package com.ralrotix.account.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrotix.account.AccountManager;
import com.ralrotix.account.R;
import com.ralrotix.account.bean.TbUnBindBean;
import com.ralrotix.base.base.BaseActivity;
import com.ralrotix.base.bean.UserInfo;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.base.utils.ToastUtils;
import com.ralrotix.base.widge.CommonNorToolbar;

/**
 * 解除淘宝绑定（设置页已绑定淘宝时进入）
 */
@Route(path = "/account/UnBindTbActivity")
public class UnBindTbActivity extends BaseActivity {
    private TextView mUnBindBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_un_bind_tb);
        CommonNorToolbar toolbar = findViewById(R.id.un_bind_tb_toolbar);
        toolbar.setTitle("解绑淘宝");
        toolbar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The nickname part is left blank when there is no user or the nickname is null.
        UserInfo userInfo = AccountManager.getInstance().getUserInfo();
        ((TextView) findViewById(R.id.un_bind_tb_nick)).setText("已绑定淘宝账号："
                + (userInfo == null || userInfo.getTaobao_nick_name() == null ? "" : userInfo.getTaobao_nick_name()));
        mUnBindBtn = findViewById(R.id.un_bind_tb_btn);
        mUnBindBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unBind();
            }
        });
    }

    private void unBind() {
        // Disabled so repeated taps cannot send more unbind requests; only the failure paths
        // enable it again.
        mUnBindBtn.setEnabled(false);
        ARouterUtils.newAccountService().taoBaoUnBind(new LoadDataCallback() {
            @Override
            public void onLoadingSuccess(Object data) {
                // The cast assumes this callback always receives a TbUnBindBean.
                final TbUnBindBean bean = (TbUnBindBean) data;
                if (bean.getUntie_code() == 1 && bean.getUser_info() != null) {
                    // The current stored access token is copied onto the returned user info before
                    // saving, so the token is carried over into the stored user.
                    bean.getUser_info().setAccess_token(AccountManager.getInstance().getAccessToken());
                    AccountManager.getInstance().saveUserInfo(bean.getUser_info());
                }
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        // Re-reads the same code on the UI thread: 1 shows success and closes,
                        // anything else shows the server's message or a default.
                        if (bean.getUntie_code() == 1) {
                            ToastUtils.showSingleToast(getApplicationContext(), "解绑成功");
                            finish();
                        } else {
                            mUnBindBtn.setEnabled(true);
                            ToastUtils.showSingleToast(getApplicationContext(),
                                    TextUtils.isEmpty(bean.getUntie_fail_msg()) ? "解绑失败" : bean.getUntie_fail_msg());
                        }
                    }
                });
            }

            @Override
            public void onLoadingFailed(final String failMessage) {
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        mUnBindBtn.setEnabled(true);
                        // The failure text from the service is shown as it is.
                        ToastUtils.showSingleToast(getApplicationContext(), failMessage);
                    }
                });
            }
        });
    }
}
