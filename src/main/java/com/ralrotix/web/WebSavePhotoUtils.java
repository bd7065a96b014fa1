package com.ralrotix.web;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralrotix.base.permissions.PermissionsListener;
import com.ralrotix.base.permissions.PermissionsUtils;
import com.ralrotix.base.utils.ImageUtil;
import com.ralrotix.base.utils.ToastUtils;
import com.tencent.smtt.sdk.WebView;

/**
 * Long press on a picture in a web page offers "保存图片"; with the storage permission the picture
 * (an http URL or a base64 data URL) is saved through ImageUtil. The page's host forwards its
 * permission results to onRequestPermissionsResult.
 */
class WebSavePhotoUtils {

    private static final int REQUEST_STORAGE = 102;
    private static final String DATA_URL_MARK = ";base64,";

    private final Activity mActivity;
    private final WebView mWebView;
    private PermissionsUtils mPermissionsUtils;
    private String mImageUrl;

    WebSavePhotoUtils(Activity activity, WebView webView) {
        mActivity = activity;
        mWebView = webView;
    }

    void setWebPhoto() {
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                WebView.HitTestResult result = mWebView.getHitTestResult();
                if (result == null || (result.getType() != WebView.HitTestResult.IMAGE_TYPE
                        && result.getType() != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE)
                        || TextUtils.isEmpty(result.getExtra())) {
                    return false;
                }
                mImageUrl = result.getExtra();
                new AlertDialog.Builder(mActivity)
                        .setItems(new String[]{"保存图片"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requestSave();
                            }
                        })
                        .show();
                return true;
            }
        });
    }

    private void requestSave() {
        if (mPermissionsUtils == null) {
            mPermissionsUtils = new PermissionsUtils().withActivity(mActivity);
        }
        mPermissionsUtils.setPermissionsListener(new PermissionsListener() {
            @Override
            public void onGranted() {
                savePhoto(mImageUrl);
            }

            @Override
            public void onDenied(String[] permissions) {
                ToastUtils.showSysToast("未同意存储权限，图片不能保存");
            }
        }).getPermissions(mActivity, REQUEST_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void savePhoto(String url) {
        int mark = url.indexOf(DATA_URL_MARK);
        if (url.startsWith("data:") && mark > 0) {
            ImageUtil.saveBitmap(ImageUtil.stringtoBitmap(url.substring(mark + DATA_URL_MARK.length())));
            return;
        }
        Glide.with(mActivity).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                ImageUtil.saveBitmap(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                ToastUtils.showSysToast("图片保存失败，稍后重试");
            }
        });
    }

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (mPermissionsUtils != null) {
            mPermissionsUtils.dealResult(requestCode, permissions, grantResults);
        }
    }
}
