/*
 * Stand-in for OkGo's Request (see com.lzy.okgo.OkGo): builds an okhttp3 request, sends it
 * asynchronously, sends it again up to OkGo's retry count while the server can't be reached, and
 * calls back on the main thread.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final HttpUrl.Builder url;
    protected final Headers.Builder headers = new Headers.Builder();

    protected Request(String url) {
        this.url = HttpUrl.get(url).newBuilder();
    }

    public R headers(String key, String value) {
        headers.set(key, value);
        return (R) this;
    }

    /**
     * Every request here, a POST included, puts these params in the URL's query, whereas OkGo
     * sends a POST's params in its body as a form unless told to splice them into the URL.
     */
    public R params(Map<String, String> params) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            url.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return (R) this;
    }

    protected abstract okhttp3.Request generateRequest();

    public void execute(StringCallback callback) {
        send(generateRequest(), callback, 0);
    }

    private void send(okhttp3.Request request, StringCallback callback, int retried) {
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (retried < OkGo.getInstance().getRetryCount()) {
                    send(request, callback, retried + 1);
                } else {
                    // The failure reaches onError with a null body and no exception, whereas
                    // OkGo's Response also carries the exception that ended the call.
                    deliver(() -> callback.onError(new Response<>(null)));
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                String body = response.body().string();
                if (response.isSuccessful()) {
                    deliver(() -> callback.onSuccess(new Response<>(body)));
                } else {
                    deliver(() -> callback.onError(new Response<>(body)));
                }
            }
        });
    }

    private static void deliver(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
