/* Backend stand-in: the account paths of LoginService. send/sms issues a random 4-digit code per phone; login type 1
 * accepts only that code (once) and returns a new token with the user (LoginResult / UserInfo field names); type 2
 * (Taobao) takes the Taobao id and profile the app sends; type 3 (one-tap) logs in the phone that a test registered for
 * the loginToken (StubServer.setLoginToken), once; associate, info update, Youzan login/logout and Taobao untie work on
 * the token's user. */
package stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;

final class AccountHandlers {
    private final Store s;
    private final SecureRandom random = new SecureRandom();

    AccountHandlers(Store store) {
        this.s = store;
    }

    void register(Map<String, Handler> m) {
        m.put("shop_core/user/send/sms", this::sendSms);
        m.put("shop_core/user/login", this::login);
        m.put("shop_core/user/associate", r -> associate(r, "phone"));
        m.put("shop_user/user/associate", r -> associate(r, "phone_number"));
        m.put("shop_core/user/info/update", this::updateInfo);
        m.put("shop_extra/selfrun/login", this::youzanLogin);
        m.put("shop_extra/selfrun/logout", this::youzanLogout);
        m.put("shop_user/user/untie", this::untie);
    }

    private static String needPhone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) throw new ApiError(1001, "请输入正确的手机号");
        return phone;
    }

    private Object sendSms(Req r) {
        String phone = needPhone(r.str("phone", null));
        String code = String.valueOf(1000 + random.nextInt(9000));
        // The code is only stored here and no message is sent, whereas a real SMS endpoint texts
        // it to the phone.
        s.smsCodes.put(phone, code);
        return "验证码已发送";
    }

    /** Consumes the code issued for this phone; anything else is refused. */
    private void checkCode(String phone, String code) {
        String issued = s.smsCodes.get(phone);
        if (issued == null || !issued.equals(code)) throw new ApiError(1002, "验证码错误");
        s.smsCodes.remove(phone);
    }

    private Object login(Req r) {
        int type = r.num("type", 1);
        Store.User u;
        if (type == 1) {
            String phone = needPhone(r.str("username", null));
            checkCode(phone, r.str("code", ""));
            u = s.user(phone);
        } else if (type == 2) {
            String tbId = r.str("username", null);
            if (tbId == null) throw new ApiError(400, "缺少淘宝用户");
            u = s.user("tb:" + tbId);
            applyTaobao(u, Json.child(r.body, "social_user_info"));
            if (u.name.isEmpty()) u.name = u.tbNick;
        } else if (type == 3) {
            String phone = s.loginTokens.remove(r.str("loginToken", ""));
            if (phone == null) throw new ApiError(1005, "一键登录失败，请使用验证码登录");
            u = s.user(phone);
        } else {
            throw new ApiError(1003, "该登录方式暂不可用");
        }
        boolean first = !u.loggedInBefore;
        u.loggedInBefore = true;
        return loginResult(u, s.issueToken(u), first, r);
    }

    private static void applyTaobao(Store.User u, JsonObject info) {
        if (info == null) return;
        u.tbId = Json.str(info, "id", u.tbId);
        u.tbNick = Json.str(info, "nick_name", u.tbNick);
        u.tbHead = Json.str(info, "head_image", u.tbHead);
    }

    /** Binds a phone (checked against its SMS code) and/or a Taobao profile to the token's user. */
    private Object associate(Req r, String phoneKey) {
        Store.User u = r.needUser();
        String phone = r.str(phoneKey, null);
        if (phone != null) {
            needPhone(phone);
            checkCode(phone, r.str("code", ""));
            Store.User other = s.userByPhone(phone);
            if (other != null && other != u) throw new ApiError(1004, "该手机号已绑定其他账号");
            u.phone = phone;
        }
        applyTaobao(u, Json.child(r.body, "social_user_info"));
        return loginResult(u, Json.str(r.phead, "accessToken", ""), false, r);
    }

    private Object updateInfo(Req r) {
        Store.User u = r.needUser();
        // ChangeUserInfo sends gender -4 when the gender is not being changed
        if (r.body.has("gender") && r.num("gender", -4) != -4) u.gender = r.num("gender", u.gender);
        String name = r.str("name", null);
        if (name != null) u.name = name;
        String img = r.str("head_image_base64", null);
        if (img != null) {
            try {
                s.avatars.put(u.id + ".png", Base64.getMimeDecoder().decode(img.replaceFirst("^data:[^,]*,", "")));
            } catch (IllegalArgumentException e) {
                throw new ApiError(400, "头像数据无效");
            }
            u.headImage = r.base + "img/u/" + u.id + ".png";
        }
        return loginResult(u, Json.str(r.phead, "accessToken", ""), false, r);
    }

    private Object youzanLogin(Req r) {
        Store.User u = r.needUser();
        u.youzanToken = "yz" + u.id + "-" + Integer.toHexString(random.nextInt());
        return Json.obj("access_token", u.youzanToken, "cookie_key", "open_cookie_" + u.id, "cookie_value", "u" + u.id);
    }

    private Object youzanLogout(Req r) {
        boolean had = r.user != null && r.user.youzanToken != null;
        if (r.user != null) r.user.youzanToken = null;
        return had ? "已退出有赞" : "未登录有赞";
    }

    private Object untie(Req r) {
        Store.User u = r.needUser();
        String fail = u.tbId.isEmpty() ? "未绑定淘宝账号" : u.phone.isEmpty() ? "淘宝登录的账号需先绑定手机号" : null;
        if (fail == null) {
            u.tbId = "";
            u.tbNick = "";
            u.tbHead = "";
            u.accountType = 1;
        }
        return Json.obj("untie_code", fail == null ? 1 : 0, "untie_fail_msg", fail == null ? "" : fail, "user_info", userJson(u, r));
    }

    /** UserInfo (the bean is missing in the sources; names from its getters); the wallet's withdraw action opens the orders page. */
    static JsonObject userJson(Store.User u, Req r) {
        return Json.obj("user_id", u.id, "account_type", u.accountType, "phone_number", u.phone, "nick_name", u.name,
                "name", u.name, "head_image", u.headImage.isEmpty() ? r.img("grey") : u.headImage,
                "taobao_head_image", u.tbHead, "taobao_relation_id", u.tbId.isEmpty() ? "" : "rel" + u.tbId,
                "taobao_nick_name", u.tbNick, "register_date", u.registerDate,
                "withdraw_action", Json.GSON.toJson(Json.obj("launch", "/web/CommonWebViewActivity", "launchParams",
                        Json.obj("title", "我的返利", "htmlUrl", r.base + "web/orders", "showToolbar", true))),
                "gender", u.gender, "is_member", u.member ? 1 : 0, "memberLevel", u.member ? 1 : 0);
    }

    /** LoginResult: status 1 = success; the token is also copied into user_info.access_token. */
    private static JsonObject loginResult(Store.User u, String token, boolean first, Req r) {
        JsonObject info = userJson(u, r);
        info.addProperty("access_token", token);
        return Json.obj("access_token", token, "is_first_login", first, "msg", "登录成功", "status", 1,
                "user_info", info, "display_window", 0, "second_auth_url", "");
    }
}
