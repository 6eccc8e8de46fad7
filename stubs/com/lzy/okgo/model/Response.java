// Stand-in for the OkGo library's Response, written for this project.
package com.lzy.okgo.model;

/**
 * Carries no status code or headers, unlike OkGo's Response.
 */
public class Response<T> {
    private T body;
    private Throwable exception;

    public Response() {
    }

    public Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }
}
