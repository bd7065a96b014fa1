/*
 * Confirm dialog on top of BaseDialog: it inflates base_com_dialog, wires both buttons to itself,
 * and forwards each click to the listener from setListener, which may be null.
 */
package com.ralrotix.base.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.ralrotix.base.R;

/**
 * 通用确认弹窗（如开启通知提醒）。The close button reports pageShow and dismisses; the confirm
 * button reports pageClick and leaves the dialog open, so the page can close it once the user
 * came back with the setting done.
 */
public class BaseComDialog extends BaseDialog implements View.OnClickListener {

    public BaseComDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_com_dialog);
        findViewById(R.id.base_com_cancel).setOnClickListener(this);
        findViewById(R.id.base_com_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.base_com_cancel) {
            // The listener is optional; without one, cancel still closes and confirm does nothing
            // at all.
            if (listener != null) {
                listener.pageShow();
            }
            dismiss();
        } else if (v.getId() == R.id.base_com_confirm) {
            if (listener != null) {
                listener.pageClick();
            }
        }
    }
}
