/*
 * Routes taps on ReportFragment's four buttons, vision check and three report entries, to
 * onClickView. Each button is found as a required view under the layout root, given a debouncing
 * listener and kept in a field here. ReportFragment has no bound view fields, so none are
 * assigned. unbind removes all four listeners and nulls the fields, and it throws if called a
 * second time.
 */
package com.evsatix.ningxia.eyesight.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;

public class ReportFragment_ViewBinding implements Unbinder {
    private ReportFragment target;

    /**
     * visionCheckView holds bt_item_one, reportOneView bt_item_two (type 1), reportTwoView the
     * inquiry-sheet button (type 2) and reportThreeView the medical-record button (type 3).
     */
    private View visionCheckView;

    private View reportOneView;

    private View reportTwoView;

    private View reportThreeView;

    public ReportFragment_ViewBinding(ReportFragment target, View source) {
        this.target = target;

        View visionCheckView;
        (visionCheckView = Utils.findRequiredView(source, R.id.bt_item_one, "method 'onClickView'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
        this.visionCheckView = visionCheckView;
        View reportOneView;
        (reportOneView = Utils.findRequiredView(source, R.id.bt_item_two, "method 'onClickView'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
        this.reportOneView = reportOneView;
        View reportTwoView;
        (reportTwoView = Utils.findRequiredView(source, R.id.bt_complete_report_inquiry_sheet, "method 'onClickView'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
        this.reportTwoView = reportTwoView;
        View reportThreeView;
        (reportThreeView = Utils.findRequiredView(source, R.id.bt_medical_record, "method 'onClickView'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
        this.reportThreeView = reportThreeView;
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a repeated call throw at the check above.
        target = null;

        // Removing each listener drops its reference to the fragment.
        visionCheckView.setOnClickListener(null);
        visionCheckView = null;
        reportOneView.setOnClickListener(null);
        reportOneView = null;
        reportTwoView.setOnClickListener(null);
        reportTwoView = null;
        reportThreeView.setOnClickListener(null);
        reportThreeView = null;
    }
}
