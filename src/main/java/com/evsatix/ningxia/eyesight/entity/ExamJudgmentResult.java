/*
 * Holds one student's physical exam result: blood pressure, weight and height with BMI, spine,
 * vision and refraction per eye, dental caries, plus pushed content and a suggestion. All
 * measurements and verdicts are strings kept as given, so nothing here computes a result from its
 * measurement. The one piece of logic is getDate, which renders examdate for display while
 * getExamdate still returns the raw text.
 */
package com.evsatix.ningxia.eyesight.entity;

import android.text.TextUtils;

public class ExamJudgmentResult {

    /**
     * Boxed Long, so an unset id reads back as null rather than 0.
     */
    private Long id;
    private String examdate;// 检查日期
    private String stname;// 姓名
    private String stsex;// 性别
    /**
     * stcode and stidcard carry no label and no checks; they are returned as stored.
     */
    private String stcode;
    private String stidcard;
    /**
     * A nested Students object, returned as held; the flat stname, stsex and stcode fields are not
     * kept in step with it.
     */
    private Students students;
    private String pushcontent;// 推荐内容

    private String systolic; // 收缩压
    private String diastolic; // 舒张压
    private String bloodpressureresult;// 血压结果

    private String weight;// 体重
    private String stature;// 身高
    /**
     * bmi is stored as given; changing weight or stature does not recompute it.
     */
    private String bmi;// BMI

    /**
     * Verdict strings are kept apart from the measurements and are never derived from them here.
     */
    private String weightresult;// 体重结果
    private String statureresult;// 身高结果

    private String spinestatus;// 脊柱
    private String lateralbendlevel;// 侧弯程度

    /**
     * Eye readings come in l and r pairs that are set and read independently; nothing checks that
     * both sides are present.
     */
    private String lse;// L-SE
    private String rse;// R-SE
    private String lcorrectiondegree;// L-矫正度数
    private String rcorrectiondegree;// R-矫正度数
    private String lsphere;// L-球镜
    private String rsphere;// R-球镜

    private String llenticular;// L-晶体镜
    private String rlenticular;// R-晶体镜
    private String laxial;// L-轴位
    private String raxial;// R-轴位
    private String lbaredegree;// L-裸眼度数
    private String rbaredegree;// R-裸眼度数

    private String visionresult;// 视力结果
    private String half;
    /**
     * A string, so the caller must parse the count before doing any arithmetic with it.
     */
    private String cariesnum;// 患龋齿数
    private String cariesposi;// 部位
    private String cariesother;// 记录

    /**
     * suggestion is separate from pushcontent; neither is generated in this class.
     */
    private String suggestion;// 建议

    public String getBloodpressureresult() {
        return bloodpressureresult;
    }

    public String getBmi() {
        return bmi;
    }

    public String getCariesnum() {
        return cariesnum;
    }

    public String getCariesother() {
        return cariesother;
    }

    public String getCariesposi() {
        return cariesposi;
    }

    /**
     * Returns a fixed label for a missing date and otherwise reads fixed character positions: for
     * text of length ten or more, characters 0-3, 5-6 and 8-9 become year, month and day, so
     * "YYYY-MM-DD hh:mm" becomes "YYYY年MM月DD日" and any time part is dropped.
     */
    public String getDate() {
        // TextUtils.isEmpty is true for both null and "", so neither reaches the substring calls.
        if (TextUtils.isEmpty(examdate)) {
            return "检查时间未知";
        }
        // Characters 4 and 7 are skipped whatever they hold, so "YYYY/MM/DD" formats the same as
        // "YYYY-MM-DD", while a compact "YYYYMMDDhh" comes out as "YYYY年MD月hh日".
        if (examdate.length() >= 10) {
            return examdate.substring(0, 4) + "年" + examdate.substring(5, 7) + "月" + examdate.substring(8, 10) + "日";
        }
        // Shorter non-empty text, such as "YYYY-MM", is returned unchanged.
        return examdate;
    }

    public String getDiastolic() {
        return diastolic;
    }

