/*
 * Shows a centered, untitled dialog from fragment_dialog_info whose one button closes it;
 * onCreateView builds and wires the view and onStart sizes the window.
 */
package com.evsatix.ningxia.eyesight.ui.fragment.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.evsatix.ningxia.eyesight.R;

/**
 * Single-button dialog with no callback. The button only calls dismiss().
 */
public class InfoDialog extends DialogFragment {

    private View rootView;
    private TextView closeView;

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Same sizing as ConfirmDialog: 75% of the display width, truncated, with the height
            // following the content.
            dialog.getWindow().setLayout((int) (0.75 * metrics.widthPixels), WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // As in the other dialogs, the window feature and background are set before the view is
        // returned, while the dialog has no content yet.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rootView = inflater.inflate(R.layout.fragment_dialog_info, container, false);
        // The close button uses the id btn_confirm in this layout; with no listener, callers learn
        // nothing of how or when the dialog closed.
        closeView = rootView.findViewById(R.id.btn_confirm);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return rootView;
    }
}
