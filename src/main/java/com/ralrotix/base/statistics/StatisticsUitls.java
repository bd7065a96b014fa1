/*
 * Static shortcuts over the StatisticsManager singleton that fix the event type to "view" or
 * "click". The ad variants also fix the page to "outside_ad". The plain view and click methods
 * pass a double position through doStatistics; the extra and ad methods pass a string position
 * through upComStatistics, which the extra methods use to attach an extraProperties object.
 */
package com.ralrotix.base.statistics;

import com.google.gson.JsonObject;

public class StatisticsUitls {

    /**
     * Shared path for tongJiView and tongJiClick; a double position such as 2 reaches the server
     * as "2.0".
     */
    private static void statisticsBaseComment(String logType, String ckmodule,String page, double position,String functionId,String contentId,String... param){
        StatisticsManager.get().doStatistics(logType,ckmodule,page,position,functionId,contentId,param);
    }

    public static void tongJiView(String page,String ckmodule, double position,String functionId,String contentId,String... param){
        statisticsBaseComment("view",ckmodule,page,position,functionId,contentId,param);
    }

    public static void tongJiClick(String page,String ckmodule, double position,String functionId,String contentId,String... param){
        statisticsBaseComment("click",ckmodule,page,position,functionId,contentId,param);
    }

    /**
     * The position is sent exactly as given, and extraProperties is nested under its own key only
     * when it is not null.
     */
    public static void tongJiExtraView(String page, String ckModule, String position, String functionId, String contentId, JsonObject extraProperties, String... params) {
        StatisticsManager.get().upComStatistics("view", ckModule, page, position, functionId, contentId, extraProperties, params);
    }

    public static void tongJiExtraClick(String page, String ckModule, String position, String functionId, String contentId, JsonObject extraProperties, String... params) {
        StatisticsManager.get().upComStatistics("click", ckModule, page, position, functionId, contentId, extraProperties, params);
    }

    /**
     * 广告统计
     */
    public static void tongJiAdView(String ckModule, String position, String functionId, String contentId, String... params) {
        // The page is always "outside_ad" and no extra properties are sent.
        StatisticsManager.get().upComStatistics("view", ckModule, "outside_ad", position, functionId, contentId, null,params);
    }

    public static void tongJiAdClick(String ckModule, String position, String functionId, String contentId, String... params) {
        StatisticsManager.get().upComStatistics("click", ckModule, "outside_ad", position, functionId, contentId, null,params);
    }
}
