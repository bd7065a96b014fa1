/*
 * Holds one server reply in the common envelope. Gson fills it from the JSON body, and
 * ResponseTransformer unwraps it.
 */
package com.ralrotix.base.net;

/**
 * 服务器统一返回格式 {"success":true,"errCode":0,"errMsg":"","data":{...}}
 * success 为 false 时 errCode/errMsg 是错误信息，data 一般不返回。
 */
public class CustomResponse<T> {

    /**
     * A reply without a success field reads as false, so it is treated as a failure with errCode
     * 0.
     */
    private boolean success;
    private int errCode;
    private String errMsg;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
