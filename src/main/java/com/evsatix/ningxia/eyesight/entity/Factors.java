/*
 * Holds a flat record of String values: identifiers and names for a student, city, county, monitor
 * and school, plus answer fields grouped by a one-letter lowercase prefix (b through h). The long
 * constructor fills everything from studentId to hBcheck in one call. id, inputTime, openId,
 * schoolYear and fcode are set by no constructor and can only be filled through their setters
 * afterwards. The no-argument and single-argument constructors leave almost everything null, so
 * those fields must be filled setter by setter. Each accessor reads or writes one field directly,
 * with no validation, conversion or defaulting beyond the "1" initial values of mode and source.
 */
package com.evsatix.ningxia.eyesight.entity;

public class Factors {

    /**
     * Every field is a String, so codes and other values are kept exactly as the text they arrive
     * as, and each field stays null until a constructor or setter assigns it.
     */
    private String studentId,studentName,studentNo;
    /**
     * The prefixed fields here are declared in the same order as the matching constructor
     * parameters. id, inputTime, openId and schoolYear at the end of this list are not constructor
     * parameters at all.
     */
    private String userId,cityCode,cityName,countyCode,
            countyName,monitorId,monitorName,sid,sname,gname,
            gcode,sex,nation,ifResident,bExplaces,
            bAdjustheight,bEyesport,
            bPlayplace,cHomework,
            cBx,cBxage,cBxtype,
            cReduceSport,cLimitPlay,
            cLimittime,dLgtable,
            dLgeye,dLgfinger,dThwarn,
            dPtwarn,eTv,
            ePc,eIfuseEp,eUsetime,
            fSun,fDark,
            fLie,fWalk,
            fLighttype,fOther,fGt66,
            fGt3,fRest,gPlay,
            gSleep,hParents,hCheck,
            hEyelt5,hProblems,
            hOtherProblems,hTreat,
            hOtherTreat,hGlasses,
            hWearage,hBcheck,
            id,inputTime,openId,schoolYear;
    /**
     * Field initializers run before any constructor body, so mode and source read "1" unless
     * Factors(String) or a setter replaces them; fcode has no initializer and starts null.
     */
    private String fcode,mode = "1",source = "1";

    /**
     * All parameters share the type String, so swapping two arguments still compiles and silently
     * stores values in the wrong fields; callers must follow this exact order. Null arguments are
     * stored as given, and mode and source keep their "1" defaults.
     */
    public Factors(String studentId, String studentName, String studentNo, String userId, String cityCode, String cityName, String countyCode, String countyName, String monitorId, String monitorName, String sid, String sname, String gname, String gcode, String sex, String nation, String ifResident, String bExplaces, String bAdjustheight, String bEyesport, String bPlayplace, String cHomework, String cBx, String cBxage, String cBxtype, String cReduceSport, String cLimitPlay, String cLimittime, String dLgtable, String dLgeye, String dLgfinger, String dThwarn, String dPtwarn, String eTv, String ePc, String eIfuseEp, String eUsetime, String fSun, String fDark, String fLie, String fWalk, String fLighttype, String fOther, String fGt66, String fGt3, String fRest, String gPlay, String gSleep, String hParents, String hCheck, String hEyelt5, String hProblems, String hOtherProblems, String hTreat, String hOtherTreat, String hGlasses, String hWearage, String hBcheck) {
        // Each assignment copies the parameter of the same name into its field; no field is
        // derived from or checked against another.
        this.studentId = studentId;
        this.studentName = studentName;
        this.studentNo = studentNo;
        this.userId = userId;
        this.cityCode = cityCode;
        this.cityName = cityName;
        this.countyCode = countyCode;
        this.countyName = countyName;
        this.monitorId = monitorId;
        this.monitorName = monitorName;
        this.sid = sid;
        this.sname = sname;
        this.gname = gname;
        this.gcode = gcode;
        this.sex = sex;
        this.nation = nation;
        this.ifResident = ifResident;
        this.bExplaces = bExplaces;
        this.bAdjustheight = bAdjustheight;
        this.bEyesport = bEyesport;
        this.bPlayplace = bPlayplace;
        this.cHomework = cHomework;
        this.cBx = cBx;
        this.cBxage = cBxage;
        this.cBxtype = cBxtype;
        this.cReduceSport = cReduceSport;
        this.cLimitPlay = cLimitPlay;
        this.cLimittime = cLimittime;
        this.dLgtable = dLgtable;
        this.dLgeye = dLgeye;
        this.dLgfinger = dLgfinger;
        this.dThwarn = dThwarn;
        this.dPtwarn = dPtwarn;
        this.eTv = eTv;
        this.ePc = ePc;
        this.eIfuseEp = eIfuseEp;
        this.eUsetime = eUsetime;
        this.fSun = fSun;
        this.fDark = fDark;
        this.fLie = fLie;
        this.fWalk = fWalk;
        this.fLighttype = fLighttype;
        this.fOther = fOther;
        this.fGt66 = fGt66;
        this.fGt3 = fGt3;
        this.fRest = fRest;
        this.gPlay = gPlay;
        this.gSleep = gSleep;
        this.hParents = hParents;
        this.hCheck = hCheck;
        this.hEyelt5 = hEyelt5;
        this.hProblems = hProblems;
        this.hOtherProblems = hOtherProblems;
        this.hTreat = hTreat;
        this.hOtherTreat = hOtherTreat;
        this.hGlasses = hGlasses;
        this.hWearage = hWearage;
        this.hBcheck = hBcheck;
    }


