/* Stand-in for the Youzan SDK's AbsShareEvent (not served on Maven Central): subscribed on a YouzanBrowser and called when the page asks the app to share goods. */
package com.youzan.androidsdk.event;

import android.content.Context;
import com.youzan.androidsdk.model.goods.GoodsShareModel;

public abstract class AbsShareEvent {
    public abstract void call(Context context, GoodsShareModel goodsShare);
}
