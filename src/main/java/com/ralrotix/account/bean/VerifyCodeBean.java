package com.ralrotix.account.bean;

/**
 * Has no accessors, so the fields can only be set by reflection-based tools such as Gson or from
 * within this package.
 */
public class VerifyCodeBean {

    boolean success;
    String errMsg;
    int errCode;
}
