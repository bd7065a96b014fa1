/*
 * Declares the ARouter-provided push service: access to and binding of the registration id,
 * storing and reading message details by key, task info lookup, alarm start and config setup from
 * a Context.
 */
package com.ralrotix.base.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ralrotix.base.data.LoadDataCallback;

public interface IPushService extends IProvider {
    String getRegistrationId();
    void unBindRegId();
    void bindJgRegId();
    String getMessageDetail(String messageKey);
    /**
     * Stores one message's fields under messageKey; getMessageDetail takes the same key.
     */
    void saveMessageDetail(String url, String title, String name, String messageKey,
                           long time, String mid);
    void getMsgTaskInfo(int taskType, LoadDataCallback loadDataCallback);
    void updatePushID();
    void startAlarm();
    void addDefaultMessageToDB();

    void saveMessageInfo(String jsonMsg);

    void initPushConfig(Context context);
}
