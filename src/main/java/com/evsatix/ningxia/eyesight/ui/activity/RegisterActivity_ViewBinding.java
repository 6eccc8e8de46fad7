/*
 * Binds RegisterActivity's input fields and its three clickable views, routing clicks on tv_time,
 * the register button and tv_direct_login to target.onClick, which switches on the view id. Views
 * that get listeners are also kept in fields, so unbind can detach those listeners as well as
 * clear the activity's references.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Kept so unbind can remove the listener set on this view after the activity's own field has
   * been nulled.
   */
  private View tvTimeView;

  private View btnLoginView;

  private View tvDirectLoginView;

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    target.etIphone = Utils.findRequiredViewAsType(source, R.id.et_iphone, "field 'etIphone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    View view;
    // Uses findRequiredView, then castView, instead of one typed lookup, because the same raw view
    // also gets a listener and is stored.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    // The debouncing listener helps keep a fast double tap from reaching onClick twice; the
    // clicked view is passed through so onClick's id switch works.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register_login, "field 'btnRegisterLogin' and method 'onClick'");
    target.btnRegisterLogin = Utils.castView(view, R.id.btn_register_login, "field 'btnRegisterLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_direct_login, "field 'tvDirectLogin' and method 'onClick'");
    target.tvDirectLogin = Utils.castView(view, R.id.tv_direct_login, "field 'tvDirectLogin'", TextView.class);
    tvDirectLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws instead of returning quietly, because target is set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etIphone = null;
    target.etPassword = null;
    target.tvTime = null;
    target.etCode = null;
    target.btnRegisterLogin = null;
    target.tvDirectLogin = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvDirectLoginView.setOnClickListener(null);
    tvDirectLoginView = null;
  }
}
