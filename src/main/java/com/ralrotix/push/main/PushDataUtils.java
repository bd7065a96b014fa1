/*
 * Chooses a shorter date pattern the closer a message time is to now, using the device's time
 * zone.
 */
package com.ralrotix.push.main;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats message times for the message center rows.
 */
public class PushDataUtils {

    /**
     * 消息时间格式化：今天 "HH:mm"，昨天 "昨天 HH:mm"，今年 "MM-dd HH:mm"，更早 "yyyy-MM-dd HH:mm"
     */
    public static String setMessageformatTime(long time) {
        Calendar now = Calendar.getInstance();
        Calendar msg = Calendar.getInstance();
        msg.setTimeInMillis(time);
        Calendar yesterday = Calendar.getInstance();
        // Calendar.add rolls across month and year ends, so on the first day of a year a message
        // from the last day of the previous year still reads 昨天.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        String pattern;
        // The checks run from newest to oldest: a later time today still gets HH:mm, while a
        // future time on another day of this year falls to MM-dd HH:mm.
        if (sameDay(now, msg)) {
            pattern = "HH:mm";
        } else if (sameDay(yesterday, msg)) {
            pattern = "昨天 HH:mm";
        } else if (now.get(Calendar.YEAR) == msg.get(Calendar.YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "yyyy-MM-dd HH:mm";
        }
        // Builds a new SimpleDateFormat per call, because that class is not thread-safe and the
        // pattern changes from call to call.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
