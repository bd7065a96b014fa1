/*
 * Plain holder of a user's login and profile values, exposed as public fields with no getters or
 * setters.
 */
package com.ralrotix.base.bean;

public class TaobaoUser {
    public String userid;
    public String nick;
    public String avatarUrl;
    public String openId;
    public String openSid;
    public String topAccessToken;//用户登陆的accessToken
    public String topAuthCode;
    public String topExpireTime;//失效时间
    public String code;
    public String phoneNumber;


    /**
     * Prints eight fields in declaration order, leaving out code and phoneNumber, and null fields
     * print as the text null.
     */
    @Override
    public String toString() {
        return "TaobaoUser{" +
                "userid='" + userid + '\'' +
                ", nick='" + nick + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", openId='" + openId + '\'' +
                ", openSid='" + openSid + '\'' +
                ", topAccessToken='" + topAccessToken + '\'' +
                ", topAuthCode='" + topAuthCode + '\'' +
                ", topExpireTime='" + topExpireTime + '\'' +
                '}';
    }
}
