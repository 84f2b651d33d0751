/*
 * Stand-in for OkGo's GetRequest (see com.lzy.okgo.OkGo).
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        return new okhttp3.Request.Builder().url(url.build()).headers(headers.build()).get().build();
    }
}
