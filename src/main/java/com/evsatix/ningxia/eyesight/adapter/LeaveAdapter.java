/*
 * Shows a list of day labels, one cell each, and marks one of them as chosen. The caller sets the
 * choice through setSelectedPosition, which redraws every cell; getView compares each position
 * with it to pick the look.
 */
package com.evsatix.ningxia.eyesight.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evsatix.ningxia.eyesight.R;

import java.util.List;

/**
 * Day choices ("半天", "1天" ...) in a grid; the one at selectedPosition is highlighted, -1 means
 * none.
 */
public class LeaveAdapter extends BaseAdapter {
    private Context context;
    private List<String> days;
    private int selectedPosition = -1;

    public LeaveAdapter(Context context, List<String> days) {
        this.context = context;
        this.days = days;
    }

    /**
     * Any index outside the list, such as -1, leaves every cell unmarked.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return days.size();
    }

    @Override
    public Object getItem(int position) {
        return days.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_leave_day, parent, false);
        }
        TextView tvDay = convertView.findViewById(R.id.tv_day);
        tvDay.setText(days.get(position));
        // Both the background and the text colour are set on every bind, chosen or not, because a
        // recycled cell may still carry the chosen look of another position.
        boolean selected = position == selectedPosition;
        tvDay.setBackgroundResource(selected ? R.drawable.textview_sel_green : R.drawable.textview_sel_gray);
        tvDay.setTextColor(selected ? Color.WHITE : Color.rgb(51, 51, 51));
        return convertView;
    }
}
