/*
 * Callback pair through which PermissionsUtils reports whether the requested runtime permissions
 * were granted.
 */
package com.ralrotix.base.permissions;

/**
 * Result of a permission request.
 */
public interface PermissionsListener {
    void onGranted();

    /**
     * @param deniedPermission the requested permissions that were not granted
     */
    void onDenied(String[] deniedPermission);
}
