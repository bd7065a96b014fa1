/*
 * Lets the user change their display name. onCreate pre-fills the field from the account service's
 * cached user info. The save button trims the text, sends it as a ChangeUserInfo through the same
 * service and hands it back to the caller. The button is disabled while the request runs and
 * enabled again only on failure, so a second tap during a request does nothing.
 */
package com.ralrotix.savemoney.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.base.base.BaseActivity;
import com.ralrotix.base.bean.ChangeUserInfo;
import com.ralrotix.base.bean.UserInfo;
import com.ralrotix.base.callback.MallCallback;
import com.ralrotix.base.provider.IAccountService;
import com.ralrotix.base.utils.StatusBarUtil;
import com.ralrotix.base.utils.ToastUtils;
import com.ralrotix.base.widge.CommonNorToolbar;
import com.ralrotix.savemoney.R;

/**
 * 修改昵称：the settings screen starts it for a result. The new name is saved through the account
 * provider (and the server); on success the screen finishes with the name in the "ExtraData"
 * extra. An empty name is refused with a toast.
 */
public class ModifyNameActivity extends BaseActivity {
    private EditText mNameEdit;
    /**
     * Looked up through ARouter in onCreate and checked for null only when pre-filling the field.
     */
    private IAccountService mAccountService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslateByColor(this, Color.WHITE);
        setContentView(R.layout.activity_modify_name);
        CommonNorToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.savemoney_modify_name_title));
        toolbar.setTitleCenter();
        toolbar.openImmersePaddingMode();
        toolbar.setBackgroundColor(Color.WHITE);
        toolbar.setBackButtonOnClickListener(v -> finish());
        mNameEdit = findViewById(R.id.et_name);
        mAccountService = (IAccountService) ARouter.getInstance().navigation(IAccountService.class);
        UserInfo userInfo = mAccountService == null ? null : mAccountService.getUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) {
            mNameEdit.setText(userInfo.getName());
            // Puts the cursor after the last character so typing appends; e.g. a 4-character name
            // puts the cursor at index 4.
            mNameEdit.setSelection(userInfo.getName().length());
        }
        findViewById(R.id.tv_save).setOnClickListener(this::onSaveClick);
    }

    private void onSaveClick(View view) {
        // Trimmed, so text of only spaces counts as empty, and the trimmed value is what gets
        // saved and returned.
        final String name = mNameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showSingleToast(this, "昵称不能为空");
            return;
        }
        ChangeUserInfo changeUserInfo = new ChangeUserInfo();
        changeUserInfo.setName(name);
        // Disabled before the request is sent, so a second click cannot send the update twice.
        view.setEnabled(false);
        mAccountService.updateUserInfo(changeUserInfo, new MallCallback() {
            @Override
            public void onSuccess() {
                Intent data = new Intent();
                // The caller reads the new name from this extra; it is the trimmed text captured
                // when save was clicked.
                data.putExtra("ExtraData", name);
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                // Enabled again so the user can retry; the screen stays open with the typed text.
                view.setEnabled(true);
                // Uses the application context because the callback may arrive as the activity is
                // going away.
                ToastUtils.showSingleToast(getApplicationContext(), "昵称修改失败，稍后再试！");
            }
        });
    }
}
