/* Stand-in for the Ali auth SDK's KernelContext (not served on Maven Central): holds the application Context the
 * SDK was started with. Nothing in the project starts the SDK, so getApplicationContext() is null until
 * KernelContext.setApplicationContext(Context) is called (by an init method or by a test). */
package com.ali.auth.third.core.context;

import android.content.Context;

public class KernelContext {
    private static volatile Context applicationContext;

    private KernelContext() {
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    /** Sets the context returned by getApplicationContext (its application context when it has one). */
    public static void setApplicationContext(Context context) {
        applicationContext = context == null || context.getApplicationContext() == null
                ? context : context.getApplicationContext();
    }
}
