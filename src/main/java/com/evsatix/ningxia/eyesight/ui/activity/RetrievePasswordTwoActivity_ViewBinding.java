/*
 * Binds RetrievePasswordTwoActivity's two password fields and confirm button from the layout and
 * routes confirm-button clicks to the target's no-argument onClick. unbind clears those fields,
 * detaches the stored button's listener, and can run only once.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;

public class RetrievePasswordTwoActivity_ViewBinding implements Unbinder {
    private RetrievePasswordTwoActivity target;

    private View btnSureView;

    public RetrievePasswordTwoActivity_ViewBinding(RetrievePasswordTwoActivity target, View source) {
        this.target = target;

        target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
        target.etAgainPassword = Utils.findRequiredViewAsType(source, R.id.et_again_password, "field 'etAgainPassword'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onClick'");
        target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", Button.class);
        btnSureView = view;
        // The debounced listener discards the clicked view and calls onClick() with no argument,
        // matching the target's signature.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        RetrievePasswordTwoActivity target = this.target;
        // target is nulled just below, so a second call reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etNewPassword = null;
        target.etAgainPassword = null;
        target.btnSure = null;

        btnSureView.setOnClickListener(null);
        btnSureView = null;
    }
}
