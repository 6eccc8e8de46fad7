/*
 * Lists students as rows showing name, grade with class, student code and a sex label with a
 * matching icon and colour. getView reuses a row's cached ViewHolder, fills it from the student at
 * that position, and wires the cancel view to pass that row's position to the OnCancelListener
 * given at construction.
 */
package com.evsatix.ningxia.eyesight.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.entity.Students;

import java.text.MessageFormat;
import java.util.List;

public class StudentInfoAdapter extends BaseAdapter {
    private Context context;
    private List<Students> students;
    private OnCancelListener cancelListener;

    /**
     * Keeps the caller's list itself rather than a copy, so changes to it show after
     * notifyDataSetChanged; a null listener makes cancel taps do nothing.
     */
    public StudentInfoAdapter(Context context, List<Students> students, OnCancelListener listener) {
        this.context = context;
        this.students = students;
        this.cancelListener = listener;
    }


    @Override
    public int getCount() {
        return students.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_student_info_item_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        Students stu = students.get(position);
        holder.tvName.setText(stu.getStudentName());
        // Grade and class are passed to MessageFormat as arguments and joined with no separator.
        holder.tvGrade.setText("年级：" + MessageFormat.format("{0}{1}", stu.getStudentGrade(), stu.getStudentClass()));
        holder.tvIdNumber.setText("学籍号：" + stu.getStudentCode());
        // Only the value "1" gives the male label, blue text and boy icon; any other value gives
        // the female look. getStudentSex must not return null here.
        if (stu.getStudentSex().equals("1")) {
            holder.tvSex.setText("男");
            holder.tvSex.setTextColor(Color.parseColor("#21A7FC"));
            holder.ivSex.setImageResource(R.mipmap.boys_icon);
        } else {
            holder.tvSex.setText("女");
            holder.tvSex.setTextColor(Color.RED);
            holder.ivSex.setImageResource(R.mipmap.girls_icon);

        }
        // The position travels in the view's tag and is read back at click time, so a recycled row
        // reports the position it was last bound to.
        holder.tvCancel.setTag(position);
        holder.tvCancel.setOnClickListener((view) -> {
            int taggedPosition = (int) view.getTag();
            if (cancelListener != null) {
                cancelListener.onCancel(taggedPosition);
            }
        });

        return convertView;
    }

    public interface OnCancelListener {
        void onCancel(int position);
    }

    static class ViewHolder {
        @BindView(R.id.iv_sex)
        ImageView ivSex;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_sex)
        TextView tvSex;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.tv_grade)
        TextView tvGrade;
        @BindView(R.id.tv_id_number)
        TextView tvIdNumber;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
