/*
 * Shows a non-cancelable, centered dialog with agreement text in which one stretch is red and
 * opens AgreementActivity when tapped. Its two buttons only report the choice to the listener
 * through onAgree or onDisagree; neither closes the dialog itself, so dismissing is up to the
 * listener, and with no listener set both taps do nothing.
 */
package com.evsatix.ningxia.eyesight.ui.fragment.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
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
import com.evsatix.ningxia.eyesight.ui.activity.AgreementActivity;

public class AgreementDialog extends DialogFragment {

    private AgreementListener listener;

    /**
     * The spans use fixed offsets into R.string.agreement: the clickable one covers characters 40
     * to 52, the red ones 40 to 45 and 47 to 52, leaving character 46 clickable but uncolored. A
     * string shorter than 53 characters makes setSpan throw IndexOutOfBoundsException.
     */
    private SpannableString buildAgreementText() {
        String text = getContext().getString(R.string.agreement);
        SpannableString ss = new SpannableString(text);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(getContext(), AgreementActivity.class));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 40, 53, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.RED), 40, 46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.RED), 47, 53, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Width is 80% of the screen, truncated: a 1080-pixel-wide display gives 864.
            dialog.getWindow().setLayout((int) (0.8 * metrics.widthPixels), WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
            // Back presses can no longer close the dialog; only the listener's own handling ends
            // it.
            dialog.setCancelable(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.fragment_dialog_agreement, container, false);
        TextView descriptionView = view.findViewById(R.id.tv_description);
        descriptionView.setText(buildAgreementText());
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            if (listener != null) {
                listener.onDisagree();
            }
        });
        view.findViewById(R.id.btn_agree).setOnClickListener(v -> {
            if (listener != null) {
                listener.onAgree();
            }
        });
        return view;
    }

    public void setListener(AgreementListener listener) {
        this.listener = listener;
    }

    public interface AgreementListener {
        void onAgree();

        void onDisagree();
    }
}
