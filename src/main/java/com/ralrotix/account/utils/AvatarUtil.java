/*
 * Lets the user take an avatar photo with the camera or pick one from the gallery, optionally crop
 * it, and hands the resulting file path to a PicCallBackListener. photoType chooses the source and
 * must be set before checkPermissions. That call either opens the gallery directly or requests a
 * permission, and on a grant calls photoType() to launch the camera or picker. Activities are
 * started on the given Activity, so that Activity has to forward onActivityResult, or
 * onActivityResultNoClip, and onRequestPermissionsResult to this object. Each image is written or
 * copied into a LoginCoreUtil temporary file, and originFile carries the camera's target file from
 * launch to result.
 */
package com.ralrotix.account.utils;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.ralrotix.account.main.ImgCropActivity;
import com.ralrotix.base.callback.BaseAvatar;
import com.ralrotix.base.callback.PicCallBackListener;
import com.ralrotix.base.permissions.PermissionsListener;
import com.ralrotix.base.permissions.PermissionsUtils;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class AvatarUtil implements BaseAvatar {
    /**
     * Receives the final image path; when it is null, results are dropped without notice.
     */
    private PicCallBackListener iReceivedChangedImg;

    private PermissionsUtils mPermissionsUtils;
    /**
     * FileProvider authority built as the package name plus ".fileProvider". It has to match a
     * provider authority declared for the app, or FileProvider.getUriForFile throws.
     */
    private String authStr;
    private Activity activity;
    /**
     * Set together with originFile in takePicture; originFile is what the camera result is later
     * checked against.
     */
    private Uri originUri;

    /**
     * 0 means camera and 1 means gallery; any other value takes the storage-permission branch of
     * checkPermissions.
     */
    public int photoType;
    private File originFile;

    /**
     * These codes come back through the host Activity's own result methods, so the Activity's
     * other requests must not reuse 101, 102, 103 or 105.
     */
    public static final int REQUEST_PHOTO_SELECT = 101;
    public static final int REQUEST_PHOTO_CAMERA = 102;
    public static final int REQUEST_PHOTO_CUT = 103;
    public static final int REQUEST_PERMISSION = 105;

    /**
     * The PermissionsUtils is created here, so onRequestPermissionsResult always has something to
     * forward to.
     */
    public AvatarUtil(Activity activity){
        mPermissionsUtils = new PermissionsUtils();
        this.activity = activity;
        authStr = activity.getPackageName() + ".fileProvider";
    }

    /**
     * Declares no members of its own, so it is PicCallBackListener under another name.
     */
    public interface IReceivedChangedImg extends PicCallBackListener {
    }

    public PermissionsUtils getPermissionsUtils() {
        return mPermissionsUtils;
    }

    public void setiReceivedChangedImg(PicCallBackListener iReceivedChangedImg) {
        this.iReceivedChangedImg = iReceivedChangedImg;
    }

    @Override
    public void checkPermissions() {
        // The camera needs CAMERA, because the photo goes to a file the app supplies; the gallery
        // picker needs no permission and opens at once, and other values ask for storage permission.
        String permission="";
        if(photoType == 0){
            permission = Manifest.permission.CAMERA;
        }else if(photoType == 1){
            selectPicture();
            return;
        }else{
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }
        //请求权限
        mPermissionsUtils.setPermissionsListener(new PermissionsListener() {
            @Override
            public void onGranted() {
                photoType();
            }

            @Override
            public void onDenied(String[] deniedPermission) {
                ToastUtils.showSingleToast(ContextUtil.get().getContext(),"沒有許可權無法修改圖像了呢");
            }
        });
        // The activity is attached to PermissionsUtils before getPermissions, and
        // REQUEST_PERMISSION is the code that onRequestPermissionsResult later passes back to
        // dealResult.
        mPermissionsUtils.withActivity(activity);
        mPermissionsUtils.getPermissions(activity,REQUEST_PERMISSION,permission);
    }

    /**
     * Calling the photo album or the camera.
     */
    @Override
    public void photoType() {
        // Only values 0 and 1 start an activity here, so a storage-permission grant for any other
        // photoType ends without opening anything.
        if (photoType == 0) {
            takePicture();
        } else if (photoType == 1) {
            selectPicture();
        }
    }

    /**
     * Getting the uri of the picture file.
     * @param file File
     * @return uri
     */
    private Uri getUri(File file){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(activity,authStr,file);
        } else {
            return Uri.fromFile(file);
        }
    }
    /**
     * Taking Pictures from the Camera.
     */
    private void takePicture() {
        File mFile = LoginCoreUtil.getTmpFile();
        originUri = getUri(mFile);
        // The file is kept because, with EXTRA_OUTPUT set, the camera writes to this file and the
        // REQUEST_PHOTO_CAMERA branch reads it back instead of reading the returned Intent.
        originFile = mFile;
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Specify the file where the photo will be stored
        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, originUri);
        activity.startActivityForResult(intentFromCapture, REQUEST_PHOTO_CAMERA);
    }

    /**
     * In this cropping flow, the gallery or camera result is turned into a local file path and
     * sent to ImgCropActivity under REQUEST_PHOTO_CUT. The crop result then comes back here, and
     * its path is handed to the listener. A result other than RESULT_OK at any step calls nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_PHOTO_SELECT:
                if (resultCode == RESULT_OK) {
                    // The picked content URI is copied into a local temporary file because the
                    // crop screen is launched with an absolute file path, not a URI.
                    if (data.getData() != null) {
                        InputStream in = null;
                        try {
                            in = activity.getContentResolver().openInputStream(data.getData());
                            File localFile = LoginCoreUtil.getTmpFile();
                            LoginCoreUtil.writeToFile(in, localFile);
                            ImgCropActivity.launchImgActivity(activity,localFile.getAbsolutePath(),REQUEST_PHOTO_CUT);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            ToastUtils.showSingleToast(ContextUtil.get().getContext(),"没有得到图片");
                        } finally {
                            // The stream is closed in finally, so it is released both after a
                            // successful copy and after FileNotFoundException.
                            if (in != null) {
                                try {
                                    in.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        ToastUtils.showSingleToast(ContextUtil.get().getContext(),"没有得到图片");
                    }
                }
                break;
            case REQUEST_PHOTO_CAMERA:
                if (resultCode == RESULT_OK) {
                    // The existence check covers originFile never having been set and the camera
                    // having written nothing to it; either case only shows a toast.
                    if (originFile != null && originFile.exists()) {
                        ImgCropActivity.launchImgActivity(activity,originFile.getAbsolutePath(),REQUEST_PHOTO_CUT);
                    } else {
                        ToastUtils.showSingleToast(ContextUtil.get().getContext(),"没有得到图片");
                    }
                }
                break;
            case REQUEST_PHOTO_CUT:
                if (resultCode == RESULT_OK) {
                    if (iReceivedChangedImg != null) {
                        // The cropped image path is read from the "ExtraData" string extra of the
                        // crop screen's result.
                        iReceivedChangedImg.onReceivedChangedImg(data.getStringExtra("ExtraData"));
                    }
                }
                break;

        }
    }

    /**
     * This flow uses the same sources without cropping and passes the local path straight to the
     * listener. It also reports null for a cancelled pick or photo and for any other request code.
     * When no image is obtained, it only shows a toast and the listener is not called.
     */
    @Override
    public void onActivityResultNoClip(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_PHOTO_SELECT:
                if (resultCode == RESULT_OK) {
                    if (data.getData() != null) {
                        InputStream in = null;
                        try {
                            in = activity.getContentResolver().openInputStream(data.getData());
                            File localFile = LoginCoreUtil.getTmpFile();
                            LoginCoreUtil.writeToFile(in, localFile);
                            if (iReceivedChangedImg != null) {
                                iReceivedChangedImg.onReceivedChangedImg(localFile.getAbsolutePath());
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            ToastUtils.showSingleToast(ContextUtil.get().getContext(),"没有得到图片");
                        } finally {
                            if (in != null) {
                                try {
                                    in.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        ToastUtils.showSingleToast(ContextUtil.get().getContext(),"没有得到图片");
                    }
                } else {
                    if (iReceivedChangedImg != null) {
                        iReceivedChangedImg.onReceivedChangedImg(null);
                    }
                }
                break;
            case REQUEST_PHOTO_CAMERA:
                if (resultCode == RESULT_OK) {
                    if (originFile != null && originFile.exists()) {
                        if (iReceivedChangedImg != null) {
                            iReceivedChangedImg.onReceivedChangedImg(originFile.getAbsolutePath());
                        }
                    } else {
                        ToastUtils.showSingleToast(ContextUtil.get().getContext(),"没有得到图片");
                    }
                } else {
                    if (iReceivedChangedImg != null) {
                        iReceivedChangedImg.onReceivedChangedImg(null);
                    }
                }
                break;
            // This branch also catches REQUEST_PHOTO_CUT, which this flow never starts, so the
            // listener gets null for it.
            default:
                if (iReceivedChangedImg != null) {
                    iReceivedChangedImg.onReceivedChangedImg(null);
                }
                break;
        }

    }

    /**
     * Forwards the result to the PermissionsUtils that checkPermissions configured, so that its
     * listener can react to the grant or denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (mPermissionsUtils != null) {
            this.mPermissionsUtils.dealResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Picking pictures from the system album.
     */
    private void selectPicture() {
        Intent intentFromGallery = new Intent(Intent.ACTION_GET_CONTENT);
        intentFromGallery.setType("image/*"); // Setting type.
        activity.startActivityForResult(intentFromGallery, REQUEST_PHOTO_SELECT);
    }
}
