/*
 * Stand-in for OkGo's PostRequest (see com.lzy.okgo.OkGo): a JSON body.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    /**
     * Without upJson the body is empty and untyped, where OkGo sends a form.
     */
    private RequestBody body = RequestBody.create(new byte[0], null);

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upJson(JSONObject json) {
        body = RequestBody.create(json.toString(), MediaType.get("application/json; charset=utf-8"));
        return this;
    }

    @Override
    protected okhttp3.Request generateRequest() {
        return new okhttp3.Request.Builder().url(url.build()).headers(headers.build()).post(body).build();
    }
}
