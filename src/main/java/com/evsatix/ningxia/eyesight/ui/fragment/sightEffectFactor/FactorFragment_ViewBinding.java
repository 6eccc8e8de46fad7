/*
 * Connects FactorFragment to its inflated layout. It looks up each required view, assigns the text
 * views to the fragment's fields, and sends clicks on six views to onViewClicked through
 * debouncing listeners. It keeps the clickable views so unbind can detach their listeners and
 * clear the fragment's fields. unbind may be called once; a second call throws
 * IllegalStateException.
 */
package com.evsatix.ningxia.eyesight.ui.fragment.sightEffectFactor;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;

public class FactorFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private FactorFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View viewTvChooseStudent;

  private View viewTvChooseCity;

  private View viewTvChooseArea;

  private View viewTvChooseTestPoint;

  private View viewTbBack;

  private View viewTvNext;

  public FactorFragment_ViewBinding(final FactorFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout; the description names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_choose_student, "field 'tvChooseStudent' and method 'onViewClicked'");
    target.tvChooseStudent = Utils.castView(view, R.id.tv_choose_student, "field 'tvChooseStudent'", TextView.class);
    viewTvChooseStudent = view;
    // The debouncing listener drops clicks that arrive in quick succession before forwarding the
    // view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_city, "field 'tvChooseCity' and method 'onViewClicked'");
    target.tvChooseCity = Utils.castView(view, R.id.tv_choose_city, "field 'tvChooseCity'", TextView.class);
    viewTvChooseCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_area, "field 'tvChooseArea' and method 'onViewClicked'");
    target.tvChooseArea = Utils.castView(view, R.id.tv_choose_area, "field 'tvChooseArea'", TextView.class);
    viewTvChooseArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_test_point, "field 'tvChooseTestPoint' and method 'onViewClicked'");
    target.tvChooseTestPoint = Utils.castView(view, R.id.tv_choose_test_point, "field 'tvChooseTestPoint'", TextView.class);
    viewTvChooseTestPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The school name has no click handler, so no view reference is kept for it.
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    // Back and Next only get listeners; the fragment has no fields for them.
    view = Utils.findRequiredView(source, R.id.tb_back, "method 'onViewClicked'");
    viewTbBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FactorFragment target = this.target;
    // Clearing target first makes any later call fail here rather than touch cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding the views once they are unbound.
    target.tvChooseStudent = null;
    target.tvChooseCity = null;
    target.tvChooseArea = null;
    target.tvChooseTestPoint = null;
    target.tvSchoolName = null;

    // Each listener is removed so the views no longer call into the fragment.
    viewTvChooseStudent.setOnClickListener(null);
    viewTvChooseStudent = null;
    viewTvChooseCity.setOnClickListener(null);
    viewTvChooseCity = null;
    viewTvChooseArea.setOnClickListener(null);
    viewTvChooseArea = null;
    viewTvChooseTestPoint.setOnClickListener(null);
    viewTvChooseTestPoint = null;
    viewTbBack.setOnClickListener(null);
    viewTbBack = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
