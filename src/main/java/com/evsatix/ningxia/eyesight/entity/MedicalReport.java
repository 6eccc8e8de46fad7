/*
 * Mutable data holder for one exam report: a focus status and reason, per-item results for head,
 * ears, nose, eyes, chest, organs, blood and teeth, body measures, and written summaries from
 * several specialists. Every field is a String stored and returned as is, with no parsing,
 * defaults or checks. An unset item therefore reads back as null, and numeric measures must be
 * parsed by the caller.
 */
package com.evsatix.ningxia.eyesight.entity;

public class MedicalReport {

    private String needFocusStatus;//	重点关注状态
    private String tiNeedFocus;//	重点关注原因及诊断
    private String tiHead;//	头面部检查
    private String tiNasal;//	鼻部检查
    private String tiConjunctivitis;//	结膜炎检查
    private String tiAuricleLeft;//	左耳检查
    private String tiAuricleRight;//	右耳检查
    private String tiTonsil;//	扁桃体检查
    private String tiChest;
    private String tiChestBending;//	胸廓变形检查
    private String tiLimb;//	四肢检查
    private String tiColorVision;//	色觉检查
    /**
     * Left and right values are separate fields set independently; nothing here pairs them or
     * checks that both are present.
     */
    private String tiVisionLeft;//	左眼视力
    private String tiVisionRight;//	右眼视力
    private String tiGlassesVisionLeft;//	戴镜左眼视力
    private String tiGlassesVisionRight;//	戴镜右眼视力
    /**
     * Axis, sphere and cylinder are kept as text, so signs and decimals arrive exactly as supplied
     * and must be parsed before any calculation.
     */
    private String tiAxisLeft;//	左眼轴位
    private String tiAxisRight;//	右眼轴位
    private String tiSphereLeft;//	左眼球镜
    private String tiSphereRight;//	右眼球镜
    private String tiCylinderLeft;//	左眼柱镜
    private String tiCylinderRight;//	右眼柱镜
    private String tiTrachomaLeft;//	左眼沙眼检查
    private String tiTrachomaRight;//	右眼沙眼检查
    private String tiHearingLeft;//	左耳听力
    private String tiHearingRight;//	右耳听力
    private String tiThyroidea;//	甲状腺检查结果
    private String tiLymph;//	淋巴结检查结果
    private String tiSkin;//	皮肤检查结果
    private String tiLungs;//	肺部检查结果
    private String tiTrachea;
    private String tiHeart;//	心脏检查结果
    private String tiInspectLeft;//	左眼外观检查结果
    private String tiInspectRight;//	右眼外观检查结果
    /**
     * Weight and height are strings; any figure derived from them has to be computed by the caller
     * after parsing both.
     */
    private String tiWeight;//	体重
    private String tiHeight;//	身高
    /**
     * tiBpResult is stored apart from tiSbp and tiDbp and is not built from them here.
     */
    private String tiBpResult;//	血压
    private String tiSbp;//	收缩压
    private String tiDbp;//	舒张压
    private String tiHgb;//	血红蛋白
    private String toothBody;//	牙齿体检
    private String tiLiver;
    private String toothWeek;
    private String tiLiverHardness;//	肝硬度
    private String tiLiverSurface;//	肝表面
    private String tiNeck;//	颈项检查
    private String tiMaleGenitals;//	外生殖器检查
    private String tiWaistline;//	腰围
    private String tiHipline;//    臀围
    private String tiTbb;
    private String tiBmiRed;
    private String tiAltRed;//	ALT（谷丙转氨酶）
    private String tiAscaridae;//	蛔虫
    private String tiMastoid;
    private String tiPulmonary;//	肺活量
    private String tiSpleen;
    private String tiScbRed;
    private String tiStbRed;
    private String tiTpRed;//	TP(总蛋白)
    private String albRed;//	ALB(白蛋白)
    private String tiAnemia;//	是否贫血
    /**
     * Each summary holds one specialist's text on its own; this class never combines them.
     */
    private String tiSuggestCommon;//	小结 --  全科医生
    private String tiOlfactory;//	嗅觉检查结果
    private String tiDrumhead;//	鼓膜检查结果
    private String tiSuggestEye;//	小结 -- 眼科医生
    private String tiSuggestEnt;//	小结 -- 耳鼻喉科医生
    private String tiSuggestMouth;//	小结 -- 口腔科医生
    private String tiSuggestInternal;//	小结 -- 内科医生
    private String tiSuggestSurgery;//	小结 -- 外科医生
    private String tiSuggestLaboratory;//	检验医生


