/*
 * Stand-in for OkGo's StringCallback (see com.lzy.okgo.OkGo): called on the main thread with the
 * reply's body, or with onError when the server answers with an HTTP error or can't be reached.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class StringCallback {

    public abstract void onSuccess(Response<String> response);

    public void onError(Response<String> response) {
    }
}
