/*
 * Connects CheckResultFragment's six labels to its layout and sends their taps to onViewClicked.
 * The constructor finds each required view under the given root, assigns it to the fragment's
 * field and installs a debouncing click listener. Each view is also kept here so that unbind can
 * detach it. unbind clears the fragment's fields and all six listeners, and it may run only once,
 * since a second call throws.
 */
package com.evsatix.ningxia.eyesight.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;

public class CheckResultFragment_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind; the null value is how unbind spots a repeated call.
     */
    private CheckResultFragment target;

    /**
     * Kept apart from the fragment's fields because unbind nulls those first and still needs these
     * views to remove the listeners.
     */
    private View chooseStudentView;

    private View studyYearView;

    private View tip1View;

    private View tip2View;

    private View tip3View;

    private View tip4View;

    public CheckResultFragment_ViewBinding(CheckResultFragment target, View source) {
        this.target = target;

        View chooseStudentView;
        // findRequiredView fails when the id is missing from the layout, and castView fails when
        // the view is not a TextView; the description strings name the field and method in those
        // errors.
        target.tvChooseStudent = Utils.castView(chooseStudentView = Utils.findRequiredView(source, R.id.tv_choose_student, "field 'tvChooseStudent' and method 'onViewClicked'"), R.id.tv_choose_student, "field 'tvChooseStudent'", TextView.class);
        this.chooseStudentView = chooseStudentView;
        // The debouncing listener ignores a click that follows another before it resets, so a
        // quick double tap calls onViewClicked once.
        chooseStudentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View studyYearView;
        // Same pattern for the year label; all six listeners call the one onViewClicked, which
        // dispatches on view id.
        target.tvStudyYear = Utils.castView(studyYearView = Utils.findRequiredView(source, R.id.tv_study_year, "field 'tvStudyYear' and method 'onViewClicked'"), R.id.tv_study_year, "field 'tvStudyYear'", TextView.class);
        this.studyYearView = studyYearView;
        studyYearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View tip1View;
        target.tvTip1 = Utils.castView(tip1View = Utils.findRequiredView(source, R.id.tv_tip1, "field 'tvTip1' and method 'onViewClicked'"), R.id.tv_tip1, "field 'tvTip1'", TextView.class);
        this.tip1View = tip1View;
        tip1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View tip2View;
        // tip2 and tip4 are bound and given listeners even though initViews hides them.
        target.tvTip2 = Utils.castView(tip2View = Utils.findRequiredView(source, R.id.tv_tip2, "field 'tvTip2' and method 'onViewClicked'"), R.id.tv_tip2, "field 'tvTip2'", TextView.class);
        this.tip2View = tip2View;
        tip2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View tip3View;
        target.tvTip3 = Utils.castView(tip3View = Utils.findRequiredView(source, R.id.tv_tip3, "field 'tvTip3' and method 'onViewClicked'"), R.id.tv_tip3, "field 'tvTip3'", TextView.class);
        this.tip3View = tip3View;
        tip3View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View tip4View;
        target.tvTip4 = Utils.castView(tip4View = Utils.findRequiredView(source, R.id.tv_tip4, "field 'tvTip4' and method 'onViewClicked'"), R.id.tv_tip4, "field 'tvTip4'", TextView.class);
        this.tip4View = tip4View;
        tip4View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the old target's fields be cleared after this.target is nulled.
        CheckResultFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before anything else, so a second unbind throws instead of touching views already
        // released.
        this.target = null;

        target.tvChooseStudent = null;
        target.tvStudyYear = null;
        target.tvTip1 = null;
        target.tvTip2 = null;
        target.tvTip3 = null;
        target.tvTip4 = null;

        // Removing each listener drops its reference back to the fragment.
        chooseStudentView.setOnClickListener(null);
        chooseStudentView = null;
        studyYearView.setOnClickListener(null);
        studyYearView = null;
        tip1View.setOnClickListener(null);
        tip1View = null;
        tip2View.setOnClickListener(null);
        tip2View = null;
        tip3View.setOnClickListener(null);
        tip3View = null;
        tip4View.setOnClickListener(null);
        tip4View = null;
    }
}
