// Stand-in for Android-PickerView's TimePickerView, written for this project.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** Shows a DatePickerDialog (then a TimePickerDialog when hours or minutes are picked) and calls back with the date. */
public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private String title;
    private final Integer submitColor;
    private final Integer cancelColor;
    private final Calendar date;
    private final Calendar startDate;
    private final Calendar endDate;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, String title,
                          Integer submitColor, Integer cancelColor, Calendar date,
                          Calendar startDate, Calendar endDate) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.title = title;
        this.submitColor = submitColor;
        this.cancelColor = cancelColor;
        this.date = date;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public void setTitleText(String title) {
        this.title = title;
    }

    public void show() {
        final Calendar initial = Calendar.getInstance();
        if (date != null) {
            initial.setTimeInMillis(date.getTimeInMillis());
        }
        DatePickerDialog dialog = new DatePickerDialog(context, (picker, year, month, day) -> {
            Calendar chosen = Calendar.getInstance();
            chosen.clear();
            chosen.set(year, month, day);
            // Only the hour and minute flags are read. Year, month and day are always picked, and
            // type[5] is never asked, so seconds are always 0. The library's wheels show exactly
            // the flagged fields, seconds included.
            boolean withTime = type != null && type.length > 4 && (type[3] || type[4]);
            if (withTime) {
                showTime(chosen, initial);
            } else {
                listener.onTimeSelect(chosen.getTime(), null);
            }
        }, initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        if (startDate != null) {
            dialog.getDatePicker().setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            dialog.getDatePicker().setMaxDate(endDate.getTimeInMillis());
        }
        if (title != null) {
            dialog.setTitle(title);
        }
        dialog.show();
        colorButtons(dialog);
    }

    private void showTime(final Calendar chosen, Calendar initial) {
        TimePickerDialog dialog = new TimePickerDialog(context, (picker, hour, minute) -> {
            chosen.set(Calendar.HOUR_OF_DAY, type[3] ? hour : 0);
            chosen.set(Calendar.MINUTE, type[4] ? minute : 0);
            listener.onTimeSelect(chosen.getTime(), null);
        }, initial.get(Calendar.HOUR_OF_DAY), initial.get(Calendar.MINUTE), true);
        if (title != null) {
            dialog.setTitle(title);
        }
        dialog.show();
        colorButtons(dialog);
    }

    private void colorButtons(android.app.AlertDialog dialog) {
        if (submitColor != null) dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(submitColor);
        if (cancelColor != null) dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelColor);
    }
}
