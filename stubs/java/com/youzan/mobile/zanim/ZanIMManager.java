/* Stand-in for the part of the Youzan IM SDK (zanim) that isn't bundled: the connection-state listener slot.
 * CoreClient reports each State value to mListener when one is set; a caller (or a test) assigns it. */
package com.youzan.mobile.zanim;

public final class ZanIMManager {

    /** Receives the State constants (IM_CONNECTING, IM_CONNECTED, ...); null means nobody listens. */
    public static volatile OnConnectChangeListerner mListener;

    private ZanIMManager() {
    }

    public interface OnConnectChangeListerner {
        void onStateChanged(int state);
    }
}
