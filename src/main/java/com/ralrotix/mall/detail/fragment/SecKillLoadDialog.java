/*
 * Shows a non-cancelable loading dialog, using a no-animation style, that dismisses itself one
 * second after onCreate.
 */
package com.ralrotix.mall.detail.fragment;

import android.content.Context;
import android.os.Bundle;

import com.ralrotix.base.base.BaseDialog;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.mall.R;

public class SecKillLoadDialog  extends BaseDialog {
    public SecKillLoadDialog(Context context) {
        super(context, R.style.SdhBaseDialogNoAnmi);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sec_kill_load);
        setAllCancel(false);
        // Delay is in milliseconds, so 1000 means one second.
        ThreadUtils.runInUIThreadDelay(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 1000);
    }
}
