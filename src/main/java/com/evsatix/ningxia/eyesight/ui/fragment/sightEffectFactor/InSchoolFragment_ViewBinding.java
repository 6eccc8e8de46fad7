/*
 * Connects InSchoolFragment's four option grids to its fields, and routes the previous and next
 * buttons through debouncing listeners to the same onViewClicked, which switches on the view id.
 * unbind clears the grid fields, detaches both listeners and throws if it is called a second time.
 */
package com.evsatix.ningxia.eyesight.ui.fragment.sightEffectFactor;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.view.NoScrollGridView;

public class InSchoolFragment_ViewBinding implements Unbinder {
  private InSchoolFragment target;

  /**
   * The target has no fields for the previous and next buttons, so these references are the only
   * way unbind can reach them to remove their listeners.
   */
  private View viewTvPrevious;

  private View viewTvNext;

  public InSchoolFragment_ViewBinding(final InSchoolFragment target, View source) {
    this.target = target;

    View view;
    target.gvSeat = Utils.findRequiredViewAsType(source, R.id.gv_seat, "field 'gvSeat'", NoScrollGridView.class);
    target.gvDesk = Utils.findRequiredViewAsType(source, R.id.gv_desk, "field 'gvDesk'", NoScrollGridView.class);
    target.gvEye = Utils.findRequiredViewAsType(source, R.id.gv_eye, "field 'gvEye'", NoScrollGridView.class);
    target.gvActivity = Utils.findRequiredViewAsType(source, R.id.gv_activity, "field 'gvActivity'", NoScrollGridView.class);
    // A missing button id throws here, even though only the handler needs the view.
    view = Utils.findRequiredView(source, R.id.tv_previous, "method 'onViewClicked'");
    this.viewTvPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    this.viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    InSchoolFragment target = this.target;
    // A second unbind fails loudly here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvSeat = null;
    target.gvDesk = null;
    target.gvEye = null;
    target.gvActivity = null;

    viewTvPrevious.setOnClickListener(null);
    viewTvPrevious = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
