/*
 * Binds MainActivity's four tab radio buttons and its message badge, and forwards every
 * checked-state change of the radio buttons to MainActivity.OnCheckedChangeListener with the
 * button and its new state. Each radio button is found as a plain view, cast to RadioButton for
 * the activity field, and cast to CompoundButton to attach the listener. The view is kept for
 * unbind. unbind clears the activity's fields, detaches the four listeners and throws if it is
 * called twice.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The four radio views are kept here because unbind must remove their listeners after the
   * activity's fields have been set to null.
   */
  private View rbDataView;

  private View rbMessageView;

  private View rbProblemView;

  private View rbMineView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rb_data, "field 'rbData' and method 'OnCheckedChangeListener'");
    target.rbData = Utils.castView(view, R.id.rb_data, "field 'rbData'", RadioButton.class);
    rbDataView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // The listener fires for unchecks as well, including the ones MainActivity makes when
      // another tab is chosen, so the activity receives both true and false calls.
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.OnCheckedChangeListener(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_message, "field 'rbMessage' and method 'OnCheckedChangeListener'");
    target.rbMessage = Utils.castView(view, R.id.rb_message, "field 'rbMessage'", RadioButton.class);
    rbMessageView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.OnCheckedChangeListener(button, isChecked);
      }
    });
    // The badge gets no listener, so only its field is set; a missing tv_message_num still makes
    // construction fail, like a missing radio button.
    target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tvMessageNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_problem, "field 'rbProblem' and method 'OnCheckedChangeListener'");
    target.rbProblem = Utils.castView(view, R.id.rb_problem, "field 'rbProblem'", RadioButton.class);
    rbProblemView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.OnCheckedChangeListener(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_mine, "field 'rbMine' and method 'OnCheckedChangeListener'");
    target.rbMine = Utils.castView(view, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
    rbMineView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.OnCheckedChangeListener(button, isChecked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first, then each stored view loses its listener, so checked changes after
    // unbind no longer reach the activity.
    target.rbData = null;
    target.rbMessage = null;
    target.tvMessageNum = null;
    target.rbProblem = null;
    target.rbMine = null;

    ((CompoundButton) rbDataView).setOnCheckedChangeListener(null);
    rbDataView = null;
    ((CompoundButton) rbMessageView).setOnCheckedChangeListener(null);
    rbMessageView = null;
    ((CompoundButton) rbProblemView).setOnCheckedChangeListener(null);
    rbProblemView = null;
    ((CompoundButton) rbMineView).setOnCheckedChangeListener(null);
    rbMineView = null;
  }
}
