/*
 * Shows whether the app currently holds each of five runtime permissions and routes taps on the
 * rows. The five "look" rows open a privacy page through NativeJumpUtil.jumpUserPrivacy with an
 * index from "1" to "5". Every other registered row opens the system app-details screen. The
 * states are recomputed in onResume, so changes made in system settings appear on return.
 */
package com.ralrotix.account.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.ralrotix.account.R;
import com.ralrotix.account.databinding.ActivityPrivacySettingBinding;
import com.ralrotix.base.utils.NativeJumpUtil;

/**
 * 隐私设置：列出应用用到的系统权限及其开启状态，点状态去系统设置修改，点说明看对应的权限规则
 */
public class PrivacySettingActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityPrivacySettingBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_privacy_setting);
        mBinding.sdhToobar.setTitle("隐私设置");
        mBinding.sdhToobar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // All ten rows share this activity's onClick. The five state rows have no branch of their
        // own and fall through to the else branch.
        TextView[] views = {mBinding.privacyPhone, mBinding.privacyLocation, mBinding.privacyCamera,
                mBinding.privacyStorage, mBinding.privacyVoice, mBinding.privacyLookPhone,
                mBinding.privacyLookLocation, mBinding.privacyLookCamera, mBinding.privacyLookStorage,
                mBinding.privacyLookVoice};
        for (TextView view : views) {
            view.setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从系统设置回来时刷新状态
        showState(mBinding.privacyPhone, Manifest.permission.READ_PHONE_STATE);
        showState(mBinding.privacyLocation, Manifest.permission.ACCESS_FINE_LOCATION);
        showState(mBinding.privacyCamera, Manifest.permission.CAMERA);
        showState(mBinding.privacyStorage, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        showState(mBinding.privacyVoice, Manifest.permission.RECORD_AUDIO);
    }

    private void showState(TextView view, String permission) {
        // Only the current grant is checked; a denied permission shows "去设置" whether or not it was
        // ever requested.
        boolean granted = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
        view.setText(granted ? "已开启" : "去设置");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Index mapping: phone 1, location 2, camera 3, storage 4, voice 5. It matches the row
        // order used in onResume.
        if (id == R.id.privacy_look_phone) {
            NativeJumpUtil.jumpUserPrivacy("1");
        } else if (id == R.id.privacy_look_location) {
            NativeJumpUtil.jumpUserPrivacy("2");
        } else if (id == R.id.privacy_look_camera) {
            NativeJumpUtil.jumpUserPrivacy("3");
        } else if (id == R.id.privacy_look_storage) {
            NativeJumpUtil.jumpUserPrivacy("4");
        } else if (id == R.id.privacy_look_voice) {
            NativeJumpUtil.jumpUserPrivacy("5");
        } else {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The "package" URI with this app's package name selects this app's page in system
            // settings.
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        }
    }
}
