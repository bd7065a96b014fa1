/* Stand-in for the Youzan SDK's AbsBuyNowEvent (not served on Maven Central): subscribed on a YouzanBrowser and called when the user chose buy-now on a goods page. */
package com.youzan.androidsdk.event;

import android.content.Context;
import com.youzan.androidsdk.model.goods.GoodsOfCartModel;

public abstract class AbsBuyNowEvent {
    public abstract void call(Context context, GoodsOfCartModel goods);
}
