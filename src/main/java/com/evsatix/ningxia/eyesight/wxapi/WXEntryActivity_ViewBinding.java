package com.evsatix.ningxia.eyesight.wxapi;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;

/**
 * Binds the login screen's views into the activity's fields and wires their listeners. unbind
 * reverses this and may be called only once.
 */
public class WXEntryActivity_ViewBinding implements Unbinder {
  private WXEntryActivity target;

  /**
   * Only views that received a listener are kept, so unbind can detach those listeners later.
   */
  private View btnLoginView;
  private View tvRegisterView;
  private View tvForgetPasswordView;
  private View rbParentView;
  private View rbTeacherView;
  private View wChatLoginView;
  private View tvTimeView;

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws. The message names
   * the field and method involved.
   */
  public WXEntryActivity_ViewBinding(WXEntryActivity target, View source) {
    this.target = target;

    View view;
    target.etIphone = Utils.findRequiredViewAsType(source, R.id.etIphone, "field 'etIphone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // ButterKnife's debouncing listener ignores a repeat click until it re-enables itself. That
    // block is shared, so quick taps on different buttons here reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tvRegister, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgetPassword, "field 'tvForgetPassword' and method 'onClick'");
    target.tvForgetPassword = Utils.castView(view, R.id.tvForgetPassword, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A checked-change listener fires when a button is unchecked as well as checked. The handler
    // therefore has to test isChecked.
    view = Utils.findRequiredView(source, R.id.rbParent, "field 'rbParent' and method 'OnCheckedChangeListener'");
    target.rbParent = Utils.castView(view, R.id.rbParent, "field 'rbParent'", RadioButton.class);
    rbParentView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckedChangeListener(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbTeacher, "field 'rbTeacher' and method 'OnCheckedChangeListener'");
    target.rbTeacher = Utils.castView(view, R.id.rbTeacher, "field 'rbTeacher'", RadioButton.class);
    rbTeacherView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckedChangeListener(buttonView, isChecked);
      }
    });
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wChatLogin, "field 'wChatLogin' and method 'onClick'");
    target.wChatLogin = Utils.castView(view, R.id.wChatLogin, "field 'wChatLogin'", ImageView.class);
    wChatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
  }

  @Override
  public void unbind() {
    WXEntryActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so a repeated call fails at the check above instead of
    // clearing twice.
    this.target = null;

    target.etIphone = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.tvRegister = null;
    target.tvForgetPassword = null;
    target.rbParent = null;
    target.rbTeacher = null;
    target.rg = null;
    target.tv = null;
    target.wChatLogin = null;
    target.tvTime = null;
    target.etCode = null;

    // The listeners capture target, so they are detached here to stop the views from keeping the
    // activity reachable.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    ((CompoundButton) rbParentView).setOnCheckedChangeListener(null);
    rbParentView = null;
    ((CompoundButton) rbTeacherView).setOnCheckedChangeListener(null);
    rbTeacherView = null;
    wChatLoginView.setOnClickListener(null);
    wChatLoginView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
  }
}
