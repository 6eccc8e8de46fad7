// Stand-in for Android-PickerView's OptionsPickerView, written for this project.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

/** Shows the items (by toString) in an AlertDialog list; 确定 calls back with the checked index. */
public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private final Integer submitColor;
    private final Integer cancelColor;
    private final int textSize;
    private int selected;
    private List<T> items = new ArrayList<>();
    private AlertDialog dialog;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title,
                             Integer submitColor, Integer cancelColor, int selected, int textSize) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.submitColor = submitColor;
        this.cancelColor = cancelColor;
        this.selected = selected;
        this.textSize = textSize;
    }

    public void setPicker(List<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
    }

    public void show() {
        List<String> labels = new ArrayList<>();
        for (T item : items) {
            labels.add(String.valueOf(item));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
                android.R.layout.select_dialog_singlechoice, labels) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                if (textSize > 0 && view instanceof TextView) {
                    ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                }
                return view;
            }
        };
        // A library wheel always has a current item, so its submit always calls back. Here, when
        // the start index is outside the list and nothing is tapped, 确定 closes the dialog without
        // calling the listener.
        final int[] checked = {selected >= 0 && selected < labels.size() ? selected : -1};
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(adapter, checked[0], (d, which) -> checked[0] = which)
                .setPositiveButton("确定", (d, which) -> {
                    if (checked[0] >= 0) {
                        selected = checked[0];
                        listener.onOptionsSelect(checked[0], 0, 0, null);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
        if (submitColor != null) dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(submitColor);
        if (cancelColor != null) dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelColor);
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
