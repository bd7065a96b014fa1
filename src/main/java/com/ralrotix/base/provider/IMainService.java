/*
 * Declares the ARouter-provided service for main-screen actions: showing dialogs, loading config
 * and user data through callbacks, and jumping to a uri.
 */
package com.ralrotix.base.provider;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ralrotix.base.bean.DialogInfo;
import com.ralrotix.base.callback.MallCallback;
import com.ralrotix.base.data.LoadDataCallback;

/**
 * Description:主页相关的service
 */
public interface IMainService extends IProvider {
    void showAllDialog(DialogInfo info);
    /**
     * No-argument overload; unlike the form above it receives no DialogInfo.
     */
    void showAllDialog();
    void getConfigData(LoadDataCallback loadDataCallback);
    void getUserInfo(LoadDataCallback loadDataCallback);
    void fetchConfigInfo(MallCallback mallCallback);
    void comSkip(Context context, String uri);
    void goGoodComment(FragmentManager fm,String json);
}
