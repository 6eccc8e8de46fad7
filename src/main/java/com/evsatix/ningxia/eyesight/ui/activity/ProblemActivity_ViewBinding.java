/*
 * Assigns ProblemActivity's list and search box from the layout when built and clears both on
 * unbind. The field lv is looked up by R.id.lv_problem, so the field name and the id differ. A
 * missing view makes the lookup throw.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;

public class ProblemActivity_ViewBinding implements Unbinder {
    private ProblemActivity target;

    public ProblemActivity_ViewBinding(ProblemActivity target, View source) {
        this.target = target;

        target.lv = Utils.findRequiredViewAsType(source, R.id.lv_problem, "field 'lv'", ListView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        ProblemActivity target = this.target;
        // target is set to null first, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv = null;
        target.etSearch = null;
    }
}
