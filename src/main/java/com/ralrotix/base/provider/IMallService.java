/*
 * Declares the ARouter-provided mall service covering login and logout per int type, phone binding
 * and phone login, authorization checks, order upload and WebView-based pages. Asynchronous
 * results come back through MallCallback, MallCallbackTwo or LoadDataCallback rather than through
 * return values. A few methods hand back a dialog for the caller to show instead. Several take the
 * caller's WebView and its clients, so the implementation works inside a page the caller already
 * owns.
 */
package com.ralrotix.base.provider;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ralrotix.base.base.BaseDialog;
import com.ralrotix.base.callback.IGetTaobaoInfoListener;
import com.ralrotix.base.callback.MallCallback;
import com.ralrotix.base.callback.MallCallbackTwo;
import com.ralrotix.base.data.LoadDataCallback;

public interface IMallService extends IProvider {
    void gotoLogin(int type, Activity activity,MallCallback mallCallback);
    /**
     * Both gotoCompatLogin overloads share type, activity and callback and differ only in their
     * trailing flags: canGoHome here, needBind and isNew in the next one.
     */
    void gotoCompatLogin(int type, Activity activity,MallCallback mallCallback,boolean canGoHome);
    void gotoCompatLogin(int type,Activity activity,MallCallback mallCallback,boolean needBind,boolean isNew);
    void gotoLogin(int type, Activity activity,MallCallback mallCallback, boolean canGoHome);
    void gotoLogout(int type, Activity activity,MallCallback mallCallback);
    void gotoBindPhone(Activity activity, int resultCode);
    void gotoBindPhone(Activity activity, int resultCode, int loginType);
    boolean getLoginMode();

    /**
     *  新版授权需要的方法
     */
    void gotoAuthRecord(Activity activity);
    /**
     * Uploads an order by id and type; the outcome arrives only through the LoadDataCallback.
     */
    void upOrderCallBack(String orderId,int type,LoadDataCallback loadDataCallback);
    boolean isAuth(int type);
    void gotoPhoneLogin(Activity activity);
    void gotoPhoneLogin(Activity activity, String phoneNumber, int type);
    void gotoPhoneLoginType(Activity activity, String phoneNumber);

    /**
     * 新版本登录获取用户相关信息接口
     */

    void getUser(IGetTaobaoInfoListener listener);

    /**
     * Two gotoNewAssociate overloads exist here, and IAccountService declares another; this one
     * carries a result code and the later one does not.
     */
    void gotoNewAssociate(Activity activity,int resultCode,LoadDataCallback loadDataCallback);


    /**
     * h5相关的brige方法
     */
    void spiderWeb(int taobaoType, Activity activity, WebView webView, MallCallback mallCallback);

    /**
     * Receives the caller's WebView together with its WebChromeClient and WebViewClient plus an
     * order id, and reports through the MallCallback.
     */
    void upCollectionData(int taobaoType,Activity activity,WebView webView, WebChromeClient webChromeClient,WebViewClient webViewClient, String orderId,MallCallback mallCallback);

    /**
     *
     * 判断是否是高佣场景，和地址是否需要改变
     * @param url 原始url
     */
    boolean isGotoAutoRecord(Activity activity, String url);

    /**
     * The only method here that reports through MallCallbackTwo instead of MallCallback.
     */
    void gotoMallPage(int systemType, String url, Activity activity, MallCallbackTwo mallCallbackTwo);

    void gotoNewAssociate(Activity activity, LoadDataCallback loadDataCallback);

    /**
     * Returns an androidx DialogFragment, which the caller shows through a FragmentManager;
     * openResultDialog returns a BaseDialog instead.
     */
    DialogFragment obtainLoadDialog();

    BaseDialog openResultDialog(Activity activity, String url);

    /**
     * Like upCollectionData, it takes the caller's WebView and both clients, but it has no
     * callback.
     */
    void openTaoBaoAutoPage(Activity context, String url, WebView baseWebView, WebViewClient client, WebChromeClient chromeClient);

    void openTaoBaoCompatPage(int systemType, Activity activity, String url);
}
