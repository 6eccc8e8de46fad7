/*
 * Mutable data holder for one leave request. It holds the reason, dates and day counts, the
 * student's personal details, illness and symptom data, and the states and rejection reasons of
 * the audit, return and extension steps. Every value is kept exactly as set, with no parsing,
 * defaults or checks, so an unset field reads back as null. Nothing links one field to another, so
 * the caller must keep absenceStart, absenceEnd and absenceDayNum consistent.
 */
package com.evsatix.ningxia.eyesight.entity;

public class HolidayInfo {
    private String abId;
    private String absenceReasonType; // 请假原因
    private String absenceCureType;
    /**
     * The count is a String, not a number, so the caller must parse it before any arithmetic;
     * empty or non-digit text is stored without complaint.
     */
    private String absenceDayNum; // 	请假天数
    /**
     * No date format is enforced for the start and end values, so the caller must parse them
     * before comparing or ordering them.
     */
    private String absenceStart;//	申请请假开始日期
    private String absenceEnd;// 	申请请假结束日期
    private String illness;//		病症描述
    /**
     * studentId and sid are set separately, and nothing here keeps them equal.
     */
    private String studentId; //学生ID
    private String absenceExtendNum;// 	申请延迟天数

    // 学生信息相关
    private String sid;
    private String stidcard; // 	学生身份证
    private String stname;// 	学生姓名
    private String stcode; // 	学号
    private String stsex; // 	学生性别
    private String birthDate; //	出生日期
    private String nation; // 	民族
    private String holidayType;
    private String bodyTemperature;
    private String hospital;
    private String symptom;
    /**
     * The code fields are stored apart from the free-text symptom and illness fields and are never
     * derived from them.
     */
    private String symptomCode;
    private String otherSymptom;
    private String illnessCode; // 	传染病症状code
    private String otherIllness;
    /**
     * State fields such as auditState, backState and auditExtend hold whatever string is set; no
     * allowed values are defined or checked here.
     */
    private String auditState;
    private String absencePersonalLeaveReason;
    private String backState;
    private String backNotPassReason;
    private String backTime;
    private String auditExtend;
    private String auditNotPassReason;
    private String extendNotPassReason;
    /**
     * Both arrays are held by reference: the setter keeps the caller's array and the getter
     * returns that same array, so editing its elements from outside changes this object. Both are
     * null until set.
     */
    private String[] proves;
    private String[] images;


    public String getAbId() {
        return abId;
    }

    public String getAbsenceCureType() {
        return absenceCureType;
    }

    public String getAbsenceDayNum() {
        return absenceDayNum;
    }

    public String getAbsenceEnd() {
        return absenceEnd;
    }

    public String getAbsenceExtendNum() {
        return absenceExtendNum;
    }

    public String getAbsencePersonalLeaveReason() {
        return absencePersonalLeaveReason;
    }

    public String getAbsenceReasonType() {
        return absenceReasonType;
    }

    public String getAbsenceStart() {
        return absenceStart;
    }

    public String getAuditExtend() {
        return auditExtend;
    }

    public String getAuditNotPassReason() {
        return auditNotPassReason;
    }

    public String getAuditState() {
        return auditState;
    }

    public String getBackNotPassReason() {
        return backNotPassReason;
    }

    public String getBackState() {
        return backState;
    }

    public String getBackTime() {
        return backTime;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getBodyTemperature() {
        return bodyTemperature;
    }

    public String getExtendNotPassReason() {
        return extendNotPassReason;
    }

    public String getHolidayType() {
        return holidayType;
    }

    public String getHospital() {
        return hospital;
    }

    public String getIllness() {
        return illness;
    }

    public String getIllnessCode() {
        return illnessCode;
    }

    /**
     * Returns the stored array itself, not a copy, and may return null.
     */
    public String[] getImages() {
        return images;
    }

    public String getNation() {
        return nation;
    }

    public String getOtherIllness() {
        return otherIllness;
    }

    public String getOtherSymptom() {
        return otherSymptom;
    }

    /**
     * Returns the stored array itself, not a copy, and may return null.
     */
    public String[] getProves() {
        return proves;
    }

    public String getSid() {
        return sid;
    }

    public String getStcode() {
        return stcode;
    }

    public String getStidcard() {
        return stidcard;
    }

    public String getStname() {
        return stname;
    }

    public String getStsex() {
        return stsex;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getSymptom() {
        return symptom;
    }

    public String getSymptomCode() {
        return symptomCode;
    }

    public void setAbId(String abId) {
        this.abId = abId;
    }

    public void setAbsenceCureType(String absenceCureType) {
        this.absenceCureType = absenceCureType;
    }

    public void setAbsenceDayNum(String absenceDayNum) {
        this.absenceDayNum = absenceDayNum;
    }

    public void setAbsenceEnd(String absenceEnd) {
        this.absenceEnd = absenceEnd;
    }

    public void setAbsenceExtendNum(String absenceExtendNum) {
        this.absenceExtendNum = absenceExtendNum;
    }

    public void setAbsencePersonalLeaveReason(String absencePersonalLeaveReason) {
        this.absencePersonalLeaveReason = absencePersonalLeaveReason;
    }

    public void setAbsenceReasonType(String absenceReasonType) {
        this.absenceReasonType = absenceReasonType;
    }

    public void setAbsenceStart(String absenceStart) {
        this.absenceStart = absenceStart;
    }

    public void setAuditExtend(String auditExtend) {
        this.auditExtend = auditExtend;
    }

    public void setAuditNotPassReason(String auditNotPassReason) {
        this.auditNotPassReason = auditNotPassReason;
    }

    public void setAuditState(String auditState) {
        this.auditState = auditState;
    }

    public void setBackNotPassReason(String backNotPassReason) {
        this.backNotPassReason = backNotPassReason;
    }

    public void setBackState(String backState) {
        this.backState = backState;
    }

    public void setBackTime(String backTime) {
        this.backTime = backTime;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setBodyTemperature(String bodyTemperature) {
        this.bodyTemperature = bodyTemperature;
    }

    public void setExtendNotPassReason(String extendNotPassReason) {
        this.extendNotPassReason = extendNotPassReason;
    }

    public void setHolidayType(String holidayType) {
        this.holidayType = holidayType;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public void setIllness(String illness) {
        this.illness = illness;
    }

    public void setIllnessCode(String illnessCode) {
        this.illnessCode = illnessCode;
    }

    /**
     * Keeps the given array without copying, so a later change to the caller's array shows here.
     */
    public void setImages(String[] images) {
        this.images = images;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setOtherIllness(String otherIllness) {
        this.otherIllness = otherIllness;
    }

    public void setOtherSymptom(String otherSymptom) {
        this.otherSymptom = otherSymptom;
    }

    /**
     * Keeps the given array without copying, so a later change to the caller's array shows here.
     */
    public void setProves(String[] proves) {
        this.proves = proves;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setStcode(String stcode) {
        this.stcode = stcode;
    }

    public void setStidcard(String stidcard) {
        this.stidcard = stidcard;
    }

    public void setStname(String stname) {
        this.stname = stname;
    }

    public void setStsex(String stsex) {
        this.stsex = stsex;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setSymptom(String symptom) {
        this.symptom = symptom;
    }

    public void setSymptomCode(String symptomCode) {
        this.symptomCode = symptomCode;
    }
}
