/*
 * Binds the views of a WXEntryActivity layout to the activity's fields and routes their events
 * back to it, using the ButterKnife library. The constructor looks up each required view by id
 * inside source and stores it in the matching field on target. It wires the clickable views to
 * target.onClick and the two radio buttons to target.OnCheckedChangeListener. unbind reverses this
 * once, clearing the fields and detaching the listeners.
 */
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

public class WXEntryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value means the bindings were already cleared.
   */
  private WXEntryActivity target;

  /**
   * Raw references to views that got a listener, kept only so unbind can detach those listeners
   * later.
   */
  private View btnLoginView;
  private View tvRegisterView;
  private View tvForgetPasswordView;
  private View rbParentView;
  private View rbTeacherView;
  private View wChatLoginView;
  private View tvTimeView;

  public WXEntryActivity_ViewBinding(WXEntryActivity target, View source) {
    this.target = target;

    View view;
    // Throws if et_iphone is absent from source or is not an EditText. The quoted description
    // names the field in that error.
    target.etIphone = Utils.findRequiredViewAsType(source, R.id.et_iphone, "field 'etIphone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // Lookup and cast are split so the uncast view can be saved for unbind. The description also
    // names onClick, so a missing view reports both the field and the handler.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // A debouncing listener collapses rapid repeated taps before they reach onClick. Every
    // clickable view here shares that one handler, which must tell them apart by the view passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onClick'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_parent, "field 'rbParent' and method 'OnCheckedChangeListener'");
    target.rbParent = Utils.castView(view, R.id.rb_parent, "field 'rbParent'", RadioButton.class);
    rbParentView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckedChangeListener(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_teacher, "field 'rbTeacher' and method 'OnCheckedChangeListener'");
    target.rbTeacher = Utils.castView(view, R.id.rb_teacher, "field 'rbTeacher'", RadioButton.class);
    rbTeacherView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckedChangeListener(buttonView, isChecked);
      }
    });
    // radioGroup and tvOtherLogin get no listener, so no raw view reference is kept for them.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.tvOtherLogin = Utils.findRequiredViewAsType(source, R.id.tv_other_login, "field 'tvOtherLogin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wChatLogin, "field 'wChatLogin' and method 'onClick'");
    target.wChatLogin = Utils.castView(view, R.id.wChatLogin, "field 'wChatLogin'", ImageView.class);
    wChatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // etCode is bound last and also has no listener.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
  }

  @Override
  public void unbind() {
    WXEntryActivity target = this.target;
    // A second call reaches this point with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining steps, so even a partly completed unbind blocks a repeat call.
    this.target = null;

    target.etIphone = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.tvRegister = null;
    target.tvForgetPassword = null;
    target.rbParent = null;
    target.rbTeacher = null;
    target.radioGroup = null;
    target.tvOtherLogin = null;
    target.wChatLogin = null;
    target.tvTime = null;
    target.etCode = null;

    // Removing the listeners lets go of the anonymous handlers, which capture target. Without
    // this, views that outlive the activity would keep it reachable.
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
