/*
 * Holds one student's health questionnaire record as a plain mutable bean: identity, school and
 * region fields, then answers grouped under the a, b, c, d, e, g, h and net prefixes. Every answer
 * and code is a String except nine counts and ages, which are ints that start at -1 so a value
 * never set reads -1 instead of Java's default 0. Callers fill fields through setters in any order
 * and read them back through getters. The only logic is in getVersionType, which falls back to
 * deriving a version from the grade code when none was stored, and in toString, which dumps each
 * field in declaration order.
 */
package com.evsatix.ningxia.eyesight.entity;

import android.text.TextUtils;

/**
 * 健康问卷实体类
 */
public class Healths {

    /**
     * Read through getVersionType, which treats null and "" alike and then derives a value from
     * gcode; any other stored value, even whitespace, comes back unchanged. toString prints this
     * raw field, so it can show null while the getter returns "1" or "2".
     */
    private String versionType;//版本类型，为空时按年级代码推断

    /**
     * Starts as "1" for the no-argument constructor; Healths(String) and setMode overwrite it with
     * whatever they are given, null included.
     */
    private String mode = "1";//数据模式
    private String id;//主键
    private String studentId;//学生id
    private String studentName;//学生姓名
    private String studentNo;//学生学号
    private String userId;//用户id
    private String openId;
    private String inputTime;//录入时间
    /**
     * Starts as "1" and no constructor touches it, so only setSource can change it.
     */
    private String source = "1";//数据来源
    private String schoolYear;//学年
    private String provinceCode;//省代码
    private String provinceName;//省名称
    private String cityCode;//市代码
    private String cityName;//市名称
    private String placeType;//地区类型
    private String countyCode;//区县代码
    private String countyName;//区县名称
    private String monitorId;//监测学校id
    private String monitorName;//监测学校名称
    private String sid;
    private String sname;
    private String fillTime;//问卷填写时间
    private String gname;//年级名称
    /**
     * Besides being stored, its last two characters decide what getVersionType returns while
     * versionType is empty; the private overload near the end holds the parsing rules.
     */
    private String gcode;//年级代码
    private String fcode;//班级代码
    private String sex;//性别
    private String nation;//民族
    private String ifResident;//是否本市常住人口
    /**
     * Starts at -1, and so do the eight other int answers below. A record that never had
     * setaPeople called reports -1, which keeps it apart from a stored 0.
     */
    private int aPeople = -1;//同住人口数
    private String aWho;//与什么人住
    private String aTeeth;//你觉得自己的牙齿有没有蛀牙
    private String aIll;//你最近有没有生病
    /**
     * Kept as text even though it holds a day count, unlike the int counts; nothing here parses or
     * checks it.
     */
    private String aIllDays;//我最近一次生病持续了几天
    private String aSuspension;
    private String bDrink;//碳酸饮料
    private String bEatsweet;//西式点心
    private String bFriedfood;//油炸食品
    private String bFruit;//新鲜水果
    private String bGreens;//蔬菜
    private String bBreakfast;//父母或者其他看护人陪你吃早饭
    private String bSport;//课后参加有组织的体育活动
    private String bGymclass;
    private String cHurt;//我曾经遭受过欺凌
    /**
     * Starts at -1 like the other int answers; cHurt above is a separate String, and the two are
     * not kept consistent by this class.
     */
    private int cHurtTimes = -1;//曾经遭受过欺凌遭受多少次
    private String cMakefun;//别人取笑我
    private String cExtort;//同伴向我勒索钱财
    private String cIsolated;//同学孤立我
    private String cThreaten;//我被同学威胁
    private String cClose;//同学接近我并表现友好
    private String cDefect;//同学因为我的缺陷取笑我
    private String cBeat;//打架
    private String cSidewalk;
    private String cSwimming;//我去过溺水的地方吗
    /**
     * Sits next to cSwimming in both field order and toString output; it starts at -1 until
     * setSwimmingTimes is called.
     */
    private int swimmingTimes = -1;
    private String cParentHurt;//我曾经被家长暴打过
    /**
     * Starts at -1; the setter accepts any int, so it is not checked against cParentHurt.
     */
    private int hurtTimes = -1;//被家长暴打过多少次
    private String dSmoke;//我曾经有过吸烟的行为
    /**
     * Starts at -1; setSmokeAge is the only writer, and no age range is enforced.
     */
    private int smokeAge = -1;//多少岁第一次吸烟
    private String dSmoke30;//我在30天之内抽过烟
    /**
     * Starts at -1; nothing limits it to a 30-day range, so any int passed to setSmoke30Days is
     * kept.
     */
    private int smoke30Days = -1;//在30天内抽过几天
    private String dSmoke7;//我抽过的最近一次烟距离现在已经超过7天
    private String dDrink;//我曾经有过饮酒
    /**
     * Starts at -1; independent of dDrink, which is stored separately as text.
     */
    private int drinkAge=-1;//我是在多少岁开始喝酒的
    private String eEarphone;//我一般会用耳机收听声音
    /**
     * Starts at -1 until setUseAge is called.
     */
    private int useAge=-1;//使用耳机几岁时开始的
    /**
     * Starts at -1; the setter stores any int without a range check.
     */
    private int eAvedate=-1;//最近一个月使用耳机的平均天数
    private String eUse60;//最近一次使用耳机是否声音开得很大
    private String eUse30;//使用耳机一般是否听1个小时以上
    private String eHearing;//使用耳机后，感觉是否耳鸣和听力下降
    private String bSit;//我每天会久坐几个小时
    /**
     * Held as text like bSit and bSitMm; this class never combines or validates the three, so any
     * string is kept as given.
     */
    private String bSitHh;
    private String bSitMm;
    /**
     * Stored as a String although it holds a count, so values such as "" or non-digits pass
     * through unchanged.
     */
    private String dSmokenum;//我每天差不多抽多少根烟
    private String dDrugs;//我曾经吸毒吗
    private String netIft;//我有玩儿游戏的情况吗
    /**
     * Text rather than a number; no conversion happens in this class.
     */
    private String netNettime;//我每天一般会上网几个小时
    private String netRb;//我一般会熬夜网上冲浪吗
    private String netNotwell;//熬夜玩游戏会影响我休息不好，白天没精神吗
    private String netAddtime;//我觉得我是否有一点上网成瘾了
    private String netNoineterest;//当我不能上网的时候会不会觉得很难受，对任何事情都不感兴趣了，想要再次上网的渴望更加猛烈了
    private String netControl;//我一般会控制不住上网
    private String netRunalway;//当我长时间不能上网时，对上网的渴望会越来越强烈
    private String netNosay;//我可能会向家人，朋友等掩饰我花费在网络上的时间
    private String netNgside;//我可能在网上的时间占的比例越来越多 对网络的兴趣逐渐大于原来的兴趣爱好
    private String netMood;//我在玩手机的时候是否流露出喜悦的感觉
    private String gYkw;
    private String gAids;
    private String hUpset;//我最近经常感觉到抑郁
    private String hNothungry;//我最近经常不想吃饭
    private String hNohelp;
    private String hFeel;//我感觉自己不如别人
    private String hNofocus;//我做事情不上心
    private String hDepress;
    private String hNopower;//我觉得提不起劲儿
    private String hHope;//我做事情充满希望
    private String hNothing;
    private String hFearfull;
    private String hNorelief;
    private String hBliss;//很享受人生
    private String hSaylittle;
    private String hLonely;
    private String hNotgood;
    private String hLife;
    private String hCry;
    private String hTroubled;
    private String hHate;
    private String hSlow;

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
     * Returns -1 when setDrinkAge was never called.
     */
    public int getDrinkAge() {
        return drinkAge;
    }

