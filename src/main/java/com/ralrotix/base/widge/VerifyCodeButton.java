/*
 * Countdown button for resending a verification code. refreshTime disables it and starts a worker
 * thread that posts one tick a second to a main-thread handler. The handler shows the remaining
 * seconds and, at zero, re-enables the button, shows the resend text and notifies the listener.
 * The counter and run flag are volatile because the worker reads them while the handler and
 * callers write them. cleanUp drops the handler and listener so the worker stops posting.
 */
package com.ralrotix.base.widge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.ralrotix.base.R;

/**
 * 验证码按钮，60秒倒数数，如果按收不到验证码可以点击重试
 * 
 * 
 */
public class VerifyCodeButton extends AppCompatButton {
	private static final int REFRESHTIME = 60;
	private volatile int mVerifyTime = VerifyCodeButton.REFRESHTIME;
	private volatile boolean mRfreshVerifyTime;
	private static final int MSG_RFRESH_TIME = 1;
	private static final int MSG_RFRESH_BUTTON = 2;
	private Thread mThread;
    private ITimeListener mTimeListener;
	private boolean mIsTimeOut = false;

	public VerifyCodeButton(Context context) {
		super(context);
	}

    private Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_RFRESH_TIME:
				// Post-decrement shows the current value first, so the label reads 60, 59 and so
				// on down to 1; the next tick sees 0 and sends the button message.
				VerifyCodeButton.this.setText(String.format(
                        VerifyCodeButton.this.getContext().getString(R.string.account_resend_verify_code_time),
                        mVerifyTime--));
				break;
			case MSG_RFRESH_BUTTON:
				mIsTimeOut = true;
				VerifyCodeButton.this.setEnabled(true);
				VerifyCodeButton.this
                        .setText(R.string.account_resend_verify_code);
				mVerifyTime = VerifyCodeButton.REFRESHTIME;
		        if (mTimeListener != null) {
		        	mTimeListener.onTimeout();
				}
				break;
			}
		}
	};

	private Runnable mTimeRunnable = new Runnable() {

		@Override
		public void run() {
			while (mRfreshVerifyTime) {
				// Copied to a local so that a cleanUp which nulls mHandler between the check and
				// the send cannot cause a null dereference.
				Handler handler = mHandler;
				if (mVerifyTime > 0) {
					if (handler != null) {
						handler.sendEmptyMessage(MSG_RFRESH_TIME);
					}
				} else {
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

	public VerifyCodeButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void refreshTime() {
		this.setEnabled(false);
		mRfreshVerifyTime = true;
		mIsTimeOut = false;
		mVerifyTime = VerifyCodeButton.REFRESHTIME;
		// A thread that is still looping is reused: its next pass picks up the counter and flag
		// reset above.
		if (mThread == null || !mThread.isAlive()) {
			mThread = new Thread(mTimeRunnable);
			mThread.start();
		}
	}

	public boolean isTimeOut() {
		return mIsTimeOut;
	}

	public void setIsTimeOut(boolean isTimeOut) {
		this.mIsTimeOut = isTimeOut;
	}

    public interface ITimeListener {
    	void onTimeout();
    }

    public ITimeListener getTimeListener() {
		return mTimeListener;
	}

	public void setTimeListener(ITimeListener listener) {
		this.mTimeListener = listener;
	}

	public void resetState(String text) {
		mRfreshVerifyTime = false;
		mVerifyTime = VerifyCodeButton.REFRESHTIME;
		setEnabled(true);
		setText(text);
		mIsTimeOut = false;
	}

	public void cleanUp() {
		mRfreshVerifyTime = false;
		mTimeListener = null;
		mHandler = null;
	}
}
