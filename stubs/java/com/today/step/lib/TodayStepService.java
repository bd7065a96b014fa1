/* Stand-in for the TodayStep library's TodayStepService (not served on Maven Central). There is no step sensor
 * here: steps come from an in-process counter. Test hook: TodayStepService.addSteps(int) adds steps to today's
 * count and records {"sportDate": time in ms, "stepNum": today's total} in today's records. The count and records
 * start again on a new calendar day. onBind returns an ISportStepInterface.Stub reading that counter. */
package com.today.step.lib;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TodayStepService extends Service {
    private static final Object LOCK = new Object();
    private static String day;
    private static int todaySteps;
    private static final List<long[]> todayRecords = new ArrayList<>();

    private final ISportStepInterface.Stub binder = new ISportStepInterface.Stub() {
        @Override
        public int getCurrentTimeSportStep() {
            synchronized (LOCK) {
                rollDay();
                return todaySteps;
            }
        }

        @Override
        public String getTodaySportStepArray() {
            synchronized (LOCK) {
                rollDay();
                JSONArray array = new JSONArray();
                try {
                    for (long[] record : todayRecords) {
                        JSONObject item = new JSONObject();
                        item.put("sportDate", record[0]);
                        item.put("stepNum", record[1]);
                        array.put(item);
                    }
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                return array.toString();
            }
        }
    };

    /** Test hook: adds steps to today's count (negative or zero amounts are ignored). */
    public static void addSteps(int steps) {
        if (steps <= 0) {
            return;
        }
        synchronized (LOCK) {
            rollDay();
            todaySteps += steps;
            todayRecords.add(new long[]{System.currentTimeMillis(), todaySteps});
        }
    }

    private static void rollDay() {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        if (!today.equals(day)) {
            day = today;
            todaySteps = 0;
            todayRecords.clear();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
