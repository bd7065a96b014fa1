/*
 * Counts down a number of seconds and shows the remainder as days, hours, minutes and seconds.
 * setDownTime stores the count and starts a Timer that fires every second on a background thread.
 * Each tick posts a message to the handler, which decrements the count and updates the text views
 * on the handler's thread. The handler stops the timer once the count is used up.
 */
package com.ralrotix.mall.detail.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.socks.library.KLog;
import com.ralrotix.mall.R;

import java.util.Timer;
import java.util.TimerTask;

public class ZeroCountDownView extends FrameLayout {
    private TextView tvDay, tvHour, tvMin, tvSec;
    private Timer timer;
    private long downTime;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this view, so the
     * text views are updated on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The count is decremented before display, so the first tick already shows downTime -
            // 1. When it reaches 0 (or started at or below 0), the tick that would show it stops the timer.
            if (downTime <= 0) {
                stop();
                KLog.e("timer", "倒计时停止；；；");
                return;
            } else downTime--;
            long[] times = convertSecToTime(downTime);
            // The day count appears in the label only when at least one whole day remains.
            if (times[0] >= 1) {
                tvDay.setText("新人福利，请在 ".concat(String.valueOf(times[0])).concat("天"));
            } else {
                tvDay.setText("新人福利，请在");
            }
            tvHour.setText(formatTime(times[1]));
            tvMin.setText(formatTime(times[2]));
            tvSec.setText(formatTime(times[3]));
        }
    };

    public ZeroCountDownView(@NonNull Context context) {
        this(context, null);
    }

    public ZeroCountDownView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_zero_countdown, this, true);
        tvDay = findViewById(R.id.zero_day);
        tvHour = findViewById(R.id.zero_hour);
        tvMin = findViewById(R.id.zero_min);
        tvSec = findViewById(R.id.zero_sec);
    }

    /**
     * While a timer is already running, only the count is replaced, because start() will not
     * create a second timer.
     */
    public void setDownTime(long downTime) {
        this.downTime = downTime;
        start();
    }

    private String formatTime(long t) {
        // Pads the value to two digits, e.g. 5 becomes "05".
        return String.format("%02d", t);
    }

    /**
     * 秒转化为时分秒
     */
    private long[] convertSecToTime(long second) {
        // Example: 90061 seconds gives 1 day, 1 hour, 1 minute and 1 second.
        long longDay = second / (24 * 60 * 60);
        long longHour = second / (60 * 60) - longDay * 24;
        long longMinute = second / 60 - longDay * 24 * 60 - longHour * 60;
        long longSecond = second - longDay * 24 * 60 * 60 - longHour * 60 * 60 - longMinute * 60;
        return new long[]{longDay, longHour, longMinute, longSecond};
    }

    private void start() {
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(0);
                }
            }, 0, 1000);
        }
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            // Clearing the field lets a later setDownTime start a fresh timer.
            timer = null;
        }
    }
}