    /**
     * Raw value, unlike getDate; use this where the original text is needed.
     */
    public String getExamdate() {
        return examdate;
    }

    public String getHalf() {
        return half;
    }

    public Long getId() {
        return id;
    }

    public String getLateralbendlevel() {
        return lateralbendlevel;
    }

    public String getLaxial() {
        return laxial;
    }

    public String getLbaredegree() {
        return lbaredegree;
    }

    public String getLcorrectiondegree() {
        return lcorrectiondegree;
    }

    public String getLlenticular() {
        return llenticular;
    }

    public String getLse() {
        return lse;
    }

    public String getLsphere() {
        return lsphere;
    }

    public String getPushcontent() {
        return pushcontent;
    }

    public String getRaxial() {
        return raxial;
    }

    public String getRbaredegree() {
        return rbaredegree;
    }

    public String getRcorrectiondegree() {
        return rcorrectiondegree;
    }

    public String getRlenticular() {
        return rlenticular;
    }

    public String getRse() {
        return rse;
    }

    public String getRsphere() {
        return rsphere;
    }

    public String getSpinestatus() {
        return spinestatus;
    }

    public String getStature() {
        return stature;
    }

    public String getStatureresult() {
        return statureresult;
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

    public Students getStudents() {
        return students;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public String getSystolic() {
        return systolic;
    }

    public String getVisionresult() {
        return visionresult;
    }

    public String getWeight() {
        return weight;
    }

    public String getWeightresult() {
        return weightresult;
    }

    /**
     * Setters store the reference with no parsing or range check; null is accepted.
     */
    public void setBloodpressureresult(String bloodpressureresult) {
        this.bloodpressureresult = bloodpressureresult;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public void setCariesnum(String cariesnum) {
        this.cariesnum = cariesnum;
    }

    public void setCariesother(String cariesother) {
        this.cariesother = cariesother;
    }

    public void setCariesposi(String cariesposi) {
        this.cariesposi = cariesposi;
    }

    public void setDiastolic(String diastolic) {
        this.diastolic = diastolic;
    }

    public void setExamdate(String examdate) {
        this.examdate = examdate;
    }

    public void setHalf(String half) {
        this.half = half;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLateralbendlevel(String lateralbendlevel) {
        this.lateralbendlevel = lateralbendlevel;
    }

    public void setLaxial(String laxial) {
        this.laxial = laxial;
    }

    public void setLbaredegree(String lbaredegree) {
        this.lbaredegree = lbaredegree;
    }

    public void setLcorrectiondegree(String lcorrectiondegree) {
        this.lcorrectiondegree = lcorrectiondegree;
    }

    public void setLlenticular(String llenticular) {
        this.llenticular = llenticular;
    }

    public void setLse(String lse) {
        this.lse = lse;
    }

    public void setLsphere(String lsphere) {
        this.lsphere = lsphere;
    }

    public void setPushcontent(String pushcontent) {
        this.pushcontent = pushcontent;
    }

    public void setRaxial(String raxial) {
        this.raxial = raxial;
    }

    public void setRbaredegree(String rbaredegree) {
        this.rbaredegree = rbaredegree;
    }

    public void setRcorrectiondegree(String rcorrectiondegree) {
        this.rcorrectiondegree = rcorrectiondegree;
    }

    public void setRlenticular(String rlenticular) {
        this.rlenticular = rlenticular;
    }

    public void setRse(String rse) {
        this.rse = rse;
    }

    public void setRsphere(String rsphere) {
        this.rsphere = rsphere;
    }

    public void setSpinestatus(String spinestatus) {
        this.spinestatus = spinestatus;
    }

    public void setStature(String stature) {
        this.stature = stature;
    }

    public void setStatureresult(String statureresult) {
        this.statureresult = statureresult;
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

    public void setStudents(Students students) {
        this.students = students;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public void setSystolic(String systolic) {
        this.systolic = systolic;
    }

    public void setVisionresult(String visionresult) {
        this.visionresult = visionresult;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setWeightresult(String weightresult) {
        this.weightresult = weightresult;
    }
}
