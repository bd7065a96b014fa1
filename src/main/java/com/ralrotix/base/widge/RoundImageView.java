/*
 * Clips ordinary ImageView drawing to a rounded rectangle the size of the view. onSizeChanged
 * rebuilds the path from the current width and height, and onDraw applies that path as a clip
 * around the parent's drawing. The radius is fixed at construction from the 4dp default and the
 * screen density.
 */
package com.ralrotix.base.widge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片：绘制时按圆角路径裁剪，四个角的半径相同（默认4dp）
 */
public class RoundImageView extends AppCompatImageView {

    private static final int DEFAULT_RADIUS_DP = 4;

    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private float mRadius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Example: at density 3 the radius is 12px.
        mRadius = DEFAULT_RADIUS_DP * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The path follows the view bounds, so it is rebuilt only when the size changes.
        mRect.set(0, 0, w, h);
        // The path is reset before the new rectangle is added; without the reset, rounded
        // rectangles from earlier sizes would pile up in the clip.
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        // The clip spans the full view rather than the content area, so the corners are rounded at
        // the outer edge even when the view has padding.
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        // Restoring to the saved count removes the clip, so drawing done after onDraw is not
        // clipped.
        canvas.restoreToCount(save);
    }
}
