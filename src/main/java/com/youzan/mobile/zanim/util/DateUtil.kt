/*
 * Turns millisecond timestamps into Chinese-locale display strings: time of day for today, 昨天 for
 * yesterday, and a fixed date pattern otherwise.
 */
package com.youzan.mobile.zanim.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtil {

    /**
     * Shared formatter used for dates two or more days back and for future dates.
     */
    private var sdf = SimpleDateFormat("yyyy/MM/dd", Locale.CHINA)

    /**
     * 返回 剔除秒以后的 日期格式
     */
    fun getTime(lastUpdate:Long):String{
        var now = Calendar.getInstance()
        var lastUpdateCalendar = Calendar.getInstance()
        lastUpdateCalendar.time = Date(lastUpdate)
        // Years count as 365 days, so day 365 of last year against day 1 of this year gives 1.
        var nowdays = now.get(Calendar.DAY_OF_YEAR) + now.get(Calendar.YEAR)*365
        var lastUpdateDays = lastUpdateCalendar.get(Calendar.DAY_OF_YEAR ) + lastUpdateCalendar.get(Calendar.YEAR) *365
        var day = nowdays - lastUpdateDays
        return if(day > 1) sdf.format(Date(lastUpdate)) else if(day == 1) "昨天" else if(day == 0) {
            // AM_PM non-zero means afternoon; HOUR runs 0–11, so 12:05 PM renders with hour 0.
            if (lastUpdateCalendar.get(Calendar.AM_PM) != 0) String.format("下午%d:%02d", lastUpdateCalendar.get(Calendar.HOUR), lastUpdateCalendar.get(Calendar.MINUTE))
            else String.format("上午%d:%02d", lastUpdateCalendar.get(Calendar.HOUR), lastUpdateCalendar.get(Calendar.MINUTE))
        }
        else sdf.format(Date(lastUpdate))
    }

    /**
     * Builds a new formatter on each call, using the default time zone.
     */
    fun unixTimestampToDate(unixTimestamp: Long):String {
        val sdf = SimpleDateFormat("yy/M/d aa H:mm:ss", Locale.SIMPLIFIED_CHINESE)
        sdf.timeZone = TimeZone.getDefault()
        return sdf.format(Date(unixTimestamp))
    }

}
