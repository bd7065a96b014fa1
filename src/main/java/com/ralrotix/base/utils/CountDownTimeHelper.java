/*
 * Wraps a CountDownTimer that reports each remaining second as text to one listener and then
 * signals finish. Construct it, set the listener, then start it; stop discards the timer, but
 * cancel keeps it so it can be restarted.
 */
package com.ralrotix.base.utils;

import android.os.CountDownTimer;

/**
 * 倒计时工具类
 */
public class CountDownTimeHelper {
    private CountDownTimer countDownTimer;
    private OnFinishListener listener;

    /**
     *
     * @param total 倒计时时间
     * @param interval 每次时间间隔
     */
    public CountDownTimeHelper(int total, int interval) {
        // Seconds become milliseconds, with the interval 10 ms shorter: total 60 and interval 1
        // give 60000 ms with ticks every 990 ms.
        this.countDownTimer = new CountDownTimer(total * 1000, interval * 1000 - 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                //补偿计时误差后换算成秒
                long mills = (millisUntilFinished + 15) / 1000;
                // With 59990 ms left, (59990+15)/1000 gives 60, so an early tick still reports the
                // full second.
                if (listener != null) {
                    listener.onCallBack(String.valueOf(mills));
                }
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.finish();
                }
            }
        };
    }

    /**
     * 开始倒计时
     */
    public void start() {
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    /**
     * 停止倒计时
     */
    public void stop() {
        if (countDownTimer == null)
            return;
        countDownTimer.cancel();
        // With the timer null, later start, stop and cancel calls do nothing.
        countDownTimer = null;
    }

    /**
     * 取消倒计时
     */
    public void cancel() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * set listener
     *
     * @param listener <p>listener</p>
     */
    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    /**
     * One listener gets both the per-second text and the inherited finish callback.
     */
    public interface OnFinishListener extends OnStopListener {

        void onCallBack(String time);
    }

    public interface OnStopListener {
        void finish();
    }
}
