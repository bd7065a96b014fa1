/*
 * User profile as the server sends it; every field is read-only except access_token, which has a
 * setter so the token can be replaced without rebuilding the object.
 */
package com.ralrotix.base.bean;

/**
 * 用户信息，字段名即服务器 json 的 key（user_info）。
 */
public class UserInfo {

    private int user_id;
    private int account_type;//1 手机号登录  2 淘宝登录
    private String phone_number;
    private String nick_name;
    private String name;
    private String head_image;
    private String taobao_head_image;
    private String taobao_relation_id;
    private String taobao_nick_name;
    /**
     * Kept as a string; no date parsing happens here.
     */
    private String register_date;
    private String withdraw_action;//提现跳转
    private int gender;
    /**
     * An int flag, so membership is tested as getIs_member() == 1; any other value, including the
     * default 0, means not a member.
     */
    private int is_member;//1 会员
    private int memberLevel;
    private String access_token;

    public int getUser_id() {
        return user_id;
    }

    public int getAccount_type() {
        return account_type;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getName() {
        return name;
    }

    public String getHead_image() {
        return head_image;
    }

    public String getTaobao_head_image() {
        return taobao_head_image;
    }

    public String getTaobao_relation_id() {
        return taobao_relation_id;
    }

    public String getTaobao_nick_name() {
        return taobao_nick_name;
    }

    public String getRegister_date() {
        return register_date;
    }

    public String getWithdraw_action() {
        return withdraw_action;
    }

    public int getGender() {
        return gender;
    }

    public int getIs_member() {
        return is_member;
    }

    public int getMemberLevel() {
        return memberLevel;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
