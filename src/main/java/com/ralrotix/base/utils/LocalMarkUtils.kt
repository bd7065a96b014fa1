/*
 * Keeps once-per-day marks in the home-tab preferences. A save stores today's date under a prefix
 * plus key, and a get reports whether the stored date equals today. Bubble marks take Long keys
 * and use commit; special-pic marks take String keys and use commitImmediate.
 */
package com.ralrotix.base.utils

import java.text.SimpleDateFormat
import java.util.Date

object LocalMarkUtils {

    fun getComDayBubbleMark(key:Long):Boolean{
        val markKey = getMarkKey("homeBubble",key)
        val todayMark = getPreManager().getString(markKey,"")
        return getTodayStr() == todayMark
    }

    fun saveComDayBubbleMark(key:Long){
        val markKey = getMarkKey("homeBubble",key)
        val preManager = getPreManager()
        preManager.putString(markKey,getTodayStr())
        preManager.commit()
    }

    fun getComDaySpecialPicMark(key:String):Boolean{
        val markKey = getMarkKey("homeSpecialpic",key)
        val todayMark = getPreManager().getString(markKey,"")
        return getTodayStr() == todayMark
    }

    fun saveComDaySpecialPicMark(key:String){
        val markKey = getMarkKey("homeSpecialpic",key)
        val preManager = getPreManager()
        preManager.putString(markKey,getTodayStr())
        preManager.commitImmediate()
    }

    private fun getPreManager():PreferencesManager{
        return PreferencesManager.getHomeTabPreference(ContextUtil.get().context)
    }

    /**
     * Plain concatenation: ("homeBubble", 12) gives "homeBubble12".
     */
    private fun getMarkKey(loacalKey:String,index:Any):String{
        return loacalKey+index
    }

    /**
     * Uses the default time zone, so marks expire at local midnight. A missing mark reads as an
     * empty string and never matches today.
     */
    private fun getTodayStr():String{
        return SimpleDateFormat("yyyy-MM-dd").format(Date())
    }
}
