/*
 * Carries a single abId string through a plain getter and setter.
 */
package com.evsatix.ningxia.eyesight.entity;

public class ExtendHoliday {

    private String abId;

    public String getAbId() {
        return abId;
    }

    public void setAbId(String abId) {
        this.abId = abId;
    }
}
