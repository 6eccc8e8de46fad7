/*
 * Holds two nullable strings, mon and an illness name, which are set and read only through the
 * plain accessors.
 */
package com.evsatix.ningxia.eyesight.entity;

public class ZeroData {
    public String getIllness() {
        return illness;
    }

    public String getMon() {
        return mon;
    }

    public void setIllness(String illness) {
        this.illness = illness;
    }

    public void setMon(String mon) {
        this.mon = mon;
    }

    private String mon;
    private String illness;    //疾病名字
}
