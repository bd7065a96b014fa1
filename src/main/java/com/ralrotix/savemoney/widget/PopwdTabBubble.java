/*
 * A popup that cannot take touch or focus and shows one remote picture as a bubble above a tab.
 * The picture is fetched with Glide only when showPop is called, and the popup is placed once the
 * image has loaded, because its offsets depend on the picture's size. With a times value of 2 it
 * schedules its own dismissal after five seconds through a Handler message whose what is the tab
 * position, and onDestorty removes that pending message.
 */
package com.ralrotix.savemoney.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralrotix.base.utils.DrawUtil;
import com.ralrotix.base.utils.ViewUtil;
import com.ralrotix.savemoney.R;

public class PopwdTabBubble extends PopupWindow {

    Context mContext;
    View mRootView;
    ImageView mPwIv;

    String mPicUrl;
    int mPicWidth;
    int mPicHeight;
    int mCurPosition;
    Handler mHandler;

    public PopwdTabBubble(Context context, String url) {
        this(context, null, url);
    }

    public PopwdTabBubble(Context context, AttributeSet attrs, String url) {
        super(context, attrs);
        this.mContext = context;
        this.mPicUrl = url;
        init();
    }

    /**
     * The transparent background and WRAP_CONTENT size make the popup exactly as large as the
     * picture; because it is not touchable, taps go to the window beneath.
     */
    private void init() {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setTouchable(false);
        setFocusable(false);
        setBackgroundDrawable(new ColorDrawable(0));
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.view_pw_tab_bubble, null, false);
        mPwIv = (ImageView) mRootView.findViewById(R.id.pw_bubble_iv);
        setContentView(mRootView);

    }

    public void showPop(final View tagView, int position, int size, boolean isBigIcon, int times) {
        if (tagView == null || mRootView == null) {
            return;
        }
        mCurPosition = position;
        final int curtSize = size;
        final int duration = times;
        final boolean isBig = isBigIcon;
        Glide.with(mContext)
                .load(mPicUrl)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        if (mPwIv != null) {
                            mPwIv.setImageDrawable(resource);
                        }
                        mPicWidth = resource.getIntrinsicWidth();
                        mPicHeight = resource.getIntrinsicHeight();
                        //用于获取绑定view的高度
                        tagView.measure(0, 0);
                        int height = tagView.getMeasuredHeight();
                        // Offsets count from the anchor's bottom-left corner. x is half of one
                        // tab's share of the screen width, less 3dp and half the picture width:
                        // with 1080 px and 4 tabs that is 135 px less those two.
                        float x = DrawUtil.getsWidthPixels(tagView.getContext()) / (curtSize * 2f) - ViewUtil.dip2px(3f) - mPicWidth / 2f;
                        // Negative y lifts the popup above the anchor: y1 leaves a 5dp gap above
                        // the anchor's top for normal tabs, and y2 lets the picture overlap the
                        // anchor's top by 6dp for big tabs.
                        int y1 = -(mPicHeight + height + ViewUtil.dip2px(5f));
                        int y2 = -(mPicHeight + height - ViewUtil.dip2px(6f));
                        int y;
                        if (isBig) {
                            y = y2;
                        } else {
                            y = y1;
                        }
                        showAsDropDown(tagView, (int) x, y);
                        // Only times 2 dismisses itself; the Handler is created once per popup and
                        // reused by later calls.
                        if (duration == 2) {
                            if (mHandler == null) {
                                mHandler = new Handler() {
                                    @Override
                                    public void handleMessage(Message msg) {
                                        super.handleMessage(msg);
                                        if (isShowing()) {
                                            dismiss();
                                        }
                                    }
                                };
                            }
                            if (mHandler != null) {
                                // The message what is the tab position, the same value onDestorty
                                // looks for.
                                mHandler.sendEmptyMessageDelayed(mCurPosition, 5000);
                            }
                        }
                    }
                });
    }

    /**
     * Cancels only a pending auto-dismiss; a popup already on screen stays open.
     */
    public void onDestorty() {
        if (mHandler != null) {
            if (mHandler.hasMessages(mCurPosition)) {
                mHandler.removeMessages(mCurPosition);
            }
        }
    }
}
