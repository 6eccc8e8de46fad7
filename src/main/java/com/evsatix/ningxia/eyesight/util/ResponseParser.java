/*
 * Binds a response body and a result class at construction time. Each parse call then reads the
 * whole body again with a Gson instance shared by all parsers.
 */
package com.evsatix.ningxia.eyesight.util;

import com.evsatix.ningxia.eyesight.entity.ResponseList;
import com.evsatix.ningxia.eyesight.entity.ResponseResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/** Reads the server's answer {"code": .., "message": .., "result": ..} with result of type T or a list of T. */
public class ResponseParser<T> {
    private static final Gson GSON = new Gson();
    private final Class<T> type;
    private final String body;

    public ResponseParser(Class<T> type, String body) {
        this.type = type;
        this.body = body;
    }

    public ResponseResult<T> parseResult() {
        // The generic type is built at runtime from ResponseResult and the Class, because erasure
        // leaves T unknown; parseList does the same with ResponseList.
        return GSON.fromJson(body, TypeToken.getParameterized(ResponseResult.class, type).getType());
    }

    public ResponseList<T> parseList() {
        return GSON.fromJson(body, TypeToken.getParameterized(ResponseList.class, type).getType());
    }
}
