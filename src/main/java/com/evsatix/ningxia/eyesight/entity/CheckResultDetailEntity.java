/*
 * Holds one student's eye check record, with separate right and left eye values for glasses power,
 * bare power, corrected power and refraction readings, plus other findings, the optometrist and a
 * conclusion. Every value is a string read back as stored, except the glasses type, which
 * getGlassesType turns from a numeric code into a label. Being Serializable, an instance can be
 * passed whole through Java serialization, for example inside an Android Bundle.
 */
package com.evsatix.ningxia.eyesight.entity;

import java.io.Serializable;

public class CheckResultDetailEntity implements Serializable {
    /**
     * Apart from powerLeftEye and powerRightEye, fields have package access, so classes in this
     * package can read and write them without the accessors, bypassing the translation in
     * getGlassesType.
     */
    String studentName;

    /**
     * Kept exactly as received; nothing in this class reformats the date text.
     */
    String checkDate;

    /**
     * 戴镜情况: (1:框架眼镜 2:隐形眼镜 3:夜视角膜塑形镜, 其他:不戴镜)
     */
    String glassesType;

    /**
     * 戴镜度数（右眼）
     */
    String rGlassesDegree;

    /**
     * 戴镜度数（左眼）
     */
    String lGlassesDegree;

    /**
     * 裸眼度数（右眼）
     */
    String rBareDegree;

    /**
     * 裸眼度数（左眼）
     */
    String lBareDegree;

    /**
     * 矫正度数（右眼）
     */
    String rWearDegree;

    /**
     * 矫正度数（左眼）
     */
    String lWearDegree;

    /**
     * 远视力
     */
    String dsignDistant;

    /**
     * 是否用散瞳剂
     */
    String ifCycloplegia;

    /**
     * 散瞳前-右眼-球镜
     */
    String rSphere;

    /**
     * 散瞳前-左眼-球镜
     */
    String lSphere;

    /**
     * 散瞳前-右眼-晶体镜
     */
    String rLenticular;

    /**
     * 散瞳前-左眼-晶体镜
     */
    String lLenticular;

    /**
     * 散瞳前-右眼-轴位
     */
    String rAxial;

    /**
     * 散瞳前-左眼-轴位
     */
    String lAxial;

    /**
     * 其他状况
     */
    String otherCondition;

    /**
     * otherDescribe sits beside otherCondition but is left out of toString.
     */
    String otherDescribe;

    /**
     * The two power fields are private, unlike the rest, and are also left out of toString.
     */
    private String powerLeftEye;

    private String powerRightEye;

    /**
     * 验光医生
     */
    String dsignOptometry;

    /**
     * Returned as stored; toString omits it along with studentName and checkDate.
     */
    String conclusion;

    /**
     * The getters return fields unchanged, nulls included; only getGlassesType substitutes a
     * value.
     */
    public String getCheckDate() {
        return checkDate;
    }

    public String getConclusion() {
        return conclusion;
    }

    public String getDsignDistant() {
        return dsignDistant;
    }

    public String getDsignOptometry() {
        return dsignOptometry;
    }

    /**
     * Matching is exact: "1", "2" and "3" give their labels, and anything else, such as "0", "" or
     * " 1" with a leading space, gives 不戴镜. The null check comes first because switching on a null
     * String throws NullPointerException.
     */
    public String getGlassesType() {
        if (glassesType == null) {
            return "不戴镜";
        }
        switch (glassesType) {
            case "1":
                return "框架眼镜";
            case "2":
                return "隐形眼镜";
            case "3":
                return "夜视角膜塑形镜";
            default:
                return "不戴镜";
        }
    }

    /**
     * Returned raw; unlike the glasses type, this code is not turned into a label.
     */
    public String getIfCycloplegia() {
        return ifCycloplegia;
    }

    public String getOtherCondition() {
        return otherCondition;
    }

    public String getOtherDescribe() {
        return otherDescribe;
    }

    public String getPowerLeftEye() {
        return powerLeftEye;
    }

