/*
 * Loads an image from the path passed in the intent extra and shows it. On confirm it cuts the
 * largest centred square, shrinks it to at most AVATAR_SIZE pixels per side, saves it through
 * LoginCoreUtil.bitmapToFile and returns the saved path under the same extra key. Callers start it
 * with launchImgActivity and read the path in onActivityResult. Cancel, a missing file, a bitmap
 * that cannot be loaded or a failed save all return RESULT_CANCELED.
 */
package com.ralrotix.account.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrotix.account.R;
import com.ralrotix.account.utils.LoginCoreUtil;
import com.ralrotix.base.utils.ToastUtils;

import java.io.File;

/**
 * 头像裁剪：取图片中间的正方形，缩到头像大小后存成临时文件，路径以 "ExtraData" 返回
 */
public class ImgCropActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * One key serves both the input path extra and the result path extra.
     */
    public static final String EXTRA_DATA = "ExtraData";
    /**
     * Upper bound on the side length; crops that are already smaller are never scaled up.
     */
    private static final int AVATAR_SIZE = 400;

    private Bitmap mBitmap;

    public static void launchImgActivity(Activity activity, String imagePath, int requestCode) {
        Intent intent = new Intent(activity, ImgCropActivity.class);
        intent.putExtra(EXTRA_DATA, imagePath);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_crop);
        String path = getIntent().getStringExtra(EXTRA_DATA);
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            mBitmap = LoginCoreUtil.loadBitmapFromFile(new File(path));
        }
        // Covers both an empty or missing path and a decode that returned null.
        if (mBitmap == null) {
            ToastUtils.showSingleToast(getApplicationContext(), "没有得到图片");
            setResult(RESULT_CANCELED);
            finish();
            // The return stops onCreate from binding the views and listeners, so onClick never
            // runs with a null bitmap.
            return;
        }
        ((ImageView) findViewById(R.id.img_crop_image)).setImageBitmap(mBitmap);
        findViewById(R.id.img_crop_cancel).setOnClickListener(this);
        findViewById(R.id.img_crop_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_crop_confirm) {
            // Example: 1200x800 gives size 800 and offsets (200, 0), and the 800x800 crop is
            // scaled to 400x400. A 300x500 image gives size 300 and offsets (0, 100), and it is
            // kept at 300x300.
            int size = Math.min(mBitmap.getWidth(), mBitmap.getHeight());
            Bitmap cropped = Bitmap.createBitmap(mBitmap, (mBitmap.getWidth() - size) / 2,
                    (mBitmap.getHeight() - size) / 2, size, size);
            if (size > AVATAR_SIZE) {
                cropped = Bitmap.createScaledBitmap(cropped, AVATAR_SIZE, AVATAR_SIZE, true);
            }
            String croppedPath = LoginCoreUtil.bitmapToFile(cropped);
            // A null or empty path is treated as a failed save.
            if (TextUtils.isEmpty(croppedPath)) {
                ToastUtils.showSingleToast(getApplicationContext(), "图片保存失败");
                setResult(RESULT_CANCELED);
            } else {
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_DATA, croppedPath));
            }
        } else {
            setResult(RESULT_CANCELED);
        }
        // Every branch finishes, so the caller always gets exactly one result.
        finish();
    }
}
