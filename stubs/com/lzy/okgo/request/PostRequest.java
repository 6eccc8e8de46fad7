// Stand-in for the OkGo library's PostRequest, written for this project.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest<T> {
    private final String url;
    private HttpParams params = new HttpParams();
    private Object tag;
    private boolean isMultipart;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> params(HttpParams params) {
        this.params = params;
        return this;
    }

    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /** No response is cached: every request goes to the network. */
    public PostRequest<T> cacheMode(CacheMode cacheMode) {
        // The mode is ignored here, while OkGo's PostRequest keeps it and reads or writes its
        // cache by it.
        return this;
    }

    public PostRequest<T> isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return this;
    }

    /**
     * Sends the POST through OkGo's OkHttpClient in the background and calls back on the main thread:
     * onSuccess for HTTP 2xx, onError for a failure or another status. A cancelled call calls back nothing.
     */
    public void execute(final StringCallback callback) {
        // Only the URL, tag and body go into the request: OkGo's common headers and params are not
        // added, and no onStart or onFinish is called, unlike the library.
        Request request = new Request.Builder().url(url).post(buildBody()).tag(tag).build();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    deliverError(mainHandler, callback, new Response<String>(null, e));
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                final String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                } finally {
                    response.close();
                }
                if (call.isCanceled()) {
                    return;
                }
                if (response.isSuccessful()) {
                    mainHandler.post(() -> callback.onSuccess(new Response<String>(body, null)));
                } else {
                    IOException e = new IOException("HTTP " + response.code() + " " + response.message() + " for " + url);
                    deliverError(mainHandler, callback, new Response<String>(body, e));
                }
            }
        });
    }

    private static void deliverError(Handler mainHandler, final StringCallback callback, final Response<String> response) {
        mainHandler.post(() -> callback.onError(response));
    }

    private RequestBody buildBody() {
        if (isMultipart || !params.fileParams.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<String, List<File>> entry : params.fileParams.entrySet()) {
                for (File file : entry.getValue()) {
                    String contentType = URLConnection.guessContentTypeFromName(file.getName());
                    MediaType mediaType = MediaType.parse(contentType != null ? contentType : "application/octet-stream");
                    builder.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(mediaType, file));
                }
            }
            return builder.build();
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }
}
