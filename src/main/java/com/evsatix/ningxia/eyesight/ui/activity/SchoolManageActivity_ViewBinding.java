/*
 * Binds SchoolManageActivity's two labels and wires three click targets to its onClick, which
 * tells them apart by view id. Each click view is kept in a field so unbind can detach its
 * listener. Clicks pass through DebouncingOnClickListener, which drops rapid repeat clicks before
 * calling doClick.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;

/**
 * Binds the two labels and routes clicks on llMon, llIllness and tvLogout to onClick.
 */
public class SchoolManageActivity_ViewBinding implements Unbinder {
    private SchoolManageActivity target;

    /**
     * These references exist only for unbind, which needs the views in order to remove their
     * listeners.
     */
    private View viewLlMon;
    private View viewLlIllness;
    private View viewTvLogout;

    public SchoolManageActivity_ViewBinding(SchoolManageActivity target, View source) {
        this.target = target;

        View view;
        target.tvMon = Utils.findRequiredViewAsType(source, R.id.tvMon, "field 'tvMon'", TextView.class);
        target.tvIllness = Utils.findRequiredViewAsType(source, R.id.tvIllness, "field 'tvIllness'", TextView.class);
        // findRequiredView throws if the id is missing from the layout, and its error message
        // names onClick.
        view = Utils.findRequiredView(source, R.id.llMon, "method 'onClick'");
        this.viewLlMon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the clicked view through, so onClick can switch on its getId.
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.llIllness, "method 'onClick'");
        this.viewLlIllness = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvLogout, "method 'onClick'");
        this.viewTvLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SchoolManageActivity target = this.target;
        // target is set to null first, so a second unbind throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMon = null;
        target.tvIllness = null;

        // Removing each listener drops that anonymous class's reference to target, which it
        // captured when it was built.
        this.viewLlMon.setOnClickListener(null);
        this.viewLlMon = null;
        this.viewLlIllness.setOnClickListener(null);
        this.viewLlIllness = null;
        this.viewTvLogout.setOnClickListener(null);
        this.viewTvLogout = null;
    }
}
