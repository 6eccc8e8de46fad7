package com.evsatix.ningxia.eyesight.entity;

import b.c.a.v.c_2;

/**
 * Holds one student's fields as strings. Each field is tagged with c_2 and its own letter, A to F
 * in declaration order.
 */
public class Students {

    /**
     * The letters follow field order; adding or moving a field without updating them breaks that
     * A-to-F sequence.
     */
    @c_2("A")
    private String studentId;
    @c_2("B")
    private String studentName;
    @c_2("C")
    private String studentSex;
    @c_2("D")
    private String studentCode;
    @c_2("E")
    private String studentClass;
    @c_2("F")
    private String studentGrade;

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getStudentSex() {
        return studentSex;
    }

    public String getStudentCode() {
        return studentCode;
    }

    public String getStudentClass() {
        return studentClass;
    }

    public String getStudentGrade() {
        return studentGrade;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setStudentSex(String studentSex) {
        this.studentSex = studentSex;
    }

    public void setStudentCode(String studentCode) {
        this.studentCode = studentCode;
    }

    public void setStudentClass(String studentClass) {
        this.studentClass = studentClass;
    }

    public void setStudentGrade(String studentGrade) {
        this.studentGrade = studentGrade;
    }

    /**
     * Prints all six fields; null ones appear as the text null.
     */
    @Override
    public String toString() {
        return "Students{" +
                "studentId='" + studentId + '\'' +
                ", studentName='" + studentName + '\'' +
                ", studentSex='" + studentSex + '\'' +
                ", studentCode='" + studentCode + '\'' +
                ", studentClass='" + studentClass + '\'' +
                ", studentGrade='" + studentGrade + '\'' +
                '}';
    }

}
