/*
 * Turns an action JSON string into navigation. commonLaunch parses it and runs three gates in a
 * fixed order: login, then the mall service's record check, then WeChat authorization. It
 * dispatches on the launch field only if no gate stops it. A gate that fires returns without
 * opening the target page, and the action is not replayed later. Every failure ends in the same
 * no-function toast.
 */
package com.ralrotix.savemoney.router;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.m7.imkfsdk.KfStartHelper;
import com.ralrotix.base.callback.MallCallback;
import com.ralrotix.base.provider.IAccountService;
import com.ralrotix.base.provider.IMallService;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.NativeJumpUtil;
import com.ralrotix.base.utils.WxAuthLoginHelper;

import org.json.JSONObject;

/**
 * Opens an action JSON ({"launch":..., "secondLaunch":..., "launchParams":{...}, "must_login":...,
 * "must_wechat_auth":...}) from anywhere: the login gate, the relation-record hook and the WeChat
 * gate first, then the page the launch names.
 */
public class ComSkipHelper {

    /**
     * Used as the navigation context for routed pages, and tested for being an Activity on every
     * launch.
     */
    private final Context mContext;

    /**
     * An Activity for the gates that show a page of their own (login, record, chat); any other
     * context still opens routed pages.
     */
    public ComSkipHelper(Context context) {
        mContext = context;
    }

    public void commonLaunch(String action) {
        try {
            // Any malformed action JSON, including an empty string, ends in the catch and shows
            // the no-function toast.
            JSONObject json = new JSONObject(action);
            // Null for a non-Activity context; the branches that need an Activity then do nothing.
            Activity activity = mContext instanceof Activity ? (Activity) mContext : null;
            IMallService mallService = ARouterUtils.newIMallService();
            IAccountService accountService = ARouterUtils.newAccountService();
            // optBoolean gives false when the key is missing, so actions without must_login skip
            // this gate.
            if (json.optBoolean("must_login") && !accountService.isNewHavedLogin()) {
                if (activity != null) {
                    // Both callbacks are empty, so the pending action is dropped whatever the
                    // login result.
                    mallService.gotoCompatLogin(2, activity, new MallCallback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onFailure(int code, String message) {
                        }
                    }, true);
                }
                // Returns even without an Activity, so a must_login action from a non-Activity
                // context while logged out opens nothing.
                return;
            }
            // When the mall service takes over the action, no further jump happens.
            if (activity != null && mallService.isGotoAutoRecord(activity, action)) {
                return;
            }
            // Runs only after the login gate passes. A null or empty unionid starts WeChat
            // authorization instead of the page.
            if (json.optBoolean("must_wechat_auth") && TextUtils.isEmpty(accountService.getUnionid())) {
                new WxAuthLoginHelper().gotoWeiXin();
                return;
            }
            // A missing launch gives an empty string, which contains none of the route names
            // below, so it falls through to launchAction.
            String launch = json.optString("launch");
            // Routes are matched with contains, so the order of these checks decides which one wins.
            if (launch.contains("go_to_tab")) {
                // The tab comes from secondLaunch; e.g.
                // {"launch":"go_to_tab","secondLaunch":"mine"} opens MainActivity with tabName
                // "mine".
                ARouter.getInstance().build(Uri.parse("/main/MainActivity"))
                        .withString("tabName", json.optString("secondLaunch"))
                        .navigation(mContext);
            } else if (launch.contains("/qmchat/ChatActivity")) {
                if (activity != null) {
                    new KfStartHelper(activity).openChat();
                }
            } else if (launch.contains("/web/CommonWebViewActivity")) {
                // Passes the whole action, not just launch, so the web page can read its
                // launchParams.
                NativeJumpUtil.jumpCommweb(action);
            } else if (launch.contains("/search/SearchActivity")) {
                ARouterUtils.launchSearch(action);
            } else {
                ARouterUtils.launchAction(action);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Also reached when a service or routing call throws, not only for bad JSON, so every
            // failure shows the same toast.
            ARouterUtils.toastNoFun();
        }
    }
}
