/*
 * Immutable pair of label and value. toString returns only the label, so list widgets that render
 * items with toString show the text while callers keep the value.
 */
package com.evsatix.ningxia.eyesight.entity;

/** One choice of a picker: the text shown and the value sent. */
public class Options {
    private String title;
    private String value;

    public Options(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return title;
    }
}
