/*
 * Holds one record about a student as plain strings: identity fields first, then abStime, then a
 * group of ht-prefixed fields. It has no logic; each of the nineteen fields has a getter and a
 * setter that pass the value through unchanged, null included. It does not implement Serializable,
 * so it cannot be passed through Java serialization as it stands.
 */
package com.evsatix.ningxia.eyesight.entity;

public class DamageInfo {

    /**
     * Student identity: name, birth, gender, idcard and three separate identifiers, sid, studentId
     * and studentcode; nothing here links or checks them against each other.
     */
    private String stname;
    private String stBirth;
    private String gender;
    private String idcard;
    private String sid;
    private String studentId;
    private String studentcode;
    /**
     * abStime and the time fields below are strings, so no format is parsed or enforced; they hold
     * whatever text the setter was given.
     */
    private String abStime;
    /**
     * The ht fields are independent strings with no defaults; an unset one reads back as null.
     */
    private String htTime;
    private String htTimeFrame;
    private String htSpace;
    private String htType;
    private String htNature;
    private String htPart;
    private String htContent;
    private String htIntent;
    private String htProcess;
    private String htResult;
    private String htDesc;

    public String getAbStime() {
        return abStime;
    }

    public String getGender() {
        return gender;
    }

    public String getHtContent() {
        return htContent;
    }

    public String getHtDesc() {
        return htDesc;
    }

    public String getHtIntent() {
        return htIntent;
    }

    public String getHtNature() {
        return htNature;
    }

    public String getHtPart() {
        return htPart;
    }

    public String getHtProcess() {
        return htProcess;
    }

    public String getHtResult() {
        return htResult;
    }

    public String getHtSpace() {
        return htSpace;
    }

    public String getHtTime() {
        return htTime;
    }

    public String getHtTimeFrame() {
        return htTimeFrame;
    }

    public String getHtType() {
        return htType;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getSid() {
        return sid;
    }

    public String getStBirth() {
        return stBirth;
    }

    public String getStname() {
        return stname;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getStudentcode() {
        return studentcode;
    }

    /**
     * Setters accept any string, including null or empty, without trimming or validation.
     */
    public void setAbStime(String abStime) {
        this.abStime = abStime;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHtContent(String htContent) {
        this.htContent = htContent;
    }

    public void setHtDesc(String htDesc) {
        this.htDesc = htDesc;
    }

    public void setHtIntent(String htIntent) {
        this.htIntent = htIntent;
    }

    public void setHtNature(String htNature) {
        this.htNature = htNature;
    }

    public void setHtPart(String htPart) {
        this.htPart = htPart;
    }

    public void setHtProcess(String htProcess) {
        this.htProcess = htProcess;
    }

    public void setHtResult(String htResult) {
        this.htResult = htResult;
    }

    public void setHtSpace(String htSpace) {
        this.htSpace = htSpace;
    }

    public void setHtTime(String htTime) {
        this.htTime = htTime;
    }

    public void setHtTimeFrame(String htTimeFrame) {
        this.htTimeFrame = htTimeFrame;
    }

    public void setHtType(String htType) {
        this.htType = htType;
    }

    /**
     * The identity card value is stored as given; no length or checksum check is made.
     */
    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setStBirth(String stBirth) {
        this.stBirth = stBirth;
    }

    public void setStname(String stname) {
        this.stname = stname;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setStudentcode(String studentcode) {
        this.studentcode = studentcode;
    }
}