    public String getFcode() {
        return fcode;
    }

    public String getFillTime() {
        return fillTime;
    }

    public String getGcode() {
        return gcode;
    }

    public String getGname() {
        return gname;
    }

    /**
     * Returns -1 when setHurtTimes was never called.
     */
    public int getHurtTimes() {
        return hurtTimes;
    }

    public String getId() {
        return id;
    }

    public String getIfResident() {
        return ifResident;
    }

    public String getInputTime() {
        return inputTime;
    }

    /**
     * Returns "1" unless setMode or the one-argument constructor replaced it, and null if either
     * was given null.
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

    public String getNetAddtime() {
        return netAddtime;
    }

    public String getNetControl() {
        return netControl;
    }

    public String getNetIft() {
        return netIft;
    }

    public String getNetMood() {
        return netMood;
    }

    public String getNetNettime() {
        return netNettime;
    }

    public String getNetNgside() {
        return netNgside;
    }

    public String getNetNoineterest() {
        return netNoineterest;
    }

    public String getNetNosay() {
        return netNosay;
    }

    public String getNetNotwell() {
        return netNotwell;
    }

    public String getNetRb() {
        return netRb;
    }

    public String getNetRunalway() {
        return netRunalway;
    }

    public String getOpenId() {
        return openId;
    }

    public String getPlaceType() {
        return placeType;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getSchoolYear() {
        return schoolYear;
    }

    public String getSex() {
        return sex;
    }

    public String getSid() {
        return sid;
    }

    /**
     * Returns -1 when setSmoke30Days was never called.
     */
    public int getSmoke30Days() {
        return smoke30Days;
    }

