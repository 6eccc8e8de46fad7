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
    /**
     * Always four rows with no bound data; the name, symptom and date views are never written.
     */
    private Context context;

    /**
     * type 1 shows tvConfirm and hides iv; any other type does the reverse. INVISIBLE keeps both
     * slots in the layout.
     */
    public VacateAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Field initializers run before the constructor body, so the type passed in replaces this 1.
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
            convertView = LayoutInflater.from(context).inflate(2131427518, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Even positions (0, 2) show personal leave and odd positions (1, 3) show sick leave, each
        // with its own confirm background.
        if (position % 2 == 0) {
            holder.tvReason.setBackgroundResource(2131165464);
            holder.tvReason.setTextColor(Color.rgb(66, 128, 255));
            holder.tvReason.setText("事假");
            holder.tvConfirm.setBackgroundResource(2131165298);
        } else {
            holder.tvReason.setBackgroundResource(2131165461);
            holder.tvReason.setTextColor(Color.rgb(255, 159, 24));
            holder.tvReason.setText("病假");
            holder.tvConfirm.setBackgroundResource(2131165286);
        }
        holder.tvConfirm.setVisibility(type == 1 ? View.VISIBLE : View.INVISIBLE);
        holder.iv.setVisibility(type == 1 ? View.INVISIBLE : View.VISIBLE);
        return convertView;
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {
        @BindView(2131231560)
        TextView tvReason;
        @BindView(2131231543)
        TextView tvName;
        @BindView(2131231575)
        TextView tvSymptom;
        @BindView(2131231508)
        TextView tvDate;
        @BindView(2131231506)
        TextView tvConfirm;
        @BindView(2131231050)
        ImageView iv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
