/*
 * Implements IMallService as an ARouter provider; most of its mallType switches act only on 2,
 * passing the work to TaobaoUtils, and treat 3 and other values as no-ops or false. Login and
 * association chain three steps: TaobaoUtils.goTaoBaoLogin, then getUser to copy the AlibcLogin
 * session into a TaobaoUser, then an IAccountService call. gotoNewAssociate skips the login step
 * when isHavedAuthTb is true. gotoCompatLogin uses getLoginMode plus the loginType and switches in
 * AppConfigInfo's config to pick between the phone, one-click, membership-dialog and mall-login
 * paths. upOrderCallBack reports a finished purchase through MallRemoteDataSource.
 */
package com.ralrotix.mall.provider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.DialogFragment;

import com.ali.auth.third.core.model.Session;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.socks.library.KLog;
import com.ralrotix.base.base.BaseDialog;
import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.bean.ConfigBean;
import com.ralrotix.base.bean.LoginResult;
import com.ralrotix.base.bean.TaobaoUser;
import com.ralrotix.base.callback.IGetTaobaoInfoListener;
import com.ralrotix.base.callback.MallCallback;
import com.ralrotix.base.callback.MallCallbackTwo;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.provider.IAccountService;
import com.ralrotix.base.provider.IMainService;
import com.ralrotix.base.provider.IMallService;
import com.ralrotix.base.provider.IWebService;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.RSAUtils;
import com.ralrotix.base.utils.ToastUtils;
import com.ralrotix.mall.data.MallRemoteDataSource;
import com.ralrotix.mall.detail.fragment.LoginResultDialogFragment;
import com.ralrotix.mall.detail.view.WebLoadingDialog;
import com.ralrotix.mall.utils.TaobaoUtils;

import org.json.JSONObject;

@Route(path = "/mall/provider/MallService")
public class MallService implements IMallService {

