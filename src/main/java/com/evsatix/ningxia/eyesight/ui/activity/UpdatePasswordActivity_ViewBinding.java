/*
 * Connects the three password fields and the update button of `UpdatePasswordActivity`, failing at
 * bind time if any is missing or of the wrong type. The button's clicks go through a debouncing
 * listener to `target.onClick`. `unbind` clears the fields and detaches the listener, and a second
 * `unbind` throws.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
    private UpdatePasswordActivity target;

    /**
     * Kept so `unbind` can remove the click listener after the target's field is cleared.
     */
    private View btnUpdateView;

    public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
        this.target = target;

        View view;
        target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
        target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
        target.etAgainPassword = Utils.findRequiredViewAsType(source, R.id.et_again_password, "field 'etAgainPassword'", EditText.class);
        // Looked up once as a plain view, because it serves both as the typed `btnUpdate` field
        // and as the click source.
        view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onClick'");
        target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
        btnUpdateView = view;
        // The debouncing wrapper lets only one click through at a time before it reaches
        // `submitPasswordChange`.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        UpdatePasswordActivity target = this.target;
        // The guard makes a repeated `unbind` fail loudly instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etOldPassword = null;
        target.etNewPassword = null;
        target.etAgainPassword = null;
        target.btnUpdate = null;

        // Removing the listener drops the button's reference to the activity through the anonymous
        // click handler.
        btnUpdateView.setOnClickListener(null);
        btnUpdateView = null;
    }
}
