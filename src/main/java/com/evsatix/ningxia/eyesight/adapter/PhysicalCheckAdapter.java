/*
 * Lists check departments and, for each unfolded one, its result rows built on the fly. The unfold
 * flag lives on the PhysicalCheckInfo item itself, so it survives scrolling and rebinding; a
 * header tap flips it and redraws the whole list. Inside an unfolded row, addItem inflates one
 * key-value line per result and colours the value by its sign.
 */
package com.evsatix.ningxia.eyesight.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.entity.PhysicalCheckInfo;

import java.util.List;

/**
 * One row per check department: icon, name and count of items needing attention. Tapping the
 * header unfolds or folds the department's items; a sign other than "1" marks an item red.
 */
public class PhysicalCheckAdapter extends BaseAdapter {
    private final Context context;
    private final List<PhysicalCheckInfo> checkItems;

    public PhysicalCheckAdapter(Context context, List<PhysicalCheckInfo> checkItems) {
        this.context = context;
        this.checkItems = checkItems;
    }

    @Override
    public int getCount() {
        return checkItems.size();
    }

    @Override
    public Object getItem(int position) {
        return checkItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_physical_check, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PhysicalCheckInfo check = checkItems.get(position);
        holder.ivIcon.setImageResource(check.getDrawIds());
        holder.tvName.setText(check.getName());
        int focusNum = check.getFocusNum();
        // A count of zero or less clears the text, so a recycled row shows no stale count; a count
        // of 3 shows "3项需关注".
        holder.tvFocusNum.setText(focusNum > 0 ? focusNum + "项需关注" : "");
        holder.ivArrow.setImageResource(check.isUnfold() ? R.mipmap.point_up : R.mipmap.point_down);
        // The handler is replaced on every bind so that it always flips this row's item, not the
        // one bound to this view earlier.
        holder.layoutHeader.setOnClickListener(v -> {
            check.setUnfold(!check.isUnfold());
            notifyDataSetChanged();
        });
        // Result lines are rebuilt from scratch on each bind, since a recycled row may still hold
        // another department's lines; folded rows end up empty and hidden.
        holder.layoutItems.removeAllViews();
        holder.layoutItems.setVisibility(check.isUnfold() ? View.VISIBLE : View.GONE);
        if (check.isUnfold() && check.getData() != null) {
            for (PhysicalCheckInfo.CheckItemInfo info : check.getData()) {
                // Type 1 entries keep a fixed set of body measures in their own fields and are
                // shown as nine lines, of which only BMI and the blood pressure result carry a
                // sign, from getSign and getSign2. Any other type becomes a single line from its
                // key and value.
                if (info.getType() == 1) {
                    addItem(holder.layoutItems, "身高", info.getTiHeight(), null);
                    addItem(holder.layoutItems, "体重", info.getTiWeight(), null);
                    addItem(holder.layoutItems, "BMI", info.getTiBmi(), info.getSign());
                    addItem(holder.layoutItems, "收缩压", info.getTiSbp(), null);
                    addItem(holder.layoutItems, "舒张压", info.getTiDbp(), null);
                    addItem(holder.layoutItems, "血压结果", info.getTiBpResult(), info.getSign2());
                    addItem(holder.layoutItems, "腰围", info.getTiWaistline(), null);
                    addItem(holder.layoutItems, "臀围", info.getTiHipline(), null);
                    addItem(holder.layoutItems, "肺活量", info.getTiPulmonary(), null);
                } else {
                    addItem(holder.layoutItems, info.getKey(), info.getValue(), info.getSign());
                }
            }
        }
        return convertView;
    }

    /**
     * Inflates against parent without attaching, then adds the row itself, so the lines appear in
     * the order of the calls.
     */
    private void addItem(LinearLayout parent, String key, String value, String sign) {
        View row = LayoutInflater.from(context).inflate(R.layout.item_physical_check_value, parent, false);
        TextView tvKey = row.findViewById(R.id.tv_key);
        TextView tvValue = row.findViewById(R.id.tv_value);
        tvKey.setText(key);
        tvValue.setText(value);
        // A null sign or "1" keeps the value black; any other text, such as "2" or an empty
        // string, turns it red.
        tvValue.setTextColor(sign != null && !sign.equals("1") ? Color.RED : Color.BLACK);
        parent.addView(row);
    }

    static class ViewHolder {
        LinearLayout layoutHeader;
        ImageView ivIcon;
        TextView tvName;
        TextView tvFocusNum;
        ImageView ivArrow;
        LinearLayout layoutItems;

        ViewHolder(View view) {
            layoutHeader = view.findViewById(R.id.layout_header);
            ivIcon = view.findViewById(R.id.iv_icon);
            tvName = view.findViewById(R.id.tv_name);
            tvFocusNum = view.findViewById(R.id.tv_focus_num);
            ivArrow = view.findViewById(R.id.iv_arrow);
            layoutItems = view.findViewById(R.id.layout_items);
        }
    }
}
