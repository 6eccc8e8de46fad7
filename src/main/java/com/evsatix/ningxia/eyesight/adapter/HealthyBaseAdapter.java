/*
 * Shows option items as text tiles and keeps the selected ones as 1-based numbers in
 * selectedPositions. getView paints each tile highlighted or grey from that list and sends taps to
 * toggleSelection, which edits it under single- or multi-choice rules and refreshes.
 * setSelectedPositions, setSelectedFromString and clearSelection replace the selection from
 * outside, and getSelectedValues turns it into a sorted comma-separated string. When type is "2",
 * taps change nothing.
 */
package com.evsatix.ningxia.eyesight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.entity.ItemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HealthyBaseAdapter extends BaseAdapter {
    private Context context;
    //选项集合
    private List<ItemEntity> items = new ArrayList<>();
    //选中选项的编号集合（位置 + 1）
    private List<Integer> selectedPositions;
    /**
     * Only compared with "2" in toggleSelection, where that value makes tiles ignore taps; it must
     * be non-null because equals is called on it.
     */
    private String type;
    // 为 true 时点击切换选中状态（可多选），否则只保留一个选中项
    private boolean multiChoice;

    /**
     * Copies the items into its own list, so later edits to the caller's list are not shown.
     */
    public HealthyBaseAdapter(Context context, List<ItemEntity> items, boolean multiChoice, String type) {
        this.context = context;
        this.items.clear();
        this.items.addAll(items);
        this.multiChoice = multiChoice;
        this.selectedPositions = new ArrayList<>();
        this.type = type;
    }

    /**
     * Takes 1-based numbers: [1, 3] highlights the first and third tiles.
     */
    public void setSelectedPositions(List<Integer> list) {
        this.selectedPositions.clear();
        this.selectedPositions.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return super.areAllItemsEnabled();
    }

    @Override
    public int getCount() {
        return items.size();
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
    public boolean isEnabled(int position) {
        return super.isEnabled(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_health_item_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        holder.tv.setText(items.get(position).getItem());
        // Positions are 0-based but stored numbers are 1-based, so tile 0 counts as selected when
        // 1 is in the list.
        if (selectedPositions.contains(position + 1)) {
            holder.tv.setBackground(context.getResources().getDrawable(R.drawable.health_normal_bg));
        } else {
            holder.tv.setBackground(context.getResources().getDrawable(R.drawable.health_normal_gray_bg));
        }
        // A new listener is set on every bind, so a recycled tile toggles the position it now
        // shows.
        holder.tv.setOnClickListener(view -> {
            toggleSelection(position);

        });

        return convertView;
    }

    public void clearSelection() {
        selectedPositions.clear();
        notifyDataSetChanged();
    }

    public String getSelectedValues() {
        if (items.size() == 0)
            return "";
        if (selectedPositions.size() == 0)
            return "";
        // 返回选中编号的逗号分隔字符串
        Collections.sort(selectedPositions);
        // The sort above reorders the stored list itself. Each number gets a trailing comma that
        // is cut at the end: [3, 1] gives "1,3," then "1,3".
        StringBuilder builder = new StringBuilder();
        for (int item : selectedPositions) {
            builder.append(item).append(",");
        }
        if (builder.length() > 0)
            return builder.substring(0, builder.length() - 1);
        else
            return "";
    }

    static class ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv;
        @BindView(R.id.lay_item)
        RelativeLayout layItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The list is cleared before parsing, so a non-numeric or null string leaves nothing selected;
     * a parsed number is stored unchanged and the view refreshes either way.
     */
    public void setSelectedFromString(String positionStr) {
        try {
            this.selectedPositions.clear();
            int position = Integer.parseInt(positionStr);
            this.selectedPositions.add(position);
        } catch (Exception e) {
            e.printStackTrace();
        }

        notifyDataSetChanged();
    }

    /**
     * Takes a 0-based position and works on position + 1. In multi-choice, tapping tile 2 adds 3
     * and tapping again removes it; in single choice, an unselected tile becomes the only
     * selection and the selected one stays, so taps never empty it.
     */
    private void toggleSelection(int position) {

        if (type.equals("2"))
            return;
        if (multiChoice) {
            // 切换当前项的选中状态，其他选中项保留
            if (selectedPositions.contains(position + 1)) {
                // Integer.valueOf selects remove(Object), which removes the value rather than the
                // element at that index.
                selectedPositions.remove(Integer.valueOf(position + 1));
            } else {
                this.selectedPositions.add(position + 1);
            }
        } else {
            // 只保留当前项为选中项
            if (!selectedPositions.contains(position + 1)) {
                selectedPositions.clear();
                selectedPositions.add(position + 1);
            }
        }
        notifyDataSetChanged();
    }
}
