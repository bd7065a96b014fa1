/*
 * A splash image that, once the base constructor has applied any XML image, replaces it with
 * full-screen artwork when DeviceUtils reports an all-screen device.
 */
package com.ralrotix.savemoney.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.DeviceUtils;
import com.ralrotix.base.widge.AlignBottomImageView;
import com.ralrotix.savemoney.R;

public class SplashImageView extends AlignBottomImageView {
    public SplashImageView(Context context) {
        this(context,null);
    }

    public SplashImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SplashImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setImageShow();
    }

    /**
     * 设置全面屏手机的启动页
     */
    private void setImageShow(){
        //如果判断为全面屏手机，就将启动页的背景换成自己的启动页
        try {
            // The device check uses the context from ContextUtil rather than the view's context.
            // Any exception is printed and ignored, which leaves the current image in place.
            boolean allScreenDevice = DeviceUtils.isAllScreenDevice(ContextUtil.get().getContext());
            if (allScreenDevice){
                setImageResource(R.mipmap.ic_splash_launcher_full);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
