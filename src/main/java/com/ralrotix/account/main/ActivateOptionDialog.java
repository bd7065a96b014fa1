/*
 * Dialog offering two activation choices and a close button. A choice click is passed, with the
 * clicked view, to the listener from setListener so it can tell the options apart by id. Every
 * click, close included, then dismisses the dialog.
 */
package com.ralrotix.account.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.ralrotix.account.R;
import com.ralrotix.base.base.BaseDialog;

/**
 * 锦鲤卡激活方式选择：全部激活 / 部分激活，点选后交给监听者并关闭
 */
public class ActivateOptionDialog extends BaseDialog implements View.OnClickListener {
    private View.OnClickListener mOptionListener;

    public ActivateOptionDialog(Activity activity) {
        super(activity);
    }

    public void setListener(View.OnClickListener listener) {
        mOptionListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_activate_option);
        findViewById(R.id.activate_all_rights).setOnClickListener(this);
        findViewById(R.id.activate_part_rights).setOnClickListener(this);
        findViewById(R.id.activate_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener is optional; without it a choice only closes the dialog.
        if (v.getId() != R.id.activate_close && mOptionListener != null) {
            mOptionListener.onClick(v);
        }
        dismiss();
    }
}
