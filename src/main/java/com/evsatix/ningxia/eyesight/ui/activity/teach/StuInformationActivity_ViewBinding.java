/*
 * Fills StuInformationActivity's three @BindView fields when ButterKnife.bind(this) constructs it
 * with the activity and its content view, and unbind sets them back to null.
 */
package com.evsatix.ningxia.eyesight.ui.activity.teach;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;

public class StuInformationActivity_ViewBinding implements Unbinder {
    private StuInformationActivity activity;

    public StuInformationActivity_ViewBinding(StuInformationActivity activity, View view) {
        this.activity = activity;
        // Throws IllegalStateException, with this description in the message, if the layout lacks
        // the id or holds a view of another type.
        activity.etSearch = Utils.findRequiredViewAsType(view, R.id.et_search, "field 'etSearch'", EditText.class);
        activity.lv = Utils.findRequiredViewAsType(view, R.id.lv, "field 'lv'", ListView.class);
        activity.emptyText = Utils.findRequiredViewAsType(view, R.id.emptyText, "field 'emptyText'", TextView.class);
    }

    @Override
    public void unbind() {
        StuInformationActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the reference first makes any second unbind call throw instead of running
            // again.
            this.activity = null;
            activity.etSearch = null;
            activity.lv = null;
            activity.emptyText = null;
        }
    }
}
