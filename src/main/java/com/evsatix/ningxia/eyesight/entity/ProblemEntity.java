/*
 * Holds one record's fields as strings: ids, title, input time and name, visit count, picture,
 * content type, status, start and end times, and content. Nothing here parses or checks the
 * values, so visitCnt and the time fields keep whatever text was set. Every field starts as null
 * until its setter runs, and each getter returns the stored reference unchanged.
 */
package com.evsatix.ningxia.eyesight.entity;

public class ProblemEntity {

    private String infoId;
    private String infoTitle;
    private String inputTime;
    private String inputId;
    private String inputName;
    /**
     * Kept as text rather than a number, so the string "12" stays "12" here and any arithmetic
     * needs the caller to parse it first.
     */
    private String visitCnt;
    private String pic;
    private String contentType;
    private String statu;
    private String startTime;
    private String endTime;
    private String infoContent;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * Returns null until setPic has been called.
     */
    public String getPic() {

        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }



    public String getInfoId() {
        return infoId;
    }

    public String getInfoTitle() {
        return infoTitle;
    }

    public String getInputTime() {
        return inputTime;
    }

    public String getInputId() {
        return inputId;
    }

    public String getInputName() {
        return inputName;
    }

    public String getVisitCnt() {
        return visitCnt;
    }

    public String getStatu() {
        return statu;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getInfoContent() {
        return infoContent;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public void setInfoTitle(String infoTitle) {
        this.infoTitle = infoTitle;
    }

    public void setInputTime(String inputTime) {
        this.inputTime = inputTime;
    }

    public void setInputId(String inputId) {
        this.inputId = inputId;
    }

    public void setInputName(String inputName) {
        this.inputName = inputName;
    }

    public void setVisitCnt(String visitCnt) {
        this.visitCnt = visitCnt;
    }

    public void setStatu(String statu) {
        this.statu = statu;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setInfoContent(String infoContent) {
        this.infoContent = infoContent;
    }

    /**
     * Omits pic and contentType from the output. Because string concatenation turns a null
     * reference into the text null, a freshly built object prints infoId='null', infoTitle='null'
     * and so on for every listed field.
     */
    @Override
    public String toString() {
        return "ProblemEntity{" +
                "infoId='" + infoId + '\'' +
                ", infoTitle='" + infoTitle + '\'' +
                ", inputTime='" + inputTime + '\'' +
                ", inputId='" + inputId + '\'' +
                ", inputName='" + inputName + '\'' +
                ", visitCnt='" + visitCnt + '\'' +
                ", statu='" + statu + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", infoContent='" + infoContent + '\'' +
                '}';
    }
}
