/*
 * Carries a numeric code and a user-facing message for a failed request; ResponseTransformer
 * delivers it to RxJava error callbacks.
 */
package com.ralrotix.base.net.exception;

/**
 * 接口异常：服务器返回 success=false（code 为 errCode），或网络/解析错误（code 见 ResponseTransformer）。
 * getMessage() 与 getDisplayMessage() 相同，都是可以直接展示给用户的文字。
 */
public class ApiException extends Exception {

    /**
     * Holds the server's errCode, an HTTP status, or one of ResponseTransformer's UNKNOWN,
     * PARSE_ERROR and NETWORK_ERROR values, all in the same field.
     */
    private final int code;
    private final String displayMessage;

    public ApiException(int code, String displayMessage) {
        super(displayMessage);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public ApiException(int code, String displayMessage, Throwable cause) {
        super(displayMessage, cause);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }
}
