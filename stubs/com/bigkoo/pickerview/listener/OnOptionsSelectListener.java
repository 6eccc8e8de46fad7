// Stand-in for Android-PickerView's OnOptionsSelectListener, written for this project.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** Called with the chosen index; the stand-in shows one list, so options2 and options3 are 0 and v is null. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
