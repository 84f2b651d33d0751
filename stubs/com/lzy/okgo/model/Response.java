/*
 * Stand-in for OkGo's Response (see com.lzy.okgo.OkGo): the converted body of a reply.
 */
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
