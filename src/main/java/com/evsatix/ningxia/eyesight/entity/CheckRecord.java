/*
 * Read-only record with no setters or constructor, so its fields are filled by deserialization;
 * the history list shows it, and its label depends only on whether flag equals "1".
 */
package com.evsatix.ningxia.eyesight.entity;

/** One survey report in the records list (report/selectByConcats); flag "1" is an eyesight-factor survey, "2" a health survey. */
public class CheckRecord {
    private String id;
    private String flag;
    private String studentName;
    private String inputTime;

    public String getId() {
        return id;
    }

    public String getFlag() {
        return flag;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getInputTime() {
        return inputTime;
    }
}
