// Stand-in for the OkGo library's HttpParams, written for this project.
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HttpParams {
    public final Map<String, String> urlParams = new LinkedHashMap<>();
    public final Map<String, List<File>> fileParams = new LinkedHashMap<>();

    /**
     * Takes no isReplace flag, unlike OkGo, so a key keeps one value.
     */
    public void put(String key, String value) {
        urlParams.put(key, value);
    }

    /** Several files may go under one key. */
    public void put(String key, File file) {
        List<File> files = fileParams.get(key);
        if (files == null) {
            files = new ArrayList<>();
            fileParams.put(key, files);
        }
        files.add(file);
    }
}
