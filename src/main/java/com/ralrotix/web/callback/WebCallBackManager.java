/*
 * Holds one lazily created, process-wide Handler callback manager. onDestory clears its
 * registrations and drops the instance, so the next getInstance builds a fresh one.
 */
package com.ralrotix.web.callback;

public class WebCallBackManager extends HandlerCallbackManager {

    private static WebCallBackManager sSelf;

    private WebCallBackManager() {

    }

    public static synchronized WebCallBackManager getInstance() {
        if (sSelf == null) {
            sSelf = new WebCallBackManager();
        }

        return sSelf;
    }

    public static synchronized void onDestory() {
        if (sSelf != null) {
            sSelf.destory();
            sSelf = null;
        }
    }
}
