/*
 * Binds RelatedStudentActivity's button, number field and back image. Only the button gets a click
 * listener here, forwarding to target.onClick, because the back image's listener is set in the
 * activity's onCreate. unbind clears the fields and removes the button's listener.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;

public class RelatedStudentActivity_ViewBinding implements Unbinder {
  private RelatedStudentActivity target;

  /**
   * Holds the btn_related_student view so unbind can detach its listener after target's field has
   * been nulled.
   */
  private View clickedView;

  public RelatedStudentActivity_ViewBinding(final RelatedStudentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_related_student, "field 'btnRelatedStudent' and method 'onClick'");
    target.btnRelatedStudent = Utils.castView(view, R.id.btn_related_student, "field 'btnRelatedStudent'", Button.class);
    clickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Like the button, these lookups throw at bind time if the id is absent or the view has a
    // different class.
    target.etCardno = Utils.findRequiredViewAsType(source, R.id.et_cardno, "field 'etCardno'", EditText.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    RelatedStudentActivity target = this.target;
    // Throws on a second call, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRelatedStudent = null;
    target.etCardno = null;
    target.ivBack = null;

    clickedView.setOnClickListener(null);
    clickedView = null;
  }
}
