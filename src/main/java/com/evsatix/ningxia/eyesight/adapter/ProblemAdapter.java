/*
 * Shows ProblemEntity entries, one title per row, reading each entry by position on every call and
 * using the position as its id; only the layout is recycled, and no holder is kept.
 */
package com.evsatix.ningxia.eyesight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.entity.ProblemEntity;

import java.util.List;

/**
 * FAQ rows, one title each. The list is held by reference, so a filter that refills it shows after
 * notifyDataSetChanged.
 */
public class ProblemAdapter extends BaseAdapter {
    private Context context;
    private List<ProblemEntity> problems;

    public ProblemAdapter(Context context, List<ProblemEntity> problems) {
        this.context = context;
        this.problems = problems;
    }

    @Override
    public int getCount() {
        return problems.size();
    }

    @Override
    public Object getItem(int position) {
        return problems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_problem, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(problems.get(position).getInfoTitle());
        return convertView;
    }
}
