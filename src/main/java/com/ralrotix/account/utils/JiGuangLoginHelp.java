/*
 * Runs a one-tap phone-number login through the JVerificationInterface SDK and passes the result
 * to the app's own login backend. jiGuangLogin first checks that verification is available. It
 * then installs the full-screen page built by getFullScreenPortraitConfig and opens the auth page.
 * On code 6000 the returned content goes out as the username of a phone_number_login Task through
 * LoginRemoteDataSource. A good server reply saves the session, closes the page and may forward to
 * an action, while a bad reply only shows a toast; any other SDK code closes the page and reports
 * failure to the caller's listener.
 */
package com.ralrotix.account.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.ralrotix.account.AccountManager;
import com.ralrotix.account.R;
import com.ralrotix.account.data.LoginRemoteDataSource;
import com.ralrotix.base.bean.Action;
import com.ralrotix.base.bean.LoginResult;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.base.utils.ToastUtils;
import com.ralrotix.base.utils.ViewUtil;

public class JiGuangLoginHelp {
    /**
     * The listener hears only of failures that happen before the server step; a rejected server
     * login shows a toast and never reaches it. It may be null.
     */
    public void jiGuangLogin(final LoadDataCallback onJGLoginFailListener) {
        final Context context= ContextUtil.get().getContext();
        // When one-tap verification is not available on this device, the caller is told at once
        // with an empty message and no page is opened.
        if (!JVerificationInterface.checkVerifyEnable(context)) {
            if (onJGLoginFailListener != null) {
                onJGLoginFailListener.onLoadingFailed("");
            }
            return;
        }
        // The UI config is set before loginAuth so the auth page opens with this layout.
        JVerificationInterface.setCustomUIWithConfig(getFullScreenPortraitConfig());
        LoginSettings loginSettings = new LoginSettings();
        // With auto-finish off the auth page stays open after a result; the server-success branch
        // and the non-6000 branch below close it themselves with dismissLoginAuthActivity.
        loginSettings.setAutoFinish(false);
        loginSettings.setTimeout(15000);
        loginSettings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
            }
        });
        JVerificationInterface.loginAuth(context, loginSettings, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator) {
                // Only code 6000 goes on to the server login, with content passed as the username
                // and numType set to 3; every other code takes the else branch.
                if (code == 6000) {
                    final Task task = new Task();
                    task.setLoadingType("phone_number_login");
                    task.setNumType(3);
                    task.setUsername(content);

                    LoginRemoteDataSource loginRemoteDataSource = new LoginRemoteDataSource();
                    loginRemoteDataSource.beginTask(task, new LoadDataCallback() {

                        @Override
                        public void onLoadingSuccess(Object result) {
                            final LoginResult loginResult = (LoginResult) result;
                            // A null result or a status other than 1 is a failed login: nothing
                            // is saved.
                            if (loginResult == null || loginResult.getStatus() != 1) {
                                // Calls this callback's own onLoadingFailed, so a rejected reply
                                // gets the same toast as a transport failure, using the server
                                // message when there is one.
                                onLoadingFailed(loginResult == null ? "" : loginResult.getMsg());
                                return;
                            }
                            // The session is saved on the calling thread before anything is posted
                            // to the UI thread.
                            ARouterUtils.newAccountService().saveNewLoginResult(
                                    loginResult.getAccess_token(),
                                    loginResult.getSecond_auth_url(),
                                    loginResult.getUser_info(),
                                    true);

                            ThreadUtils.runInUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showSysToast("登录成功");
                                    JVerificationInterface.dismissLoginAuthActivity();

                                    // With a forward action, its JSON is passed to comSkip and
                                    // keep-old-logic is saved as false; without one it is saved as
                                    // true. The gender notice runs in both cases.
                                    Action actionData = loginResult.getForward_action();
                                    if (actionData != null) {
                                        ARouterUtils.newIMainService().comSkip(context, GsonUtil.toJson(actionData));
                                        AppUtils.saveKeepOldLogic(false);
                                    } else {
                                        AppUtils.saveKeepOldLogic(true);
                                    }
                                    AppUtils.notiGenderDialog();
                                }
                            });
                        }

                        @Override
                        public void onLoadingFailed(final String msg) {
                            ThreadUtils.runInUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    // An empty or null message falls back to the default failure
                                    // text. The auth page is left open here and the caller's
                                    // listener is not called.
                                    ToastUtils.showSingleToast(context, TextUtils.isEmpty(msg) ? "登陆失败！" : msg);
                                }
                            });
                        }
                    });
                } else {
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            // When AccountManager reports a new login, the callback stops here:
                            // the page is not dismissed and the caller's listener is not called.
                            if (AccountManager.getInstance().isNewLogin()) {
                                return;
                            }
                            JVerificationInterface.dismissLoginAuthActivity();
                            if (onJGLoginFailListener != null) {
                                onJGLoginFailListener.onLoadingFailed("");
                            }
                        }
                    });
                }
            }
        });

    }
    /**
     * Builds the auth page layout: hidden navigation bar and slogan, logo and number placed down
     * the page, a styled login button, privacy text linking one user agreement, and a text link
     * below the button for code-based login.
     */
    private JVerifyUIConfig getFullScreenPortraitConfig() {
        final Context context = ContextUtil.get().getContext();
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
        builder.setNavHidden(true);
        builder.setStatusBarTransparent(true);
        builder.setSloganHidden(true);
        builder.setLogoOffsetY(144);
        builder.setNumFieldOffsetY(231);
        builder.setPrivacyState(true);
        builder.setLogoImgPath("ic_launch");
        builder.setNavTransparent(true);
        builder.setCheckedImgPath(null);
        builder.setNumberColor(0xff333333);
        builder.setNumberSize(16);
        builder.setLogBtnImgPath("selector_btn_normal");
        builder.setLogBtnTextColor(0xfffce7c9);
        builder.setLogBtnText("本机号码一键登录");
        builder.setLogBtnTextSize(15);
        builder.setLogBtnTextBold(true);
        builder.setLogBtnOffsetY(302);
        builder.setLogBtnWidth(315);
        builder.setLogBtnHeight(44);
        builder.setNeedStartAnim(false);
        builder.setNeedCloseAnim(false);
        builder.setPrivacyCheckboxHidden(true);
        builder.setAppPrivacyColor(0xff999999, 0xffb38649);
        builder.setAppPrivacyOne("用户协议", "https://agreement.example/frontend_service/common?appid=3&funid=5&isapp=1");
        // The four strings frame the agreement name set by setAppPrivacyOne; the third is empty
        // and the last adds a second line about the carrier service.
        builder.setPrivacyText("登录即代表您已同意《","》及《","","》\n本机号码认证服务由运营商为您提供");
        builder.setPrivacyCheckboxHidden(true);
        builder.setPrivacyTextCenterGravity(true);
        builder.setPrivacyOffsetY(24);
        builder.setPrivacyTextSize(11);
        builder.setPrivacyTextWidth(1000);
        builder.setPrivacyNavTitleTextColor(0xff000000);
        builder.setPrivacyNavColor(0xffffffff);
        builder.setPrivacyStatusBarColorWithNav(true);
        // This ImageView is set as the back button of the agreement page opened from the privacy
        // text.
        ImageView returnImage=new ImageView(context);
        returnImage.setBackgroundResource(R.drawable.ic_back_black);
        builder.setPrivacyNavReturnBtn(returnImage);
        // The custom text is top-aligned, centred horizontally and pushed down 367 dp, converted
        // to pixels by ViewUtil.dip2px.
        RelativeLayout.LayoutParams layoutParamsOne=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsOne.setMargins(0, ViewUtil.dip2px(367),0, 0);
        layoutParamsOne.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
        layoutParamsOne.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        TextView textView=new TextView(context);
        textView.setText("使用验证码登录");
        textView.setTextSize(15);
        textView.setTextColor(0xffb3b3b3);
        textView.setLayoutParams(layoutParamsOne);
        // Tapping the text calls launchBlackLogin with the context the SDK passes to the click
        // callback, not the one captured above.
        builder.addCustomView(textView, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                ARouterUtils.launchBlackLogin(null,true,context);
            }
        });

        return builder.build();
    }
}
