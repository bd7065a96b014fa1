/*
 * Runs the account requests behind the login screens: phone login, Taobao login, verification
 * codes, account association and logout. It hands each Task to the shared repository and turns the
 * callback into a LiveData update. A screen gets each LiveData through a getter that creates it
 * lazily. Callbacks post only to fields that are non-null, so a result that arrives before the
 * getter is called, or after onDestroy, is dropped. Successful logins store the token, second-auth
 * URL and user info through the account manager or the account service. begin picks the request
 * from the task's loading type.
 */
package com.ralrotix.account.main;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.socks.library.KLog;
import com.ralrotix.account.AccountManager;
import com.ralrotix.base.base.BaseViewModel;
import com.ralrotix.base.bean.LoginResult;
import com.ralrotix.base.bean.TaobaoUser;
import com.ralrotix.base.bean.UserInfo;
import com.ralrotix.base.bean.YzLoginBean;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.data.TasksRepository;
import com.ralrotix.base.provider.IWebService;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.base.utils.ToastUtils;

import org.json.JSONObject;

/**
 * 用户操作类
 */
public class LoginViewModel extends BaseViewModel {

    /**
     * Carries the outcome of the Taobao-way and phone logins: null on a failed Taobao login, and a
     * status -3 result carrying the message on a failed phone login.
     */
    private MutableLiveData<LoginResult> loginResultMutableLiveData;
    /**
     * Receives a fixed success text after an association, or null on failure; the failure reason
     * is left in errorMsg.
     */
    private MutableLiveData<String> associalNumberLiveData;
    /**
     * Receives a fixed success text when a code was sent, or null for any kind of failure, with no
     * reason attached.
     */
    private MutableLiveData<String> getVerifyCodeLiveData;
    /**
     * Written only by a failed association, on the main thread, and kept until the next failure
     * overwrites it.
     */
    public String errorMsg;

    public LoginViewModel(@NonNull Application application, TasksRepository tasksRepository) {
        super(application, tasksRepository);
    }

    /**
     * Must be called before the request starts, since the callbacks skip posting while the field
     * is still null.
     */
    public MutableLiveData<LoginResult> getLoginResultMutableLiveData() {
        if (loginResultMutableLiveData == null) {
            loginResultMutableLiveData = new MutableLiveData<>();
        }
        return loginResultMutableLiveData;
    }

    public MutableLiveData<String> getAssocialNumberLiveData() {
        if (associalNumberLiveData == null) {
            associalNumberLiveData = new MutableLiveData<>();
        }
        return associalNumberLiveData;
    }

    public MutableLiveData<String> getGetVerifyCodeLiveData() {
        if (getVerifyCodeLiveData == null) {
            getVerifyCodeLiveData = new MutableLiveData<>();
        }
        return getVerifyCodeLiveData;
    }

