/*
 * Keeps the signed-in account in the account-private preferences and runs the account's network
 * tasks. Every getter re-reads preferences, and the user checks re-parse the stored JSON, so there
 * is no in-memory copy to keep in step. Each remote call builds a Task with a loading type and
 * hands it to a new LoginRemoteDataSource. It saves what comes back through saveLoginResult or
 * saveUserInfo and delivers the outcome to the caller on the UI thread. An empty string stored for
 * token, user or auth URL is the logged-out state.
 */
package com.ralrotix.account;

import android.text.TextUtils;

import com.ralrotix.account.data.LoginRemoteDataSource;
import com.ralrotix.base.bean.ChangeUserInfo;
import com.ralrotix.base.bean.LoginResult;
import com.ralrotix.base.bean.TaobaoUser;
import com.ralrotix.base.bean.UserInfo;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.base.callback.MallCallback;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.net.NetConstant;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.PreferencesManager;
import com.ralrotix.base.utils.ThreadUtils;

/**
 * 账号信息管理：用户、token、二次授权地址、性别都存放在账号私有 SharedPreferences 中。
 * token 的键 "access_token" 与 NetDataUtil 读取的一致，性别的键 "gender_system" 与设置页写入的一致。
 */
public class AccountManager {
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_SECOND_AUTH_URL = "second_auth_url";
    private static final String KEY_GENDER = "gender_system";
    private static final String KEY_OLD_TAOBAO_LOGIN = "old_taobao_login";

    /**
     * volatile lets the unlocked null check in getInstance see a fully built instance once another
     * thread has published it.
     */
    private static volatile AccountManager sInstance;

    private AccountManager() {
    }

