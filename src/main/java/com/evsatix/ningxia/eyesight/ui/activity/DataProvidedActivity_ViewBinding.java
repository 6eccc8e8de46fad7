/*
 * Binds DataProvidedActivity's views from a layout and sends clicks on the student field and the
 * Next button to its onClick; unbind undoes every binding.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;

public class DataProvidedActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here means the bindings were already cleared.
   */
  private DataProvidedActivity target;

  /**
   * Kept, like viewNext, only so unbind can remove the click listeners set on it.
   */
  private View viewChooseStudent;

  private View viewNext;

  /**
   * Every lookup is required, so a layout missing one of these ids fails here with the quoted
   * field name in the error. Both click listeners are debounced by ButterKnife, so taps that
   * arrive together do not all run onClick.
   */
  public DataProvidedActivity_ViewBinding(final DataProvidedActivity target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_student, "field 'tvChooseStudent' and method 'onClick'");
    target.tvChooseStudent = Utils.castView(view, R.id.tv_choose_student, "field 'tvChooseStudent'", TextView.class);
    viewChooseStudent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvNational = Utils.findRequiredViewAsType(source, R.id.tv_national, "field 'tvNational'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_idCard, "field 'tvIdCard'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.checkboxPassword = Utils.findRequiredViewAsType(source, R.id.checkbox_password, "field 'checkboxPassword'", CheckBox.class);
  }

  @Override
  public void unbind() {
    DataProvidedActivity target = this.target;
    // A second unbind throws here rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call hits the check above.
    this.target = null;

    target.tvContent = null;
    target.tvChooseStudent = null;
    target.tvNational = null;
    target.tvSex = null;
    target.tvIdCard = null;
    target.tvBirthday = null;
    target.tvNext = null;
    target.checkboxPassword = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
    viewChooseStudent.setOnClickListener(null);
    viewChooseStudent = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