    /**
     * Returns -1 when setSmokeAge was never called.
     */
    public int getSmokeAge() {
        return smokeAge;
    }

    public String getSname() {
        return sname;
    }

    /**
     * Returns "1" unless setSource changed it.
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

    /**
     * Returns -1 when setSwimmingTimes was never called.
     */
    public int getSwimmingTimes() {
        return swimmingTimes;
    }

    /**
     * Returns -1 when setUseAge was never called.
     */
    public int getUseAge() {
        return useAge;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersionType() {
        // TextUtils.isEmpty is true for null and for a zero-length string, so both fall through to
        // derivation. The derived value is not written back to the field, so each call recomputes
        // it from the current gcode and a later setGcode changes the result.
        if (TextUtils.isEmpty(versionType)){
            return getVersionType(gcode);
        }
        // A non-empty stored value wins over gcode entirely: versionType "1" with gcode "0309"
        // still returns "1".
        return versionType;
    }

    public String getaIll() {
        return aIll;
    }

    public String getaIllDays() {
        return aIllDays;
    }

    /**
     * Returns -1 when setaPeople was never called.
     */
    public int getaPeople() {
        return aPeople;
    }

    public String getaSuspension() {
        return aSuspension;
    }

    public String getaTeeth() {
        return aTeeth;
    }

    public String getaWho() {
        return aWho;
    }

    public String getbBreakfast() {
        return bBreakfast;
    }

    public String getbDrink() {
        return bDrink;
    }

    public String getbEatsweet() {
        return bEatsweet;
    }

    public String getbFriedfood() {
        return bFriedfood;
    }

    public String getbFruit() {
        return bFruit;
    }

    public String getbGreens() {
        return bGreens;
    }

    public String getbGymclass() {
        return bGymclass;
    }

    public String getbSit() {
        return bSit;
    }

    public String getbSitHh() {
        return bSitHh;
    }

    public String getbSitMm() {
        return bSitMm;
    }

    public String getbSport() {
        return bSport;
    }

    public String getcBeat() {
        return cBeat;
    }

    public String getcClose() {
        return cClose;
    }

    public String getcDefect() {
        return cDefect;
    }

    public String getcExtort() {
        return cExtort;
    }

    public String getcHurt() {
        return cHurt;
    }

    /**
     * Returns -1 when setcHurtTimes was never called.
     */
    public int getcHurtTimes() {
        return cHurtTimes;
    }

    public String getcIsolated() {
        return cIsolated;
    }

    public String getcMakefun() {
        return cMakefun;
    }

    public String getcParentHurt() {
        return cParentHurt;
    }

    public String getcSidewalk() {
        return cSidewalk;
    }

    public String getcSwimming() {
        return cSwimming;
    }

    public String getcThreaten() {
        return cThreaten;
    }

    public String getdDrink() {
        return dDrink;
    }

    public String getdDrugs() {
        return dDrugs;
    }

    public String getdSmoke() {
        return dSmoke;
    }

    public String getdSmoke30() {
        return dSmoke30;
    }

    public String getdSmoke7() {
        return dSmoke7;
    }

    public String getdSmokenum() {
        return dSmokenum;
    }

    /**
     * Returns -1 when seteAvedate was never called.
     */
    public int geteAvedate() {
        return eAvedate;
    }

    public String geteEarphone() {
        return eEarphone;
    }

    public String geteHearing() {
        return eHearing;
    }

    public String geteUse30() {
        return eUse30;
    }

    public String geteUse60() {
        return eUse60;
    }

    public String getgAids() {
        return gAids;
    }

    public String getgYkw() {
        return gYkw;
    }

    public String gethBliss() {
        return hBliss;
    }

    public String gethCry() {
        return hCry;
    }

    public String gethDepress() {
        return hDepress;
    }

    public String gethFearfull() {
        return hFearfull;
    }

    public String gethFeel() {
        return hFeel;
    }

    public String gethHate() {
        return hHate;
    }

    public String gethHope() {
        return hHope;
    }

    public String gethLife() {
        return hLife;
    }

    public String gethLonely() {
        return hLonely;
    }

    public String gethNofocus() {
        return hNofocus;
    }

    public String gethNohelp() {
        return hNohelp;
    }

    public String gethNopower() {
        return hNopower;
    }

    public String gethNorelief() {
        return hNorelief;
    }

    public String gethNotgood() {
        return hNotgood;
    }

    public String gethNothing() {
        return hNothing;
    }

    public String gethNothungry() {
        return hNothungry;
    }

    public String gethSaylittle() {
        return hSaylittle;
    }

    public String gethSlow() {
        return hSlow;
    }

    public String gethTroubled() {
        return hTroubled;
    }

    public String gethUpset() {
        return hUpset;
    }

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
     * Stores any int; passing -1 puts the field back to its initial value.
     */
    public void setDrinkAge(int drinkAge) {
        this.drinkAge = drinkAge;
    }

    public void setFcode(String fcode) {
        this.fcode = fcode;
    }

    public void setFillTime(String fillTime) {
        this.fillTime = fillTime;
    }

    /**
     * Also changes later getVersionType results, but only while versionType is null or "".
     */
    public void setGcode(String gcode) {
        this.gcode = gcode;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    /**
     * No range check; negatives are stored as given.
     */
    public void setHurtTimes(int hurtTimes) {
        this.hurtTimes = hurtTimes;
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
     * Overwrites the "1" default; nothing stops null or "" from being stored.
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

    public void setNetAddtime(String netAddtime) {
        this.netAddtime = netAddtime;
    }

    public void setNetControl(String netControl) {
        this.netControl = netControl;
    }

    public void setNetIft(String netIft) {
        this.netIft = netIft;
    }

    public void setNetMood(String netMood) {
        this.netMood = netMood;
    }

    public void setNetNettime(String netNettime) {
        this.netNettime = netNettime;
    }

    public void setNetNgside(String netNgside) {
        this.netNgside = netNgside;
    }

    public void setNetNoineterest(String netNoineterest) {
        this.netNoineterest = netNoineterest;
    }

    public void setNetNosay(String netNosay) {
        this.netNosay = netNosay;
    }

    public void setNetNotwell(String netNotwell) {
        this.netNotwell = netNotwell;
    }

    public void setNetRb(String netRb) {
        this.netRb = netRb;
    }

    public void setNetRunalway(String netRunalway) {
        this.netRunalway = netRunalway;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setPlaceType(String placeType) {
        this.placeType = placeType;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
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

    /**
     * Stores the value without comparing it to dSmoke30.
     */
    public void setSmoke30Days(int smoke30Days) {
        this.smoke30Days = smoke30Days;
    }

    /**
     * Stores any int, including values below -1.
     */
    public void setSmokeAge(int smokeAge) {
        this.smokeAge = smokeAge;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    /**
     * Overwrites the "1" default with any string, null included.
     */
    public void setSource(String source) {
        this.source = source;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    /**
     * Stores the value without comparing it to cSwimming.
     */
    public void setSwimmingTimes(int swimmingTimes) {
        this.swimmingTimes = swimmingTimes;
    }

    /**
     * Stores any int; -1 makes the field look unset again.
     */
    public void setUseAge(int useAge) {
        this.useAge = useAge;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Passing null or "" makes getVersionType derive from gcode again. Any other value, such as
     * "3" or " ", is returned as is.
     */
    public void setVersionType(String versionType) {
        this.versionType = versionType;
    }

    public void setaIll(String aIll) {
        this.aIll = aIll;
    }

    public void setaIllDays(String aIllDays) {
        this.aIllDays = aIllDays;
    }

    /**
     * No range check: a negative count is kept, and -1 cannot be told apart from never having been
     * set.
     */
    public void setaPeople(int aPeople) {
        this.aPeople = aPeople;
    }

    public void setaSuspension(String aSuspension) {
        this.aSuspension = aSuspension;
    }

    public void setaTeeth(String aTeeth) {
        this.aTeeth = aTeeth;
    }

    public void setaWho(String aWho) {
        this.aWho = aWho;
    }

    public void setbBreakfast(String bBreakfast) {
        this.bBreakfast = bBreakfast;
    }

    public void setbDrink(String bDrink) {
        this.bDrink = bDrink;
    }

    public void setbEatsweet(String bEatsweet) {
        this.bEatsweet = bEatsweet;
    }

    public void setbFriedfood(String bFriedfood) {
        this.bFriedfood = bFriedfood;
    }

    public void setbFruit(String bFruit) {
        this.bFruit = bFruit;
    }

    public void setbGreens(String bGreens) {
        this.bGreens = bGreens;
    }

    public void setbGymclass(String bGymclass) {
        this.bGymclass = bGymclass;
    }

    public void setbSit(String bSit) {
        this.bSit = bSit;
    }

    public void setbSitHh(String bSitHh) {
        this.bSitHh = bSitHh;
    }

    public void setbSitMm(String bSitMm) {
        this.bSitMm = bSitMm;
    }

    public void setbSport(String bSport) {
        this.bSport = bSport;
    }

    public void setcBeat(String cBeat) {
        this.cBeat = cBeat;
    }

    public void setcClose(String cClose) {
        this.cClose = cClose;
    }

    public void setcDefect(String cDefect) {
        this.cDefect = cDefect;
    }

    public void setcExtort(String cExtort) {
        this.cExtort = cExtort;
    }

    public void setcHurt(String cHurt) {
        this.cHurt = cHurt;
    }

    /**
     * Stores the value without comparing it to cHurt.
     */
    public void setcHurtTimes(int cHurtTimes) {
        this.cHurtTimes = cHurtTimes;
    }

    public void setcIsolated(String cIsolated) {
        this.cIsolated = cIsolated;
    }

    public void setcMakefun(String cMakefun) {
        this.cMakefun = cMakefun;
    }

    public void setcParentHurt(String cParentHurt) {
        this.cParentHurt = cParentHurt;
    }

    public void setcSidewalk(String cSidewalk) {
        this.cSidewalk = cSidewalk;
    }

    public void setcSwimming(String cSwimming) {
        this.cSwimming = cSwimming;
    }

    public void setcThreaten(String cThreaten) {
        this.cThreaten = cThreaten;
    }

    public void setdDrink(String dDrink) {
        this.dDrink = dDrink;
    }

    public void setdDrugs(String dDrugs) {
        this.dDrugs = dDrugs;
    }

    public void setdSmoke(String dSmoke) {
        this.dSmoke = dSmoke;
    }

    public void setdSmoke30(String dSmoke30) {
        this.dSmoke30 = dSmoke30;
    }

    public void setdSmoke7(String dSmoke7) {
        this.dSmoke7 = dSmoke7;
    }

    public void setdSmokenum(String dSmokenum) {
        this.dSmokenum = dSmokenum;
    }

    /**
     * Stores any int; a value of -1 looks the same as the initial state.
     */
    public void seteAvedate(int eAvedate) {
        this.eAvedate = eAvedate;
    }

    public void seteEarphone(String eEarphone) {
        this.eEarphone = eEarphone;
    }

    public void seteHearing(String eHearing) {
        this.eHearing = eHearing;
    }

    public void seteUse30(String eUse30) {
        this.eUse30 = eUse30;
    }

    public void seteUse60(String eUse60) {
        this.eUse60 = eUse60;
    }

    public void setgAids(String gAids) {
        this.gAids = gAids;
    }

    public void setgYkw(String gYkw) {
        this.gYkw = gYkw;
    }

    public void sethBliss(String hBliss) {
        this.hBliss = hBliss;
    }

    public void sethCry(String hCry) {
        this.hCry = hCry;
    }

    public void sethDepress(String hDepress) {
        this.hDepress = hDepress;
    }

    public void sethFearfull(String hFearfull) {
        this.hFearfull = hFearfull;
    }

    public void sethFeel(String hFeel) {
        this.hFeel = hFeel;
    }

    public void sethHate(String hHate) {
        this.hHate = hHate;
    }

    public void sethHope(String hHope) {
        this.hHope = hHope;
    }

    public void sethLife(String hLife) {
        this.hLife = hLife;
    }

    public void sethLonely(String hLonely) {
        this.hLonely = hLonely;
    }

    public void sethNofocus(String hNofocus) {
        this.hNofocus = hNofocus;
    }

    public void sethNohelp(String hNohelp) {
        this.hNohelp = hNohelp;
    }

    public void sethNopower(String hNopower) {
        this.hNopower = hNopower;
    }

    public void sethNorelief(String hNorelief) {
        this.hNorelief = hNorelief;
    }

    public void sethNotgood(String hNotgood) {
        this.hNotgood = hNotgood;
    }

    public void sethNothing(String hNothing) {
        this.hNothing = hNothing;
    }

    public void sethNothungry(String hNothungry) {
        this.hNothungry = hNothungry;
    }

    public void sethSaylittle(String hSaylittle) {
        this.hSaylittle = hSaylittle;
    }

    public void sethSlow(String hSlow) {
        this.hSlow = hSlow;
    }

    public void sethTroubled(String hTroubled) {
        this.hTroubled = hTroubled;
    }

    public void sethUpset(String hUpset) {
        this.hUpset = hUpset;
    }
    //按年级代码末两位推断版本类型，大于6返回"2"，否则返回"1"
    private String getVersionType(String gcode){
        // A null or empty gcode maps straight to "1" without trying to parse.
        if (TextUtils.isEmpty(gcode)) return "1";
        try {
            // Parses the last two characters as a decimal int. "0307" gives "07", then 7, then
            // "2"; "0105" gives 5, then "1". A one-character code makes substring start at index
            // -1 and throw, and non-digits such as "1A" throw NumberFormatException. Both cases go
            // to the catch below.
            int code = Integer.valueOf(gcode.substring(gcode.length() - 2));
            // The split is strictly greater than 6: "06" gives "1", "07" gives "2", and any larger
            // value such as "12" also gives "2". A parsed negative such as "-3" falls to "1".
            if (code > 6) {
                return "2";
            } else {
                return "1";
            }
        } catch (Exception e) {
            // Every parse or index failure is printed and then treated like an empty code. The
            // method therefore never throws and returns only "1" or "2".
            e.printStackTrace();
            return "1";
        }
    }

    /**
     * Lists every field in declaration order. String values are wrapped in single quotes and print
     * as 'null' when unset, while the nine int answers print bare and show -1 when never set.
     * versionType appears as stored, not as getVersionType would derive it.
     */
    @Override
    public String toString() {
        return "Healths{" +
                "versionType='" + versionType + '\'' +
                ", mode='" + mode + '\'' +
                ", id='" + id + '\'' +
                ", studentId='" + studentId + '\'' +
                ", studentName='" + studentName + '\'' +
                ", studentNo='" + studentNo + '\'' +
                ", userId='" + userId + '\'' +
                ", openId='" + openId + '\'' +
                ", inputTime='" + inputTime + '\'' +
                ", source='" + source + '\'' +
                ", schoolYear='" + schoolYear + '\'' +
                ", provinceCode='" + provinceCode + '\'' +
                ", provinceName='" + provinceName + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", cityName='" + cityName + '\'' +
                ", placeType='" + placeType + '\'' +
                ", countyCode='" + countyCode + '\'' +
                ", countyName='" + countyName + '\'' +
                ", monitorId='" + monitorId + '\'' +
                ", monitorName='" + monitorName + '\'' +
                ", sid='" + sid + '\'' +
                ", sname='" + sname + '\'' +
                ", fillTime='" + fillTime + '\'' +
                ", gname='" + gname + '\'' +
                ", gcode='" + gcode + '\'' +
                ", fcode='" + fcode + '\'' +
                ", sex='" + sex + '\'' +
                ", nation='" + nation + '\'' +
                ", ifResident='" + ifResident + '\'' +
                ", aPeople=" + aPeople +
                ", aWho='" + aWho + '\'' +
                ", aTeeth='" + aTeeth + '\'' +
                ", aIll='" + aIll + '\'' +
                ", aIllDays='" + aIllDays + '\'' +
                ", aSuspension='" + aSuspension + '\'' +
                ", bDrink='" + bDrink + '\'' +
                ", bEatsweet='" + bEatsweet + '\'' +
                ", bFriedfood='" + bFriedfood + '\'' +
                ", bFruit='" + bFruit + '\'' +
                ", bGreens='" + bGreens + '\'' +
                ", bBreakfast='" + bBreakfast + '\'' +
                ", bSport='" + bSport + '\'' +
                ", bGymclass='" + bGymclass + '\'' +
                ", cHurt='" + cHurt + '\'' +
                ", cHurtTimes=" + cHurtTimes +
                ", cMakefun='" + cMakefun + '\'' +
                ", cExtort='" + cExtort + '\'' +
                ", cIsolated='" + cIsolated + '\'' +
                ", cThreaten='" + cThreaten + '\'' +
                ", cClose='" + cClose + '\'' +
                ", cDefect='" + cDefect + '\'' +
                ", cBeat='" + cBeat + '\'' +
                ", cSidewalk='" + cSidewalk + '\'' +
                ", cSwimming='" + cSwimming + '\'' +
                ", swimmingTimes=" + swimmingTimes +
                ", cParentHurt='" + cParentHurt + '\'' +
                ", hurtTimes=" + hurtTimes +
                ", dSmoke='" + dSmoke + '\'' +
                ", smokeAge=" + smokeAge +
                ", dSmoke30='" + dSmoke30 + '\'' +
                ", smoke30Days=" + smoke30Days +
                ", dSmoke7='" + dSmoke7 + '\'' +
                ", dDrink='" + dDrink + '\'' +
                ", drinkAge=" + drinkAge +
                ", eEarphone='" + eEarphone + '\'' +
                ", useAge=" + useAge +
                ", eAvedate=" + eAvedate +
                ", eUse60='" + eUse60 + '\'' +
                ", eUse30='" + eUse30 + '\'' +
                ", eHearing='" + eHearing + '\'' +
                ", bSit='" + bSit + '\'' +
                ", bSitHh='" + bSitHh + '\'' +
                ", bSitMm='" + bSitMm + '\'' +
                ", dSmokenum='" + dSmokenum + '\'' +
                ", dDrugs='" + dDrugs + '\'' +
                ", netIft='" + netIft + '\'' +
                ", netNettime='" + netNettime + '\'' +
                ", netRb='" + netRb + '\'' +
                ", netNotwell='" + netNotwell + '\'' +
                ", netAddtime='" + netAddtime + '\'' +
                ", netNoineterest='" + netNoineterest + '\'' +
                ", netControl='" + netControl + '\'' +
                ", netRunalway='" + netRunalway + '\'' +
                ", netNosay='" + netNosay + '\'' +
                ", netNgside='" + netNgside + '\'' +
                ", netMood='" + netMood + '\'' +
                ", gYkw='" + gYkw + '\'' +
                ", gAids='" + gAids + '\'' +
                ", hUpset='" + hUpset + '\'' +
                ", hNothungry='" + hNothungry + '\'' +
                ", hNohelp='" + hNohelp + '\'' +
                ", hFeel='" + hFeel + '\'' +
                ", hNofocus='" + hNofocus + '\'' +
                ", hDepress='" + hDepress + '\'' +
                ", hNopower='" + hNopower + '\'' +
                ", hHope='" + hHope + '\'' +
                ", hNothing='" + hNothing + '\'' +
                ", hFearfull='" + hFearfull + '\'' +
                ", hNorelief='" + hNorelief + '\'' +
                ", hBliss='" + hBliss + '\'' +
                ", hSaylittle='" + hSaylittle + '\'' +
                ", hLonely='" + hLonely + '\'' +
                ", hNotgood='" + hNotgood + '\'' +
                ", hLife='" + hLife + '\'' +
                ", hCry='" + hCry + '\'' +
                ", hTroubled='" + hTroubled + '\'' +
                ", hHate='" + hHate + '\'' +
                ", hSlow='" + hSlow + '\'' +
                '}';
    }

    /**
     * Leaves every field at its initializer: mode and source are "1", the nine int answers are -1,
     * and all other fields are null.
     */
    public Healths() {
    }

    /**
     * Replaces only the mode default; source stays "1" and the int answers stay -1. Passing null
     * leaves mode null, and getMode then returns null.
     */
    public Healths(String mode) {
        this.mode = mode;
    }

}
