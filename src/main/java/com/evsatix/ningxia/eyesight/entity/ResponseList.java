/*
 * Envelope of a response whose result is a list: status code, message and the items, readable only
 * through getters.
 */
package com.evsatix.ningxia.eyesight.entity;

import java.util.List;

public class ResponseList<T> {
    private int code;
    private String message;
    private List<T> result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<T> getResult() {
        return result;
    }
}
