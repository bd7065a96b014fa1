/* Stand-in for the JPush SDK's JCommonService (not served on Maven Central): the service an app subclasses for the push SDK; there is no push connection here, so it does nothing and cannot be bound. */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
