/*
 * Stand-in for OkGo (com.lzy.okgo), which no registry here serves: only the members this app calls,
 * written from its callers. The HTTP work is handed to okhttp3.
 */
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo instance = new OkGo();
    private final OkHttpClient client = new OkHttpClient();
    private int retryCount = 3;

    public static OkGo getInstance() {
        return instance;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkGo init(Application app) {
        return this;
    }

    /** Only NO_CACHE exists here, and nothing is cached: the mode and the time change nothing. */
    public OkGo setCacheMode(CacheMode cacheMode) {
        return this;
    }

    public OkGo setCacheTime(long cacheTime) {
        return this;
    }

    /** How many times a request that fails to reach the server is sent again. */
    public OkGo setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }
}
