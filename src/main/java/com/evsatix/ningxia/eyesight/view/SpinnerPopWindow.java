/*
 * Wraps a plain ListView of strings in a PopupWindow. The constructor wires in the adapter and the
 * listener, showPopupWindow sizes and opens the window, and dismissPopupWindow closes it if it is
 * open.
 */
package com.evsatix.ningxia.eyesight.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

/**
 * Drop-down list shown under a row; a tap on an item goes to the given listener, which dismisses
 * the window itself. The title is kept for the callers' signature; they pass an empty one.
 */
public class SpinnerPopWindow extends PopupWindow {

    public SpinnerPopWindow(Context context, String title, List<String> items, AdapterView.OnItemClickListener listener) {
        super(context);
        ListView listView = new ListView(context);
        // Each item uses the platform's single-line text row.
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener(listener);
        setContentView(listView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background, the focus and outside touch together let a tap outside the window or the
        // Back key close it.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /** Opens the list under the anchor, as wide as it. */
    public void showPopupWindow(View anchor) {
        // Before the anchor is laid out its width is 0, so the window falls back to full width.
        setWidth(anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT);
        showAsDropDown(anchor);
    }

    public void dismissPopupWindow() {
        // Checking isShowing lets callers dismiss the window without knowing whether it is open.
        if (isShowing()) {
            dismiss();
        }
    }
}
