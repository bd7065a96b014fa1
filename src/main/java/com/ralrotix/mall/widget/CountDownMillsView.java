/*
 * Shows a countdown to a fixed end instant on the uptime clock by re-posting one Runnable on the
 * main-thread Handler every 100 ms. setStartTime computes the end instant and runs the first tick
 * at once. Each tick redraws the text from the time left and reports every new whole second. It
 * stops re-posting once the time runs out.
 */
package com.ralrotix.mall.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralrotix.base.utils.CountDownTimeHelper;

import java.util.Locale;

/**
 * Countdown text down to tenths of a second, "HH:mm:ss.S". setStartTime takes the seconds left;
 * the listener gets the whole seconds still left once a second and finish() when the time is up.
 * onDestroy stops it.
 */
public class CountDownMillsView extends AppCompatTextView {
    private static final long TICK_MS = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CountDownTimeHelper.OnFinishListener listener;
    /**
     * Uptime millis at which the count reaches zero; uptime is unaffected by changes to the wall
     * clock.
     */
    private long endAt;
    /**
     * Starts at -1 so the first tick always reports.
     */
    private long lastReportedSecond = -1;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endAt - SystemClock.uptimeMillis();
            // At zero the text is pinned to 00:00:00.0, finish() runs, and no further tick is
            // posted.
            if (left <= 0) {
                setText(format(0));
                if (listener != null) {
                    listener.finish();
                }
                return;
            }
            setText(format(left));
            // Rounds up: 2500 ms left reports "3" while the text reads 00:00:02.5, and 1 ms left
            // still reports "1".
            long second = (left + 999) / 1000;
            if (second != lastReportedSecond) {
                lastReportedSecond = second;
                if (listener != null) {
                    listener.onCallBack(String.valueOf(second));
                }
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    public CountDownMillsView(Context context) {
        super(context);
    }

    public CountDownMillsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(CountDownTimeHelper.OnFinishListener listener) {
        this.listener = listener;
    }

    /**
     * Starts (or restarts) the countdown from the given number of seconds.
     */
    public void setStartTime(long seconds) {
        // Dropping the pending tick first keeps a restart from running two tick chains at once.
        handler.removeCallbacks(tick);
        endAt = SystemClock.uptimeMillis() + seconds * 1000L;
        lastReportedSecond = -1;
        // The first tick runs synchronously and sets text, so call this on the main thread; 0 or
        // fewer seconds reports finish() right away.
        tick.run();
    }

    public void onDestroy() {
        handler.removeCallbacks(tick);
        listener = null;
    }

    private static String format(long millis) {
        // For 3723450 ms: 3723450 / 100 = 37234, and % 10 gives tenths 4; totalSeconds 3723 gives
        // 01:02:03, so the text is "01:02:03.4".
        long tenths = millis / 100 % 10;
        long totalSeconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d:%02d.%d",
                totalSeconds / 3600, totalSeconds / 60 % 60, totalSeconds % 60, tenths);
    }
}
