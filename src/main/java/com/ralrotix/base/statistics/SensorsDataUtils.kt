/*
 * Wraps the Sensors Analytics SDK. It starts the SDK against an upload endpoint chosen by test
 * mode, attaches a shared header and a login id, and sends events whose fields are packed into one
 * JSON string. The header and event calls use the shared instance that startWithConfigOptions sets
 * up, so init must run first. Both of those calls catch every exception and only print its stack
 * trace.
 */
package com.ralrotix.base.statistics

import android.app.Application

import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.socks.library.KLog
import com.ralrotix.base.net.NetDataUtil
import com.ralrotix.base.utils.ContextUtil
import com.ralrotix.base.utils.Machine
import com.ralrotix.base.utils.TestUtil

import org.json.JSONObject

class SensorsDataUtils {

    companion object {

        fun SensorsDataInit(application: Application) {
            var url = "http://stats.example/shop_statistics/base/stat/sa-upload"
            if(TestUtil.isTestAddress())url = "http://test.stats.example/shop_statistics/base/stat/sa-upload"
            val saConfigOptions = SAConfigOptions(url)
            // Zero sets no auto-track flags, so only explicit track calls produce events; SDK
            // logging is on only against the test address.
            saConfigOptions.setAutoTrackEventType(0)
                .enableLog(TestUtil.isTestAddress())
                .enableVisualizedAutoTrack(false)
                .enableTrackAppCrash()
            SensorsDataAPI.startWithConfigOptions(application, saConfigOptions)
        }

        /**
         * Logs in with the Android id as the user id. It registers the serialized phead as a super
         * property, so every later track call carries it.
         */
        fun SensorsDataPhead() = try {
            val phead = JSONObject()
            val context = ContextUtil.get().context
            phead.put("phead", NetDataUtil.getPheadGson(context).toString())
            SensorsDataAPI.sharedInstance().login(Machine.getAndroidId(context))
            SensorsDataAPI.sharedInstance().registerSuperProperties(phead)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        /**
         * Every event is tagged logType "view" whatever eventName is.
         */
        fun SensorsDataEvent(eventName:String,page:String,ckModule:String,position:String,contentId:String,extarJson:JSONObject,vararg param:String){
            try {
                val properties = JSONObject()
                val statRequest = JSONObject()
                properties.put("logType","view")
                properties.put("page",page)
                properties.put("ckModule",ckModule)
                properties.put("position",position)
                properties.put("contentid",contentId)
                properties.put("extraProperties",extarJson)
                // Varargs become numbered keys from 1: passing ("a","b") adds param1=a and
                // param2=b.
                for ((pos, el) in param.withIndex()) {
                    properties.put("param"+(pos+1),param[pos])
                }
                // The whole property object is sent as a single string field, stat_request, not as
                // separate SDK properties.
                statRequest.put("stat_request",properties.toString())
                SensorsDataAPI.sharedInstance().track(eventName,statRequest)
                KLog.d("SensorsDataEvent",statRequest.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
