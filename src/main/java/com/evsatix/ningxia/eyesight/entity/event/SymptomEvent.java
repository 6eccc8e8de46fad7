/*
 * Carries a selection of Symptom entries with an int type, two optional free-text fields for
 * another illness and another symptom, and a refresh flag that defaults to false.
 */
package com.evsatix.ningxia.eyesight.entity.event;

import com.evsatix.ningxia.eyesight.entity.Symptom;

import java.util.List;

/*
 * Describe:选择 疾病症状 事件
 */
public class SymptomEvent {
    private List<Symptom> data;
    private int            type;
    private String        otherIllness;
    private String        otherSymptom;
    private boolean       isRefresh = false;      //是否需要刷新

    /**
     * Only this constructor sets the refresh flag; the two-argument form leaves it false. Neither
     * constructor sets the free-text fields, which need their setters.
     */
    public SymptomEvent(int type, List<Symptom> data, boolean refresh) {
        this.type = type;
        this.data = data;
        isRefresh = refresh;
    }

    public SymptomEvent(int type, List<Symptom> data) {
        this.type = type;
        this.data = data;
    }

    public List<Symptom> getData() {
        return data;
    }

    public String getOtherIllness() {
        return otherIllness;
    }

    public String getOtherSymptom() {
        return otherSymptom;
    }

    public int getType() {
        return type;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setData(List<Symptom> data) {
        this.data = data;
    }

    public void setOtherIllness(String otherIllness) {
        this.otherIllness = otherIllness;
    }

    public void setOtherSymptom(String otherSymptom) {
        this.otherSymptom = otherSymptom;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public void setType(int type) {
        this.type = type;
    }
}
