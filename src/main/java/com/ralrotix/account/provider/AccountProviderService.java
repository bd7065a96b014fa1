/*
 * Exposes the account module to other modules as an ARouter service, implementing IAccountService
 * mostly by forwarding to the AccountManager singleton, which holds the access token, user info
 * and login flags. Login data enters through saveLoginResult or saveNewLoginResult. Both store the
 * access token first, then save user info that carries the same token, and can announce the login
 * on the LiveDataBus channel "login_success". The remote calls gotoYouZanLogin, gotoYouZanLogout
 * and taoBaoUnBind each start a fresh LoginRemoteDataSource with a Task whose loading type string
 * selects the request. Avatar picking and one-tap login are handed to AvatarUtil and
 * JiGuangLoginHelp objects created per call.
 */
package com.ralrotix.account.provider;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.utils.TextUtils;
import com.ralrotix.account.AccountManager;
import com.ralrotix.account.data.LoginRemoteDataSource;
import com.ralrotix.account.utils.AvatarUtil;
import com.ralrotix.account.utils.JiGuangLoginHelp;
import com.ralrotix.account.utils.LoginMsgHandler;
import com.ralrotix.base.bean.ChangeUserInfo;
import com.ralrotix.base.bean.LoginResult;
import com.ralrotix.base.bean.TaobaoUser;
import com.ralrotix.base.bean.UserInfo;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.base.callback.BaseAvatar;
import com.ralrotix.base.callback.MallCallback;
import com.ralrotix.base.callback.PicCallBackListener;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.provider.IAccountService;
import com.ralrotix.base.utils.GsonUtil;

/**
 * The path string is the key other modules use to look this service up through ARouter, so
 * changing it breaks every lookup by that path.
 */
@Route(path = "/account/provider/AccountServiceImp")
public class AccountProviderService implements IAccountService {

    /**
     * Holds the application context rather than the caller's context, so a long-lived service
     * keeps no Activity alive; it is assigned only in init.
     */
    private Context mContext;

    /**
     * Passes the same application context on to the LoginMsgHandler singleton, so that handler is
     * set up once this service is initialised.
     */
    @Override
    public void init(Context context) {
        mContext = context.getApplicationContext();
        LoginMsgHandler.getMsgHandler().init(mContext);
    }

    /**
     * Returns true only when a user is stored and its taobao_relation_id is empty. With no stored
     * user it returns false, and a user whose relation id is "123" also gives false.
     */
    @Override
    public boolean isNeedRecord() {
        UserInfo userInfo = AccountManager.getInstance().getUserInfo();

        if(userInfo != null && TextUtils.isEmpty(userInfo.getTaobao_relation_id())) {
            return true;
        }

        return false;
    }

    @Override
    public boolean isHavedAuthTb() {
        return AccountManager.getInstance().isHavedAuthTaoBao();
    }

    @Override
    public boolean isNewHavedLogin() {
        return AccountManager.getInstance().isNewLogin();
    }

    @Override
    public UserInfo getUserInfo() {
        return AccountManager.getInstance().getUserInfo();
    }

    @Override
    public void saveUserInfo(UserInfo user) {
        AccountManager.getInstance().saveUserInfo(user);
    }

    @Override
    public void saveLoginResult(String json) {
        saveLoginResult(json,false);
    }

