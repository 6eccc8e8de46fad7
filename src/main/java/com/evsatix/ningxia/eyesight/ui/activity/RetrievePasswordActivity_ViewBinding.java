/*
 * Connects RetrievePasswordActivity's annotated fields and click handler to the inflated layout:
 * the constructor looks up each view by id, casts it, stores it on the target, and routes clicks
 * on the send label and confirm button to target.onClick. The two clickable views are kept so
 * unbind can detach their listeners after clearing the target's fields.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;

public class RetrievePasswordActivity_ViewBinding implements Unbinder {
    private RetrievePasswordActivity target;

    private View tvTimeView;

    private View btnSureView;

    public RetrievePasswordActivity_ViewBinding(RetrievePasswordActivity target, View source) {
        this.target = target;

        // findRequiredView fails with an exception naming the quoted field when the id is absent
        // from the layout.
        target.etIphone = Utils.findRequiredViewAsType(source, R.id.et_iphone, "field 'etIphone'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        tvTimeView = view;
        // DebouncingOnClickListener ignores further clicks until it re-arms on the main thread,
        // filtering rapid double taps before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onClick'");
        target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", Button.class);
        btnSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RetrievePasswordActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etIphone = null;
        target.tvTime = null;
        target.etCode = null;
        target.btnSure = null;

        tvTimeView.setOnClickListener(null);
        tvTimeView = null;
        btnSureView.setOnClickListener(null);
        btnSureView = null;
    }
}
