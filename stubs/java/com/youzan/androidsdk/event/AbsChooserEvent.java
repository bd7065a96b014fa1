/* Stand-in for the Youzan SDK's AbsChooserEvent (not served on Maven Central): subscribed on a YouzanBrowser and called when the page asks the app to pick a file (start the Intent for a result with requestCode). */
package com.youzan.androidsdk.event;

import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.Intent;

public abstract class AbsChooserEvent {
    public abstract void call(Context context, Intent intent, int requestCode) throws ActivityNotFoundException;
}
