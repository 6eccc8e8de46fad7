/*
 * Holds six string fields behind plain getters and setters, with no other logic; being
 * Serializable, an instance can be stored or passed whole through Java serialization.
 */
package com.evsatix.ningxia.eyesight.entity;

import java.io.Serializable;

public class FocusInfo implements Serializable {

    private String peName;
    /**
     * ltOrGt and value are stored as text; no comparison or parsing is done here, so callers must
     * interpret them.
     */
    private String ltOrGt;
    private String suggestions;
    private String value;
    private String type;
    private String javaName;

    public String getJavaName() {
        return javaName;
    }

    public String getLtOrGt() {
        return ltOrGt;
    }

    public String getPeName() {
        return peName;
    }

    public String getSuggestions() {
        return suggestions;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setJavaName(String javaName) {
        this.javaName = javaName;
    }

    public void setLtOrGt(String ltOrGt) {
        this.ltOrGt = ltOrGt;
    }

    public void setPeName(String peName) {
        this.peName = peName;
    }

    public void setSuggestions(String suggestions) {
        this.suggestions = suggestions;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
