// Stand-in for the OkGo library's StringCallback, written for this project.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/** Called on the Android main thread with the response body as a string. */
public abstract class StringCallback {

    /**
     * Lacks OkGo's onStart, onFinish and progress callbacks.
     */
    public abstract void onSuccess(Response<String> response);

    public void onError(Response<String> response) {
    }
}
