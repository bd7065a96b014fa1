/*
 * Static helpers that open app screens through ARouter routes. The web-page helpers build an
 * Action whose launch parameters carry a URL and a title, serialize it with GsonUtil, and pass it
 * as the "action" string extra to the common web activity route. The account helpers read a login
 * type from the global AppConfigInfo config. A value of 1 shows a routed DialogFragment in the
 * caller's FragmentManager; any other value starts an activity route. The home-page helper reads a
 * tab name from a JSON string, navigates to the main activity and posts the JSON on a LiveDataBus
 * channel.
 */
package com.ralrotix.base.utils;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.socks.library.KLog;
import com.ralrotix.base.R;
import com.ralrotix.base.bean.Action;
import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.bean.ConfigBean;
import com.ralrotix.base.bus.LiveDataBus;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeJumpUtil {
    public static void jumpUserPrivacy(String ruleId){
        // ruleId is appended unencoded as the last query value, so "7" gives ...&ruleId=7. It must
        // be non-null, because String.concat throws NullPointerException on a null argument.
        String url = ("https://app-host.example/frontend_service/common?appid=3&" +
                "funid=100&" +
                "isapp=1&" +
                "ruleId=").concat(ruleId);

        // The route is set both inside the Action and in ARouter's build call, so the serialized
        // action names the same screen it is delivered to.
        Action action = new Action();
        action.setLaunch("/web/CommonWebViewActivity");
        Action.LaunchParamsBean launchParamsBean = new Action.LaunchParamsBean();
        launchParamsBean.setHtmlUrl(url);
        launchParamsBean.setTitle("权限规则");
        launchParamsBean.setWithHead(false);
        launchParamsBean.setUserPost(false);
        action.setLaunchParams(launchParamsBean);

        ARouter.getInstance()
                .build("/web/CommonWebViewActivity")
                .withString("action", GsonUtil.toJson(action))
                .navigation();
    }

    /**
     * 跳转隐私政策
     */
    public static void jumpPrivacyPolicy(){
        String url = "";
        // Only the host depends on TestUtil.isTestAddress(); the path and query appended below are
        // the same for both hosts.
        if (TestUtil.isTestAddress()){
            url = "https://test.app-host.example/";
        }else {
            url = "https://app-host.example/";
        }
        // Unlike the user-agreement URL, this query also carries isapp=1 and selects
        // protocol_type=1.
        url = url + "frontend_service/common?appid=3&funid=5&protocol_type=1&isapp=1&prdid=17404";

        Action action = new Action();
        action.setLaunch("/web/CommonWebViewActivity");
        Action.LaunchParamsBean launchParamsBean = new Action.LaunchParamsBean();
        launchParamsBean.setHtmlUrl(url);
        launchParamsBean.setTitle("隐私政策");
        launchParamsBean.setWithHead(false);
        launchParamsBean.setUserPost(false);
        action.setLaunchParams(launchParamsBean);

        ARouter.getInstance()
                .build("/web/CommonWebViewActivity")
                .withString("action", GsonUtil.toJson(action))
                .navigation();
    }

    public static void jumpProtocalPage(){

        String url = "";
        // The two URLs differ only in host.
        if (TestUtil.isTestAddress()){
            url = "https://test.app-host.example/frontend_service/common?appid=3&funid=5&protocol_type=2&prdid=17404";
        }else {
            url = "https://app-host.example/frontend_service/common?appid=3&funid=5&protocol_type=2&prdid=17404";
        }

        Action action = new Action();
        action.setLaunch("/web/CommonWebViewActivity");
        Action.LaunchParamsBean launchParamsBean = new Action.LaunchParamsBean();
        launchParamsBean.setHtmlUrl(url);
        launchParamsBean.setTitle("用户协议");
        launchParamsBean.setWithHead(false);
        launchParamsBean.setUserPost(false);
        action.setLaunchParams(launchParamsBean);

        ARouter.getInstance()
                .build("/web/CommonWebViewActivity")
                .withString("action", GsonUtil.toJson(action))
                .navigation();
    }

    public static void jumpX5Settting(){
        String url = "http://debugx5.qq.com";

        Action action = new Action();
        action.setLaunch("/web/CommonWebViewActivity");
        Action.LaunchParamsBean launchParamsBean = new Action.LaunchParamsBean();
        launchParamsBean.setHtmlUrl(url);
        launchParamsBean.setTitle("用户协议");
        launchParamsBean.setWithHead(false);
        launchParamsBean.setUserPost(false);
        action.setLaunchParams(launchParamsBean);

        ARouter.getInstance()
                .build("/web/CommonWebViewActivity")
                .withString("action", GsonUtil.toJson(action))
                .navigation();
    }


    /**
     * 淘宝授权
     */
    public static void jumpAuthTaoBaoPage(FragmentManager fragmentManager, boolean forceLogin) {
        // Stays 0 when the config or its constant block is missing, so the activity branch is
        // taken.
        int loginType = 0;
        ConfigBean configBean = AppConfigInfo.getIntance().getConfig();
        if (configBean != null && configBean.getConfig_constant() != null) {
            loginType = configBean.getConfig_constant().getLoginType();
        }
        if (loginType == 1) {
            // The route resolves to a fragment instance, which is cast and then shown under the
            // tag "login". forceLogin is passed as an extra on both branches.
            DialogFragment dialogFragment = (DialogFragment) ARouter.getInstance().build("/account/TaoBaoAuthFragment").withBoolean("forceLogin", forceLogin).navigation();
            dialogFragment.show(fragmentManager, "login");
        } else {
            ARouter.getInstance().build("/account/TaoBaoLoginActivity").withBoolean("forceLogin", forceLogin).navigation();
        }
    }

    /**
     * 跳绑定手机号
     */
    public static void jumpBindPhonePage(Activity activity, FragmentManager fragmentManager) {
        // Delegates with clickType 0.
        jumpBindPhonePage(activity,fragmentManager,0);
    }

    /**
     * 跳绑定手机号
     */
    public static void jumpBindPhonePage(Activity activity, FragmentManager fragmentManager,int clickType) {
        ConfigBean configBean = AppConfigInfo.getIntance().getConfig();
        int loginType = 0;
        if (configBean != null && configBean.getConfig_constant() != null ) {
            loginType = configBean.getConfig_constant().getLoginType();
        }
        if (loginType == 1) {
            // Both branches send the same extras and transition and pass the activity as the
            // navigation context. Only the target route and the dialog-versus-activity handling
            // differ.
            DialogFragment dialogFragment = (DialogFragment) ARouter.getInstance().build("/account/BindingPhoneFragment")
                    .withBoolean("forceLoginPhone", false)
                    .withBoolean("showGender",false)
                    .withString("entryType","normal_bindphone")
                    .withTransition(R.anim.enter_anim, R.anim.exit_anim)
                    .withInt("clickType",clickType)
                    .navigation(activity);
            dialogFragment.show(fragmentManager, "bindPhone");
        } else {
            ARouter.getInstance().build("/account/LoginActivity")
                    .withBoolean("forceLoginPhone", false)
                    .withBoolean("showGender",false)
                    .withString("entryType","normal_bindphone")
                    .withTransition(R.anim.enter_anim, R.anim.exit_anim)
                    .withInt("clickType",clickType)
                    .navigation(activity);
        }
    }

    public static void jumpCommweb(String action){
        // Passes -1 for both animation ids to withTransition.
        jumpCommweb(action,-1,-1);
    }

    public static void jumpCommweb(String action,int enterAnim,int exitAnim){
        // Returns without navigating when GsonUtil yields no Action.
        Action launchAction = GsonUtil.fromJson(action, Action.class);
        if (launchAction == null){
            return;
        }
        // Any route named in the incoming JSON is overwritten, so every call opens the common web
        // activity. The re-serialized action carries this launch value.
        launchAction.setLaunch("/web/CommonWebViewActivity");
        if (TextUtils.isEmpty(launchAction.getLaunch())) {
            KLog.e("web", "公共网页跳转失败！");
            return;
        }
        ARouter.getInstance().build(Uri.parse(launchAction.getLaunch()))
                .withString("action", GsonUtil.toJson(launchAction))
                .withTransition(enterAnim,exitAnim)
                .navigation();
    }

    public static void jumpHomePage(String action){
        try {
            JSONObject jsonObject = new JSONObject(action);
            // optString returns "" for a missing key. So {"tabName":"home"} proceeds, while {}
            // returns with no navigation and no bus post.
            String tabName = jsonObject.optString("tabName");
            if (tabName == null || TextUtils.isEmpty(tabName)){
                return;
            }

            // Navigation is queued to the UI thread. The bus post below runs at once on the
            // calling thread and does not wait for it.
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    ARouter.getInstance().build(Uri.parse("/main/MainActivity")).withString("tabName",tabName).navigation();
                }
            });
            // Posts the whole original JSON string, not only tabName, so observers of "tabChange"
            // can read any other fields.
            LiveDataBus.get().with("tabChange").postValue(action);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
