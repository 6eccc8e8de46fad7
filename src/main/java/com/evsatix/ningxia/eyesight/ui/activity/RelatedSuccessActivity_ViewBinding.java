/*
 * Binds RelatedSuccessActivity's add-data button and continue link, giving both a debouncing
 * listener that forwards to target.onClick, whose id switch tells them apart. The raw views are
 * kept in fields so unbind can remove those listeners after clearing the activity's references,
 * and unbind may run only once.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;

public class RelatedSuccessActivity_ViewBinding implements Unbinder {
  private RelatedSuccessActivity target;

  private View addDataView;

  private View continueView;

  public RelatedSuccessActivity_ViewBinding(final RelatedSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Each id is required: a missing view, or one of another class, throws while the activity
    // binds, with the field and method named in the message.
    view = Utils.findRequiredView(source, R.id.btn_add_data, "field 'btnAddData' and method 'onClick'");
    target.btnAddData = Utils.castView(view, R.id.btn_add_data, "field 'btnAddData'", Button.class);
    addDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue_related, "field 'tvContinueRelated' and method 'onClick'");
    target.tvContinueRelated = Utils.castView(view, R.id.tv_continue_related, "field 'tvContinueRelated'", TextView.class);
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RelatedSuccessActivity target = this.target;
    // Stops a second unbind before it reaches the listener fields, which the first call already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAddData = null;
    target.tvContinueRelated = null;

    addDataView.setOnClickListener(null);
    addDataView = null;
    continueView.setOnClickListener(null);
    continueView = null;
  }
}
