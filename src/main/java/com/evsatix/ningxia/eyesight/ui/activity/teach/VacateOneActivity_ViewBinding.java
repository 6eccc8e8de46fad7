/*
 * Fills VacateOneActivity's three @BindView fields, including etName, when ButterKnife.bind(this)
 * constructs it with the activity and its content view. unbind sets them to null again.
 */
package com.evsatix.ningxia.eyesight.ui.activity.teach;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;

public class VacateOneActivity_ViewBinding implements Unbinder {
    private VacateOneActivity activity;

    public VacateOneActivity_ViewBinding(VacateOneActivity activity, View view) {
        this.activity = activity;
        // Throws IllegalStateException, quoting this description, if et_name is missing from the
        // layout or is not an EditText.
        activity.etName = Utils.findRequiredViewAsType(view, R.id.et_name, "field 'etName'", EditText.class);
        activity.lv = Utils.findRequiredViewAsType(view, R.id.lv, "field 'lv'", ListView.class);
        activity.emptyText = Utils.findRequiredViewAsType(view, R.id.emptyText, "field 'emptyText'", TextView.class);
    }

    @Override
    public void unbind() {
        VacateOneActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling the reference first makes a repeated unbind throw rather than clear twice.
            this.activity = null;
            activity.etName = null;
            activity.lv = null;
            activity.emptyText = null;
        }
    }
}
