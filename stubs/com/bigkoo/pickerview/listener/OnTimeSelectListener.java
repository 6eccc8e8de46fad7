// Stand-in for Android-PickerView's OnTimeSelectListener, written for this project.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** Called with the chosen date; v is null in the stand-in. */
    void onTimeSelect(Date date, View v);
}