    /**
     * Sends the Taobao user as a taobao_login task. Only a result with user info is used: the
     * access token is copied into that user info, the token and second-auth URL are saved, the
     * user is stored, and the result is set. A repository failure sets null.
     */
    public void taobaoLoginWay(final TaobaoUser taobaoUser) {
        Task task = new Task();
        task.setLoadingType("taobao_login");
        task.setObject(taobaoUser);
        mRepository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object object) {
                final LoginResult loginResult = (LoginResult) object;
                if (loginResult != null && loginResult.getUser_info() != null) {
                    loginResult.getUser_info().setAccess_token(loginResult.getAccess_token());
                    AccountManager.getInstance().saveAccessToken(loginResult.getAccess_token());
                    AccountManager.getInstance().saveSecondAuthUrl(loginResult.getSecond_auth_url());
                    insertUser(loginResult.getUser_info());
                    // setValue is allowed only on the main thread, so the update is posted there.
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            if (loginResultMutableLiveData != null) {
                                loginResultMutableLiveData.setValue(loginResult);
                            }
                        }
                    });
                }
            }

            @Override
            public void onLoadingFailed(String msg) {
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loginResultMutableLiveData != null) {
                            loginResultMutableLiveData.setValue(null);
                        }
                    }
                });
            }
        }, 1);
    }

    /**
     * Dispatches on the task's loading type. A type that is not listed does nothing, and a null
     * type throws NullPointerException, as any switch on a String does.
     */
    public void begin(Task task) {
        switch (task.getLoadingType()) {
            case "phone_number_login":
                phoneLogin(task);
                break;
            case "get_verify":
                getVerify(task);
                break;
            case "goto_logout":
                logout(task);
                break;
            case "associate_taobao":
            case "associate_phone":
                associate(task);
                break;
            case "taobao_login":
                taobaoLogin(task);
            default:
                break;
        }
    }


    /**
     * 账号关联
     *
     * @param task
     */
    public void associate(Task task) {
        mRepository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object object) {
                KLog.i("账号关联成功");
                final LoginResult login = (LoginResult) object;
                // Only status 1 with user info counts as success. Anything else is routed into
                // this callback's own failure path with a fixed message, so the screen sees null
                // and a toast. Unlike the Taobao-way login, the access token is set on the user
                // info but is not saved separately.
                if (login != null && login.getStatus() == 1 && login.getUser_info() != null) {
                    login.getUser_info().setAccess_token(login.getAccess_token());
                    AccountManager.getInstance().saveSecondAuthUrl(login.getSecond_auth_url());
                    insertUser(login.getUser_info());
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            if (null != associalNumberLiveData) {
                                associalNumberLiveData.setValue("账号关联成功");
                            }
                        }
                    });
                } else {
                    onLoadingFailed("账号关联失败");
                }
            }

            @Override
            public void onLoadingFailed(final String msg) {
                KLog.i("账号关联失败");
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        // Stored before null is set so observers of null can read the reason.
                        errorMsg = msg;
                        if (null != associalNumberLiveData) {
                            associalNumberLiveData.setValue(null);
                        }
                        ToastUtils.showSingleToast(ContextUtil.get().getContext(), msg);
                    }
                });
            }
        }, 1);
    }

    /**
     * Forwards the task with the callback it already carries, so the caller gets the raw
     * repository result and no LiveData in this class changes.
     */
    private void taobaoLogin(Task task) {
        final LoadDataCallback callback = task.getCallback();
        mRepository.loadingData(task, callback, 1);
    }

    /**
     * A successful result (status 1) is posted, then saved, then the Youzan login starts. A null
     * result or any other status is posted as a -3 failure and nothing is saved. postValue is
     * used, so this may run off the main thread.
     */
    private void phoneLogin(Task task) {
        mRepository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object object) {

                LoginResult result = (LoginResult) object;
                // A null result gives an empty message, while a result with another status keeps
                // its own message. The -3 result posted below therefore carries whatever text the
                // response held.
                if (result == null || result.getStatus() != 1) {
                    onLoadingFailed(result == null ? "" : result.getMsg());
                    return;
                }

                //回调登录结果
                if (loginResultMutableLiveData != null) {
                    loginResultMutableLiveData.postValue(result);
                }
                //数据存储
                ARouterUtils.newAccountService().saveNewLoginResult(
                        result.getAccess_token(),
                        result.getSecond_auth_url(),
                        result.getUser_info(),
                        true);
                //youzanLogin
                Task task = new Task();
                // The Youzan login runs only after a successful phone login and does not change
                // the login result already posted. Its outcome goes to the youzan_login_success
                // bus channel: the response object on success, or null on failure.
                task.setLoadingType("youzan_login");
                mRepository.loadingData(task, new LoadDataCallback() {
                    @Override
                    public void onLoadingSuccess(Object obj) {
                        // Only a YzLoginBean is synced to the web service, but any response is
                        // still posted on the bus, so listeners must check its type.
                        if (obj != null && obj instanceof YzLoginBean) {
                            YzLoginBean bean = (YzLoginBean) obj;
                            IWebService service = (IWebService) ARouter.getInstance().build("/web/provider/WebService").navigation();
                            service.youZanSync(bean);
                        }
                        LiveDataBus.get().with("youzan_login_success").postValue(obj);
                    }

                    @Override
                    public void onLoadingFailed(String msg) {
                        LiveDataBus.get().with("youzan_login_success").postValue(null);
                    }
                }, 1);
            }


            @Override
            public void onLoadingFailed(String msg) {
                LoginResult result = new LoginResult();
                result.setStatus(-3);
                result.setMsg(msg);
                if (loginResultMutableLiveData != null) {
                    loginResultMutableLiveData.postValue(result);
                }
            }
        }, 1);
    }

    /**
     * 获取验证码
     *
     * @param task 任务
     */
    private void getVerify(Task task) {
        mRepository.loadingData(task, new LoadDataCallback<Object>() {

            @Override
            public void onLoadingSuccess(Object object) {
                // The response must be a JSON string whose success field is true. A missing field
                // reads as false through optBoolean, and unparseable text lands in the catch.
                // Every rejected case ends in the failure path with an empty message.
                if (object != null && object instanceof String) {
                    try {
                        JSONObject jsonObject = new JSONObject((String) object);
                        boolean success = jsonObject.optBoolean("success");
                        if (!success) {
                            onLoadingFailed("");
                            return;
                        }
                        KLog.i("获取验证码成功");
                        ThreadUtils.runInUIThread(new Runnable() {
                            @Override
                            public void run() {
                                if (null != getVerifyCodeLiveData) {
                                    getVerifyCodeLiveData.setValue("获取验证码成功");
                                }
                            }
                        });
                    } catch (Exception e) {
                        onLoadingFailed("");
                    }
                } else {
                    onLoadingFailed("");
                }
            }

            @Override
            public void onLoadingFailed(String msg) {
                KLog.i("获取验证码失败");
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (null != getVerifyCodeLiveData) {
                            getVerifyCodeLiveData.setValue(null);
                        }
                    }
                });
            }
        }, 1);
    }

    /**
     * 退出登录
     *
     * @param task 任务
     */
    private void logout(Task task) {
        // The outcome is only logged; nothing is posted, so callers get no signal that the logout
        // finished or failed.
        mRepository.loadingData(task, new LoadDataCallback<Object>() {

            @Override
            public void onLoadingSuccess(Object object) {
                KLog.i("已退出登录");
            }

            @Override
            public void onLoadingFailed(String msg) {
                KLog.i("退出登录失败");
            }
        }, 1);
    }

    /**
     * Used by the Taobao-way and association paths; phone login stores its user through the
     * account service instead.
     */
    private void insertUser(UserInfo userInfo) {
        AccountManager.getInstance().saveUserInfo(userInfo);
    }


    /**
     * Drops the LiveData references so late callbacks skip posting. A getter called afterwards
     * creates a new LiveData that earlier observers do not see.
     */
    public void onDestroy() {
        loginResultMutableLiveData = null;
        associalNumberLiveData = null;
        getVerifyCodeLiveData = null;
    }
}
