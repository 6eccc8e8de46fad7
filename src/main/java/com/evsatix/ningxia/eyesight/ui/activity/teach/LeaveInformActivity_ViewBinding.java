/*
 * Fills LeaveInformActivity's three @BindView fields when ButterKnife.bind(this) constructs it
 * with the activity and its content view, and unbind clears them again.
 */
package com.evsatix.ningxia.eyesight.ui.activity.teach;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;

public class LeaveInformActivity_ViewBinding implements Unbinder {
    private LeaveInformActivity activity;

    public LeaveInformActivity_ViewBinding(LeaveInformActivity activity, View view) {
        this.activity = activity;
        // Throws IllegalStateException, quoting this field description, if the id is missing from
        // the layout or the view has a different type.
        activity.etSearch = Utils.findRequiredViewAsType(view, R.id.et_search, "field 'etSearch'", EditText.class);
        activity.lv = Utils.findRequiredViewAsType(view, R.id.lv, "field 'lv'", ListView.class);
        activity.emptyText = Utils.findRequiredViewAsType(view, R.id.emptyText, "field 'emptyText'", TextView.class);
    }

    @Override
    public void unbind() {
        LeaveInformActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling the reference first makes a second unbind call fail with the exception
            // above.
            this.activity = null;
            activity.etSearch = null;
            activity.lv = null;
            activity.emptyText = null;
        }
    }
}