    public String getAlbRed() {
        return albRed;
    }

    public String getNeedFocusStatus() {
        return needFocusStatus;
    }

    public String getTiAltRed() {
        return tiAltRed;
    }

    public String getTiAnemia() {
        return tiAnemia;
    }

    public String getTiAscaridae() {
        return tiAscaridae;
    }

    public String getTiAuricleLeft() {
        return tiAuricleLeft;
    }

    public String getTiAuricleRight() {
        return tiAuricleRight;
    }

    public String getTiAxisLeft() {
        return tiAxisLeft;
    }

    public String getTiAxisRight() {
        return tiAxisRight;
    }

    public String getTiBmiRed() {
        return tiBmiRed;
    }

    public String getTiBpResult() {
        return tiBpResult;
    }

    public String getTiChest() {
        return tiChest;
    }

    public String getTiChestBending() {
        return tiChestBending;
    }

    public String getTiColorVision() {
        return tiColorVision;
    }

    public String getTiConjunctivitis() {
        return tiConjunctivitis;
    }

    public String getTiCylinderLeft() {
        return tiCylinderLeft;
    }

    public String getTiCylinderRight() {
        return tiCylinderRight;
    }

    public String getTiDbp() {
        return tiDbp;
    }

    public String getTiDrumhead() {
        return tiDrumhead;
    }

    public String getTiGlassesVisionLeft() {
        return tiGlassesVisionLeft;
    }

    public String getTiGlassesVisionRight() {
        return tiGlassesVisionRight;
    }

    public String getTiHead() {
        return tiHead;
    }

    public String getTiHearingLeft() {
        return tiHearingLeft;
    }

    public String getTiHearingRight() {
        return tiHearingRight;
    }

    public String getTiHeart() {
        return tiHeart;
    }

    public String getTiHeight() {
        return tiHeight;
    }

    public String getTiHgb() {
        return tiHgb;
    }

    public String getTiHipline() {
        return tiHipline;
    }

    public String getTiInspectLeft() {
        return tiInspectLeft;
    }

    public String getTiInspectRight() {
        return tiInspectRight;
    }

    public String getTiLimb() {
        return tiLimb;
    }

    public String getTiLiver() {
        return tiLiver;
    }

    public String getTiLiverHardness() {
        return tiLiverHardness;
    }

    public String getTiLiverSurface() {
        return tiLiverSurface;
    }

    public String getTiLungs() {
        return tiLungs;
    }

    public String getTiLymph() {
        return tiLymph;
    }

    public String getTiMaleGenitals() {
        return tiMaleGenitals;
    }

    public String getTiMastoid() {
        return tiMastoid;
    }

    public String getTiNasal() {
        return tiNasal;
    }

    public String getTiNeck() {
        return tiNeck;
    }

    public String getTiNeedFocus() {
        return tiNeedFocus;
    }

    public String getTiOlfactory() {
        return tiOlfactory;
    }

    public String getTiPulmonary() {
        return tiPulmonary;
    }

    public String getTiSbp() {
        return tiSbp;
    }

    public String getTiScbRed() {
        return tiScbRed;
    }

    public String getTiSkin() {
        return tiSkin;
    }

    public String getTiSphereLeft() {
        return tiSphereLeft;
    }

    public String getTiSphereRight() {
        return tiSphereRight;
    }

    public String getTiSpleen() {
        return tiSpleen;
    }

    public String getTiStbRed() {
        return tiStbRed;
    }

    public String getTiSuggestCommon() {
        return tiSuggestCommon;
    }

    public String getTiSuggestEnt() {
        return tiSuggestEnt;
    }

    public String getTiSuggestEye() {
        return tiSuggestEye;
    }

    public String getTiSuggestInternal() {
        return tiSuggestInternal;
    }

    public String getTiSuggestLaboratory() {
        return tiSuggestLaboratory;
    }

    public String getTiSuggestMouth() {
        return tiSuggestMouth;
    }

    public String getTiSuggestSurgery() {
        return tiSuggestSurgery;
    }

    public String getTiTbb() {
        return tiTbb;
    }

    public String getTiThyroidea() {
        return tiThyroidea;
    }

    public String getTiTonsil() {
        return tiTonsil;
    }

