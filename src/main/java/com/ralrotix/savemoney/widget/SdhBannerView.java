/*
 * A Banner whose auto-play follows its window. It stops when the view is detached and starts or
 * stops on each window visibility change, so a banner in a hidden or removed window does not keep
 * cycling.
 */
package com.ralrotix.savemoney.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.youth.banner.Banner;

/**
 * 处理Window状态的轮播图
 */
public class SdhBannerView extends Banner{

    public SdhBannerView(Context context) {
        super(context);
    }

    public SdhBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SdhBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoPlay();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Any visibility other than VISIBLE, such as INVISIBLE or GONE, stops auto-play.
        if(visibility==View.VISIBLE){
            startAutoPlay();
        }else {
            stopAutoPlay();
        }
    }
}
