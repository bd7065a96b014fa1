/*
 * Builds the phead object of device, app and account details that CustomBody attaches to every
 * request body. It resolves the account and push services by ARouter path on each call. It reads
 * the access token and gender from the account preferences and gets device values from Machine,
 * ChanelUtils and AppUtils. Many fields are sent as empty strings or -1.
 */
package com.ralrotix.base.net;

import android.content.Context;
import android.os.Build;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.ralrotix.base.chanel.ChanelUtils;
import com.ralrotix.base.provider.IAccountService;
import com.ralrotix.base.provider.IPushService;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.base.utils.Machine;
import com.ralrotix.base.utils.PreferencesManager;

public class NetDataUtil {
    public static JsonObject getPheadGson(Context context) {
        // Resolved on every call; later read for the phone number, membership and union id.
        IAccountService accountProvider = (IAccountService)ARouter.getInstance().build("/account/provider/AccountServiceImp").navigation();
        String phoneNumber = "";
        // The phone number stays an empty string when getUserInfo returns null.
        if(accountProvider.getUserInfo() != null){
            phoneNumber = accountProvider.getUserInfo().getPhone_number();
        }
        // The push provider is used only inside the non-null context branch, for registrationId.
        IPushService pushProvider = (IPushService) ARouter.getInstance().build("/push/provider/PushProviderService")
                .navigation();
        JsonObject phead = new JsonObject();
        // With a null context an empty object is returned, though both provider lookups above have
        // still run.
        if (context != null) {
            phead.addProperty("pversion", 30);
            phead.addProperty("cversionname", Machine.buildVersion(context));
            phead.addProperty("phoneid", Machine.getAndroidId(context));
            phead.addProperty("imei", Machine.getIMEI(context));//手机imei
            phead.addProperty("idfa", "");
            phead.addProperty("cversion", Machine.buildVersionCode(context));
            phead.addProperty("channel", ChanelUtils.getChannelID(context));
            phead.addProperty("original_channel", -1);
            phead.addProperty("activity_channel", -1);
            phead.addProperty("lang", Machine.language(context));
            phead.addProperty("local", "");
            phead.addProperty("sdk", Build.VERSION.SDK_INT);
            phead.addProperty("imsi", Machine.getCnUser(context));//手机卡imei
            // For example, release 13 on SDK 33 gives "13-33".
            String sys = Build.VERSION.RELEASE + "-" + Build.VERSION.SDK_INT;
            phead.addProperty("sys", sys);
            phead.addProperty("dpi", Machine.getDisplay(context));//分辨率
            phead.addProperty("phone", Build.MODEL);
            // An empty string is sent when no access_token has been stored.
            String accessToken = PreferencesManager.getAccountPrivatePreference(context).getString("access_token", "");
            phead.addProperty("accessToken", accessToken);
            String resolution = "";
            phead.addProperty("resolution", resolution);
            phead.addProperty("net", Machine.buildNetworkState(context));
            String cip = "";
            phead.addProperty("cip", cip);
            String lng = "";
            phead.addProperty("lng", lng);
            String lat = "";
            phead.addProperty("lat", lat);
            String cityid = "";
            phead.addProperty("cityid", cityid);
            String gcityid = "";
            phead.addProperty("gcityid", gcityid);

            phead.addProperty("platform", "android");
            // cversionname is written a second time with the same value; addProperty replaces the
            // earlier member rather than adding a duplicate key.
            String cversionname = Machine.buildVersion(context);
            phead.addProperty("cversionname", cversionname);
            phead.addProperty("advid", "");
            phead.addProperty("time_zone", "");
            phead.addProperty("timezoneid", "");
            phead.addProperty("userCreateTime", "");
            phead.addProperty("phone_number", phoneNumber);

            phead.addProperty("referrer", "");
            phead.addProperty("android_id", Machine.getAndroidId(context));
            phead.addProperty("carrier", "");
            phead.addProperty("mac", "");
            // Defaults to 1 when gender_system was never saved.
            int gender = PreferencesManager.getAccountPrivatePreference(context)
                    .getInt("gender_system", 1);
            phead.addProperty("gender", gender);
            phead.addProperty("available_capacity", -1);
            phead.addProperty("capacity", -1);
            phead.addProperty("memory", -1);
            phead.addProperty("serial_id", -1);
            phead.addProperty("brand", "");
            phead.addProperty("channel_name", "");
            phead.addProperty("ph", "");
            phead.addProperty("pw", "");
            phead.addProperty("densty", "");
            phead.addProperty("vendor", "");
            phead.addProperty("ua", "");
            phead.addProperty("shumeiid", "");
            // The same literal is hashed in CustomBody.getSignature, so changing one without the
            // other makes the header and the signature disagree.
            phead.addProperty("prdid", 17404);
            phead.addProperty("isInstallTaobao", AppUtils.hasInstallTaoBao(context));
            phead.addProperty("isInstallAlipay", AppUtils.hasInstallAliPay(context));
            // Membership is sent as 1 or 0 rather than as a boolean.
            phead.addProperty("isMember", accountProvider.hasMember() ? 1 : 0 );
            phead.addProperty("wechatUnionid", accountProvider.getUnionid());

            phead.addProperty("registrationId", pushProvider.getRegistrationId());
        }
        return phead;
    }
}
