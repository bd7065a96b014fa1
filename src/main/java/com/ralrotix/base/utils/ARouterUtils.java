/*
 * Wraps ARouter navigation for the app's routes: raw URIs or paths, action JSON whose launch field
 * holds the target URI, the search page, the home tab, the account login screen and lookups of
 * provider services. Action JSON is parsed with GsonUtil into an Action. The launch methods then
 * forward either the whole JSON or fields taken from its launchParams as intent extras. Most
 * methods catch navigation failures, printing the stack trace and showing a toast. navigationPath,
 * launchSearch's final navigation and the provider lookups have no such catch.
 */
package com.ralrotix.base.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.base.bean.Action;
import com.ralrotix.base.provider.IAccountService;
import com.ralrotix.base.provider.IAdverService;
import com.ralrotix.base.provider.IMainService;
import com.ralrotix.base.provider.IMallService;

import org.json.JSONObject;

public class ARouterUtils {


    /**
     * 通过URI进行ARouter跳转
     */
    public static void navigation(String action,Context context) {
        // The log comes before the emptiness check, so empty or null actions are also logged in
        // debug mode.
        if(TestUtil.isDebugMode())
        Log.e("navigation", "action：" + action);
        if(TextUtils.isEmpty(action)){
            return;
        }
        // Bad URIs and failed routes are caught here; only debug builds show a toast with the
        // action and error message.
        try {
            ARouter.getInstance().build(Uri.parse(action)).navigation();
        }catch (Exception e){
            e.printStackTrace();
            if (TestUtil.isDebugMode())
                ToastUtils.showSingleToast(context,
                        action + ":" + e.getMessage());
        }
    }

    /**
     * 通过path进行ARouter跳转
     */
    public static void navigationPath(String path) {
        if(TestUtil.isDebugMode())
            Log.e("navigation", "path：" + path);
        if(TextUtils.isEmpty(path)){
            return;
        }
        // Not wrapped in try, so any exception from ARouter reaches the caller.
        ARouter.getInstance().build(path).navigation();
    }

    /**
     * 通用跳转方式
     */
    public static void launchAction(String actionJson) {
        // Passes -1 for both transition animations.
        launchAction(actionJson, -1, -1);
    }

    public static void launchAction(String actionJson, int enterAnin, int exitAnim) {
        try {
            // Returns quietly when the JSON yields no Action. A parse exception, or a launch value
            // that Uri.parse rejects, falls into the catch and shows the not-supported toast.
            Action action = GsonUtil.fromJson(actionJson, Action.class);
            if(action == null) {
                return;
            }
            // The target receives the full original JSON under "action", not just the launch URI,
            // so it can read the other fields itself.
            ARouter.getInstance()
                    .build(Uri.parse(action.getLaunch()))
                    .withString("action", actionJson)
                    .withTransition(enterAnin, exitAnim)
                    .navigation();
        }catch (Exception e){
            e.printStackTrace();
            toastNoFun();
        }
    }

    /**
     * 跳转到搜索页
     */
    public static void launchSearch(String json) {
        // This parse is outside the try block below, so the method has no catch of its own for
        // failures here.
        Action action = GsonUtil.fromJson(json, Action.class);
        if (action == null) {
            return;
        }
        String extraData = null;
        String apiId = null;
        String environment = null;
        // Any failure while reading launchParams is printed and leaves the remaining extras null,
        // but the search page still opens.
        try {
            if (action.getLaunchParams() != null) {
                environment = action.getLaunchParams().getEnvironment();
                Object json1 = action.getLaunchParams().getData();
                if (json1 != null) {
                    String datajson = GsonUtil.toJson(json1);
                    JSONObject jsonObject = new JSONObject(datajson);
                    // optString returns "" for a missing key, so a data object with no keyword
                    // gives an empty extraData, not null.
                    extraData = jsonObject.optString("keyword");
                    apiId = jsonObject.optString("api_id");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Automatic search starts only when a keyword was found: a null or empty keyword leaves
        // autoSkip false.
        boolean autoSkip = false;
        if (!TextUtils.isEmpty(extraData)) {
            autoSkip = true;
        }
        ARouter.getInstance().build("/search/SearchActivity").withString("ExtraData", extraData)
                .withString("apiId",apiId)
                .withString("environment",environment)
                .withBoolean("autoSkip", autoSkip).navigation();
    }


    /**
     * 获取账户服务
     */
    public static IAccountService newAccountService(){
        // The route's result is cast to the interface, so the provider registered at this path
        // must implement IAccountService.
        IAccountService accountService = (IAccountService) ARouter.getInstance()
                .build("/account/provider/AccountServiceImp")
                .navigation();
        return accountService;
    }

    /**
     * 获取广告服务
     */
    public static IAdverService newAdverService(){
        // Same lookup pattern as newAccountService: the provider at this route must implement
        // IAdverService.
        IAdverService adverService = (IAdverService) ARouter.getInstance()
                .build("/advertise/provider/AdvertiseTaskService")
                .navigation();
        return adverService;
    }

    /**
     * 获取商城服务
     */
    public static IMallService newIMallService(){
        IMallService mallService = (IMallService) ARouter.getInstance()
                .build("/mall/provider/MallService")
                .navigation();
        return mallService;
    }

    /**
     * 打开通用网页
     */
    public static void launchWebActivity(String url){
        NativeJumpUtil.jumpCommweb(url);
    }

    /**
     * 打开原生tab栏
     */
    public static void launchHomeTab(String tab){
        // The tab is passed as the tabName extra, which the main activity reads to pick a tab.
        ARouter.getInstance()
                .build(Uri.parse("/main/MainActivity"))
                .withString("tabName", tab)
                .navigation();
    }

    /**
     * Uses the context held by ContextUtil, so it can be called without an activity reference, as
     * the catch in launchAction does.
     */
    public static void toastNoFun() {
        ToastUtils.showSingleToast(ContextUtil.get().getContext(), "功能暂不支持，敬请期待！");
    }


    public static IMainService newIMainService(){
        IMainService mainService = (IMainService) ARouter.getInstance()
                .build("/main/provider/MainService")
                .navigation();
        return mainService;
    }


    public static void launchBlackLogin(String oldPhone, Context context){
        launchBlackLogin(oldPhone,false,context);
    }

    /**
     * The oldPhone extra is added only when the number is non-empty. isJiGuangOpen is always
     * passed, and navigation starts from the given context.
     */
    public static void launchBlackLogin(String oldPhone, boolean isJiGuangOpen,Context context){
        if (!TextUtils.isEmpty(oldPhone))
            ARouter.getInstance().build("/account/BlackLoginActivity").withString("oldPhone",oldPhone).withBoolean("isJiGuangOpen",isJiGuangOpen).navigation(context);
        else
            ARouter.getInstance().build("/account/BlackLoginActivity").withBoolean("isJiGuangOpen",isJiGuangOpen).navigation(context);
    }

    public interface OnSkipProductListener {
        void onSkipProduct(String productAction);
    }

}
