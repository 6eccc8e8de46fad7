/*
 * Connects SightCheckFillInActivity to its inflated layout. The constructor looks up each
 * annotated view by id, assigns it to the activity's package-private fields, and sends clicks on
 * six views to onClickView; unbind reverses every step. The saved view fields keep the clicked
 * views so their listeners can be removed later, including the three rows that have no field on
 * the activity.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;

public class SightCheckFillInActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private SightCheckFillInActivity target;

    private View viewTvNext;
    private View viewLayoutSex;
    private View viewLayoutAge;
    private View viewLayoutCheckDate;
    private View viewLayoutStudentSelect;
    private View viewLayoutYear;

    public SightCheckFillInActivity_ViewBinding(final SightCheckFillInActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source. The description string only
        // appears in that error message.
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClickView'");
        // castView throws if the found view is not a TextView.
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        viewTvNext = view;
        // The debouncing listener ignores a click that follows another bound click before the main
        // thread has run again, so a double tap does not open two screens or pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // The activity only reads or writes these views, so they get no listener and no saved
        // reference here.
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvCheckDate = Utils.findRequiredViewAsType(source, R.id.tv_check_date, "field 'tvCheckDate'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_student_select, "field 'layoutStudentSelect' and method 'onClickView'");
        target.layoutStudentSelect = Utils.castView(view, R.id.layout_student_select, "field 'layoutStudentSelect'", RelativeLayout.class);
        viewLayoutStudentSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.tvStudent = Utils.findRequiredViewAsType(source, R.id.tv_student, "field 'tvStudent'", TextView.class);
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_year, "field 'layoutYear' and method 'onClickView'");
        target.layoutYear = Utils.castView(view, R.id.layout_year, "field 'layoutYear'", RelativeLayout.class);
        viewLayoutYear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // The sex, age and check date rows have no field on the activity, so only the listener is
        // attached and the view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.layout_sex, "method 'onClickView'");
        viewLayoutSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_age, "method 'onClickView'");
        viewLayoutAge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_check_date, "method 'onClickView'");
        viewLayoutCheckDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        SightCheckFillInActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the activity drop its view references. The listeners are
        // removed as well, so no later click reaches onClickView while these fields are null.
        target.tvNext = null;
        target.tvSex = null;
        target.tvCheckDate = null;
        target.tvAge = null;
        target.layoutStudentSelect = null;
        target.tvStudent = null;
        target.tvYear = null;
        target.layoutYear = null;

        viewTvNext.setOnClickListener(null);
        viewTvNext = null;
        viewLayoutStudentSelect.setOnClickListener(null);
        viewLayoutStudentSelect = null;
        viewLayoutYear.setOnClickListener(null);
        viewLayoutYear = null;
        viewLayoutSex.setOnClickListener(null);
        viewLayoutSex = null;
        viewLayoutAge.setOnClickListener(null);
        viewLayoutAge = null;
        viewLayoutCheckDate.setOnClickListener(null);
        viewLayoutCheckDate = null;
    }
}
