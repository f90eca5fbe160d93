package cn.com.weldedor.http;

import android.content.Context;

import cn.com.weldedor.param.ResultStatusCurrent;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Blocking HTTP calls for the async events (always called off the main thread).
 */
public class HttpClient {
    private static volatile HttpClient instance;

    private final OkHttpClient okHttpClient;

    private HttpClient() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    /**
     * The context is not needed; callers pass null.
     */
    public static HttpClient getInstance(Context context) {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    /**
     * Form POST of params (null values are left out). A 2xx answer goes to callBack.success, any
     * other to callBack.failed, and their result is returned. A transport error (no connection,
     * timeout) is thrown, so the caller's catch reports it.
     */
    public ResultStatusCurrent post(String url, Map<String, ?> params, HttpCallBack callBack) throws IOException {
        FormBody.Builder formBuilder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    formBuilder.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        Request request = new Request.Builder().url(url).post(formBuilder.build()).build();
        try (Response response = okHttpClient.newCall(request).execute()) {
            if (response.isSuccessful()) {
                return callBack.success(response);
            }
            return callBack.failed(response);
        }
    }

    /**
     * Body text of a GET; "" when the answer is not 2xx. A transport error is thrown.
     */
    public String getRootUrl(String url) throws IOException {
        Request request = new Request.Builder().url(url).get().build();
        try (Response response = okHttpClient.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return "";
            }
            return body.string();
        }
    }
}
