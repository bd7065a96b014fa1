package com.ralrotix.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.ralrotix.zxing.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * Scans a QR code and returns it: extras {@link CodeUtils#RESULT_TYPE} ({@link CodeUtils#RESULT_SUCCESS} with
 * the text in {@link CodeUtils#RESULT_STRING}, or {@link CodeUtils#RESULT_FAILED} when a chosen picture holds no
 * code). Frames come from a {@link FrameSource}; the default one has no camera, so nothing is decoded until a
 * picture is chosen. A camera source delivers each frame to {@link #onFrame(Bitmap)} on the main thread.
 */
public class ScanActivity extends Activity {

    /** The request code launchActivity starts this screen with. */
    public static final int REQUEST_CODE = 1010;

    private static final int REQUEST_PICTURE = 1;

    /** Supplies camera frames to a ScanActivity. */
    public interface FrameSource {
        /** Starts delivering frames to {@code activity.onFrame}; false when there is no camera. */
        boolean start(ScanActivity activity);

        void stop();
    }

    private static final FrameSource NO_CAMERA = new FrameSource() {
        @Override
        public boolean start(ScanActivity activity) {
            return false;
        }

        @Override
        public void stop() {
        }
    };

    private static FrameSource frameSource = NO_CAMERA;

    private TextView hint;

    public static void launchActivity(Activity activity) {
        activity.startActivityForResult(new Intent(activity, ScanActivity.class), REQUEST_CODE);
    }

    /** Where camera frames come from (null: no camera). */
    public static void setFrameSource(FrameSource source) {
        frameSource = source != null ? source : NO_CAMERA;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        hint = findViewById(R.id.scan_hint);
        findViewById(R.id.scan_pick_picture).setOnClickListener(v -> {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            startActivityForResult(pick, REQUEST_PICTURE);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        hint.setText(frameSource.start(this) ? R.string.zxing_scan_hint : R.string.zxing_no_camera);
    }

    @Override
    protected void onPause() {
        frameSource.stop();
        super.onPause();
    }

    /** A camera frame: returns its QR code when there is one, else waits for the next frame. */
    public void onFrame(Bitmap frame) {
        if (isFinishing()) return;
        String text = CodeUtils.decode(frame);
        if (text != null) finishWith(CodeUtils.RESULT_SUCCESS, text);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICTURE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String text = CodeUtils.decode(loadPicture(data.getData()));
        finishWith(text != null ? CodeUtils.RESULT_SUCCESS : CodeUtils.RESULT_FAILED, text != null ? text : "");
    }

    /** The picture scaled down to at most about 1024 pixels a side; null when it can't be read. */
    private Bitmap loadPicture(Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > 1024) {
                options.inSampleSize *= 2;
            }
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    private void finishWith(int type, String text) {
        Intent result = new Intent();
        result.putExtra(CodeUtils.RESULT_TYPE, type);
        result.putExtra(CodeUtils.RESULT_STRING, text);
        setResult(RESULT_OK, result);
        finish();
    }
}
