package com.ralrotix.account.data;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.socks.library.KLog;
import com.ralrotix.account.bean.TbUnBindBean;
import com.ralrotix.base.bean.ChangeUserInfo;
import com.ralrotix.base.bean.LoginResult;
import com.ralrotix.base.bean.TaobaoUser;
import com.ralrotix.base.bean.YzLoginBean;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.data.remote.RemoteDataSource;
import com.ralrotix.base.net.CustomBody;
import com.ralrotix.base.net.CustomResponse;
import com.ralrotix.base.net.NetConstant;
import com.ralrotix.base.net.NetWorkManager;
import com.ralrotix.base.net.exception.ApiException;
import com.ralrotix.base.net.transformer.ResponseTransformer;
import com.ralrotix.base.utils.GsonUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class LoginRemoteDataSource implements RemoteDataSource {

    private Retrofit mRetrofit;//网络服务

    private LoginService loginService;//loginService接口

    /**
     * 执行Task请求
     *
     * @param task
     * @param loadDataCallback
     */
    @Override
    public void beginTask(Task task, LoadDataCallback loadDataCallback) {
        // Retrofit and the service proxy are created lazily on the first task and reused for every
        // later task on this instance.
        if (mRetrofit == null) {
            mRetrofit = NetWorkManager.getInstance().getRetrofit();
        }
        if (loginService == null) {
            loginService = mRetrofit.create(LoginService.class);
        }

        String loadingType = task.getLoadingType();

        // Without a type there is nothing to dispatch on, so the caller is told at once and no
        // request is sent.
        if (loadingType == null) {
            loadDataCallback.onLoadingFailed("请设置task请求类型");
            return;
        }

        // Each case builds its own JSON body, wraps it with CustomBody.getData and reports exactly
        // once to the callback, success or failure. An unknown type falls to default and the
        // callback is never called, so a caller waiting on it will wait forever.
        switch (loadingType) {
            case "get_verify":
                JsonObject getVerifyBody = new JsonObject();
                getVerifyBody.addProperty("phone", task.getUsername());
                getVerifyBody.addProperty("type", task.getVerifyType());
                getVerifyBody.addProperty("sms_type", task.getAccount_type());
                Observable<CustomResponse<Object>> getVerify = loginService.getVerify(CustomBody.getData(getVerifyBody));
                // Unlike the other cases this chain has no ResponseTransformer, so the whole
                // CustomResponse wrapper, not just its data, is serialized to JSON and passed on
                // as a string.
                getVerify.subscribeOn(Schedulers.io()).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object verifyCodeBean) throws Exception {
                        loadDataCallback.onLoadingSuccess(GsonUtil.toJson(verifyCodeBean));
                        KLog.i("获取验证码成功");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ApiException) {
                            ApiException e = (ApiException) throwable;
                            if (e != null) {
                                loadDataCallback.onLoadingFailed(e.getDisplayMessage());
                            }
                        } else {
                            loadDataCallback.onLoadingFailed(throwable.getLocalizedMessage());
                        }
                    }
                });

                break;
            case "taobao_login":
                // Requires task.getObject() to be a non-null TaobaoUser; anything else throws
                // before the request is sent and the callback is never called.
                TaobaoUser taobaoUser = (TaobaoUser) task.getObject();
                JsonObject taobaoJsonObject = new JsonObject();
                taobaoJsonObject.addProperty("head_image", taobaoUser.avatarUrl);
                taobaoJsonObject.addProperty("id", taobaoUser.userid);
                taobaoJsonObject.addProperty("nick_name", taobaoUser.nick);

                JsonObject taobaoLoginBody = new JsonObject();
                // Type 2 marks a Taobao login; the Taobao user id doubles as the username.
                taobaoLoginBody.addProperty("type", 2);
                taobaoLoginBody.addProperty("username", taobaoUser.userid);
                taobaoLoginBody.add("social_user_info", taobaoJsonObject);
                taobaoLoginBody.addProperty("open_id", taobaoUser.openId);
                Observable<CustomResponse<LoginResult>> taobaoGotoLogin = loginService.gotoLogin(CustomBody.getData(taobaoLoginBody));
                taobaoGotoLogin.subscribeOn(Schedulers.io()).compose(ResponseTransformer.<LoginResult>handleResult()).subscribe(new Consumer<LoginResult>() {
                    @Override
                    public void accept(LoginResult customResponse) throws Exception {
                        loadDataCallback.onLoadingSuccess(customResponse);
                        KLog.i("登录成功");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ApiException) {
                            ApiException e = (ApiException) throwable;
                            loadDataCallback.onLoadingFailed(e.getDisplayMessage());
                        } else {
                            loadDataCallback.onLoadingFailed(throwable.getLocalizedMessage());
                        }
                    }
                });

                break;
            case "phone_number_login":
                JsonObject phoneNumberLoginBody = new JsonObject();
                // 类型 3 表示一键登录，用户名里存放的是登录令牌
                if (task.getNumType() == 3) {
                    phoneNumberLoginBody.addProperty("type", 3);
                    phoneNumberLoginBody.addProperty("loginToken", task.getUsername());
                } else {
                    phoneNumberLoginBody.addProperty("type", 1);
                    phoneNumberLoginBody.addProperty("code", task.getCode());
                    phoneNumberLoginBody.addProperty("username", task.getUsername());
                }
                Observable<CustomResponse<LoginResult>> phoneNumberGotoLogin = loginService.gotoLogin(CustomBody.getData(phoneNumberLoginBody));
                phoneNumberGotoLogin.subscribeOn(Schedulers.io()).compose(ResponseTransformer.<LoginResult>handleResult()).subscribe(new Consumer<LoginResult>() {
                    @Override
                    public void accept(LoginResult customResponse) throws Exception {
                        loadDataCallback.onLoadingSuccess(customResponse);
                        KLog.i("登录成功");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ApiException) {
                            ApiException e = (ApiException) throwable;
                            loadDataCallback.onLoadingFailed(e.getDisplayMessage());
                        } else {
                            loadDataCallback.onLoadingFailed(throwable.getLocalizedMessage());
                        }
                    }
                });
                break;
            case "associate_taobao":
                JsonObject tbJsonObject = new JsonObject();
                // Same TaobaoUser precondition as the Taobao login case.
                TaobaoUser tbUser = (TaobaoUser) task.getObject();
                tbJsonObject.addProperty("head_image", tbUser.avatarUrl);
                tbJsonObject.addProperty("id", tbUser.userid);
                tbJsonObject.addProperty("nick_name", tbUser.nick);

                JsonObject tbAssociateBody = new JsonObject();
                tbAssociateBody.addProperty("account_type", task.getAccount_type());
                tbAssociateBody.add("social_user_info", tbJsonObject);
                Observable<CustomResponse<LoginResult>> associateTbObservable = loginService.associate(CustomBody.getData(tbAssociateBody));
                associateTbObservable.subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<LoginResult>handleResult())
                        .subscribe(new Consumer<LoginResult>() {
                            @Override
                            public void accept(LoginResult customResponse) throws Exception {
                                loadDataCallback.onLoadingSuccess(customResponse);
                                KLog.i("关联成功");
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (throwable instanceof ApiException) {
                                    ApiException e = (ApiException) throwable;
                                    loadDataCallback.onLoadingFailed(e.getDisplayMessage());
                                } else {
                                    loadDataCallback.onLoadingFailed(throwable.getLocalizedMessage());
                                }
                            }
                        });
                break;
            case "associate_phone":
                JsonObject associateBody = new JsonObject();
                associateBody.addProperty("account_type", task.getAccount_type());
                associateBody.addProperty("phone", task.getUsername());
                associateBody.addProperty("code", task.getCode());
                Observable<CustomResponse<LoginResult>> associateObservable = loginService.associate(CustomBody.getData(associateBody));
                associateObservable.subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<LoginResult>handleResult())
                        .subscribe(new Consumer<LoginResult>() {
                            @Override
                            public void accept(LoginResult customResponse) throws Exception {
                                loadDataCallback.onLoadingSuccess(customResponse);
                                KLog.i("关联成功");
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (throwable instanceof ApiException) {
                                    ApiException e = (ApiException) throwable;
                                    loadDataCallback.onLoadingFailed(e.getDisplayMessage());
                                } else {
                                    loadDataCallback.onLoadingFailed(throwable.getLocalizedMessage());
                                }
                            }
                        });
                break;
            case "change_user_info":
                JsonObject changeUserInfoBody = new JsonObject();
                ChangeUserInfo changeUserInfo = (ChangeUserInfo) task.getObject();
                // -4 means the gender is unchanged and the key is left out; empty image or name
                // strings are likewise omitted, so only edited fields reach the server.
                if (changeUserInfo.getGender() != -4) {
                    changeUserInfoBody.addProperty("gender", changeUserInfo.getGender());
                }
                if (!TextUtils.isEmpty(changeUserInfo.getHead_image_base64())) {
                    changeUserInfoBody.addProperty(NetConstant.RequestNetKey.NET_REQ_USER_IMG, changeUserInfo.getHead_image_base64());
                }
                if (!TextUtils.isEmpty(changeUserInfo.getName())) {
                    changeUserInfoBody.addProperty(NetConstant.RequestNetKey.NET_REQ_USER_NAME, changeUserInfo.getName());
                }
                Observable<CustomResponse<LoginResult>> changeUserObservable = loginService.updateUserInfo(CustomBody.getData(changeUserInfoBody));
                changeUserObservable.subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<LoginResult>handleResult())
                        .subscribe(new Consumer<LoginResult>() {
                            @Override
                            public void accept(LoginResult customResponse) throws Exception {
                                loadDataCallback.onLoadingSuccess(customResponse);
                                KLog.i("修改用户信息成功");
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (throwable instanceof ApiException) {
                                    ApiException e = (ApiException) throwable;
                                    loadDataCallback.onLoadingFailed(e.getDisplayMessage());
                                } else {
                                    loadDataCallback.onLoadingFailed(throwable.getLocalizedMessage());
                                }
                            }
                        });

                break;
            case "youzan_login":
                JsonObject youZanLoginBody = new JsonObject();
                Observable<CustomResponse<YzLoginBean>> youZanLoginObservable = loginService.gotoYouZanLogin(CustomBody.getData(youZanLoginBody));
                youZanLoginObservable.subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<YzLoginBean>handleResult())
                        .subscribe(new Consumer<YzLoginBean>() {
                            @Override
                            public void accept(YzLoginBean customResponse) throws Exception {
                                loadDataCallback.onLoadingSuccess(customResponse);
                                KLog.i("有赞登录成功！");
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (throwable instanceof ApiException) {
                                    ApiException e = (ApiException) throwable;
                                    loadDataCallback.onLoadingFailed(e.getDisplayMessage());
                                } else {
                                    loadDataCallback.onLoadingFailed(throwable.getLocalizedMessage());
                                }
                            }
                        });
                break;
            case "youzan_logout":
                JsonObject youZanLogoutBody = new JsonObject();
                Observable<CustomResponse<Object>> youZanLogoutObservable = loginService.gotoYouZanLogout(CustomBody.getData(youZanLogoutBody));
                youZanLogoutObservable.subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<Object>handleResult())
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object customResponse) throws Exception {
                                loadDataCallback.onLoadingSuccess(customResponse);
                                KLog.i("有赞退出成功！");
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (throwable instanceof ApiException) {
                                    ApiException e = (ApiException) throwable;
                                    loadDataCallback.onLoadingFailed(e.getDisplayMessage());
                                } else {
                                    loadDataCallback.onLoadingFailed(throwable.getLocalizedMessage());
                                }
                            }
                        });
                break;
            case "newUserAssociate":
                JsonObject userAssociateBody = new JsonObject();
                // The TaobaoUser is optional here; when it is null only the record and associate
                // type fields are sent.
                TaobaoUser userUserAssociate = (TaobaoUser) task.getObject();
                if (userUserAssociate != null) {
                    // The social_user_info block is sent only when an avatar URL exists; a user
                    // with an id but no avatar sends no Taobao profile.
                    if (!TextUtils.isEmpty(userUserAssociate.avatarUrl)) {
                        JsonObject userTbJsonObject = new JsonObject();
                        userTbJsonObject.addProperty(NetConstant.RequestNetKey.NET_REQ_TB_ID, userUserAssociate.userid);
                        userTbJsonObject.addProperty(NetConstant.RequestNetKey.NET_REQ_TB_IMG, userUserAssociate.avatarUrl);
                        userTbJsonObject.addProperty(NetConstant.RequestNetKey.NET_REQ_TB_NICK_NAME, userUserAssociate.nick);
                        userAssociateBody.add(NetConstant.RequestNetKey.NET_REQ_SOCIAL_USER_INFO, userTbJsonObject);
                    }
                    if (!TextUtils.isEmpty(userUserAssociate.code)) {
                        userAssociateBody.addProperty(NetConstant.RequestNetKey.NET_REQ_CODE, userUserAssociate.code);
                    }
                    if (!TextUtils.isEmpty(userUserAssociate.phoneNumber)) {
                        userAssociateBody.addProperty(NetConstant.RequestNetKey.NET_REQ_PHONE_NUMBER, userUserAssociate.phoneNumber);
                    }
                }
                // The verify type field is reused to carry the page the request came from; -1
                // means none and the key is omitted.
                int locationPage = task.getVerifyType();
                if (locationPage != -1) {
                    userAssociateBody.addProperty(NetConstant.RequestNetKey.NET_REQ_RECORD, locationPage);
                }
                if (userUserAssociate != null && !TextUtils.isEmpty(userUserAssociate.openId)) {
                    userAssociateBody.addProperty(NetConstant.RequestNetKey.NET_REQ_OPEN_ID, userUserAssociate.openId);
                }
                userAssociateBody.addProperty(NetConstant.RequestNetKey.NET_REQ_ASSOCIATE_TYPE, task.getAccount_type());
                Observable<CustomResponse<LoginResult>> userAssociateObservable =
                        loginService.setUserAssociate(CustomBody.getData(userAssociateBody));
                userAssociateObservable.subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<LoginResult>handleResult())
                        .subscribe(new Consumer<LoginResult>() {
                            @Override
                            public void accept(LoginResult userAssociateBody) throws Exception {
                                loadDataCallback.onLoadingSuccess(userAssociateBody);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (throwable instanceof ApiException) {
                                    ApiException e = (ApiException) throwable;
                                    loadDataCallback.onLoadingFailed(e.getDisplayMessage());
                                } else {
                                    // Non-API errors in this case and the unbind case show a fixed
                                    // network message instead of the exception text.
                                    loadDataCallback.onLoadingFailed("网络错误，稍后重试！");
                                }
                            }
                        });
                break;

            case "taobaoUnbind":
                // Sent with an empty body, so the server must find the account to unbind without
                // any field from the client.
                JsonObject tbUnbindBody = new JsonObject();
                Observable<CustomResponse<TbUnBindBean>> tbUnBindObservable =
                        loginService.setTbUnbind(CustomBody.getData(tbUnbindBody));
                tbUnBindObservable.subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<TbUnBindBean>handleResult())
                        .subscribe(new Consumer<TbUnBindBean>() {
                            @Override
                            public void accept(TbUnBindBean customResponse) throws Exception {
                                loadDataCallback.onLoadingSuccess(customResponse);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (throwable instanceof ApiException) {
                                    ApiException e = (ApiException) throwable;
                                    loadDataCallback.onLoadingFailed(e.getDisplayMessage());
                                } else {
                                    loadDataCallback.onLoadingFailed("网络错误，稍后重试！");
                                }
                            }
                        });
                break;
            default:
                break;
        }


    }
}
