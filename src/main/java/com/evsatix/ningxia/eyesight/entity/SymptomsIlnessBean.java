/*
 * Holds two lists of Symptom entries, one for illnesses and one for symptoms. Both fields are
 * public and null until set, and the accessors read and write those same fields.
 */
package com.evsatix.ningxia.eyesight.entity;

import java.util.List;

/*
 * Describe: 症状或疾病
 */
public class SymptomsIlnessBean {

    public List<Symptom> getSysIllness() {
        return sysIllness;
    }

    public List<Symptom> getSysSymptoms() {
        return sysSymptoms;
    }

    public void setSysIllness(List<Symptom> sysIllness) {
        this.sysIllness = sysIllness;
    }

    public void setSysSymptoms(List<Symptom> sysSymptoms) {
        this.sysSymptoms = sysSymptoms;
    }

    public List<Symptom>   sysIllness;
    public List<Symptom> sysSymptoms;
}
