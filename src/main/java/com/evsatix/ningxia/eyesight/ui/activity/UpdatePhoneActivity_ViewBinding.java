/*
 * Connects UpdatePhoneActivity's annotated fields to views in its layout and forwards clicks on
 * the eye icon and the confirm button to the activity's onClick. unbind reverses this and may run
 * only once.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value marks the bindings as already cleared.
   */
  private UpdatePhoneActivity target;

  /**
   * Kept only so unbind can detach this view's click listener, as is viewBtnSure.
   */
  private View viewIvPassword;

  private View viewBtnSure;

  public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method if the id is absent from
    // the layout, so a missing or renamed id fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_password, "field 'ivPassword' and method 'onClick'");
    target.ivPassword = Utils.castView(view, R.id.iv_password, "field 'ivPassword'", ImageView.class);
    viewIvPassword = view;
    // The debouncing listener filters clicks that arrive in quick succession before handing them
    // to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    viewBtnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvResetPassword = Utils.findRequiredViewAsType(source, R.id.tv_reset_password, "field 'tvResetPassword'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdatePhoneActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPassword = null;
    target.etPassword = null;
    target.etPhone = null;
    target.btnSure = null;
    target.tvResetPassword = null;

    // Listeners are cleared so the views no longer hold the anonymous classes that reference the
    // activity.
    viewIvPassword.setOnClickListener(null);
    viewIvPassword = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
  }
}
