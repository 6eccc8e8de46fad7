/*
 * One selectable symptom or disease item: a code and name from the server, plus free text and a
 * chosen flag that only the app sets. The code is the key that ties a stored choice back to a list
 * item.
 */
package com.evsatix.ningxia.eyesight.entity;

/*
 * Describe: 症状或疾病, 一项
 */
public class Symptom {
    private String code;
    private String name;
    /**
     * Free text typed for the item named "其他".
     */
    private String other;
    /**
     * Chosen on the picker screen; not part of the server's list.
     */
    private boolean choose;

    /**
     * Only the code is known, as when a stored leave is reopened; the picker matches by it.
     */
    public Symptom(String code) {
        this.code = code;
        // Starts out chosen, with name and other still null.
        this.choose = true;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
