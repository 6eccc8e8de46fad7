/*
 * Shows one student's name, sex, grade with class and code in a centered dialog and reports the OK
 * tap to a listener. The student and listener are plain fields, so they exist only on the instance
 * they were set on; onCreateView finds the views, fills them once from the student and wires the
 * button.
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
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.entity.Students;

import java.text.MessageFormat;

/**
 * Shows one student's details. setStudent and setListener should be called before the view is created.
 */
public class StudentInfoDialog extends DialogFragment {

    TextView nameView;
    TextView sexView;
    TextView gradeClassView;
    TextView codeView;
    Button confirmButton;
    private View rootView;
    private StudentInfoListener listener;
    private Students student;

    /**
     * The views must already be found, since this writes to them directly; with no student it
     * returns and the layout's own texts stay.
     */
    private void fillStudentInfo() {
        if (this.student == null) {
            return;
        }
        nameView.setText(student.getStudentName());
        // Only the exact string "1" picks the first text; any other value, including an empty one,
        // picks the second, and a null sex throws NullPointerException.
        if (this.student.getStudentSex().equals("1")) {
            sexView.setText("\u7537");
        } else {
            sexView.setText("\u5973");
        }
        // Grade and class are joined with no separator; for text values "3" and "2" the result is
        // "32".
        this.gradeClassView.setText(MessageFormat.format("{0}{1}", this.student.getStudentGrade(), this.student.getStudentClass()));
        this.codeView.setText(this.student.getStudentCode());
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            dialog.getWindow().setLayout((int) (0.8 * metrics.widthPixels), WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
        }
    }

    /**
     * Only stored; calling it after the view exists does not update the shown texts.
     */
    public void setStudent(Students student) {
        this.student = student;
    }

    public void setListener(StudentInfoListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rootView = inflater.inflate(R.layout.fragment_dialog_student_info, container, false);
        nameView = rootView.findViewById(R.id.tv_name);
        sexView = rootView.findViewById(R.id.tv_sex);
        gradeClassView = rootView.findViewById(R.id.tv_class);
        codeView = rootView.findViewById(R.id.tv_student_code);
        confirmButton = rootView.findViewById(R.id.btn_ok);
        // Called after the findViewById lookups so that the view fields it writes to are set.
        fillStudentInfo();
        // A listener must be set before the tap, as it is called without a null check.
        confirmButton.setOnClickListener(v -> {
            // The listener runs before dismiss() here, the reverse of TipDialog and ConfirmDialog.
            listener.onConfirm();
            dismiss();
        });
        return rootView;
    }

    public interface StudentInfoListener {
        void onConfirm();
    }
}
