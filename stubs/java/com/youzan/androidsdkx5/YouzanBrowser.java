/* Stand-in for the Youzan SDK's YouzanBrowser (not served on Maven Central): an X5 WebView (tbssdk) that loads shop
 * pages as a plain WebView. There is no Youzan shop bridge here, so pages never raise SDK events by themselves:
 * subscribe keeps one subscriber per event type, and a test fires one with the dispatch* methods
 * (dispatchAuthEvent, dispatchShareEvent, dispatchChooserEvent, dispatchBuyNowEvent, dispatchPaymentFinishedEvent),
 * which call the subscriber with this view's Context and answer whether one was subscribed.
 * sync keeps the shop token for this view; receiveFile accepts the result for the last dispatched chooser request. */
package com.youzan.androidsdkx5;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;

import com.tencent.smtt.sdk.WebView;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsBuyNowEvent;
import com.youzan.androidsdk.event.AbsChooserEvent;
import com.youzan.androidsdk.event.AbsPaymentFinishedEvent;
import com.youzan.androidsdk.event.AbsShareEvent;
import com.youzan.androidsdk.model.goods.GoodsOfCartModel;
import com.youzan.androidsdk.model.goods.GoodsShareModel;
import com.youzan.androidsdk.model.trade.TradePayFinishedModel;

import java.util.HashMap;
import java.util.Map;

public class YouzanBrowser extends WebView {
    private static final String TAG = "YouzanBrowser";

    private final Map<Class<?>, Object> events = new HashMap<>();
    private YouzanToken token;
    private int pendingChooserRequest = -1;

    public YouzanBrowser(Context context) {
        super(context);
    }

    public YouzanBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void sync(YouzanToken youzanToken) {
        token = youzanToken;
        Log.d(TAG, "sync " + token);
    }

    public void subscribe(AbsAuthEvent event) {
        events.put(AbsAuthEvent.class, event);
    }

    public void subscribe(AbsShareEvent event) {
        events.put(AbsShareEvent.class, event);
    }

    public void subscribe(AbsChooserEvent event) {
        events.put(AbsChooserEvent.class, event);
    }

    public void subscribe(AbsBuyNowEvent event) {
        events.put(AbsBuyNowEvent.class, event);
    }

    public void subscribe(AbsPaymentFinishedEvent event) {
        events.put(AbsPaymentFinishedEvent.class, event);
    }

    public boolean pageCanGoBack() {
        return canGoBack();
    }

    public boolean pageGoBack() {
        if (canGoBack()) {
            goBack();
            return true;
        }
        return false;
    }

    /** Takes the chooser result for the last dispatched chooser request; answers whether it matched. */
    public boolean receiveFile(int requestCode, Intent data) {
        if (requestCode != pendingChooserRequest) {
            return false;
        }
        pendingChooserRequest = -1;
        Log.d(TAG, "receiveFile " + (data != null ? data.getData() : null));
        return true;
    }

    /** Test hook: the page asks for sign-in. */
    public boolean dispatchAuthEvent(boolean getUserInfo) {
        AbsAuthEvent event = (AbsAuthEvent) events.get(AbsAuthEvent.class);
        if (event == null) {
            return false;
        }
        event.call(getContext(), getUserInfo);
        return true;
    }

    /** Test hook: the page asks to share goods. */
    public boolean dispatchShareEvent(GoodsShareModel goodsShare) {
        AbsShareEvent event = (AbsShareEvent) events.get(AbsShareEvent.class);
        if (event == null) {
            return false;
        }
        event.call(getContext(), goodsShare);
        return true;
    }

    /** Test hook: the page asks for a file; the result is expected back through receiveFile(requestCode, data). */
    public boolean dispatchChooserEvent(Intent intent, int requestCode) {
        AbsChooserEvent event = (AbsChooserEvent) events.get(AbsChooserEvent.class);
        if (event == null) {
            return false;
        }
        pendingChooserRequest = requestCode;
        event.call(getContext(), intent, requestCode);
        return true;
    }

    /** Test hook: the user chose buy-now. */
    public boolean dispatchBuyNowEvent(GoodsOfCartModel goods) {
        AbsBuyNowEvent event = (AbsBuyNowEvent) events.get(AbsBuyNowEvent.class);
        if (event == null) {
            return false;
        }
        event.call(getContext(), goods);
        return true;
    }

    /** Test hook: a payment finished. */
    public boolean dispatchPaymentFinishedEvent(TradePayFinishedModel model) {
        AbsPaymentFinishedEvent event = (AbsPaymentFinishedEvent) events.get(AbsPaymentFinishedEvent.class);
        if (event == null) {
            return false;
        }
        event.call(getContext(), model);
        return true;
    }
}
