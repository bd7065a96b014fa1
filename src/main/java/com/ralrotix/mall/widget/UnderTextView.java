/*
 * TextView that draws its text underlined by adding the underline flag to its paint.
 */
package com.ralrotix.mall.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Description: 下划线TextView
 */


public class UnderTextView extends AppCompatTextView {


    public UnderTextView(Context context) {
        // Delegating here lets the one-argument constructor pick up the underline set below.
        this(context, null);
    }

    public UnderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //设置下划线
        getPaint().setFlags(getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
}
