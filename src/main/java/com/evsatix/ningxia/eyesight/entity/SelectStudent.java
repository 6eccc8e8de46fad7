/*
 * Read-only snapshot of one student, filled from the server response and read only through
 * getters. Every field is a string, codes included. Province, city and county each come as a
 * code-and-name pair, so callers that send an area can use the codes while screens show the names;
 * the remaining fields are returned exactly as stored.
 */
package com.evsatix.ningxia.eyesight.entity;

/** One student's record as the surveys read it (report/selectByStuId): school, area and monitor point. */
public class SelectStudent {
    /**
     * Null when the response omits it, like every other field here, since there is no constructor
     * and no default value.
     */
    private String studentId;
    private String studentName;
    private String studentNo;
    private String sex;
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String countyCode;
    private String countyName;
    private String sid;
    private String sname;
    private String gname;
    private String gcode;
    private String placeType;
    private String monitorId;

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getStudentNo() {
        return studentNo;
    }

    public String getSex() {
        return sex;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getSid() {
        return sid;
    }

    public String getSname() {
        return sname;
    }

    public String getGname() {
        return gname;
    }

    public String getGcode() {
        return gcode;
    }

    public String getPlaceType() {
        return placeType;
    }

    public String getMonitorId() {
        return monitorId;
    }
}
