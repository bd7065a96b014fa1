/*
 * Binding adapters for mall text views: one draws the bound text struck through, and the other
 * mirrors a selection flag into the view's selected state and a bold or default typeface.
 */
package com.ralrotix.bussiness.adapter;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.TextView;

public class MallAdapter {

    @androidx.databinding.BindingAdapter("render")
    public static void bindBefore(TextView textView, String text) {
        // ORs the strike flag into the existing paint flags, so flags that are already set stay
        // set.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        textView.setText(text);
    }

    @androidx.databinding.BindingAdapter("isSelect")
    public static void setIsSelect(TextView textView, boolean status) {
        textView.setSelected(status);
        if (status) {
            //加粗
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            textView.setTypeface(Typeface.DEFAULT);
        }
    }


}