    /**
     * Parses the JSON, saves the token, copies it into the nested user info and saves that user.
     * Nothing is saved or posted when parsing yields null or the token is empty. Any exception is
     * printed and swallowed, so the caller gets no signal of failure.
     */
    @Override
    public void saveLoginResult(String json, boolean isSendRx) {
        try {
            LoginResult loginResult = GsonUtil.fromJson(json, LoginResult.class);
            if (loginResult != null && !TextUtils.isEmpty(loginResult.getAccess_token())) {
                AccountManager.getInstance().saveAccessToken(loginResult.getAccess_token());
                loginResult.getUser_info().setAccess_token(loginResult.getAccess_token());
                saveUserInfo(loginResult.getUser_info());
                if(isSendRx) {
                    // Observers of "login_success" receive the raw JSON string here, while
                    // saveNewLoginResult posts null on the same channel.
                    LiveDataBus.get().with("login_success").postValue(json);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty accessToken or url leaves the stored values untouched, but info is saved in every
     * case. When a token is given, it is also written into info before info is saved.
     */
    @Override
    public void saveNewLoginResult(String accessToken, String url, UserInfo info, boolean isSendRx) {
        AccountManager accountManager = AccountManager.getInstance();
        if (!TextUtils.isEmpty(accessToken)) {
            accountManager.saveAccessToken(accessToken);
            info.setAccess_token(accessToken);
        }

        if (!TextUtils.isEmpty(url)) {
            accountManager.saveSecondAuthUrl(url);
        }

        saveUserInfo(info);

        if(isSendRx) {
            LiveDataBus.get().with("login_success").postValue(null);
        }
    }

    @Override
    public String getAccessToken() {
        return AccountManager.getInstance().getAccessToken();
    }

    @Override
    public void cleanUserData() {
        AccountManager.getInstance().clearLoginInfo();
    }

    @Override
    public void gotoLoginWithTaoBao(TaobaoUser taoBaoUser, MallCallback callback) {
        AccountManager.getInstance().gotoLoginWithTaoBao(taoBaoUser,callback);
    }

    @Override
    public void gotoNewAssociate(TaobaoUser taoBaoUser, int type, LoadDataCallback callback) {
        AccountManager.getInstance().gotoNewAssocite(taoBaoUser, type, callback);
    }

    /**
     * Builds a ChangeUserInfo with only the gender set and sends it down the same path as any
     * other profile change.
     */
    @Override
    public void updateUserGender(int sex, MallCallback callback) {
        ChangeUserInfo userInfo = new ChangeUserInfo();
        userInfo.setGender(sex);
        updateUserInfo(userInfo, callback);
    }

    /**
     * Every ChangeUserInfo, whatever fields it carries, goes to AccountManager.updateUserGender.
     */
    @Override
    public void updateUserInfo(ChangeUserInfo userInfo, MallCallback callback) {
        AccountManager.getInstance().updateUserGender(userInfo,callback);
    }

    @Override
    public boolean hasBindPhone() {
        return AccountManager.getInstance().hasBindPhone();
    }

    @Override
    public boolean hasMember() {
        return AccountManager.getInstance().hasMember();
    }

    @Override
    public String getUnionid() {
        return AccountManager.getInstance().getWxUnionid();
    }

    @Override
    public boolean needAutoWeb() {
        return AccountManager.getInstance().needWebAuto();
    }

    @Override
    public String getSecondAutoUrl() {
        return AccountManager.getInstance().getSecondAuthUrl();
    }

    /**
     * The result is not returned to the caller: success posts the loaded object on
     * "youzan_login_success" and failure posts null there, so observers must treat null as
     * failure.
     */
    @Override
    public void gotoYouZanLogin() {
        Task task = new Task();
        task.setLoadingType("youzan_login");
        LoginRemoteDataSource youZanDataSource = new LoginRemoteDataSource();
        youZanDataSource.beginTask(task, new LoadDataCallback() {
            @Override
            public void onLoadingSuccess(Object obj) {
                LiveDataBus.get().with("youzan_login_success").postValue(obj);
            }

            @Override
            public void onLoadingFailed(String errorStr) {
                LiveDataBus.get().with("youzan_login_success").postValue(null);
            }
        });
    }

    /**
     * Unlike gotoYouZanLogin, the logout and unbind tasks hand their result straight to the
     * caller's callback rather than to the LiveDataBus.
     */
    @Override
    public void gotoYouZanLogout(LoadDataCallback callback) {
        Task task = new Task();
        task.setLoadingType("youzan_logout");
        LoginRemoteDataSource youZanDataSource = new LoginRemoteDataSource();
        youZanDataSource.beginTask(task,callback);
    }

    @Override
    public void taoBaoUnBind(LoadDataCallback callback) {
        Task task = new Task();
        task.setLoadingType("taobaoUnbind");
        LoginRemoteDataSource youZanDataSource = new LoginRemoteDataSource();
        youZanDataSource.beginTask(task, callback);
    }

    @Override
    public boolean getOldTaoBaoLogin() {
        return AccountManager.getInstance().getOldTaoBaoLogin();
    }

    @Override
    public void saveOldTaoBaoLogin() {
        AccountManager.getInstance().saveOldTaoBaoLogin();
    }

    /**
     * photoType is set before checkPermissions because that call reads it and may open the gallery
     * at once. The returned object must then receive the Activity's result and permission
     * callbacks. The listener only has to be in place before those results arrive.
     */
    @Override
    public BaseAvatar openSystemPic(Activity activity, int type, PicCallBackListener callBackListener) {
        AvatarUtil util = new AvatarUtil(activity);
        util.photoType = type;
        util.checkPermissions();
        util.setiReceivedChangedImg(callBackListener);
        return util;
    }

    /**
     * A new JiGuangLoginHelp is created on each call, and the outcome reaches the caller only
     * through the callback.
     */
    @Override
    public void openJgLogin(LoadDataCallback callback) {
        JiGuangLoginHelp im = new JiGuangLoginHelp();
        im.jiGuangLogin(callback);
    }

}
