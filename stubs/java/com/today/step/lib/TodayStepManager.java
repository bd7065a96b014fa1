/* Stand-in for the TodayStep library's TodayStepManager (not served on Maven Central): starts the step counting service. */
package com.today.step.lib;

import android.app.Application;
import android.content.Intent;

public class TodayStepManager {
    private TodayStepManager() {
    }

    public static void startTodayStepService(Application application) {
        application.startService(new Intent(application, TodayStepService.class));
    }
}