    @Override
    public boolean isGotoAutoRecord(Activity activity, String launchParamsStr) {
        // Returns true only when the launchParams object inside launchParamsStr has
        // mustRelationRecord true and the account service reports isNeedRecord; gotoAuthRecord
        // then runs on the provider ARouter resolves for this route. Malformed JSON or a missing
        // launchParams object ends in the catch and returns false.
        try {
            JSONObject jsonObject = new JSONObject(launchParamsStr).optJSONObject("launchParams");
            boolean mustRelationRecord = jsonObject.optBoolean("mustRelationRecord", false);
            boolean mustReAuth = ARouterUtils.newAccountService().isNeedRecord();
            if (mustRelationRecord && mustReAuth) {
                ((IMallService) ARouter.getInstance().build("/mall/provider/MallService").navigation()).gotoAuthRecord(activity);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void gotoAuthRecord(final Activity activity) {
        // Associates with record type 1. On success a non-empty second_auth_url sends the user to
        // the web module's auth activity, and only otherwise is the login result saved and a toast
        // shown. Failures, including a result that is not a LoginResult, are only logged.
        gotoNewAssociate(activity, 1, new LoadDataCallback() {
            @Override
            public void onLoadingSuccess(Object result) {
                try {
                    LoginResult loginResult = (LoginResult) result;
                    if (!TextUtils.isEmpty(loginResult.getSecond_auth_url())) {
                        ((IWebService) ARouter.getInstance().build("/web/provider/WebService").navigation()).launchTBAutoActivity(activity, loginResult.getSecond_auth_url());
                    } else {
                        ARouterUtils.newAccountService().saveNewLoginResult(loginResult.getAccess_token(),
                                loginResult.getSecond_auth_url(), loginResult.getUser_info(), true);
                        ToastUtils.showSingleToast(activity.getApplicationContext(), "授权成功！");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    KLog.e("饿了么，口碑授权失败");
                }
            }

            @Override
            public void onLoadingFailed(String err) {
                KLog.e("饿了么，口碑授权失败");
            }
        });
    }

    @Override
    public void gotoNewAssociate(final Activity activity, LoadDataCallback loadDataCallback) {
        // Uses record type -1; gotoAuthRecord is the caller here that passes 1.
        gotoNewAssociate(activity, -1, loadDataCallback);
    }

    @Override
    public void gotoNewAssociate(final Activity activity, final int recordType, final LoadDataCallback loadDataCallback) {
        // An existing authorization goes straight to the session snapshot; otherwise the mall
        // login runs first and getUser follows its success. If ARouter yields no account service,
        // loadDataCallback receives no call; only a login failure reports onLoadingFailed.
        if (ARouterUtils.newAccountService().isHavedAuthTb()) {
            getUser(new IGetTaobaoInfoListener() {
                @Override
                public void onSuccess(TaobaoUser taobaoUser) {
                    IAccountService accountService = (IAccountService) ARouter.getInstance().build("/account/provider/AccountServiceImp").navigation();
                    if (accountService != null && taobaoUser != null) {
                        accountService.gotoNewAssociate(taobaoUser, recordType, loadDataCallback);
                    }
                }
            });
        } else {
            TaobaoUtils.goTaoBaoLogin(activity, new MallCallback() {
                @Override
                public void onSuccess() {
                    getUser(new IGetTaobaoInfoListener() {
                        @Override
                        public void onSuccess(TaobaoUser taobaoUser) {
                            IAccountService accountService = (IAccountService) ARouter.getInstance().build("/account/provider/AccountServiceImp").navigation();
                            if (accountService != null && taobaoUser != null) {
                                accountService.gotoNewAssociate(taobaoUser, recordType, loadDataCallback);
                            }
                        }
                    });
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    if (loadDataCallback != null)
                        loadDataCallback.onLoadingFailed(msg);
                }
            });

        }


    }

    @Override
    public void gotoLogin(final int mallType, final Activity activity, final MallCallback callback) {
        gotoLogin(mallType, activity, callback, false);
    }

    @Override
    public void gotoLogin(final int mallType, final Activity activity, final MallCallback callback, final boolean isReturnCallback) {
        // With the mall app installed, type 2 logs in, reads the session through getUser and signs
        // in via gotoLoginWithTaoBao; type 3 only runs the mall login with the caller's callback;
        // any other type does nothing.
        if (AppUtils.isHaveTaoBao()) {
            switch (mallType) {
                case 2:
                    TaobaoUtils.goTaoBaoLogin(activity, new MallCallback() {
                        @Override
                        public void onSuccess() {
                            getUser(new IGetTaobaoInfoListener() {
                                @Override
                                public void onSuccess(TaobaoUser taobaoUser) {
                                    IAccountService accountService = (IAccountService) ARouter.getInstance().build("/account/provider/AccountServiceImp").navigation();
                                    if (accountService != null && taobaoUser != null) {
                                        // True lets the account service report to callback; false
                                        // passes null there and calls callback.onSuccess right
                                        // after gotoLoginWithTaoBao returns.
                                        if (isReturnCallback) {
                                            accountService.gotoLoginWithTaoBao(taobaoUser, callback);
                                        } else {
                                            accountService.gotoLoginWithTaoBao(taobaoUser, null);
                                            if (callback != null)
                                                callback.onSuccess();
                                        }
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFailure(int errorCode, String msg) {
                            if (callback != null) {
                                // Every login failure is reported as code 1000 with a fixed
                                // message; the original errorCode and msg are dropped.
                                callback.onFailure(1000, "登录失败");
                            }
                        }
                    });
                    break;
                case 3:
                    TaobaoUtils.goTaoBaoLogin(activity, callback);
                    break;
            }
        } else {
            // Without the app, the only action is opening taobao_newer_url through
            // IMainService.comSkip when config, urls and that URL are all present; otherwise
            // nothing happens and callback gets no call.
            if (AppConfigInfo.getIntance().getConfig() != null && AppConfigInfo.getIntance().getConfig().getUrls() != null&&!TextUtils.isEmpty(AppConfigInfo.getIntance().getConfig().getUrls().getTaobao_newer_url())) {
                IMainService mainService = (IMainService) ARouter.getInstance().build("/main/provider/MainService").navigation();
                mainService.comSkip(activity, AppConfigInfo.getIntance().getConfig().getUrls().getTaobao_newer_url());
            }
        }
    }

    @Override
    public void gotoMallPage(final int mallType, final String webUrl, final Activity activity, final MallCallbackTwo callback) {
        // Only type 2 opens webUrl; other types do nothing.
        switch (mallType) {
            case 2:
                TaobaoUtils.openTaoBaoPage(activity, webUrl);
                break;
            case 3:
                break;
        }

    }

    @Override
    public boolean isAuth(int mallType) {
        boolean result;
        // Only type 2 can yield true, read from the AlibcLogin instance through
        // TaobaoUtils.isTaobaoAutho.
        switch (mallType) {
            case 2:
                result = TaobaoUtils.isTaobaoAutho(AlibcLogin.getInstance());
                break;
            case 3:
                result = false;
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    @Override
    public void gotoLogout(int mallType, Activity activity, MallCallback callback) {
        switch (mallType) {
            case 2:
                TaobaoUtils.goTaoBaoLogout(activity, callback);
                break;
            case 3:
                break;
        }
    }

    @Override
    public void upCollectionData(int mallType, Activity activity, WebView webView, WebChromeClient webChromeClient, WebViewClient webViewClient, String url, MallCallback congfirmOrderCallback) {
        // Only type 2 hands the WebView and its clients to TaobaoUtils.updateCollectionData.
        switch (mallType) {
            case 2:
                TaobaoUtils.updateCollectionData(activity, webView, webViewClient, webChromeClient, url);
                break;
            case 3:
                break;
            default:
                break;
        }
    }

    @Override
    public void getUser(IGetTaobaoInfoListener getUserCallBack) {
        // Copies the current AlibcLogin session into a new TaobaoUser and calls onSuccess
        // synchronously, before getUser returns. There is no failure callback: the listener gets
        // onSuccess unless reading the session throws.
        Session session = AlibcLogin.getInstance().getSession();
        TaobaoUser taobaoUser = new TaobaoUser();
        taobaoUser.avatarUrl = session.avatarUrl;
        taobaoUser.nick = session.nick;
        taobaoUser.userid = session.userid;
        taobaoUser.openId = session.openId;
        taobaoUser.openSid = session.openSid;
        taobaoUser.topAccessToken = session.topAccessToken;
        taobaoUser.topAuthCode = session.topAuthCode;
        taobaoUser.topExpireTime = session.topExpireTime;
        getUserCallBack.onSuccess(taobaoUser);
    }

    @Override
    public DialogFragment obtainLoadDialog() {
        return new WebLoadingDialog();
    }

    @Override
    public void openTaoBaoAutoPage(Activity activity, String url, WebView webView, WebViewClient webViewClient, WebChromeClient webChromeClient) {
        TaobaoUtils.openTaoBaoAutoPage(activity, url, webView, webViewClient, webChromeClient);
    }

    @Override
    public void openTaoBaoCompatPage(int mallType, final Activity activity, String url) {
        // Passes a null callback, so the purchase outcome is not reported.
        openTaoBaoCompatPage(mallType, activity, url, null);
    }

    /**
     * As above; the purchase made on the opened page (paid order id, or a failure) goes to callback.
     */
    public void openTaoBaoCompatPage(int mallType, final Activity activity, String url, MallCallbackTwo callback) {
        // Only mallType 2 opens a page; 3 and any other value do nothing and callback gets no
        // call.
        switch (mallType) {
            case 2:
                TaobaoUtils.openTaoBaoCompatPage(activity, url, callback);
                break;
            case 3:
                break;
            default:
                break;
        }
    }

    @Override
    public void spiderWeb(int mallType, Activity context, WebView webView, MallCallback mallCallback) {

    }

    @Override
    public void upOrderCallBack(String outTradeId, int couponId, final LoadDataCallback loadDataCallback) {
        MallRemoteDataSource mallRemoteDataSource = new MallRemoteDataSource();
        // The request is a Task whose loading type callback_after_buy and Bundle object carry the
        // order data into MallRemoteDataSource.beginTask.
        Task parentTask = new Task();
        parentTask.setLoadingType("callback_after_buy");
        Bundle bundle = new Bundle();
        // Joins the order id, the fixed product id -1 and the coupon id with commas; for example
        // order "123" and coupon 7 give "123,-1,7", which RSAUtils.encrypt encrypts with the
        // embedded key string into the encrypt field.
        String encryptStr = outTradeId + "," + "-1" + "," + couponId;
        bundle.putString("order_id", outTradeId);
        bundle.putString("product_id", String.valueOf(-1));
        // couponId goes out twice, as special_topic_id and topicId, and order_data_type is fixed
        // at 3.
        bundle.putInt("special_topic_id", couponId);
        bundle.putInt("topicId", couponId);
        bundle.putInt("order_data_type", 3);
        bundle.putString("encrypt", RSAUtils.encrypt("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCdDC3Jm23ruHn4bZJLEPq6/ql/+2hvMMTJBzCprv37zxsSmMMHOgxraG/1k4pbw/GWft5dH209TXKSM+Bi5Iv0tj6fHsZwVClyEwKORMjImEA+R0W3AoazzhRX9mfe6Wp+x9gP7TAJyvOMSHe7gog5noNZaLMQvd8JcWMXh77xtQIDAQAB", encryptStr));
        parentTask.setObject(bundle);
        mallRemoteDataSource.beginTask(parentTask, loadDataCallback);
    }

    @Override
    public BaseDialog openResultDialog(Activity activity, String url) {
        return new LoginResultDialogFragment(activity, url);
    }

    @Override
    public void gotoPhoneLogin(Activity activity) {
        // Defaults to an empty old phone and login type 1.
        gotoPhoneLogin(activity, "", 1);
    }

    @Override
    public void gotoPhoneLogin(Activity context, String oldPhone, int loginType) {
        // A null Activity falls back to the context from ContextUtil, so callers may pass null.
        Context activity = context;
        if (activity == null) {
            activity = ContextUtil.get().getContext();
        }
        ARouter.getInstance().build("/account/NewLoginActivity")
                .withInt("loginType", loginType).withString("oldPhone", oldPhone).navigation(activity);
    }

    @Override
    public void gotoPhoneLoginType(Activity context, String oldPhone) {
        ConfigBean configBean = AppConfigInfo.getIntance().getConfig();
        // loginType defaults to 0 when the config or its constants are missing. 6 launches
        // ARouterUtils.launchBlackLogin, and every other value opens NewLoginActivity with login
        // type 3. The context fallback here serves only launchBlackLogin, since gotoPhoneLogin
        // gets the original context and does its own fallback.
        int loginType = configBean != null && configBean.getConfig_constant() != null ? configBean.getConfig_constant().getLoginType() : 0;
        Context activity = context;
        if (activity == null) {
            activity = ContextUtil.get().getContext();
        }
        if (loginType == 6) {
            ARouterUtils.launchBlackLogin(oldPhone, activity);
        } else {
            gotoPhoneLogin(context, oldPhone, 3);
        }
    }

    @Override
    public void gotoBindPhone(Activity activity, int loginType, int clickType) {
        ARouter.getInstance().build("/account/NewLoginActivity")
                .withInt("loginType", loginType).withInt("clickType", clickType).navigation(activity);
    }

    @Override
    public void gotoBindPhone(Activity activity, int clickType) {
        // Binding defaults to login type 2.
        gotoBindPhone(activity, 2, clickType);
    }

    @Override
    public void gotoCompatLogin(int mallType, Activity context, MallCallback callback, boolean isReturnCallback) {
        // Shows the membership dialog by default wherever that path applies.
        gotoCompatLogin(mallType, context, callback, isReturnCallback, true);
    }

    @Override
    public void gotoCompatLogin(int mallType, final Activity context, final MallCallback callback, final boolean isReturnCallback, boolean isShowMemberShip) {
        if (getLoginMode()) {
            // When getLoginMode is true, the path comes from config: loginType (default 0) and the
            // open_one_click_login switch (default false).
            ConfigBean configBean = AppConfigInfo.getIntance().getConfig();
            int loginType = 0;
            boolean isJG = false;
            boolean isOpenJP = false;
            if (configBean != null && configBean.getConfig_constant() != null) {
                loginType = configBean.getConfig_constant().getLoginType();
                isOpenJP = loginType == 3;
            }
            if (configBean != null && configBean.getConfig_switch() != null) {
                isJG = configBean.getConfig_switch().isOpen_one_click_login();
            }

            // With the one-click switch on and loginType 6, openJgLogin is tried, falling back to
            // gotoPhoneLoginType on failure; success does nothing here. loginType 6 alone goes
            // straight to gotoPhoneLoginType. Any other loginType shows MemberShipDialog when
            // isShowMemberShip is set and loginType is not 3; otherwise gotoPhoneLogin uses type
            // 1. Example: loginType 3 with isShowMemberShip true still opens the phone login.
            if (isJG&&loginType==6) {
                ARouterUtils.newAccountService().openJgLogin(new LoadDataCallback() {
                    @Override
                    public void onLoadingSuccess(Object result) {

                    }

                    @Override
                    public void onLoadingFailed(String tip) {
                        gotoPhoneLoginType(context, "");
                    }
                });
            } else if (loginType==6) {
                gotoPhoneLoginType(context, "");
            } else {
                if (isShowMemberShip && !isOpenJP) {
                    if (context == null)
                        ARouter.getInstance().build("/account/MemberShipDialog").navigation(ContextUtil.get().getContext());
                    else {
                        ARouter.getInstance().build("/account/MemberShipDialog").navigation(context);
                    }
                } else {
                    gotoPhoneLogin(context);
                }
            }
        } else {
            // mallType, callback and isReturnCallback are used only on this branch, where they go
            // to gotoLogin.
            this.gotoLogin(mallType, context, callback, isReturnCallback);
        }
    }

    @Override
    public boolean getLoginMode() {
        IAccountService accountService = ARouterUtils.newAccountService();
        // Missing config or config_switch counts as true. The result is false only when both exist
        // and either the account's old login flag is set or login_type equals 2; for example
        // login_type 2 gives false, so gotoCompatLogin takes gotoLogin. The non-short-circuit |
        // still calls getOldTaoBaoLogin when login_type is 2.
        return AppConfigInfo.getIntance().getConfig() == null ||
                AppConfigInfo.getIntance().getConfig().getConfig_switch() == null
                || !(accountService.getOldTaoBaoLogin() | AppConfigInfo.getIntance().getConfig().getConfig_switch().getLogin_type() == 2);
    }

    @Override
    public void init(Context context) {

    }
}
