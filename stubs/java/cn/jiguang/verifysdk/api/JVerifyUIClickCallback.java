/* Stand-in for the JVerification SDK's JVerifyUIClickCallback (not served on Maven Central): click callback of a custom view added to the sign-in page. */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
