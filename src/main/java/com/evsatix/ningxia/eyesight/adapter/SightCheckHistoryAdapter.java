/*
 * Binds CheckRecord entries to rows with the student name, a survey label and the input time, plus
 * view and edit actions. Taps go to the listener given at construction by row index, so the caller
 * looks up the record in its own list. Rows are recycled through a ViewHolder kept in the view's
 * tag.
 */
package com.evsatix.ningxia.eyesight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.entity.CheckRecord;

import java.util.List;

/**
 * Survey record rows: student, survey type and date, with two actions. The list is held by
 * reference, so the caller refills it and calls notifyDataSetChanged.
 */
public class SightCheckHistoryAdapter extends BaseAdapter {
    private Context context;
    /**
     * Must not be null, because every action tap calls it directly.
     */
    private OnHistoryClickListener listener;
    private List<CheckRecord> records;

    public SightCheckHistoryAdapter(Context context, OnHistoryClickListener listener, List<CheckRecord> records) {
        this.context = context;
        this.listener = listener;
        this.records = records;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sight_check_history, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CheckRecord record = records.get(position);
        holder.tvName.setText(record.getStudentName());
        // Flag "1" gives the eyesight-factor label; any other flag, null included, gives the
        // health-status label.
        holder.tvType.setText("1".equals(record.getFlag()) ? "视力影响因素调查" : "学生健康状况调查");
        // The input time is shown as stored in the record, with no formatting.
        holder.tvTime.setText(record.getInputTime());
        // onEditRecord opens the form in mode "3" (answers can be changed and sent again), so it
        // sits on the 修改 action; onViewRecord opens mode "2" (read only) and sits on 查看.
        holder.tvModify.setOnClickListener(v -> listener.onEditRecord(position));
        // Both handlers are replaced on each bind so that a recycled row reports its current
        // position, not the one it held before.
        holder.tvLook.setOnClickListener(v -> listener.onViewRecord(position));
        return convertView;
    }

    /**
     * Called with the row index of the tapped action.
     */
    public interface OnHistoryClickListener {
        void onViewRecord(int index);

        void onEditRecord(int index);
    }

    static class ViewHolder {
        TextView tvName;
        TextView tvType;
        TextView tvTime;
        TextView tvLook;
        TextView tvModify;

        ViewHolder(View view) {
            tvName = view.findViewById(R.id.tv_record_name);
            tvType = view.findViewById(R.id.tv_record_type);
            tvTime = view.findViewById(R.id.tv_record_time);
            tvLook = view.findViewById(R.id.tv_record_look);
            tvModify = view.findViewById(R.id.tv_record_modify);
        }
    }
}
