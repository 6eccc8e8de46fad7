/*
 * The same envelope as ResponseList, but with a single result object of type T instead of a list.
 */
package com.evsatix.ningxia.eyesight.entity;

public class ResponseResult<T> {
    private int code;
    private String message;
    private T result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
