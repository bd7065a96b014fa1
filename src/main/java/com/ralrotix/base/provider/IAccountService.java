/*
 * Declares the account contract that other modules look up as an ARouter IProvider, so they depend
 * on this interface and not on its implementation. Synchronous getters and savers cover login
 * state such as the access token, unionid, user info and the bind-phone flag. Network-style
 * operations return nothing and report back through MallCallback or LoadDataCallback.
 */
package com.ralrotix.base.provider;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ralrotix.base.bean.ChangeUserInfo;
import com.ralrotix.base.bean.TaobaoUser;
import com.ralrotix.base.bean.UserInfo;
import com.ralrotix.base.callback.BaseAvatar;
import com.ralrotix.base.callback.MallCallback;
import com.ralrotix.base.callback.PicCallBackListener;
import com.ralrotix.base.data.LoadDataCallback;

public interface IAccountService extends IProvider {
    boolean hasMember();
    UserInfo getUserInfo();
    void saveUserInfo(UserInfo userInfo);
    void saveLoginResult(String accessToken);
    /**
     * Same as the one-argument form plus a noNewWeb flag, so an implementation must handle both
     * entry points.
     */
    void saveLoginResult(String accessToken ,boolean noNewWeb);
    /**
     * Saves four values in one call; they line up by type with getAccessToken, getUnionid,
     * getUserInfo and hasBindPhone.
     */
    void saveNewLoginResult(String accessToken, String unionid, UserInfo userInfo, boolean hasBindPhone);
    String getAccessToken();
    String getUnionid();
    boolean hasBindPhone();
    boolean isHavedAuthTb();
    boolean isNewHavedLogin();
    boolean getOldTaoBaoLogin();
    void saveOldTaoBaoLogin();
    boolean needAutoWeb();
    boolean isNeedRecord();
    String getSecondAutoUrl();
    void updateUserInfo(ChangeUserInfo info, MallCallback mallCallback);
    void gotoLoginWithTaoBao(TaobaoUser user,MallCallback mallCallback);
    void updateUserGender(int gender, MallCallback mallCallback);
    /**
     * Unlike the other asynchronous methods, this one returns an object and reports through a
     * PicCallBackListener rather than MallCallback or LoadDataCallback.
     */
    BaseAvatar openSystemPic(Activity actvity, int resultCode, PicCallBackListener callBackListener);
    void taoBaoUnBind(LoadDataCallback loadDataCallback);
    void gotoYouZanLogin();
    void gotoYouZanLogout(LoadDataCallback loadDataCallback);
    void openJgLogin(LoadDataCallback loadDataCallback);
    void gotoNewAssociate(TaobaoUser taobaoUser, int resultCode, LoadDataCallback loadDataCallback);
    void cleanUserData();
}
