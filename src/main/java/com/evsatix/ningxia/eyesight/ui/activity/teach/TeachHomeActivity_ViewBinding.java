/*
 * Binds TeachHomeActivity's five view fields and gives each of view_vacate, view_student and
 * iv_more_vacate a debouncing click listener that passes the clicked view to activity.onClick. It
 * also keeps the three clickable views in its own fields, so unbind can detach their listeners
 * after the activity's fields are cleared. ButterKnife.bind builds it, and unbind may succeed
 * once.
 */
package com.evsatix.ningxia.eyesight.ui.activity.teach;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;

public class TeachHomeActivity_ViewBinding implements Unbinder {

    private TeachHomeActivity activity;
    /**
     * Kept only so unbind can remove the listener after the activity's matching field is nulled.
     */
    private View vacateView;
    private View studentView;
    private View moreVacateView;

    public TeachHomeActivity_ViewBinding(TeachHomeActivity activity, View view) {
        this.activity = activity;
        View tempVacateView = Utils.findRequiredView(view, R.id.view_vacate, "field 'viewVacate' and method 'onClick'");
        activity.viewVacate = tempVacateView;
        vacateView = tempVacateView;
        // DebouncingOnClickListener drops clicks until a main-thread post re-enables them, so a
        // quick double tap starts one activity, not two.
        tempVacateView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                // Uses the captured constructor parameter, not the field, so it keeps working
                // until the listener is removed.
                activity.onClick(view);
            }
        });
        View tempStudentView = Utils.findRequiredView(view, R.id.view_student, "field 'viewStudent' and method 'onClick'");
        activity.viewStudent = tempStudentView;
        studentView = tempStudentView;
        tempStudentView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
        View tempMoreVacateView = Utils.findRequiredView(view, R.id.iv_more_vacate, "field 'ivMoreVacate' and method 'onClick'");
        // findRequiredView returns a plain View for the listener. castView then checks that it is
        // an ImageView and throws IllegalStateException otherwise.
        activity.ivMoreVacate = Utils.castView(tempMoreVacateView, R.id.iv_more_vacate, "field 'ivMoreVacate'", ImageView.class);
        moreVacateView = tempMoreVacateView;
        tempMoreVacateView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
        activity.lvVacate = Utils.findRequiredViewAsType(view, R.id.lv_vacate, "field 'lvVacate'", ListView.class);
        activity.emptyText = Utils.findRequiredViewAsType(view, R.id.emptyText, "field 'emptyText'", TextView.class);
    }

    @Override
    public void unbind() {
        TeachHomeActivity activity = this.activity;
        if (activity == null) {
            // Reached on a second call, because the first one nulled this.activity below.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.viewVacate = null;
            activity.viewStudent = null;
            activity.ivMoreVacate = null;
            activity.lvVacate = null;
            activity.emptyText = null;

            // Each listener still holds the activity through its captured parameter, so it must be
            // removed here to drop that reference.
            vacateView.setOnClickListener(null);
            vacateView = null;

            studentView.setOnClickListener(null);
            studentView = null;

            moreVacateView.setOnClickListener(null);
            moreVacateView = null;
        }
    }
}
