/*
 * Abstract frame layout for floating ad views: a subclass draws the ad from setAdJson and reports
 * through mClickListener, which stays null until setClickListener is called, so subclasses have to
 * check it.
 */
package com.ralrotix.base.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Floating ad view that web pages put over their content. The ad module fills it from the ad
 * JSON; mClickListener is the page's show/click callback for the subclass to report to.
 */
public abstract class BaseFeedAdLayout extends FrameLayout {

    protected BaseClickListener mClickListener;

    public BaseFeedAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void setAdJson(String json);

    public void setClickListener(BaseClickListener listener) {
        this.mClickListener = listener;
    }
}
