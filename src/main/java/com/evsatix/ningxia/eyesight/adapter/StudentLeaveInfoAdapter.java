/*
 * Shows one row per HolidayInfo leave record: a coloured leave-type badge, the student name, a
 * date range and a status line. getView picks the badge from the absence reason type. The end date
 * comes from auditExtend when holidayType is "1", otherwise from absenceEnd, and both dates pass
 * through DateUtils.dateOnly. The status comes from holidayType, auditState and backState, tested
 * in a fixed order.
 */
package com.evsatix.ningxia.eyesight.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.util.DateUtils;
import com.evsatix.ningxia.eyesight.entity.HolidayInfo;

import java.text.MessageFormat;
import java.util.List;

public class StudentLeaveInfoAdapter extends BaseAdapter {
    private Context context;
    private List<HolidayInfo> leaveInfos;

    public StudentLeaveInfoAdapter(Context context, List<HolidayInfo> leaveInfos) {
        this.context = context;
        this.leaveInfos = leaveInfos;
    }

    @Override
    public int getCount() {
        return leaveInfos.size();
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_student_leave_info, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every branch below sets the badge and tvState in full, so a recycled row keeps nothing
        // from its earlier record. getAbsenceReasonType must be non-null, and any value other than
        // "2" gets the sick-leave style.
        HolidayInfo info = leaveInfos.get(position);

        //设置事假，病假
        if (info.getAbsenceReasonType().equals("2")) {//事假
            holder.tvReason.setBackgroundResource(R.drawable.shape_leave_personal_bg);
            holder.tvReason.setTextColor(Color.rgb(66, 128, 255));
            holder.tvReason.setText("事假");
        } else {//病假
            holder.tvReason.setBackgroundResource(R.drawable.shape_leave_sick_bg);
            holder.tvReason.setTextColor(Color.rgb(255, 159, 24));
            holder.tvReason.setText("病假");
        }


        //设置名字
        holder.tvName.setText(info.getStname());

        //设置请假时间
        holder.tvDate.setText(MessageFormat.format("{0}起  {1}止", DateUtils.dateOnly(info.getAbsenceStart()), ("1".equals(info.getHolidayType())) ? DateUtils.dateOnly(info.getAuditExtend()) : DateUtils.dateOnly(info.getAbsenceEnd())));

        // holidayType "0" is tested first and overrides everything else. Next, holidayType "1" or
        // "2" or auditState "1" lead to the backState switch, then auditState "2" is tested, and
        // anything else is pending. Example: a null holidayType with auditState "2" fails the
        // first two tests and shows 请假申请未通过.
        if ("0".equals(info.getHolidayType())) {//如果是未续假就只能是待审核
            holder.tvState.setText("续假申请待审核");
        } else if ("1".equals(info.getHolidayType()) || "2".equals(info.getHolidayType()) || "1".equals(info.getAuditState())) {

            // backState must be non-null, since switching on a null String throws
            // NullPointerException. Any value other than "2", "3" or "4" falls to default.
            switch (info.getBackState()) {
                // Example: auditState "1" with a null holidayType reaches this case with backState
                // "2" and shows the plain 请假申请已通过 text.
                case "2":
                    if ("1".equals(info.getHolidayType())) {//如果是续假就是续假通过
                        holder.tvState.setText("续假申请已通过，暂未复课");
                    } else if ("2".equals(info.getHolidayType())) {//如果是续假就是续假不通过
                        holder.tvState.setText("续假申请未通过，暂未复课");
                    } else {//普通请假
                        holder.tvState.setText("请假申请已通过，暂未复课");
                    }
                    break;
                case "3":

                    holder.tvState.setText("复课待确认");
                    break;
                case  "4":
                    holder.tvState.setText("复课申请未通过");
                    break;
                default:
                    holder.tvState.setText("已复课");
                    break;
            }


        } else if ("2".equals(info.getAuditState())) {
            holder.tvState.setText("请假申请未通过");
        } else {
            holder.tvState.setText("请假申请暂未确认");
        }

        return convertView;
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {
        @BindView(R.id.tv_reason)
        TextView tvReason;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_date)
        TextView tvDate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
