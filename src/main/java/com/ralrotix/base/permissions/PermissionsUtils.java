/*
 * Requests Android runtime permissions and reports the outcome to one PermissionsListener.
 * getPermissions checks first and calls onGranted synchronously when nothing is missing. Otherwise
 * it stores the request code and asks the system. dealResult later matches that code, resets it
 * and sorts the results into granted or denied.
 */
package com.ralrotix.base.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ralrotix.base.utils.ContextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请。getPermissions asks only when something is missing; the page must hand its
 * onRequestPermissionsResult to dealResult, which reports to the listener.
 */
public class PermissionsUtils {

    private PermissionsListener mListener;
    private Activity mActivity;
    /**
     * -1 means no request is pending; getPermissions sets it and dealResult clears it.
     */
    private int mRequestCode = -1;

    public PermissionsUtils() {
    }

    public PermissionsUtils setPermissionsListener(PermissionsListener listener) {
        this.mListener = listener;
        return this;
    }

    public PermissionsUtils withActivity(Activity activity) {
        this.mActivity = activity;
        return this;
    }

    /**
     * Calls onGranted at once when every permission is already granted, otherwise starts the
     * system request with requestCode.
     */
    public void getPermissions(Activity activity, int requestCode, String... permissions) {
        // When everything is already granted, the stored request code stays unchanged and no
        // system request is made.
        if (checkPermissions(activity, permissions)) {
            if (mListener != null) {
                mListener.onGranted();
            }
            return;
        }
        mRequestCode = requestCode;
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Whether all permissions are granted. activity may be null; then the activity given to
     * withActivity, or the application context, is asked.
     */
    public boolean checkPermissions(Activity activity, String... permissions) {
        // The activity argument takes precedence over the one from withActivity, with the
        // application context as the last resort.
        Context context = activity != null ? activity : mActivity;
        if (context == null) {
            context = ContextUtil.get().getContext();
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Handles the result of the request made by getPermissions; results for other request codes
     * are ignored. An interrupted request (empty results) counts as denied.
     */
    public void dealResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != mRequestCode) {
            return;
        }
        // Cleared before reporting, so a second delivery with the same code is ignored.
        mRequestCode = -1;
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A missing result counts as denied. With permissions [CAMERA, STORAGE] and
            // grantResults [GRANTED], CAMERA passes and STORAGE is added to denied.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (mListener == null) {
            return;
        }
        // The length check covers the case where both arrays are empty, which then reports
        // onDenied with an empty array.
        if (denied.isEmpty() && grantResults.length > 0) {
            mListener.onGranted();
        } else {
            mListener.onDenied(denied.toArray(new String[0]));
        }
    }
}
