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
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.evsatix.ningxia.eyesight.R;

/**
 * Tip dialog whose message comes from messageType. The button calls dismiss() and then the listener.
 */
public class TipDialog extends DialogFragment {

    private View rootView;
    private Button confirmButton;
    private TextView messageView;
    private TipListener listener;
    private int messageType;

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Width is 80% of the screen, truncated. For example, 1080 px gives 864 px.
            dialog.getWindow().setLayout((int) (0.8 * metrics.widthPixels), WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
        }
    }

    /**
     * Must be called before the view is created, because messageType is read only in onCreateView.
     * The type is kept in the arguments, so a dialog recreated after a rotation shows the same
     * message.
     */
    public void configure(int messageType, TipListener listener) {
        this.listener = listener;
        this.messageType = messageType;
        Bundle arguments = new Bundle();
        arguments.putInt("messageType", messageType);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rootView = inflater.inflate(R.layout.fragment_dialog_tip, container, false);
        // A dialog recreated after a rotation has lost both fields: the type comes back from the
        // arguments and the listener is the host screen, as configure was given it.
        if (getArguments() != null) {
            messageType = getArguments().getInt("messageType");
        }
        if (listener == null && getActivity() instanceof TipListener) {
            listener = (TipListener) getActivity();
        }
        confirmButton = rootView.findViewById(R.id.btn_know);
        messageView = rootView.findViewById(R.id.tv_message);
        // Only 1 and 2 select a message. Any other value, including the default 0, leaves the
        // layout's own text.
        if (messageType == 1) {
            messageView.setText(R.string.tip_eyesight_complete);
        } else if (messageType == 2) {
            messageView.setText(R.string.tip_eyesight_over5min);
        }
        confirmButton.setOnClickListener(v -> {
            dismiss();
            // Called after dismiss().
            listener.onFinish();
        });
        return rootView;
    }

    public interface TipListener {
        void onFinish();
    }
}
