/*
 * Connects `StudentInfoActivity.lv` to the view with id `lv`, failing at bind time if that view is
 * missing or not a `ListView`. `unbind` clears the field, and a second `unbind` throws.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;

public class StudentInfoActivity_ViewBinding implements Unbinder {
    /**
     * Null after `unbind`; the check on it stops a second clear.
     */
    private StudentInfoActivity target;

    public StudentInfoActivity_ViewBinding(StudentInfoActivity target, View source) {
        this.target = target;

        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    }

    @Override
    public void unbind() {
        StudentInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv = null;
    }
}
