/*
 * Formats times for countdown and sale-start labels, using the device's default time zone and
 * calendar.
 */
package com.ralrotix.base.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * 抢购开始提示：今天 10:00 开抢 / 明天 10:00 开抢 / 06月18日 10:00 开抢
     *
     * @param curTime   当前时间（毫秒）
     * @param startTime 开抢时间（毫秒）
     */
    public static String getOneBuyHeadTip(long curTime, long startTime) {
        Calendar cur = Calendar.getInstance();
        cur.setTimeInMillis(curTime);
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(startTime);
        String hourMin = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(startTime));
        if (isSameDay(cur, start)) {
            return "今天" + hourMin + "开抢";
        }
        // Calendar.add rolls over month and year ends. A start on the first day of the next year,
        // seen from the last day of this year, still reads 明天.
        cur.add(Calendar.DAY_OF_YEAR, 1);
        if (isSameDay(cur, start)) {
            return "明天" + hourMin + "开抢";
        }
        // Anything else, including a start time already in the past, falls through to the
        // month-and-day form.
        return new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA).format(new Date(startTime)) + "开抢";
    }

    /**
     * 秒转化为天、时、分、秒，如 90061 得到 {1, 1, 1, 1}
     */
    public static long[] convertSecToTime(long second) {
        // Each unit subtracts the larger ones; for example, 3725 gives 0 days, 1 hour, 2 minutes
        // and 5 seconds.
        long day = second / (24 * 60 * 60);
        long hour = second / (60 * 60) - day * 24;
        long minute = second / 60 - day * 24 * 60 - hour * 60;
        long sec = second - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60;
        return new long[]{day, hour, minute, sec};
    }

    /**
     * 补足两位，如 5 得到 "05"
     */
    public static String formatTime(long time) {
        return String.format(Locale.US, "%02d", time);
    }

    /**
     * 毫秒时间戳转为 "MM月dd日 HH:mm"
     */
    public static String getDateFormatStr(long time) {
        return new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA).format(new Date(time));
    }

    private static boolean isSameDay(Calendar a, Calendar b) {
        // Both year and day of year must match, since day numbers repeat every year.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
