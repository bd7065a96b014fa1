/*
 * Contract for a component that hosts a web page inside a screen. It receives the content view and
 * configuration, sets up and loads the page, and reports init and transparency state. It also
 * receives the host's lifecycle, back-press, activity-result and permission callbacks.
 */
package com.ralrotix.web.delegate;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.ralrotix.base.bean.ConfigParams;

public interface BaseWebDelegate {
    void setContentView(View view, boolean transparency);
    void setConfigParams(ConfigParams params);
    void loadUrl();
    boolean hasInit();
    boolean isTransparent();
    void setUpWebView();
    void onResume();
    void onPause();
    void onDestroy();
    void onActivityResult(int requestCode, int resultCode, Intent data);
    boolean takeOverBackPress();
    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                    @NonNull int[] grantResults);
}
