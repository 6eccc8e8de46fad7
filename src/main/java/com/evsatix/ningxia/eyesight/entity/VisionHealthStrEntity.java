/*
 * Groups four strings: a student number, a school year, a school term and a round. The accessors
 * are plain, with no validation or conversion.
 */
package com.evsatix.ningxia.eyesight.entity;

/**
 * 视力健康管理
 */

public class VisionHealthStrEntity {
    /**
     *  (stuNo, schoolYear, schoolTerm, rounds
     *  学号  学年   学期   轮次
     */

    String stuNo;
    String schoolYear;
    String schoolTerm;
    String rounds;

    public String getRounds() {
        return rounds;
    }

    public String getSchoolTerm() {
        return schoolTerm;
    }

    public String getSchoolYear() {
        return schoolYear;
    }

    public String getStuNo() {
        return stuNo;
    }

    public void setRounds(String rounds) {
        this.rounds = rounds;
    }

    public void setSchoolTerm(String schoolTerm) {
        this.schoolTerm = schoolTerm;
    }

    public void setSchoolYear(String schoolYear) {
        this.schoolYear = schoolYear;
    }

    public void setStuNo(String stuNo) {
        this.stuNo = stuNo;
    }

    /**
     * Arguments come in the order stuNo, schoolYear, schoolTerm, rounds. All four are strings, so
     * swapping two still compiles; keep every call site in this order.
     */
    public VisionHealthStrEntity(String stuNo, String schoolYear, String schoolTerm, String rounds) {

        this.stuNo = stuNo;
        this.schoolYear = schoolYear;
        this.schoolTerm = schoolTerm;
        this.rounds = rounds;
    }

    public VisionHealthStrEntity() {
    }
}
