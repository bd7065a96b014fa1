/*
 * Turns Retrofit observables of the reply envelope into observables of the payload, with every
 * failure surfaced as an ApiException. handleResult first replaces any upstream error with an
 * ApiException via handleException. It then flatMaps each reply through ResponseFunction, which
 * emits the data or an ApiException built from errCode and errMsg.
 */
package com.ralrotix.base.net.transformer;

import android.net.ParseException;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.ralrotix.base.net.CustomResponse;
import com.ralrotix.base.net.exception.ApiException;

import org.json.JSONException;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import retrofit2.HttpException;

/**
 * 把 Observable<CustomResponse<T>> 转成 Observable<T>：
 * success 为 true 时发出 data；success 为 false 时以 ApiException(errCode, errMsg) 结束；
 * 网络、HTTP、解析等错误统一转成带提示文字的 ApiException。不切换线程，调用方自己回到主线程。
 */
public class ResponseTransformer {

    /** 未知错误 */
    public static final int UNKNOWN = 1000;
    /** 解析错误 */
    public static final int PARSE_ERROR = 1001;
    /** 网络错误 */
    public static final int NETWORK_ERROR = 1002;

    public static <T> ObservableTransformer<CustomResponse<T>, T> handleResult() {
        return new ObservableTransformer<CustomResponse<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<CustomResponse<T>> upstream) {
                // onErrorResumeNext sits before flatMap, so it sees only transport and parsing
                // errors. ApiExceptions raised by ResponseFunction pass downstream unchanged.
                return upstream
                        .onErrorResumeNext(new ErrorResumeFunction<CustomResponse<T>>())
                        .flatMap(new ResponseFunction<T>());
            }
        };
    }

    /**
     * 请求失败（网络/HTTP/解析）转成 ApiException。
     */
    private static class ErrorResumeFunction<R> implements Function<Throwable, ObservableSource<? extends R>> {
        @Override
        public ObservableSource<? extends R> apply(Throwable throwable) {
            return Observable.error(handleException(throwable));
        }
    }

    /**
     * 成功时取 data，失败时转成 ApiException(errCode, errMsg)。
     * RxJava2 不能发出 null：success 且没有 data 的接口（调用方都声明为 <String> 或 <Object>，
     * 如收藏、统计、上传 id、有赞退出，只关心成功与否）发出空字符串 "" 代替，保证成功回调会被调用。
     */
    private static class ResponseFunction<T> implements Function<CustomResponse<T>, ObservableSource<T>> {
        @SuppressWarnings("unchecked")
        @Override
        public ObservableSource<T> apply(CustomResponse<T> response) {
            if (response == null) {
                return Observable.error(new ApiException(PARSE_ERROR, "数据解析错误"));
            }
            if (!response.isSuccess()) {
                // An empty or missing errMsg becomes 请求失败, so callers always have text to show.
                String msg = TextUtils.isEmpty(response.getErrMsg()) ? "请求失败" : response.getErrMsg();
                return Observable.error(new ApiException(response.getErrCode(), msg));
            }
            T data = response.getData();
            if (data == null) {
                return Observable.just((T) "");
            }
            return Observable.just(data);
        }
    }

    /**
     * Maps a throwable to an ApiException; for example, HTTP 502 becomes code 502 with
     * 服务器异常(502)，请稍后重试. An ApiException is returned as it is, so it is never wrapped twice.
     */
    private static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            return new ApiException(code, "服务器异常(" + code + ")，请稍后重试", e);
        }
        // This check must stay ahead of the IOException one: Gson's MalformedJsonException extends
        // IOException and would otherwise be reported as a network error.
        if (e instanceof JsonParseException || e instanceof MalformedJsonException
                || e instanceof JSONException || e instanceof ParseException) {
            return new ApiException(PARSE_ERROR, "数据解析错误", e);
        }
        // Other I/O failures, such as timeouts or a lost connection, count as NETWORK_ERROR.
        if (e instanceof IOException) {
            return new ApiException(NETWORK_ERROR, "网络连接失败，请检查网络后重试", e);
        }
        return new ApiException(UNKNOWN, "未知错误", e);
    }
}
