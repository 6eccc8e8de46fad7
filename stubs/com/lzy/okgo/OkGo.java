// Stand-in for the OkGo library's entry point, written for this project.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {
    /** The app's fixed backend addresses; the system property backend.url replaces them. */
    private static final String[] BACKEND_PREFIXES = {"http://203.0.113.1:80", "http://203.0.113.10:80"};

    private static final OkGo INSTANCE = new OkGo();

    private OkHttpClient okHttpClient;

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> PostRequest<T> post(String url) {
        // OkGo itself sends to the URL exactly as given; turning the fixed backend prefixes into
        // backend.url happens only in this stub.
        String backendUrl = System.getProperty("backend.url");
        if (backendUrl != null && url != null) {
            for (String prefix : BACKEND_PREFIXES) {
                if (url.equals(prefix) || url.startsWith(prefix + "/")) {
                    url = backendUrl + url.substring(prefix.length());
                    break;
                }
            }
        }
        return new PostRequest<>(url);
    }

    /** Nothing to set up: requests need no context. */
    public OkGo init(Application app) {
        // OkGo keeps the Application passed here and fails later when init was never called; this
        // stub keeps nothing.
        return this;
    }

    public OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
        return this;
    }

    /** No response is cached: every request goes to the network, as the app's NO_CACHE asks. */
    public OkGo setCacheMode(CacheMode cacheMode) {
        return this;
    }

    /** No response is cached, so there is no cache time. */
    public OkGo setCacheTime(long cacheTime) {
        return this;
    }

    /** Requests are sent once, as the app's 0 retries asks. */
    public OkGo setRetryCount(int retryCount) {
        return this;
    }

    /** The client requests go through; a plain one when none was set. */
    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    /** Cancels the queued and running calls that were made with this tag. */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        OkHttpClient client = getOkHttpClient();
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