    public static AccountManager getInstance() {
        if (sInstance == null) {
            synchronized (AccountManager.class) {
                if (sInstance == null) {
                    sInstance = new AccountManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Looked up on each call rather than held in a field.
     */
    private PreferencesManager preference() {
        return PreferencesManager.getAccountPrivatePreference(ContextUtil.get().getContext());
    }

    /**
     * Synchronized with saveUserInfo and clearLoginInfo. Returns null when the stored JSON is
     * empty, which is how both a cleared login and a saved null user read back.
     */
    public synchronized UserInfo getUserInfo() {
        String json = preference().getString(KEY_USER_INFO, "");
        return TextUtils.isEmpty(json) ? null : GsonUtil.fromJson(json, UserInfo.class);
    }

    public synchronized void saveUserInfo(UserInfo userInfo) {
        PreferencesManager preference = preference();
        // A null user is stored as an empty string, which getUserInfo turns back into null.
        preference.putString(KEY_USER_INFO, userInfo == null ? "" : GsonUtil.toJson(userInfo));
        preference.commitImmediate();
    }

    public void saveAccessToken(String accessToken) {
        PreferencesManager preference = preference();
        preference.putString(KEY_ACCESS_TOKEN, accessToken);
        preference.commitImmediate();
    }

    public String getAccessToken() {
        return preference().getString(KEY_ACCESS_TOKEN, "");
    }

    public void saveSecondAuthUrl(String url) {
        PreferencesManager preference = preference();
        preference.putString(KEY_SECOND_AUTH_URL, url);
        preference.commitImmediate();
    }

    public String getSecondAuthUrl() {
        return preference().getString(KEY_SECOND_AUTH_URL, "");
    }

    /**
     * 已登录：存有 token 且存有用户
     */
    public boolean isNewLogin() {
        // Both are required: a token left behind after the user JSON was cleared still counts as
        // logged out.
        return !TextUtils.isEmpty(getAccessToken()) && getUserInfo() != null;
    }

    /**
     * 账号已关联淘宝（有淘宝 relation id）
     */
    public boolean isHavedAuthTaoBao() {
        UserInfo userInfo = getUserInfo();
        return userInfo != null && !TextUtils.isEmpty(userInfo.getTaobao_relation_id());
    }

    public boolean hasBindPhone() {
        UserInfo userInfo = getUserInfo();
        return userInfo != null && !TextUtils.isEmpty(userInfo.getPhone_number());
    }

    /**
     * 会员状态只取服务器返回的用户信息
     */
    public boolean hasMember() {
        UserInfo userInfo = getUserInfo();
        // Only the exact value 1 counts; 0, any other number or a missing user gives false.
        return userInfo != null && userInfo.getIs_member() == 1;
    }

    public String getWxUnionid() {
        return "";
    }

    /**
     * 已登录但还没有关联淘宝，需要去网页授权
     */
    public boolean needWebAuto() {
        // True only for a logged-in user without a relation id; a logged-out user never needs web
        // auth here.
        return isNewLogin() && !isHavedAuthTaoBao();
    }

    public boolean getOldTaoBaoLogin() {
        return preference().getBoolean(KEY_OLD_TAOBAO_LOGIN, false);
    }

    public void saveOldTaoBaoLogin() {
        PreferencesManager preference = preference();
        preference.putBoolean(KEY_OLD_TAOBAO_LOGIN, true);
        preference.commit();
    }

    public int getGender() {
        // -1 is returned when no gender has been saved.
        return preference().getInt(KEY_GENDER, -1);
    }

    public void setGender(int gender) {
        PreferencesManager preference = preference();
        preference.putInt(KEY_GENDER, gender);
        preference.commit();
    }

    /**
     * Clears only the three login keys; gender and the old-login flag survive logout.
     */
    public synchronized void clearLoginInfo() {
        PreferencesManager preference = preference();
        preference.putString(KEY_ACCESS_TOKEN, "");
        preference.putString(KEY_USER_INFO, "");
        preference.putString(KEY_SECOND_AUTH_URL, "");
        preference.commitImmediate();
    }

    /**
     * Expects a non-null user, which its only caller checks first. A token in the result is saved
     * and copied onto the user so the stored JSON holds it too. An empty token leaves the
     * previously stored one in place.
     */
    private void saveLoginResult(LoginResult loginResult) {
        if (!TextUtils.isEmpty(loginResult.getAccess_token())) {
            saveAccessToken(loginResult.getAccess_token());
            loginResult.getUser_info().setAccess_token(loginResult.getAccess_token());
        }
        // The auth URL is overwritten on every login with whatever value the result carries.
        saveSecondAuthUrl(loginResult.getSecond_auth_url());
        saveUserInfo(loginResult.getUser_info());
    }

    /**
     * 用淘宝用户登录（shop_core/user/login type 2），成功后保存并发送 login_success
     */
    public void gotoLoginWithTaoBao(TaobaoUser taobaoUser, final MallCallback callback) {
        Task task = new Task();
        task.setLoadingType("taobao_login");
        task.setObject(taobaoUser);
        new LoginRemoteDataSource().beginTask(task, new LoadDataCallback() {
            @Override
            public void onLoadingSuccess(Object data) {
                final LoginResult loginResult = (LoginResult) data;
                // A missing result or user goes through the failure branch, so the caller gets
                // code 1000 with the default message instead of a success.
                if (loginResult == null || loginResult.getUser_info() == null) {
                    onLoadingFailed("登录失败");
                    return;
                }
                // State is saved before login_success is posted, so observers reading
                // AccountManager already see the new token and user. postValue allows this from a
                // background thread.
                saveLoginResult(loginResult);
                LiveDataBus.get().with("login_success").postValue(null);
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                });
            }

            @Override
            public void onLoadingFailed(final String failMessage) {
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            // Login failures always report code 1000, unlike updateUserGender,
                            // which uses -1.
                            callback.onFailure(1000, failMessage);
                        }
                    }
                });
            }
        });
    }

    /**
     * 当前账号关联淘宝用户（shop_user/user/associate），recordType 为 -1 时不带记录页；结果在主线程回调
     */
    public void gotoNewAssocite(TaobaoUser taobaoUser, int recordType, final LoadDataCallback callback) {
        Task task = new Task();
        task.setLoadingType("newUserAssociate");
        task.setObject(taobaoUser);
        // recordType travels in the task's verify type field.
        task.setVerifyType(recordType);
        task.setAccount_type(NetConstant.NetParams.ASSOCIATE_TAOBAO);
        new LoginRemoteDataSource().beginTask(task, new LoadDataCallback() {
            @Override
            public void onLoadingSuccess(final Object data) {
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        // This callback is not null-checked, unlike in the other two methods, so
                        // callers must pass one.
                        callback.onLoadingSuccess(data);
                    }
                });
            }

            @Override
            public void onLoadingFailed(final String failMessage) {
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onLoadingFailed(failMessage);
                    }
                });
            }
        });
    }

    /**
     * 修改用户信息（性别、头像、昵称），成功后保存服务器返回的用户
     */
    public void updateUserGender(ChangeUserInfo changeUserInfo, final MallCallback callback) {
        Task task = new Task();
        task.setLoadingType("change_user_info");
        task.setObject(changeUserInfo);
        new LoginRemoteDataSource().beginTask(task, new LoadDataCallback() {
            @Override
            public void onLoadingSuccess(Object data) {
                LoginResult loginResult = (LoginResult) data;
                if (loginResult != null && loginResult.getUser_info() != null) {
                    // The stored token is copied onto the returned user before saving, so the
                    // saved JSON keeps it. A missing result saves nothing but still reports
                    // success.
                    loginResult.getUser_info().setAccess_token(getAccessToken());
                    saveUserInfo(loginResult.getUser_info());
                }
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                });
            }

            @Override
            public void onLoadingFailed(final String failMessage) {
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onFailure(-1, failMessage);
                        }
                    }
                });
            }
        });
    }
}