    /**
     * Leaves every field null except mode and source, which keep their "1" defaults, so the values
     * have to be supplied afterwards one by one through the setters.
     */
    public Factors() {
    }


    /**
     * Each getter returns the stored reference as is, so a field that was never set comes back as
     * null rather than as an empty string.
     */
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


    /**
     * fcode is assigned by no constructor, so this returns null until setFcode has been called.
     */
    public String getFcode() {
        return fcode;
    }

    public String getGcode() {
        return gcode;
    }

    public String getGname() {
        return gname;
    }

    /**
     * Null unless setId was called, because none of the three constructors assigns id.
     */
    public String getId() {
        return id;
    }

    public String getIfResident() {
        return ifResident;
    }

    /**
     * inputTime is kept as plain text; no parsing or format check happens here or in its setter,
     * and it is null until setInputTime runs.
     */
    public String getInputTime() {
        return inputTime;
    }


    /**
     * Returns "1" on an object built by the full or no-argument constructor, and the value passed
     * in on one built by Factors(String), until setMode changes it.
     */
    public String getMode() {
        return mode;
    }

    public String getMonitorId() {
        return monitorId;
    }

    public String getMonitorName() {
        return monitorName;
    }

    public String getNation() {
        return nation;
    }

    /**
     * Like id, inputTime and schoolYear, openId is filled only through its setter, so objects from
     * any constructor return null here at first.
     */
    public String getOpenId() {
        return openId;
    }

    /**
     * Null until setSchoolYear is called; the value is text and is not compared with inputTime or
     * any other field.
     */
    public String getSchoolYear() {
        return schoolYear;
    }

    public String getSex() {
        return sex;
    }

    public String getSid() {
        return sid;
    }

    public String getSname() {
        return sname;
    }

