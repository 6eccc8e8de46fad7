package com.evsatix.ningxia.eyesight.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.entity.Symptom;

import java.util.List;

/**
 * The illness list: the same rows and choosing as SymptomAdapter, one per line, with the "其他"
 * field's hint naming what is asked for (type 1 illness, 2 symptom).
 */
public class DiseaseAdapter extends SymptomAdapter {
    private int type;

    public DiseaseAdapter(Context context, int type, List<Symptom> symptoms, SelectedCountListener listener) {
        super(context, symptoms, listener);
        this.type = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        ((EditText) view.findViewById(R.id.et)).setHint(type == 2 ? "请输入其他症状" : "请输入其他疾病");
        return view;
    }
}
