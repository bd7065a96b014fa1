/*
 * Single callback; the result is a file path string, not a Uri.
 */
package com.ralrotix.base.callback;

/**
 * Receives the local path of the picture the user took or picked (after cropping).
 */
public interface PicCallBackListener {
    void onReceivedChangedImg(String path);
}
