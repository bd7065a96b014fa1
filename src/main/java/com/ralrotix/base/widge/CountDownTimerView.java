/*
 * A countdown display that inflates a layout holding separate hour, minute and second TextViews.
 * The caller formats each value and pushes it in through the three setters.
 */
package com.ralrotix.base.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralrotix.base.R;

/**
 * 常用定时器view
 */
public class CountDownTimerView extends FrameLayout {
    private TextView tv_hour,tv_min,tv_sec;
    /**
     * Only the two-argument constructor exists, which is the one used when this view is inflated
     * from XML.
     */
    public CountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View itemView = inflate(context, R.layout.view_countdowntimer, this);
        tv_hour = itemView.findViewById(R.id.tv_hour);
        tv_min = itemView.findViewById(R.id.tv_min);
        tv_sec = itemView.findViewById(R.id.tv_sec);
    }

    /**
     * Shows the text exactly as given; no padding or formatting is applied.
     */
    public void setTv_hour(String text ){
        tv_hour.setText(text);
    }

    public void setTv_min(String text ){
        tv_min.setText(text);
    }

    public void setTv_sec(String text ){
        tv_sec.setText(text);
    }
}
