/*
 * Declares an image view with no behavior of its own; both constructors pass straight to
 * ResizaBaseImageView.
 */
package com.ralrotix.mall.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ralrotix.base.widge.ResizaBaseImageView;

/**
 * Description: 自适应宽高
 */


public class ResizableImageView extends ResizaBaseImageView {

    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
