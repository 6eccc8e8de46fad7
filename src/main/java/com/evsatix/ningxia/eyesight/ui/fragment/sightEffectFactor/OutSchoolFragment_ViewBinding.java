/*
 * Connects OutSchoolFragment to its inflated layout. The constructor finds each view by id, stores
 * it in the fragment's fields, and sends clicks on the yes, no, previous and next views to the
 * fragment's onClick through DebouncingOnClickListener, which ignores a rapid repeat of a click.
 * Each lookup throws at bind time if the id is missing or of the wrong type, and the message names
 * the field. The four clickable views are kept so unbind can detach their listeners; unbind nulls
 * the fragment's fields and works only once.
 */
package com.evsatix.ningxia.eyesight.ui.fragment.sightEffectFactor;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.view.NoScrollGridView;

public class OutSchoolFragment_ViewBinding implements Unbinder {
    private OutSchoolFragment target;

    /**
     * Kept only so unbind can remove the click listeners; previous and next have no matching field
     * in the fragment.
     */
    private View yesView;
    private View noView;
    private View previousView;
    private View nextView;

    public OutSchoolFragment_ViewBinding(final OutSchoolFragment target, View source) {
        this.target = target;

        View view;
        target.gvTask = Utils.findRequiredViewAsType(source, R.id.gv_task, "field 'gvTask'", NoScrollGridView.class);
        target.gvTutoring = Utils.findRequiredViewAsType(source, R.id.gv_tutoring, "field 'gvTutoring'", NoScrollGridView.class);
        target.gvLearn = Utils.findRequiredViewAsType(source, R.id.gv_learn, "field 'gvLearn'", NoScrollGridView.class);
        target.tvLearnAgoTitle = Utils.findRequiredViewAsType(source, R.id.tv_learn_ago_title, "field 'tvLearnAgoTitle'", TextView.class);
        target.gvLearnAgo = Utils.findRequiredViewAsType(source, R.id.gv_learn_ago, "field 'gvLearnAgo'", NoScrollGridView.class);
        target.gvActivityTime = Utils.findRequiredViewAsType(source, R.id.gv_activity_time, "field 'gvActivityTime'", NoScrollGridView.class);
        // The single local view is reused for each clickable lookup, so each listener must be set
        // before the next assignment.
        view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onClick'");
        target.tvYes = Utils.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
        yesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etInputTime = Utils.findRequiredViewAsType(source, R.id.et_inputTime, "field 'etInputTime'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onClick'");
        target.tvNo = Utils.castView(view, R.id.tv_no, "field 'tvNo'", TextView.class);
        noView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This view is looked up only to attach the click handler and is never stored in the
        // fragment.
        view = Utils.findRequiredView(source, R.id.tv_previous, "method 'onClick'");
        previousView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        OutSchoolFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gvTask = null;
        target.gvTutoring = null;
        target.gvLearn = null;
        target.tvLearnAgoTitle = null;
        target.gvLearnAgo = null;
        target.gvActivityTime = null;
        target.tvYes = null;
        target.etInputTime = null;
        target.tvNo = null;

        // Detaching the listeners drops their references to the fragment, which has already been
        // cleared from this binding.
        yesView.setOnClickListener(null);
        yesView = null;
        noView.setOnClickListener(null);
        noView = null;
        previousView.setOnClickListener(null);
        previousView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
