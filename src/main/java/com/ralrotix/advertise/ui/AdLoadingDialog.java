/*
 * Loading dialog whose title can be set before or after its view exists; it is made non-cancelable
 * once created.
 */
package com.ralrotix.advertise.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.ralrotix.advertise.R;
import com.ralrotix.base.base.BaseDialog;

public class AdLoadingDialog extends BaseDialog {
    private String mTitleStr;
    private TextView mTitleTv;

    public void setTitleStr(String titleStr) {
        mTitleStr = titleStr;
        // Before onCreate the view is null, so only the field is stored; onCreate applies
        // it later.
        if (!TextUtils.isEmpty(mTitleStr) && mTitleTv != null) {
            mTitleTv.setText(mTitleStr);
        }
    }

    public AdLoadingDialog(Context context) {
        super(context, R.style.SdhBaseDelayDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign_loading);
        mTitleTv = findViewById(R.id.sign_load_title);
        // Applies a title stored before the view was inflated; an empty title keeps the layout's
        // own text.
        setTitleStr(mTitleStr);
        this.setAllCancel(false);
    }

    @Override
    public void setBundle(Bundle extras) {
        super.setBundle(extras);
        // Reads the title from the ExtraData key; a null extras bundle throws at this line.
        mTitleStr = extras.getString("ExtraData");
        setTitleStr(mTitleStr);
    }
}
