/*
 * Binds each Students entry to a row, with a ViewHolder stored in the tag so that recycled rows
 * skip the view lookups. Each bind sets the name, sex icon and grade line together, so nothing
 * carries over from the row's previous student.
 */
package com.evsatix.ningxia.eyesight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.entity.Students;

import java.util.List;

/**
 * Student rows of the first report screen: name, sex icon, grade and class.
 */
public class ReportFirstAdapter extends BaseAdapter {
    private final Context context;
    private final List<Students> students;

    public ReportFirstAdapter(Context context, List<Students> students) {
        this.context = context;
        this.students = students;
    }

    @Override
    public int getCount() {
        return students.size();
    }

    @Override
    public Object getItem(int position) {
        return students.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_report_first, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Students student = students.get(position);
        holder.tvName.setText(student.getStudentName());
        // Only the string "1" picks the boys icon; any other value, null included, shows the girls
        // icon.
        holder.ivSex.setImageResource("1".equals(student.getStudentSex()) ? R.mipmap.boys_icon : R.mipmap.girls_icon);
        // Grade and class are joined with no separator, so grade "三年级" and class "2班" give
        // "年级：三年级2班"; a null part prints as "null".
        holder.tvGrade.setText("年级：" + student.getStudentGrade() + student.getStudentClass());
        return convertView;
    }

    /**
     * Caches the three views that are found once per inflated row.
     */
    static class ViewHolder {
        ImageView ivSex;
        TextView tvName;
        TextView tvGrade;

        ViewHolder(View view) {
            ivSex = view.findViewById(R.id.iv_sex);
            tvName = view.findViewById(R.id.tv_name);
            tvGrade = view.findViewById(R.id.tv_grade);
        }
    }
}
