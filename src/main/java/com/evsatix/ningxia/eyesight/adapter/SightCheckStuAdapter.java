/*
 * Shows answer options as tappable labels, with one optional row, editPosition, drawn as a text
 * field instead. selectedPositions holds 0-based indexes: setSelected fills it from a 1-based
 * comma string, taps in getView change it under single- or multi-choice rules, and
 * getSelectedValues turns it back into a sorted 1-based string after syncing the edit row with its
 * typed text. Mode "2" makes rows read-only, and otherView follows whether the tapped option is
 * 其他.
 */
package com.evsatix.ningxia.eyesight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsatix.ningxia.eyesight.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SightCheckStuAdapter extends BaseAdapter {

    private Context context;
    private List<String> options;
    private OnItemClickListener itemClickListener;
    /**
     * 0-based index of the row drawn as an EditText; -1 means no such row.
     */
    private int editPosition = -1;
    //是否单选
    private boolean singleChoice = true;
    /**
     * 0-based option indexes, unlike the 1-based numbers setSelected takes and getSelectedValues
     * returns.
     */
    private List<Integer> selectedPositions = new ArrayList<>();
    /**
     * The edit field from the latest bind at editPosition; null until that row has been drawn.
     */
    private EditText editText;
    private View otherView;
    /**
     * Written into the edit field on each bind when non-null; reset to "" when 都没有 or 没看过医生 is
     * tapped.
     */
    private String inputText;
    private String mode = "1";

    public SightCheckStuAdapter(Context context, List<String> options) {
        this.context = context;
        this.options = options;
    }

    /**
     * Turns 1-based numbers into indexes, e.g. "2,4" gives [1, 3]; zero, negative and non-numeric
     * parts are skipped. Null or empty input returns before mode is stored. A single entry
     * replaces the selection only if it parses positive; several entries always clear it first.
     * Refreshes only when something is selected.
     */
    public void setSelected(String selections, String mode) {
        if (selections == null || selections.length() == 0)
            return;
        String[] selects = selections.split(",");
        this.mode = mode;
        if (selects.length == 1) {
            try {
                int position = Integer.parseInt(selections);
                if (position > 0) {
                    selectedPositions.clear();
                    selectedPositions.add(position - 1);
                }

            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
        } else {
            selectedPositions.clear();
            for (String selected : selects) {
                try {
                    int position = Integer.parseInt(selected);

                    if (position > 0) {
                        selectedPositions.add(position - 1);
                    }

                } catch (NumberFormatException ex) {
                    ex.printStackTrace();
                }
            }
        }
        if (selectedPositions.size() > 0)
            notifyDataSetChanged();

    }

    /**
     * In single choice returns the first index plus one, e.g. [2] gives "3", ignoring the edit
     * row. Otherwise the edit row's index is added to or removed from the stored list by whether
     * its trimmed text is empty, then all are sorted and joined 1-based: [4, 1] with editPosition
     * 5 and typed text gives "2,5,6".
     */
    public String getSelectedValues() {
        // 返回选中项编号的逗号分隔字符串
        if (singleChoice) {
            if (selectedPositions.size() == 0)
                return "";
            return String.valueOf(selectedPositions.get(0) + 1);
        }
        if (editPosition != -1 && editText != null) {
            if (editText.getText().toString().trim().length() > 0 && !selectedPositions.contains(editPosition))
                selectedPositions.add(editPosition);
            if (editText.getText().toString().trim().length() <= 0 && selectedPositions.contains(editPosition)) {
                // Searches by value and removes by index; remove called with the int editPosition
                // would treat it as an index.
                for (int i = 0; i < selectedPositions.size(); i++) {
                    if (selectedPositions.get(i) == editPosition) {
                        selectedPositions.remove(i);
                        break;
                    }
                }
            }
        }

        if (selectedPositions.size() == 0)
            return "";

        Collections.sort(selectedPositions);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < selectedPositions.size(); i++) {
            // A blank edit row is left out of the string.
            if (editPosition == selectedPositions.get(i) && editText != null) {
                if (editText.getText().toString().trim().length() == 0)
                    continue;
                sb.append(selectedPositions.get(i) + 1);
                sb.append(",");
            } else {
                sb.append(selectedPositions.get(i) + 1);
                sb.append(",");
            }
        }
        return sb.substring(0, sb.length() - 1);
    }

    /**
     * Works only on the edit field from the latest bind; before that row is drawn it does nothing.
     */
    public void disableEditText() {
        if (editText != null) {
            editText.setEnabled(false);
        }
    }

    @Override
    public int getCount() {
        return options.size();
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
        SightCheckStuAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_sight_stu_item_layout, null);
            holder = new SightCheckStuAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SightCheckStuAdapter.ViewHolder)convertView.getTag();
        }
        // The edit row hides its label, shows the option text as a hint and is remembered in
        // editText for getInputText and getSelectedValues.
        if (editPosition == position) {

            holder.etText.setHint(options.get(position));
            holder.etText.setVisibility(View.VISIBLE);
            holder.tvConcent.setVisibility(View.GONE);
            editText = holder.etText;
            if ("2".equals(this.mode)) {
                editText.setEnabled(false);
            }
            // This runs on every rebind, including those from notifyDataSetChanged after any tap.
            if (inputText != null) {
                holder.etText.setText(inputText);
            }
        } else {
            holder.tvConcent.setText(options.get(position));
            // The normal background is set first so a recycled row never keeps a checked look; the
            // checks below only switch selected rows to checked.
            holder.tvConcent.setBackgroundResource(R.drawable.sight_check_stu_normal_bg);
            holder.tvConcent.setVisibility(View.VISIBLE);
            holder.etText.setVisibility(View.GONE);
            if (selectedPositions.size() > 0) {
                if (singleChoice) {
                    // 设置单选模式下的选中状态

                    if (position == selectedPositions.get(0)) {
                        // 当前项是选中项，设置相应的背景图片
                        holder.tvConcent.setBackgroundResource(R.drawable.sight_check_stu_checked_bg);
                    } else {
                        // 当前项不是选中项，设置默认背景图片
                        holder.tvConcent.setBackgroundResource(R.drawable.sight_check_stu_normal_bg);
                    }
                } else {
                    // 设置多选模式下的选中状态
                    if (selectedPositions.contains(position)) {
                        // 当前项在选中项列表中，设置相应的背景图片
                        holder.tvConcent.setBackgroundResource(R.drawable.sight_check_stu_checked_bg);
                    } else {
                        // 当前项不在选中项列表中，设置默认背景图片
                        holder.tvConcent.setBackgroundResource(R.drawable.sight_check_stu_normal_bg);
                    }
                }
            }
            // In mode "2" the row keeps no click listener, not even one from an earlier bind.
            holder.tvConcent.setOnClickListener(null);
            if (!"2".equals(this.mode))
                holder.tvConcent.setOnClickListener(view -> {
                    // The listener is told before the selection changes, so it sees the state from
                    // before this tap.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                    // Single choice: any tap, even on the selected row, leaves exactly this index
                    // selected.
                    if (singleChoice) {
                        // 单选模式，清空之前的选择，只选中当前项
                        selectedPositions.clear();
                        selectedPositions.add(position);
                    } else {
                        // 多选模式，判断当前项是否已经选中
                        if (selectedPositions.contains(position)) {
                            // 当前项已经选中，从集合中移除
                            for (int i = 0; i < selectedPositions.size(); i++) {
                                if (position == selectedPositions.get(i)) {
                                    selectedPositions.remove(i);
                                    break;
                                }
                            }

                        } else {

                            // Picking 都没有 or 没看过医生 clears all other choices and the typed text.
                            if ("都没有".equals(options.get(position)) || "没看过医生".equals(options.get(position))) {
                                selectedPositions.clear();
                                inputText = "";
                            }
                            // Drops a lone stored index beyond the option list, e.g. from
                            // setSelected with a number above the option count, so the options.get
                            // call below stays in range.
                            if (selectedPositions.size() == 1 && selectedPositions.get(0) >= options.size()) {
                                selectedPositions.clear();
                            }
                            // If the only selection is 都没有 or 没看过医生, choosing another option
                            // replaces it, so these never combine with others by tapping.
                            if (selectedPositions.size() == 1 && ("都没有".equals(options.get(selectedPositions.get(0)) )|| "没看过医生".equals(options.get(selectedPositions.get(0))))) {
                                selectedPositions.clear();
                            }
                            // 当前项未选中，添加到集合中
                            selectedPositions.add(position);

                        }
                    }
                    // Visibility depends on which option was tapped, not on whether the tap
                    // selected or deselected it.
                    if (otherView != null) {
                        if (options.get(position).equals("其他"))
                            otherView.setVisibility(View.VISIBLE);
                        else
                            otherView.setVisibility(View.GONE);
                    }
                    notifyDataSetChanged();
                });
        }

        return convertView;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOtherView(View otherView) {
        this.otherView = otherView;
    }

    /**
     * Default is true; getView, the tap handler and getSelectedValues read it on each call.
     */
    public void setSingleChoice(boolean singleChoice) {
        this.singleChoice = singleChoice;
    }

    public void setEditPosition(int editPosition) {
        this.editPosition = editPosition;
    }

    /**
     * Returns trimmed text from the edit field, or "" before the edit row has been drawn.
     */
    public String getInputText() {
        if (editText != null)
            return editText.getText().toString().trim();

        return "";
    }

    /**
     * Stored for later binds and, when a field is already bound, applied to it at once.
     */
    public void setInputText(String text) {
        inputText = text;
        if (editText != null) {
            editText.setText(text);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    static class ViewHolder {

        @BindView(R.id.tv_conent)
        TextView tvConcent;
        @BindView(R.id.et_text)
        EditText etText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
