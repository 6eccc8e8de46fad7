/*
 * Maps single-letter JSON keys onto named student fields through Gson, so an object like {"B":"x"}
 * fills studentName, and serializing writes "B" back instead of the field name. The class also
 * implements Serializable and has only the implicit no-argument constructor. Every field can be
 * read through a getter, but only the first six can be written through setters.
 */
package com.evsatix.ningxia.eyesight.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Holds one student's fields as strings. Each field is tagged with SerializedName and its own letter, A to J
 * in declaration order.
 */
public class Students implements Serializable {

    /**
     * The letters follow field order; adding or moving a field without updating them breaks that
     * A-to-J sequence.
     */
    @SerializedName("A")
    private String studentId;
    @SerializedName("B")
    private String studentName;
    @SerializedName("C")
    private String studentSex;
    @SerializedName("D")
    private String studentCode;
    @SerializedName("E")
    private String studentClass;
    @SerializedName("F")
    private String studentGrade;
    /**
     * sid, stBirth, stIdCard and stNation have getters but no setters, so these four get their
     * values from deserialization rather than from callers of this class.
     */
    @SerializedName("G")
    private String sid;
    @SerializedName("H")
    private String stBirth;
    @SerializedName("I")
    private String stIdCard;
    @SerializedName("J")
    private String stNation;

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

    public String getSid() {
        return sid;
    }

    public String getStBirth() {
        return stBirth;
    }

    public String getStIdCard() {
        return stIdCard;
    }

    public String getStNation() {
        return stNation;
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
     * Prints only the six fields that have setters; sid, stBirth, stIdCard and stNation never
     * appear in this output.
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
