/*
 * The contract between the JS bridge and whatever hosts the WebView. The bridge calls these
 * methods in response to page scripts, and each host carries them out with its own UI. They cover
 * access to the host (activity, path id, title), loading and refresh UI, toolbar and background
 * styling, ad overlays, messages between pages, and device features such as scanning, location,
 * saving pictures and payment.
 */
package com.ralrotix.web;

import android.app.Activity;
import android.view.View;

import com.ralrotix.base.callback.MallCallback;

/**
 * What the "Platform" JS bridge (WebInterface) asks of the page that hosts the WebView. The web
 * delegates implement it; a container that has no such feature leaves the method empty.
 */
public interface IBaseWebViewContainer {

    Activity getActivity();

    void pullToRefresh();

    /** Page-to-page messages: the page registers names, sendMessage delivers to every page that registered the name. */
    void registerMessage(String message);

    void unregisterMessage(String message);

    void sendMessage(String message, String data);

    String getPathId();

    /** Shows (type "open") or removes the feed-ad overlay described by the JSON. */
    void addFeedAdLayout(String adJson);

    void loadAd(String adJson);

    void showLoadingPage();

    void hideLoadingPage();

    void payByAlipay(String orderInfo);

    void showLoadingDialog();

    void hideLoadingDialog();

    void enableTaobaoMonitor(boolean enable);

    void openScanQr();

    void enableReloadWhenLogin(boolean enable);

    void enableOnResumeOnPause(boolean enable);

    void enableOnBackPressed(boolean enable);

    void savePicture(String json);

    /** Closes the page (finishes the host). */
    void close();

    void reload();

    String getWebviewTitle();

    /** The page reports its content height (css px). */
    void getHtmlHeight(int height);

    void gotoTab(String pathId);

    void enablePullToRefresh(boolean enable);

    void onRefreshComplete();

    void openGdLocation();

    void openLocationNotiy();

    void spiderWeb(int type, MallCallback mallCallback);

    void setTitleStyle(String startColor, String endColor, String text, String gravity, boolean gradient);

    void showAnswerGdtDialog(String adJson);

    /** Right toolbar button: style "text"/"image", the start and end text or image, the colour, and the click. */
    void addRightButton(String style, String src, String srcEnd, String color, View.OnClickListener listener);

    void setActionButtons(String buttons);

    void setBackGround(int themeType, String backColor);
}
