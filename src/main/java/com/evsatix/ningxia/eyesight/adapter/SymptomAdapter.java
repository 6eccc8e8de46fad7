/*
 * Lists symptoms with a tick icon each. Tapping the icon flips the symptom's chosen flag, redraws
 * the list and reports the number of chosen symptoms to a SelectedCountListener. The row named 其他
 * also shows an EditText, enabled only while that symptom is chosen, and its text is stored back
 * into the symptom. State lives in the Symptom objects themselves, so the caller's list reflects
 * every toggle and typed entry.
 */
package com.evsatix.ningxia.eyesight.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.entity.Symptom;

import java.util.List;

public class SymptomAdapter extends BaseAdapter {
    private List<Symptom> symptoms;
    private Context context;
    private SelectedCountListener listener;

    public SymptomAdapter(Context context, List<Symptom> symptoms, SelectedCountListener listener) {
        this.context = context;
        this.symptoms = symptoms;
        this.listener = listener;
    }

    /**
     * notifyDataSetChanged makes getView run again, so the icon and the 其他 field's enabled state
     * follow the new flag. The count is taken after the flip, so it includes this toggle.
     */
    private void toggleSymptom(Symptom symptom, View view) {
        symptom.setChoose(!symptom.isChoose());
        notifyDataSetChanged();
        if (listener != null) {
            listener.onCountChanged(countChosen());
        }
    }

    /**
     * Example: three symptoms with the first and third chosen return 2, and an empty list returns
     * 0 at once.
     */
    public int countChosen() {
        if (getCount() == 0) {
            return 0;
        }
        int count = 0;
        for (Symptom item : symptoms) {
            if (item.isChoose()) {
                ++count;
            }
        }
        return count;
    }

    /**
     * Replaces the list reference and redraws but does not call the listener, so a caller needing
     * the new count must call countChosen.
     */
    public void setSymptoms(List<Symptom> symptoms) {
        this.symptoms = symptoms;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return symptoms.size();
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
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_symptom, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Symptom symptom = symptoms.get(position);
        holder.tvContent.setText(symptom.getName());
        holder.iv.setImageResource(symptom.isChoose() ? R.mipmap.choose : R.mipmap.unchoose);
        // A new listener is set on every bind, so a recycled row toggles the symptom now at its
        // position, not the one it showed before.
        holder.iv.setOnClickListener(view -> toggleSymptom(symptom, view));
        if (symptom.getName().equals("其他")) {
            holder.et.setVisibility(View.VISIBLE);
            holder.et.setEnabled(symptom.isChoose());
            // Typed text is written back to the symptom, so getOther holds the current input. The
            // watcher of the row's earlier bind is removed first, so only this symptom is written.
            holder.et.removeTextChangedListener(holder.watcher);
            // setText runs before the new watcher is attached, so restoring the stored text does
            // not call setOther.
            holder.et.setText(symptom.getOther());
            holder.et.addTextChangedListener(holder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    symptom.setOther(editable.toString());
                }
            });
        } else {
            holder.et.setVisibility(View.GONE);
        }
        return convertView;
    }

    public interface SelectedCountListener {
        void onCountChanged(int count);
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.et)
        EditText et;
        /**
         * Holds the watcher last attached to et, so the next bind can remove it. It is null until
         * a 其他 row is first bound.
         */
        TextWatcher watcher;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
