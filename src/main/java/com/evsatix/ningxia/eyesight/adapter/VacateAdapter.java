/*
 * Draws four fixed leave rows from item_vacate. The rows alternate a personal-leave badge with a
 * blue confirm background and a sick-leave badge with an orange one. The type given at
 * construction decides whether the confirm label or the image is visible, and no other row data is
 * bound.
 */
package com.evsatix.ningxia.eyesight.adapter;

import android.annotation.SuppressLint;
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

//请假
public class VacateAdapter extends BaseAdapter {
    private Context context;

    public VacateAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Field initializers run before the constructor body, so this 1 is always replaced by the
     * constructor's type even though it is declared below it.
     */
    private int type = 1;

    @Override
    public int getCount() {
        return 4;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_vacate, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Example: position 3 gives 3 % 2 = 1, so that row is sick leave with the orange confirm
        // background.
        if (position % 2 == 0) {
            holder.tvReason.setBackgroundResource(R.drawable.shape_leave_personal_bg);
            holder.tvReason.setTextColor(Color.rgb(66, 128, 255));
            holder.tvReason.setText("事假");
            holder.tvConfirm.setBackgroundResource(R.drawable.shape_confirm_blue_bg);
        } else {
            holder.tvReason.setBackgroundResource(R.drawable.shape_leave_sick_bg);
            holder.tvReason.setTextColor(Color.rgb(255, 159, 24));
            holder.tvReason.setText("病假");
            holder.tvConfirm.setBackgroundResource(R.drawable.shape_confirm_orange_bg);
        }
        // INVISIBLE keeps the hidden view's space, so type 1 shows tvConfirm, any other type shows
        // iv, and the layout does not shift.
        holder.tvConfirm.setVisibility(type == 1 ? View.VISIBLE : View.INVISIBLE);
        holder.iv.setVisibility(type == 1 ? View.INVISIBLE : View.VISIBLE);
        return convertView;
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {
        @BindView(R.id.tv_reason)
        TextView tvReason;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_symptom)
        TextView tvSymptom;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_confirm)
        TextView tvConfirm;
        @BindView(R.id.iv)
        ImageView iv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
