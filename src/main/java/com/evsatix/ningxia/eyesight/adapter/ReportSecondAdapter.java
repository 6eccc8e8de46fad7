/*
 * Lists student report cards in one of three forms chosen by mode: mode 1 reads MedicalList
 * records, and mode 2 or any other value reads ExamJudgmentResult records. getCount and getView
 * read only the list that matches mode. Each row gets a boy or girl icon, a name, a date, ID card
 * text and a vertical label. Mode 1 also shows the org, and values other than 1 and 2 show the
 * semester.
 */
package com.evsatix.ningxia.eyesight.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.entity.ExamJudgmentResult;
import com.evsatix.ningxia.eyesight.entity.MedicalList;

import java.text.MessageFormat;
import java.util.List;

public class ReportSecondAdapter extends BaseAdapter {
    private List<MedicalList> medicalLists;
    /**
     * Each constructor sets this. Only the list for the chosen mode is assigned, and the other
     * list stays null.
     */
    private int mode=1;
    private List<ExamJudgmentResult> examResults;
    private final Context context;

    public ReportSecondAdapter(Context context, List<MedicalList> medicalLists) {
        this.context = context;
        this.medicalLists = medicalLists;
        this.mode=1;
    }
    /**
     * type must not be 1 here, because mode 1 reads medicalLists, which this constructor leaves
     * null.
     */
    public ReportSecondAdapter(Context context, List<ExamJudgmentResult> examResultsList, int type){
        this.context=context;
        this.examResults=examResultsList;
        this.mode=type;
    }

    @Override
    public int getCount() {
        if (mode==1){
            return medicalLists.size();
        }else {
            return examResults.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled through the view's tag, so the views are looked up only when a row is
        // first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_report_second, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Drawable drawable;
        // In mode 1 the sex comes from the student record, otherwise from the exam result. Only
        // "1" picks boys_icon, and any other value, such as "2", picks girls_icon. The value must
        // be non-null because equals is called on it.
        if ((mode == 1 ? medicalLists.get(position).getStudents().getStudentSex() : examResults.get(position).getStsex()).equals("1")) {
            drawable = context.getResources().getDrawable(R.mipmap.boys_icon);
        } else {
            drawable = context.getResources().getDrawable(R.mipmap.girls_icon);
        }
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // minimum size first; left at their empty default, the icon would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.tvName.setCompoundDrawables(drawable, null, null, null);
        if (mode==1){
            holder.tvName.setText(medicalLists.get(position).getStudents().getStudentName());
            holder.tvTime.setText(medicalLists.get(position).getDate());
            holder.tvOrange.setText(medicalLists.get(position).getOrg());
            holder.tvIdCard.setText(MessageFormat.format("身份证号:{0}",medicalLists.get(position).getStudents().getStIdCard()));
            // Each character of the label sits on its own line, so the text reads vertically.
            holder.tv.setText("体\n检\n报\n告");
        }else if (mode==2){
            //常见疾病检测报告展示
            holder.tvName.setText(examResults.get(position).getStname());
            holder.tvTime.setText(examResults.get(position).getDate());
            holder.tvIdCard.setText(MessageFormat.format("身份证号:{0}",examResults.get(position).getStudents().getStIdCard()));
            holder.tv.setText("常\n见\n病\n监\n测");
        }else {
            holder.tvName.setText(examResults.get(position).getStname());
            holder.tvTime.setText(examResults.get(position).getDate());
            // "1" shows 上学期. Any other value, null included, shows 下学期, because the constant is
            // the receiver of equals.
            if ("1".equals(examResults.get(position).getHalf())) {
                holder.tvOrange.setText("上学期");
            } else {
                holder.tvOrange.setText("下学期");
            }
            holder.tvIdCard.setText(MessageFormat.format("身份证号:{0}",examResults.get(position).getStudents().getStIdCard()));
            holder.tv.setText("多\n病\n共\n防");
        }
        return convertView;
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {

        @BindView(R.id.tv_orange)
        TextView tvOrange;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_id_card)
        TextView tvIdCard;
        @BindView(R.id.tv)
        TextView tv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
