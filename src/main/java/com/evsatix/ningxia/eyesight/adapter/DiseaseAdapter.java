/*
 * Hands its context, symptom list and count listener straight to SymptomAdapter and adds nothing
 * else, so rows, choosing and counting behave exactly as they do there.
 */
package com.evsatix.ningxia.eyesight.adapter;

import android.content.Context;

import com.evsatix.ningxia.eyesight.entity.Symptom;

import java.util.List;

/**
 * The illness list: the same rows and choosing as SymptomAdapter, one per line.
 */
public class DiseaseAdapter extends SymptomAdapter {

    public DiseaseAdapter(Context context, int type, List<Symptom> symptoms, SelectedCountListener listener) {
        super(context, symptoms, listener);
    }
}