    public String getTiTpRed() {
        return tiTpRed;
    }

    public String getTiTrachea() {
        return tiTrachea;
    }

    public String getTiTrachomaLeft() {
        return tiTrachomaLeft;
    }

    public String getTiTrachomaRight() {
        return tiTrachomaRight;
    }

    public String getTiVisionLeft() {
        return tiVisionLeft;
    }

    public String getTiVisionRight() {
        return tiVisionRight;
    }

    public String getTiWaistline() {
        return tiWaistline;
    }

    public String getTiWeight() {
        return tiWeight;
    }

    public String getToothBody() {
        return toothBody;
    }

    public String getToothWeek() {
        return toothWeek;
    }

    public void setAlbRed(String albRed) {
        this.albRed = albRed;
    }

    public void setNeedFocusStatus(String needFocusStatus) {
        this.needFocusStatus = needFocusStatus;
    }

    public void setTiAltRed(String tiAltRed) {
        this.tiAltRed = tiAltRed;
    }

    public void setTiAnemia(String tiAnemia) {
        this.tiAnemia = tiAnemia;
    }

    public void setTiAscaridae(String tiAscaridae) {
        this.tiAscaridae = tiAscaridae;
    }

    public void setTiAuricleLeft(String tiAuricleLeft) {
        this.tiAuricleLeft = tiAuricleLeft;
    }

    public void setTiAuricleRight(String tiAuricleRight) {
        this.tiAuricleRight = tiAuricleRight;
    }

    public void setTiAxisLeft(String tiAxisLeft) {
        this.tiAxisLeft = tiAxisLeft;
    }

    public void setTiAxisRight(String tiAxisRight) {
        this.tiAxisRight = tiAxisRight;
    }

    public void setTiBmiRed(String tiBmiRed) {
        this.tiBmiRed = tiBmiRed;
    }

    public void setTiBpResult(String tiBpResult) {
        this.tiBpResult = tiBpResult;
    }

    public void setTiChest(String tiChest) {
        this.tiChest = tiChest;
    }

    public void setTiChestBending(String tiChestBending) {
        this.tiChestBending = tiChestBending;
    }

    public void setTiColorVision(String tiColorVision) {
        this.tiColorVision = tiColorVision;
    }

    public void setTiConjunctivitis(String tiConjunctivitis) {
        this.tiConjunctivitis = tiConjunctivitis;
    }

    public void setTiCylinderLeft(String tiCylinderLeft) {
        this.tiCylinderLeft = tiCylinderLeft;
    }

    public void setTiCylinderRight(String tiCylinderRight) {
        this.tiCylinderRight = tiCylinderRight;
    }

    public void setTiDbp(String tiDbp) {
        this.tiDbp = tiDbp;
    }

    public void setTiDrumhead(String tiDrumhead) {
        this.tiDrumhead = tiDrumhead;
    }

    public void setTiGlassesVisionLeft(String tiGlassesVisionLeft) {
        this.tiGlassesVisionLeft = tiGlassesVisionLeft;
    }

    public void setTiGlassesVisionRight(String tiGlassesVisionRight) {
        this.tiGlassesVisionRight = tiGlassesVisionRight;
    }

    public void setTiHead(String tiHead) {
        this.tiHead = tiHead;
    }

    public void setTiHearingLeft(String tiHearingLeft) {
        this.tiHearingLeft = tiHearingLeft;
    }

    public void setTiHearingRight(String tiHearingRight) {
        this.tiHearingRight = tiHearingRight;
    }

    public void setTiHeart(String tiHeart) {
        this.tiHeart = tiHeart;
    }

    public void setTiHeight(String tiHeight) {
        this.tiHeight = tiHeight;
    }

    public void setTiHgb(String tiHgb) {
        this.tiHgb = tiHgb;
    }

    public void setTiHipline(String tiHipline) {
        this.tiHipline = tiHipline;
    }

    public void setTiInspectLeft(String tiInspectLeft) {
        this.tiInspectLeft = tiInspectLeft;
    }

    public void setTiInspectRight(String tiInspectRight) {
        this.tiInspectRight = tiInspectRight;
    }

    public void setTiLimb(String tiLimb) {
        this.tiLimb = tiLimb;
    }

    public void setTiLiver(String tiLiver) {
        this.tiLiver = tiLiver;
    }

