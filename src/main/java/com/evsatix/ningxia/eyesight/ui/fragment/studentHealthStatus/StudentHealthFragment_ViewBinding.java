/*
 * Binds seven views of the StudentHealthFragment layout to its fields and sends clicks on seven
 * views to its onViewClicked method, which branches on the view id. The constructor finds each
 * view in source, assigns it to the target and keeps every clickable view in a private field.
 * unbind() nulls the target's fields, removes those listeners and clears this object. It may run
 * once after the constructor, and a second call throws IllegalStateException.
 */
package com.evsatix.ningxia.eyesight.ui.fragment.studentHealthStatus;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;

public class StudentHealthFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind(), which treats a null here as bindings already cleared.
     */
    private StudentHealthFragment target;

    /**
     * Kept only so unbind() can detach the listeners the constructor attached.
     */
    private View chooseCityView;
    private View chooseAreaView;
    private View chooseCountyView;
    private View chooseTestPointView;
    private View chooseStudentView;
    private View backView;
    private View submitView;

    public StudentHealthFragment_ViewBinding(final StudentHealthFragment target, View source) {
        this.target = target;

        // Province and school name are plain fields with no listener; findRequiredViewAsType
        // throws if either id is missing or has the wrong class.
        target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);

        // Clickable fields are found once and cast separately, so the same view object becomes
        // both the field and the listener's source.
        View viewtvChooseCity = Utils.findRequiredView(source, R.id.tv_choose_city, "field 'tvChooseCity' and method 'onViewClicked'");
        target.tvChooseCity = Utils.castView(viewtvChooseCity,R.id.tv_choose_city,"field 'tvChooseCity'",TextView.class);
        this.chooseCityView = viewtvChooseCity;
        // The debouncing listener ignores a click that arrives while an earlier bound click is
        // still pending, then forwards the view to onViewClicked.
        viewtvChooseCity.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View viewtvChooseArea = Utils.findRequiredView(source, R.id.tv_choose_area, "field 'tvChooseArea' and method 'onViewClicked'");
        target.tvChooseArea = Utils.castView(viewtvChooseArea, R.id.tv_choose_area, "field 'tvChooseArea'",TextView.class);
        this.chooseAreaView = viewtvChooseArea;
        viewtvChooseArea.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View viewtvChooseCounty = Utils.findRequiredView(source, R.id.tv_choose_county, "field 'tvChooseCounty' and method 'onViewClicked'");
        target.tvChooseCounty = Utils.castView(viewtvChooseCounty,R.id.tv_choose_county,"field 'tvChooseCounty'",TextView.class);
        this.chooseCountyView = viewtvChooseCounty;
        viewtvChooseCounty.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View viewtvChooseTestPoint = Utils.findRequiredView(source, R.id.tv_choose_testPoint, "field 'tvChooseTestPoint' and method 'onViewClicked'");
        target.tvChooseTestPoint = Utils.castView(viewtvChooseTestPoint,R.id.tv_choose_testPoint,"field 'tvChooseTestPoint'",TextView.class);
        this.chooseTestPointView = viewtvChooseTestPoint;
        viewtvChooseTestPoint.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.etSchoolName = Utils.findRequiredViewAsType(source, R.id.et_school_name, "field 'etSchoolName'", TextView.class);

        View viewtvChooseStudent = Utils.findRequiredView(source, R.id.tv_choose_student, "field 'tvChooseStudent' and method 'onViewClicked'");
        target.tvChooseStudent = Utils.castView(viewtvChooseStudent,R.id.tv_choose_student,"field 'tvChooseStudent'",TextView.class);
        this.chooseStudentView = viewtvChooseStudent;
        viewtvChooseStudent.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // The back and submit ids get only a listener and no target field, so these private fields
        // are their only references here.
        View viewBack = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        this.backView = viewBack;
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View viewSubmit = Utils.findRequiredView(source, R.id.sbumit, "method 'onViewClicked'");
        this.submitView = viewSubmit;
        viewSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local first so its fields can still be cleared after
        // this.target is nulled.
        StudentHealthFragment target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvProvince = null;
            target.tvChooseCity = null;
            target.tvChooseArea = null;
            target.tvChooseCounty = null;
            target.tvChooseTestPoint = null;
            target.etSchoolName = null;
            target.tvChooseStudent = null;

            // The anonymous listeners hold the target, so removing them lets the fragment be
            // released even if the views live on.
            this.chooseCityView.setOnClickListener(null);
            this.chooseCityView = null;
            this.chooseAreaView.setOnClickListener(null);
            this.chooseAreaView = null;
            this.chooseCountyView.setOnClickListener(null);
            this.chooseCountyView = null;
            this.chooseTestPointView.setOnClickListener(null);
            this.chooseTestPointView = null;
            this.chooseStudentView.setOnClickListener(null);
            this.chooseStudentView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.submitView.setOnClickListener(null);
            this.submitView = null;
        }
    }
}
