/*
 * Mutable holder for the parameters of one request, passed to a data source through beginTask.
 * TasksRepository reads only the loading type from the caller's Task. When it saves to the local
 * source, it builds a fresh Task that carries just that loading type and the serialized result, so
 * every other field of a save task is left at its default. The remaining fields are plain get/set
 * pairs that other callers fill and read.
 */
package com.ralrotix.base.data;

import android.os.Handler;

public class Task {
//类型
    private  String loadingType;
//对象
    private  Object object;

    private String username;
    private String code;
    private Handler handle;
    private LoadDataCallback mCallback;

    private int numType;
    private int verifyType;
    private int account_type;

    public int getNumType() {
        return numType;
    }

    public void setNumType(int numType) {
        this.numType = numType;
    }

    private String phoneNumber;//手机号码

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Handler getHandle() {
        return handle;
    }

    public void setHandle(Handler handle) {
        this.handle = handle;
    }

    public LoadDataCallback getCallback() {
        return mCallback;
    }

    public void setCallback(LoadDataCallback mCallback) {
        this.mCallback = mCallback;
    }

    public int getAccount_type() {
        return account_type;
    }

    public void setAccount_type(int account_type) {
        this.account_type = account_type;
    }

    public int getVerifyType() {
        return verifyType;
    }

    public void setVerifyType(int verifyType) {
        this.verifyType = verifyType;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLoadingType() {
        return loadingType;
    }

    public void setLoadingType(String loadingType) {
        this.loadingType = loadingType;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
