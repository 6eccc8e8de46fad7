/*
 * Shows a centered, untitled dialog with cancel and confirm buttons; onCreateView builds the view
 * and wires the buttons, and onStart sizes the window.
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
 * Two-button dialog. Cancel only calls dismiss(). Confirm calls dismiss() and then the listener.
 */
public class ConfirmDialog extends DialogFragment {

    private View rootView;
    private TextView confirmView, cancelView;
    /**
     * Must be set through setListener before confirm is tapped, since the confirm handler calls it
     * without a null check.
     */
    private ConfirmListener listener;

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Width is three quarters of the screen width, truncated to int: 1081 pixels gives
            // 810.75 and so 810.
            dialog.getWindow().setLayout((int) (0.75 * metrics.widthPixels), WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
        }
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature is requested here because it must precede the dialog's content, which
        // DialogFragment adds only after onCreateView returns; the transparent background lets the
        // layout's own edges show instead of the default frame.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rootView = inflater.inflate(R.layout.fragment_dialog_confirm_cancel, container, false);
        cancelView = rootView.findViewById(R.id.btn_cancel);
        confirmView = rootView.findViewById(R.id.btn_confirm);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onConfirm();
            }
        });
        return rootView;
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
