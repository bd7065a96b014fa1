/*
 * Runs a once-per-second countdown on a background thread and shows it in this text view, then
 * restores the prompt text and reports the timeout. refreshTime starts or restarts the count. The
 * thread only posts messages, while the main-thread handler changes the text and the counter.
 * resetState and cleanUp stop the loop by clearing mRfreshVerifyTime, and cleanUp also nulls the
 * handler and the listener.
 */
package com.ralrotix.base.widge;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 获取验证码计时
 */
public class NewVerifyCodeTv extends AppCompatTextView {

    private final static int MSG_RFRESH_TIME = 1;
    private final static int MSG_RFRESH_BUTTON = 2;
    private final static int REFRESHTIME = 60;
    /**
     * Volatile because the worker thread reads it while the main-thread handler decrements it.
     */
    private volatile int mVerifyTime = REFRESHTIME;
    private volatile boolean mRfreshVerifyTime;
    private boolean mIsTimeOut = false;
    private ITimeListener mTimeListener;
    private Thread mThread;

    private Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_RFRESH_TIME:
                    // Shows the value and then decrements it, so a fresh count displays 60s, 59s
                    // and on down to 1s before the worker sees 0.
                    setText(String.valueOf(mVerifyTime--).concat("s"));
                    setTextColor(Color.parseColor("#BBBBBB"));
                    break;
                case MSG_RFRESH_BUTTON:
                    mIsTimeOut = true;
                    setText("获取验证码");
                    setTextColor(Color.parseColor("#EC513D"));
                    // Reset so that the next refreshTime starts from the full count.
                    mVerifyTime = REFRESHTIME;
                    if (mTimeListener != null) {
                        mTimeListener.onTimeout();
                    }
                    break;
                default:
                    break;
            }
        }

    };

    private Runnable mTimeRunnable = new Runnable() {
        @Override
        public void run() {
            while (mRfreshVerifyTime) {
                // Read into a local on each pass, so once cleanUp has nulled mHandler no more
                // messages are posted.
                Handler handler = mHandler;
                if (mVerifyTime > 0) {
                    if (handler != null) {
                        handler.sendEmptyMessage(MSG_RFRESH_TIME);
                    }
                } else {
                    // Clearing the flag makes the loop end after this pass's sleep.
                    mRfreshVerifyTime = false;
                    if (handler != null) {
                        handler.sendEmptyMessage(MSG_RFRESH_BUTTON);
                    }
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    public NewVerifyCodeTv(Context context) {
        super(context);
    }

    public NewVerifyCodeTv(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refreshTime() {
        mRfreshVerifyTime = true;
        mIsTimeOut = false;
        mVerifyTime = REFRESHTIME;
        // A thread that is still alive is reused, and its loop continues with the flag and counter
        // reset above.
        if (mThread == null || !mThread.isAlive()) {
            mThread = new Thread(mTimeRunnable);
            mThread.start();
        }
    }

    public boolean isTimeOut() {
        return mIsTimeOut;
    }

    public void setIsTimeOut(boolean mIsTimeOut) {
        this.mIsTimeOut = mIsTimeOut;
    }

    public ITimeListener getTimeListener() {
        return mTimeListener;
    }

    public void setTimeListener(ITimeListener mTimeListener) {
        this.mTimeListener = mTimeListener;
    }

    public void resetState(String text){
        // Stops the loop on its next check and shows the given text in the ready color, without
        // calling onTimeout.
        mRfreshVerifyTime = false;
        mVerifyTime = REFRESHTIME;
        setTextColor(Color.parseColor("#EC513D"));
        setText(text);
        mIsTimeOut = false;
    }

    public void cleanUp() {
        mRfreshVerifyTime = false;
        mTimeListener = null;
        mHandler = null;
    }

    public interface ITimeListener {
        void onTimeout();
    }
}
