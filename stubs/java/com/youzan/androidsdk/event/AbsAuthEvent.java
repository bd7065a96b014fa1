/* Stand-in for the Youzan SDK's AbsAuthEvent (not served on Maven Central): subscribed on a YouzanBrowser and called when the page asks the app to sign the user in. */
package com.youzan.androidsdk.event;

import android.content.Context;


public abstract class AbsAuthEvent {
    public abstract void call(Context context, boolean getUserInfo);
}
