/*
 * Binds each StudyData to a row showing its title and date. Items are looked up by position on
 * every call, and the position itself serves as the id.
 */
package com.evsatix.ningxia.eyesight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.entity.StudyData;

import java.util.List;

/**
 * Article rows of a study category: title and date. The list is held by reference, so changes
 * made by the caller show after notifyDataSetChanged.
 */
public class LearnInfoAdapter extends BaseAdapter {
    private Context context;
    private List<StudyData> studyData;

    public LearnInfoAdapter(Context context, List<StudyData> studyData) {
        this.context = context;
        this.studyData = studyData;
    }

    @Override
    public int getCount() {
        return studyData.size();
    }

    @Override
    public Object getItem(int position) {
        return studyData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only the layout is reused; the two text views are found again on each bind, and both are
        // always set, so a recycled row never keeps an old article's text.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_learn_info, parent, false);
        }
        StudyData data = studyData.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(data.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(data.getHealthyDate());
        return convertView;
    }
}
