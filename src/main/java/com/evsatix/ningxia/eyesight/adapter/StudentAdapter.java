/*
 * Supplies ten student rows, each inflated from item_student and recycled through a tagged
 * ViewHolder. Only the visibility of the right-hand icon is set per row, from a flag fixed at
 * construction.
 */
package com.evsatix.ningxia.eyesight.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsatix.ningxia.eyesight.R;

public class StudentAdapter extends BaseAdapter {
    /**
     * Defaults to true, so the one-argument constructor shows the icon on every row.
     */
    private boolean showRightIcon = true;
    private final Context context;

    public StudentAdapter(Context context) {
        this.context = context;
    }

    public StudentAdapter(Context context, boolean showRightIcon) {
        this.context = context;
        this.showRightIcon = showRightIcon;
    }

    @Override
    public int getCount() {
        return 10;
    }

    @Override
    public Object getItem(int position) {
        // The item and the id are both the position itself, so each of the ten rows has a distinct
        // id.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_student, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // GONE rather than INVISIBLE, so a hidden icon also gives up its layout space.
        holder.ivRight.setVisibility(showRightIcon ? View.VISIBLE : View.GONE);
        return convertView;
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_right)
        ImageView ivRight;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
