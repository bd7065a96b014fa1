package com.ralrotix.web.webinterface;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.ralrotix.base.utils.ThreadUtils;

/**
 * Second JS bridge of the full web page, named "dadaInfo": partner pages ask for a QR scan and
 * give the request header (name and value) the page sends along to WeChat Pay pages.
 */
public class WebJsBridge {

    private final Context mContext;
    private OnStartScanQrListener mOnStartScanQrListener;
    private String mKey;
    private String mValue;

    /** The JS callback the scan result goes to. */
    public String mScanQrCallBack;

    public WebJsBridge(Context context) {
        mContext = context;
    }

    public void setOnStartScanQrListener(OnStartScanQrListener listener) {
        mOnStartScanQrListener = listener;
    }

    /** Name of the extra request header, or null when the page gave none. */
    public String getKey() {
        return mKey;
    }

    public String getValue() {
        return mValue;
    }

    /**
     * dadaInfo.startScanQr("javascript:onScan()"): opens the scanner; the result comes back as
     * onScan({"result": text}).
     */
    @JavascriptInterface
    public void startScanQr(String callBackJs) {
        mScanQrCallBack = callBackJs;
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                if (mOnStartScanQrListener != null) {
                    mOnStartScanQrListener.onStartScanQr();
                }
            }
        });
    }

    /**
     * dadaInfo.setHeader(name, value): the header sent with the page's WeChat Pay loads.
     */
    @JavascriptInterface
    public void setHeader(String key, String value) {
        mKey = key;
        mValue = value;
    }
}
