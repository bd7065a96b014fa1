/*
 * Contract for the avatar picker; the host has to forward both onActivityResult and
 * onRequestPermissionsResult, or the picked picture and the permission grant never reach it.
 */
package com.ralrotix.base.callback;

import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * Avatar picker (camera or gallery). The host page forwards its activity and permission results.
 */
public interface BaseAvatar {
    void checkPermissions();

    void photoType();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Same as onActivityResult but hands the picture back without the crop step.
     */
    void onActivityResultNoClip(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
}
