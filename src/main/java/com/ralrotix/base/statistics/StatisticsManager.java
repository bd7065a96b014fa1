/*
 * Sends analytics events to the server's stat-log endpoint through the shared Retrofit instance,
 * as a lazily created singleton. Callers either pass loose fields, which upComStatistics packs
 * into a JSON object, or pass a ready JSON string. Both paths post the body wrapped by CustomBody,
 * run the request on the io scheduler, and only log the result. The singleton also holds entrance,
 * orderId and source for callers to set and read; each upComStatistics call resets orderId to an
 * empty string.
 */
package com.ralrotix.base.statistics;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.socks.library.KLog;
import com.ralrotix.base.net.CustomBody;
import com.ralrotix.base.net.NetWorkManager;
import com.ralrotix.base.net.transformer.ResponseTransformer;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class StatisticsManager {

    private int entrance;


    public int getEntrance() {
        return entrance;
    }

    public void setEntrance(int entrance) {
        this.entrance = entrance;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    private String orderId;
    private  String source;

    /**
     * Holder idiom: the JVM creates the instance on the first call to get(), and class loading
     * makes that creation thread-safe without locks.
     */
    private static final class Instance {
        private static StatisticsManager ins = new StatisticsManager();
    }

    public static StatisticsManager get() {
        return Instance.ins;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource(){
        return source;
    }

    /**
     * Position is a double, so String.valueOf adds a decimal part: a position of 3 is sent as
     * "3.0".
     */
    public void doStatistics(String logType, String ckmodule,String page, double position,String functionId,String contentId,String... param){
        upComStatistics(logType,ckmodule,page,String.valueOf(position),functionId,contentId,null,param);
    }

    /**
     * Fetched from NetWorkManager on first use by either upload path and reused for later calls.
     */
    private Retrofit mRetrofit;

    /**
     * The string must parse to a JSON object; a JSON array or primitive makes getAsJsonObject
     * throw before any request is made. Unlike upComStatistics, this path leaves orderId
     * unchanged.
     */
    public void doStatistics(String data){
        if (mRetrofit==null){
            mRetrofit = NetWorkManager.getInstance().getRetrofit();
        }
        JsonObject body = new JsonParser().parse(data).getAsJsonObject();
        mRetrofit.create(StatisticsService.class).doStatistics(CustomBody.getData(body))
                .subscribeOn(Schedulers.io())
                .compose(ResponseTransformer.<String>handleResult())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String date) throws Exception {
                        KLog.i("上传统计成功" + body.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        KLog.i("上传统计失败");
                    }
                });
    }

    /**
     * Same as the double overload, but the int position is sent without a decimal part: 3 becomes
     * "3".
     */
    public void doBuyStatistics(String logType, String ckmodule,String page, int position,String functionId,String contentId,String... param){
        upComStatistics(logType,ckmodule,page,String.valueOf(position),functionId,contentId,null,param);
    }

    /**
     * The keys are fixed here and are case-sensitive: ckModule is camel-case, while contentid and
     * functionid are all lowercase.
     */
    public void upComStatistics(String logType, String ckmodule,String page, String position,String functionId,String contentId, JsonObject extraProperties,String... params){
        if (mRetrofit==null){
            mRetrofit = NetWorkManager.getInstance().getRetrofit();
        }
        JsonObject body = new JsonObject();
        body.addProperty("logType",logType);
        body.addProperty("ckModule",ckmodule);
        body.addProperty("page",page);
        body.addProperty("position",position);
        body.addProperty("contentid",contentId);
        body.addProperty("functionid",functionId);
        if (extraProperties != null){
            body.add("extraProperties", extraProperties);
        }
        // Each extra value gets a key from its index: params ("a", "b") add param0="a" and
        // param1="b".
        if (params!=null){
            for (int i = 0; i <params.length ; i++) {
                body.addProperty("param"+i,params[i]);
            }
        }
        // Runs on every call, whether or not the upload is made or succeeds.
        orderId = "";
        // If NetWorkManager gave no Retrofit, the event is dropped silently.
        if (mRetrofit != null){
            mRetrofit.create(StatisticsService.class).doStatistics(CustomBody.getData(body))
                    .subscribeOn(Schedulers.io())
                    .compose(ResponseTransformer.<String>handleResult())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String date) throws Exception {
                            KLog.i("上传统计成功");
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            KLog.i("上传统计失败");
                        }
                    });
        }
    }
}