    /**
     * Returns "1" unless setSource was called, since no constructor assigns source.
     */
    public String getSource() {
        return source;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getStudentNo() {
        return studentNo;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Accessor names are "get" followed by the field name unchanged, lowercase prefix letter
     * included, so they read getbX, getcX and so on rather than getBX; new prefixed fields should
     * follow the same pattern to stay consistent.
     */
    public String getbAdjustheight() {
        return bAdjustheight;
    }

    public String getbExplaces() {
        return bExplaces;
    }

    public String getbEyesport() {
        return bEyesport;
    }

    public String getbPlayplace() {
        return bPlayplace;
    }

    public String getcBx() {
        return cBx;
    }

    public String getcBxage() {
        return cBxage;
    }

    public String getcBxtype() {
        return cBxtype;
    }

    public String getcHomework() {
        return cHomework;
    }

    public String getcLimitPlay() {
        return cLimitPlay;
    }

    public String getcLimittime() {
        return cLimittime;
    }

    public String getcReduceSport() {
        return cReduceSport;
    }

    public String getdLgeye() {
        return dLgeye;
    }

    public String getdLgfinger() {
        return dLgfinger;
    }

    public String getdLgtable() {
        return dLgtable;
    }

    public String getdPtwarn() {
        return dPtwarn;
    }

    public String getdThwarn() {
        return dThwarn;
    }

    /**
     * Same naming rule with the e prefix: the field eIfuseEp becomes geteIfuseEp, with no letter
     * case changed.
     */
    public String geteIfuseEp() {
        return eIfuseEp;
    }

    public String getePc() {
        return ePc;
    }

    public String geteTv() {
        return eTv;
    }

    public String geteUsetime() {
        return eUsetime;
    }

    public String getfDark() {
        return fDark;
    }

    public String getfGt3() {
        return fGt3;
    }

    public String getfGt66() {
        return fGt66;
    }

    public String getfLie() {
        return fLie;
    }

    public String getfLighttype() {
        return fLighttype;
    }

    public String getfOther() {
        return fOther;
    }

    public String getfRest() {
        return fRest;
    }

    public String getfSun() {
        return fSun;
    }

    public String getfWalk() {
        return fWalk;
    }

    public String getgPlay() {
        return gPlay;
    }

    public String getgSleep() {
        return gSleep;
    }

    /**
     * hBcheck is the last parameter of the full constructor; fields declared after it in the field
     * list are filled only by setters.
     */
    public String gethBcheck() {
        return hBcheck;
    }

    public String gethCheck() {
        return hCheck;
    }

    public String gethEyelt5() {
        return hEyelt5;
    }

    public String gethGlasses() {
        return hGlasses;
    }

    public String gethOtherProblems() {
        return hOtherProblems;
    }

    public String gethOtherTreat() {
        return hOtherTreat;
    }

    public String gethParents() {
        return hParents;
    }

    public String gethProblems() {
        return hProblems;
    }

    public String gethTreat() {
        return hTreat;
    }

    public String gethWearage() {
        return hWearage;
    }


    /**
     * Setters accept any value, including null or an empty string, and overwrite the field without
     * checking it against related fields such as cityName.
     */
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    /**
     * The only way to give fcode a value, since no constructor takes it.
     */
    public void setFcode(String fcode) {
        this.fcode = fcode;
    }

    public void setGcode(String gcode) {
        this.gcode = gcode;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIfResident(String ifResident) {
        this.ifResident = ifResident;
    }

    public void setInputTime(String inputTime) {
        this.inputTime = inputTime;
    }

    /**
     * Replaces the "1" default; passing null makes getMode return null, because the default is
     * applied only once, at construction.
     */
    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setMonitorId(String monitorId) {
        this.monitorId = monitorId;
    }

    public void setMonitorName(String monitorName) {
        this.monitorName = monitorName;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setSchoolYear(String schoolYear) {
        this.schoolYear = schoolYear;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    /**
     * Same as setMode: the "1" default is lost once this runs, even with a null argument.
     */
    public void setSource(String source) {
        this.source = source;
    }

    /**
     * No link between studentId, studentNo and studentName is kept; changing one leaves the other
     * two untouched.
     */
    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Setter names follow the getter rule: "set" plus the field name with its prefix letter
     * unchanged.
     */
    public void setbAdjustheight(String bAdjustheight) {
        this.bAdjustheight = bAdjustheight;
    }

    public void setbExplaces(String bExplaces) {
        this.bExplaces = bExplaces;
    }

    public void setbEyesport(String bEyesport) {
        this.bEyesport = bEyesport;
    }

    public void setbPlayplace(String bPlayplace) {
        this.bPlayplace = bPlayplace;
    }

    public void setcBx(String cBx) {
        this.cBx = cBx;
    }

    public void setcBxage(String cBxage) {
        this.cBxage = cBxage;
    }

    public void setcBxtype(String cBxtype) {
        this.cBxtype = cBxtype;
    }

    public void setcHomework(String cHomework) {
        this.cHomework = cHomework;
    }

    public void setcLimitPlay(String cLimitPlay) {
        this.cLimitPlay = cLimitPlay;
    }

    public void setcLimittime(String cLimittime) {
        this.cLimittime = cLimittime;
    }

    public void setcReduceSport(String cReduceSport) {
        this.cReduceSport = cReduceSport;
    }

    public void setdLgeye(String dLgeye) {
        this.dLgeye = dLgeye;
    }

    public void setdLgfinger(String dLgfinger) {
        this.dLgfinger = dLgfinger;
    }

    public void setdLgtable(String dLgtable) {
        this.dLgtable = dLgtable;
    }

    public void setdPtwarn(String dPtwarn) {
        this.dPtwarn = dPtwarn;
    }

    public void setdThwarn(String dThwarn) {
        this.dThwarn = dThwarn;
    }

    public void seteIfuseEp(String eIfuseEp) {
        this.eIfuseEp = eIfuseEp;
    }

    public void setePc(String ePc) {
        this.ePc = ePc;
    }

    public void seteTv(String eTv) {
        this.eTv = eTv;
    }

    public void seteUsetime(String eUsetime) {
        this.eUsetime = eUsetime;
    }

    public void setfDark(String fDark) {
        this.fDark = fDark;
    }

    public void setfGt3(String fGt3) {
        this.fGt3 = fGt3;
    }

    public void setfGt66(String fGt66) {
        this.fGt66 = fGt66;
    }

    public void setfLie(String fLie) {
        this.fLie = fLie;
    }

    public void setfLighttype(String fLighttype) {
        this.fLighttype = fLighttype;
    }

    public void setfOther(String fOther) {
        this.fOther = fOther;
    }

    public void setfRest(String fRest) {
        this.fRest = fRest;
    }

    public void setfSun(String fSun) {
        this.fSun = fSun;
    }

    public void setfWalk(String fWalk) {
        this.fWalk = fWalk;
    }

    public void setgPlay(String gPlay) {
        this.gPlay = gPlay;
    }

    public void setgSleep(String gSleep) {
        this.gSleep = gSleep;
    }

    public void sethBcheck(String hBcheck) {
        this.hBcheck = hBcheck;
    }

    public void sethCheck(String hCheck) {
        this.hCheck = hCheck;
    }

    public void sethEyelt5(String hEyelt5) {
        this.hEyelt5 = hEyelt5;
    }

    public void sethGlasses(String hGlasses) {
        this.hGlasses = hGlasses;
    }

    public void sethOtherProblems(String hOtherProblems) {
        this.hOtherProblems = hOtherProblems;
    }

    public void sethOtherTreat(String hOtherTreat) {
        this.hOtherTreat = hOtherTreat;
    }

    public void sethParents(String hParents) {
        this.hParents = hParents;
    }

    public void sethProblems(String hProblems) {
        this.hProblems = hProblems;
    }

    public void sethTreat(String hTreat) {
        this.hTreat = hTreat;
    }

    public void sethWearage(String hWearage) {
        this.hWearage = hWearage;
    }

    /**
     * Sets only mode, which replaces the "1" default even when the argument is null; source keeps
     * "1" and every other field stays null.
     */
    public Factors(String mode){
        this.mode = mode;
    }
}