    public String getPowerRightEye() {
        return powerRightEye;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getlAxial() {
        return lAxial;
    }

    public String getlBareDegree() {
        return lBareDegree;
    }

    public String getlGlassesDegree() {
        return lGlassesDegree;
    }

    public String getlLenticular() {
        return lLenticular;
    }

    public String getlSphere() {
        return lSphere;
    }

    public String getlWearDegree() {
        return lWearDegree;
    }

    public String getrAxial() {
        return rAxial;
    }

    public String getrBareDegree() {
        return rBareDegree;
    }

    public String getrGlassesDegree() {
        return rGlassesDegree;
    }

    public String getrLenticular() {
        return rLenticular;
    }

    public String getrSphere() {
        return rSphere;
    }

    public String getrWearDegree() {
        return rWearDegree;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public void setConclusion(String conclusion) {
        this.conclusion = conclusion;
    }

    public void setDsignDistant(String dsignDistant) {
        this.dsignDistant = dsignDistant;
    }

    public void setDsignOptometry(String dsignOptometry) {
        this.dsignOptometry = dsignOptometry;
    }

    /**
     * Takes the raw code, not the label: storing 框架眼镜 here would read back as 不戴镜, since only "1"
     * to "3" match in the getter.
     */
    public void setGlassesType(String glassesType) {
        this.glassesType = glassesType;
    }

    public void setIfCycloplegia(String ifCycloplegia) {
        this.ifCycloplegia = ifCycloplegia;
    }

    public void setOtherCondition(String otherCondition) {
        this.otherCondition = otherCondition;
    }

    public void setOtherDescribe(String otherDescribe) {
        this.otherDescribe = otherDescribe;
    }

    public void setPowerLeftEye(String powerLeftEye) {
        this.powerLeftEye = powerLeftEye;
    }

    public void setPowerRightEye(String powerRightEye) {
        this.powerRightEye = powerRightEye;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setlAxial(String lAxial) {
        this.lAxial = lAxial;
    }

    public void setlBareDegree(String lBareDegree) {
        this.lBareDegree = lBareDegree;
    }

    public void setlGlassesDegree(String lGlassesDegree) {
        this.lGlassesDegree = lGlassesDegree;
    }

    public void setlLenticular(String lLenticular) {
        this.lLenticular = lLenticular;
    }

    public void setlSphere(String lSphere) {
        this.lSphere = lSphere;
    }

    public void setlWearDegree(String lWearDegree) {
        this.lWearDegree = lWearDegree;
    }

    public void setrAxial(String rAxial) {
        this.rAxial = rAxial;
    }

    public void setrBareDegree(String rBareDegree) {
        this.rBareDegree = rBareDegree;
    }

    public void setrGlassesDegree(String rGlassesDegree) {
        this.rGlassesDegree = rGlassesDegree;
    }

    public void setrLenticular(String rLenticular) {
        this.rLenticular = rLenticular;
    }

    public void setrSphere(String rSphere) {
        this.rSphere = rSphere;
    }

    public void setrWearDegree(String rWearDegree) {
        this.rWearDegree = rWearDegree;
    }

    @Override
    public String toString() {
        // Shows the raw glassesType code rather than the label from getGlassesType, and covers
        // only the glasses, refraction, other-condition and optometrist fields.
        return "CheckResultDetailEntity{" +
                "glassesType='" + glassesType + '\'' +
                ", rGlassesDegree='" + rGlassesDegree + '\'' +
                ", lGlassesDegree='" + lGlassesDegree + '\'' +
                ", rBareDegree='" + rBareDegree + '\'' +
                ", lBareDegree='" + lBareDegree + '\'' +
                ", rWearDegree='" + rWearDegree + '\'' +
                ", lWearDegree='" + lWearDegree + '\'' +
                ", dsignDistant='" + dsignDistant + '\'' +
                ", ifCycloplegia='" + ifCycloplegia + '\'' +
                ", rSphere='" + rSphere + '\'' +
                ", lSphere='" + lSphere + '\'' +
                ", rLenticular='" + rLenticular + '\'' +
                ", lLenticular='" + lLenticular + '\'' +
                ", rAxial='" + rAxial + '\'' +
                ", lAxial='" + lAxial + '\'' +
                ", otherCondition='" + otherCondition + '\'' +
                ", dsignOptometry='" + dsignOptometry + '\'' +
                '}';
    }
}