    public void setTiLiverHardness(String tiLiverHardness) {
        this.tiLiverHardness = tiLiverHardness;
    }

    public void setTiLiverSurface(String tiLiverSurface) {
        this.tiLiverSurface = tiLiverSurface;
    }

    public void setTiLungs(String tiLungs) {
        this.tiLungs = tiLungs;
    }

    public void setTiLymph(String tiLymph) {
        this.tiLymph = tiLymph;
    }

    public void setTiMaleGenitals(String tiMaleGenitals) {
        this.tiMaleGenitals = tiMaleGenitals;
    }

    public void setTiMastoid(String tiMastoid) {
        this.tiMastoid = tiMastoid;
    }

    public void setTiNasal(String tiNasal) {
        this.tiNasal = tiNasal;
    }

    public void setTiNeck(String tiNeck) {
        this.tiNeck = tiNeck;
    }

    public void setTiNeedFocus(String tiNeedFocus) {
        this.tiNeedFocus = tiNeedFocus;
    }

    public void setTiOlfactory(String tiOlfactory) {
        this.tiOlfactory = tiOlfactory;
    }

    public void setTiPulmonary(String tiPulmonary) {
        this.tiPulmonary = tiPulmonary;
    }

    public void setTiSbp(String tiSbp) {
        this.tiSbp = tiSbp;
    }

    public void setTiScbRed(String tiScbRed) {
        this.tiScbRed = tiScbRed;
    }

    public void setTiSkin(String tiSkin) {
        this.tiSkin = tiSkin;
    }

    public void setTiSphereLeft(String tiSphereLeft) {
        this.tiSphereLeft = tiSphereLeft;
    }

    public void setTiSphereRight(String tiSphereRight) {
        this.tiSphereRight = tiSphereRight;
    }

    public void setTiSpleen(String tiSpleen) {
        this.tiSpleen = tiSpleen;
    }

    public void setTiStbRed(String tiStbRed) {
        this.tiStbRed = tiStbRed;
    }

    public void setTiSuggestCommon(String tiSuggestCommon) {
        this.tiSuggestCommon = tiSuggestCommon;
    }

    public void setTiSuggestEnt(String tiSuggestEnt) {
        this.tiSuggestEnt = tiSuggestEnt;
    }

    public void setTiSuggestEye(String tiSuggestEye) {
        this.tiSuggestEye = tiSuggestEye;
    }

    public void setTiSuggestInternal(String tiSuggestInternal) {
        this.tiSuggestInternal = tiSuggestInternal;
    }

    public void setTiSuggestLaboratory(String tiSuggestLaboratory) {
        this.tiSuggestLaboratory = tiSuggestLaboratory;
    }

    public void setTiSuggestMouth(String tiSuggestMouth) {
        this.tiSuggestMouth = tiSuggestMouth;
    }

    public void setTiSuggestSurgery(String tiSuggestSurgery) {
        this.tiSuggestSurgery = tiSuggestSurgery;
    }

    public void setTiTbb(String tiTbb) {
        this.tiTbb = tiTbb;
    }

    public void setTiThyroidea(String tiThyroidea) {
        this.tiThyroidea = tiThyroidea;
    }

    public void setTiTonsil(String tiTonsil) {
        this.tiTonsil = tiTonsil;
    }

    public void setTiTpRed(String tiTpRed) {
        this.tiTpRed = tiTpRed;
    }

    public void setTiTrachea(String tiTrachea) {
        this.tiTrachea = tiTrachea;
    }

    public void setTiTrachomaLeft(String tiTrachomaLeft) {
        this.tiTrachomaLeft = tiTrachomaLeft;
    }

    public void setTiTrachomaRight(String tiTrachomaRight) {
        this.tiTrachomaRight = tiTrachomaRight;
    }

    public void setTiVisionLeft(String tiVisionLeft) {
        this.tiVisionLeft = tiVisionLeft;
    }

    public void setTiVisionRight(String tiVisionRight) {
        this.tiVisionRight = tiVisionRight;
    }

    public void setTiWaistline(String tiWaistline) {
        this.tiWaistline = tiWaistline;
    }

    public void setTiWeight(String tiWeight) {
        this.tiWeight = tiWeight;
    }

    public void setToothBody(String toothBody) {
        this.toothBody = toothBody;
    }

    public void setToothWeek(String toothWeek) {
        this.toothWeek = toothWeek;
    }
}
