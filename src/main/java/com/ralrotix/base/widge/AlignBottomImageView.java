/*
 * Scales the drawable to cover the padded content area, centres it horizontally and pins its
 * bottom edge to the bottom of the view. It uses the MATRIX scale type and recomputes the matrix
 * whenever the frame or the image changes. updateMatrix is the only place the transform is built;
 * setFrame, setImageDrawable and setImageResource simply trigger it.
 */
package com.ralrotix.base.widge;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 底部对齐的图片：等比缩放铺满控件，水平居中，底边对齐，多出的部分从顶部裁掉
 */
public class AlignBottomImageView extends AppCompatImageView {

    private final Matrix mMatrix = new Matrix();

    public AlignBottomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlignBottomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // MATRIX is required here, because any other scale type would ignore the matrix passed to
        // setImageMatrix.
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // The matrix is computed after super.setFrame, so getWidth and getHeight already return
        // the new size.
        boolean changed = super.setFrame(l, t, r, b);
        updateMatrix();
        return changed;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        updateMatrix();
    }

    private void updateMatrix() {
        // The super constructor may set an XML src before this class's fields exist.
        if (mMatrix == null) {
            return;
        }
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before the first layout, or without an intrinsic size, there is nothing to align yet.
        if (drawable == null || viewWidth <= 0 || viewHeight <= 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        int dWidth = drawable.getIntrinsicWidth();
        int dHeight = drawable.getIntrinsicHeight();
        // Taking the larger of the two ratios makes the image cover both axes. Example: a 100x200
        // drawable in a 300x300 area gives max(3, 1.5) = 3, so it is drawn at 300x600.
        float scale = Math.max(viewWidth / (float) dWidth, viewHeight / (float) dHeight);
        mMatrix.setScale(scale, scale);
        // Continuing the example: dx = (300 - 300) / 2 = 0 and dy = 300 - 600 = -300. The top
        // 300px are cut off and the image's bottom edge lines up with the bottom of the content
        // area.
        mMatrix.postTranslate((viewWidth - dWidth * scale) / 2f, viewHeight - dHeight * scale);
        setImageMatrix(mMatrix);
    }
}
