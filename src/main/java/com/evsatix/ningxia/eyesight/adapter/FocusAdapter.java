/*
 * Feeds a list view from a list of FocusInfo, one row per entry showing name, value and
 * suggestion. The adapter keeps the list it is given and reads it on every call, so the count and
 * the rows always match its current contents; callers that change it must call
 * notifyDataSetChanged. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.evsatix.ningxia.eyesight.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.entity.FocusInfo;

import java.util.List;

/**
 * Rows of the report's focus tab: the check item, its value as given and the suggestion.
 */
public class FocusAdapter extends BaseAdapter {
    private final Context context;
    private final List<FocusInfo> focusList;

    public FocusAdapter(Context context, List<FocusInfo> focusList) {
        this.context = context;
        this.focusList = focusList;
    }

    @Override
    public int getCount() {
        return focusList.size();
    }

    @Override
    public Object getItem(int position) {
        return focusList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated without being attached to parent, as adapters must do, and its
        // holder is stored in the tag so later binds skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_focus, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FocusInfo focus = focusList.get(position);
        holder.tvName.setText(focus.getPeName());
        // A null or empty marker leaves the value alone; otherwise the marker follows after one
        // space, so value "4.8" with marker "X" shows "4.8 X".
        holder.tvValue.setText(TextUtils.isEmpty(focus.getLtOrGt()) ? focus.getValue() : focus.getValue() + " " + focus.getLtOrGt());
        holder.tvSuggestion.setText(focus.getSuggestions());
        return convertView;
    }

    static class ViewHolder {
        TextView tvName;
        TextView tvValue;
        TextView tvSuggestion;

        ViewHolder(View view) {
            tvName = view.findViewById(R.id.tv_name);
            tvValue = view.findViewById(R.id.tv_value);
            tvSuggestion = view.findViewById(R.id.tv_suggestion);
        }
    }
}
