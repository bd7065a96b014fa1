/*
 * Starts and binds the step-counting service, shows the current step count and runs an
 * elapsed-time clock. After the binder connects, the count is read once and then polled every
 * TIME_INTERVAL_REFRESH ms through mDelayHandler, which updates the text only when the value
 * changes. A separate handler ticks the clock once a second. A button shows the day's step array
 * as returned by the service. onDestroy stops both loops and unbinds, so nothing keeps posting to
 * the destroyed activity.
 */
package com.ralrotix.savemoney.my;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.socks.library.KLog;
import com.today.step.lib.ISportStepInterface;
import com.today.step.lib.TodayStepManager;
import com.today.step.lib.TodayStepService;
import com.ralrotix.base.base.BaseActivity;
import com.ralrotix.savemoney.R;

@Route(path = "/main/testPage")
public class UserStepActivity extends BaseActivity {
    private static String TAG = "MainActivity";
    private TextView timeTextView;
    private TextView mStepArrayTextView;

    /**
     * Null until the service connects; the poll and the button both check it before use.
     */
    private ISportStepInterface iSportStepInterface;

    private TextView currentTv;
    /**
     * Last count shown; each poll compares against it to skip redundant updates.
     */
    private int mStepSum;
    private static final int REFRESH_STEP_WHAT = 0;
    //循环取当前时刻的步数中间的间隔时间
    private long TIME_INTERVAL_REFRESH = 3000;
    /**
     * Its callback handles REFRESH_STEP_WHAT and re-arms itself, which forms the poll loop.
     */
    private Handler mDelayHandler = new Handler(new TodayStepCounterCall());

    /**
     * Adds 1000 ms to the displayed elapsed time on each run and reschedules itself every second
     * until isPause becomes true, which onDestroy sets.
     */
    private Runnable timeRunable = new Runnable() {
        @Override
        public void run() {
            currentSecond += 1000;
            timeTextView.setText(getFormatHMS(currentSecond));

            if (!isPause) {
                //递归调用本runable对象，实现每隔一秒一次执行任务
                mhandmhandlele.postDelayed(this, 1000);
            }
        }
    };
    /**
     * Runs the clock; onDestroy removes timeRunable from it.
     */
    private Handler mhandmhandlele = new Handler();
    private boolean isPause = false;
    private ServiceConnection mConnection;
    /**
     * Elapsed milliseconds shown by the clock; the first tick runs as soon as it is posted, so the
     * display starts at 00:00:01.
     */
    private long currentSecond = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_step);
        TodayStepManager.startTodayStepService(getApplication());
        timeTextView = (TextView) findViewById(R.id.timeTextView);
        mStepArrayTextView = (TextView) findViewById(R.id.stepArrayTextView);
        currentTv = (TextView) findViewById(R.id.current_step);
        // The service is both started and bound, so it keeps running after this activity unbinds
        // in onDestroy.
        Intent intent = new Intent(UserStepActivity.this, TodayStepService.class);
        startService(intent);
        bindService(intent, mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                iSportStepInterface = ISportStepInterface.Stub.asInterface(service);
                try {
                    // Reads the step count when the service connects, then polls it every
                    // TIME_INTERVAL_REFRESH ms.
                    mStepSum = iSportStepInterface.getCurrentTimeSportStep();
                    updateStepCount();
                    mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);
                    KLog.d("step步数：", mStepSum);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        }, Context.BIND_AUTO_CREATE);
        // 开始计时
        mhandmhandlele.post(timeRunable);
    }


    @Override
    protected void onDestroy() {
        // Both the flag and removeCallbacks stop the clock; the flag also keeps a tick that is
        // already running from reposting.
        isPause = true;
        mhandmhandlele.removeCallbacks(timeRunable);
        // Removing pending REFRESH_STEP_WHAT messages ends the poll loop.
        mDelayHandler.removeMessages(REFRESH_STEP_WHAT);
        unbindService(mConnection);
        super.onDestroy();
    }

    private void updateStepCount() {
        Log.e(TAG, "updateStepCount : " + mStepSum);
        TextView tvStep = (TextView) findViewById(R.id.stepTextView);
        // Shows the count with the 步 suffix, for example 1234步.
        tvStep.setText(mStepSum + "步");
    }

    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the step-array button is handled, and it does nothing before the service connects.
        if (v.getId() == R.id.stepArrayButton) {
            if (iSportStepInterface != null) {
                String allStep = null;
                try {
                    allStep = iSportStepInterface.getTodaySportStepArray();
                    mStepArrayTextView.setText(allStep);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    class TodayStepCounterCall implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == REFRESH_STEP_WHAT) {
                //定时获取计步数据刷新UI
                if (iSportStepInterface != null) {
                    int step = 0;
                    try {
                        step = iSportStepInterface.getCurrentTimeSportStep();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    // The text is refreshed only when the polled value differs from the last one
                    // shown.
                    if (mStepSum != step) {
                        mStepSum = step;
                        updateStepCount();
                    }
                }

                // Re-armed on every REFRESH_STEP_WHAT message, even while the interface is still
                // null, so polling runs until onDestroy removes it.
                mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);
            }
            // Returning false lets the Handler's own handleMessage run as well; this Handler does
            // not override it.
            return false;
        }
    }

    /**
     * Converts milliseconds to zero-padded hours, minutes and seconds without wrapping hours:
     * 3725000 ms is 3725 s, giving h=1, m=2, s=5 and "01:02:05", while 90000000 ms gives
     * "25:00:00".
     */
    public static String getFormatHMS(long time) {
        time = time / 1000;

        int s = (int) (time % 60);
        int m = (int) (time / 60 % 60);
        int h = (int) (time / 3600);

        return String.format("%02d:%02d:%02d", h, m, s);
    }

}
