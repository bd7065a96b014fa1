/* Stand-in for the part of the Youzan IM SDK (zanim) that isn't bundled: only the log tag CoreClient uses. */
package com.youzan.mobile.zanim;

public final class ZanIM {

    public static final String TAG = "ZanIM";

    private ZanIM() {
    }
}
