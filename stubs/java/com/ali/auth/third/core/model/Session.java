/* Stand-in for the Ali auth SDK's Session (not served on Maven Central): the signed-in Taobao user, as public fields (all null when nobody is signed in). */
package com.ali.auth.third.core.model;

public class Session {
    public String nick;
    public String avatarUrl;
    public String openId;
    public String openSid;
    public String topAccessToken;
    public String topAuthCode;
    public String topExpireTime;
    public String userid;

    @Override
    public String toString() {
        return "Session{nick='" + nick + "', userid='" + userid + "', openId='" + openId + "'}";
    }
}
