/*
 * Data holder for one exam list entry whose getters replace a missing date or organisation with
 * fixed fallback text and reformat a long date into year, month and day form.
 */
package com.evsatix.ningxia.eyesight.entity;

import android.text.TextUtils;

public class MedicalList {
    private String date;
    private long healthId;


    private String org;
    private Students students;



    /**
     * Null or empty gives the fallback. Ten or more characters keep indices 0-3, 5-6 and 8-9, so
     * "2021-03-05 08:00" becomes "2021年03月05日". Shorter text such as "2021-3-5" is returned
     * unchanged.
     */
    public String getDate() {
        if (TextUtils.isEmpty(date))
            return "体检时间未知";
        if (date.length() >= 10)
            return date.substring(0, 4) + "年" + date.substring(5, 7) + "月" + date.substring(8, 10) + "日";
        return date;
    }

    public long getHealthId() {
        return healthId;
    }

    /**
     * Only null gets the fallback; an empty string is returned as is.
     */
    public String getOrg() {
        if (org == null)
            return "体检机构未知";
        return org;
    }

    public Students getStudents() {
        return students;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHealthId(long healthId) {
        this.healthId = healthId;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public void setStudents(Students students) {
        this.students = students;
    }
}
