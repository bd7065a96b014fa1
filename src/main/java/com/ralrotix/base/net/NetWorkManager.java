/*
 * Builds and caches the single Retrofit instance used to create API services. getInstance makes
 * the singleton lazily. getRetrofit builds the client on first use with 15-second timeouts, Gson
 * conversion and RxJava2 call adapters, and picks the base URL at that moment. setBaseUrl and
 * getRetrofit share the class lock, so a URL change drops the cached Retrofit and the next
 * getRetrofit rebuilds it with the new address.
 */
package com.ralrotix.base.net;

import android.content.Context;
import android.text.TextUtils;

import com.ralrotix.base.R;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.TestUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求管理，所有接口共用一个 Retrofit。
 * 服务器地址取自 R.string.base_url（测试环境 TestUtil.isTestAddress() 时取 R.string.base_url_test），
 * setBaseUrl 可以改用其他地址（测试/本地服务）。
 */
public class NetWorkManager {

    private static final long TIME_OUT = 15;

    /**
     * volatile so the double-checked locking in getInstance never hands another thread a
     * half-built object.
     */
    private static volatile NetWorkManager mInstance;
    /**
     * null 时使用 R.string.base_url（测试环境 R.string.base_url_test）。
     */
    private static String sBaseUrl;

    private Retrofit retrofit;

    private NetWorkManager() {
    }

    public static NetWorkManager getInstance() {
        if (mInstance == null) {
            synchronized (NetWorkManager.class) {
                if (mInstance == null) {
                    mInstance = new NetWorkManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 修改服务器地址（需以 / 结尾），已创建的 Retrofit 作废，下次 getRetrofit 时按新地址重建。
     * 已经 create 出来的 Service 仍指向旧地址。
     */
    public static void setBaseUrl(String url) {
        synchronized (NetWorkManager.class) {
            sBaseUrl = url;
            if (mInstance != null) {
                mInstance.retrofit = null;
            }
        }
    }

    public Retrofit getRetrofit() {
        synchronized (NetWorkManager.class) {
            // Only the first call after start-up, or after setBaseUrl, builds a new client; later
            // calls return the cached one.
            if (retrofit == null) {
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                        .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                        .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                        .build();
                retrofit = new Retrofit.Builder()
                        .baseUrl(getBaseUrl())
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build();
            }
            return retrofit;
        }
    }

    private static String getBaseUrl() {
        // An empty string is treated like null and falls back to the resource URL. The test flag
        // is read only when a Retrofit is built, so toggling it later takes effect only after a
        // rebuild.
        if (!TextUtils.isEmpty(sBaseUrl)) {
            return sBaseUrl;
        }
        Context context = ContextUtil.get().getContext();
        return context.getString(TestUtil.isTestAddress() ? R.string.base_url_test : R.string.base_url);
    }
}
