/* Stand-in for the Youzan SDK's AbsPaymentFinishedEvent (not served on Maven Central): subscribed on a YouzanBrowser and called when a payment has finished. */
package com.youzan.androidsdk.event;

import android.content.Context;
import com.youzan.androidsdk.model.trade.TradePayFinishedModel;

public abstract class AbsPaymentFinishedEvent {
    public abstract void call(Context context, TradePayFinishedModel tradePayFinishedModel);
}
