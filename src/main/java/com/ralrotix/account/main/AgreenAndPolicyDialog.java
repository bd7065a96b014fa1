/*
 * Consent dialog with links to the two policy pages and agree and disagree buttons; the link
 * buttons leave the dialog open.
 */
package com.ralrotix.account.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.ralrotix.account.R;
import com.ralrotix.base.base.BaseDialog;
import com.ralrotix.base.utils.NativeJumpUtil;
import com.ralrotix.base.utils.PreferencesManager;

/**
 * 用户协议与隐私政策确认：同意后记下（AppUtils.getIsAgreenPolicy 读的 "agreen_policy"），
 * 不同意交给监听者的 pageClick（会员引导页据此退出应用）
 */
public class AgreenAndPolicyDialog extends BaseDialog implements View.OnClickListener {

    public AgreenAndPolicyDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreen_policy);
        setAllCancel(false);
        findViewById(R.id.agreen_user_protocol).setOnClickListener(this);
        findViewById(R.id.agreen_privacy_policy).setOnClickListener(this);
        findViewById(R.id.agreen_agree).setOnClickListener(this);
        findViewById(R.id.agreen_disagree).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.agreen_user_protocol) {
            NativeJumpUtil.jumpProtocalPage();
        } else if (id == R.id.agreen_privacy_policy) {
            NativeJumpUtil.jumpPrivacyPolicy();
        } else if (id == R.id.agreen_agree) {
            PreferencesManager preferences = PreferencesManager.getDefaultSharedPreference(getContext());
            // Saved to the default preferences, not the account-private ones, so
            // AccountManager.clearLoginInfo never resets consent.
            preferences.putBoolean("agreen_policy", true);
            preferences.commit();
            // Agreeing only records the consent and closes; the listener is not told.
            dismiss();
        } else if (id == R.id.agreen_disagree) {
            // The dialog is dismissed before the inherited listener's pageClick runs, and without
            // a listener disagreeing just closes it.
            dismiss();
            if (listener != null) {
                listener.pageClick();
            }
        }
    }
}
