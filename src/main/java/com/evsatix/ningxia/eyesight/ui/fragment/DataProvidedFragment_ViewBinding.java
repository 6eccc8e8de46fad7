/*
 * Finds the four clickable rows in DataProvidedFragment's layout and attaches debounced listeners
 * that all call onClickView. unbind detaches them, once only. No fields of the fragment are set;
 * only the row views are kept here.
 */
package com.evsatix.ningxia.eyesight.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;

public class DataProvidedFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; a second unbind is rejected by checking it.
   */
  private DataProvidedFragment target;

  /**
   * Each stored row view exists only so unbind can remove its listener.
   */
  private View viewCaseNumber;

  private View viewFactor;

  private View viewHealthQs;

  private View viewCheckRecord;

  public DataProvidedFragment_ViewBinding(final DataProvidedFragment target, View source) {
    this.target = target;

    View view;
    // The rows are looked up in a different order from the annotation, which has no effect: each
    // row gets its own listener, and onClickView tells them apart by id.
    view = Utils.findRequiredView(source, R.id.ll_case_number, "method 'onClickView'");
    viewCaseNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_factor, "method 'onClickView'");
    viewFactor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_health_qs, "method 'onClickView'");
    viewHealthQs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_record, "method 'onClickView'");
    viewCheckRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    DataProvidedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the listeners are removed, so the bindings count as cleared even if
    // a later step fails.
    this.target = null;

    viewCaseNumber.setOnClickListener(null);
    viewCaseNumber = null;
    viewFactor.setOnClickListener(null);
    viewFactor = null;
    viewHealthQs.setOnClickListener(null);
    viewHealthQs = null;
    viewCheckRecord.setOnClickListener(null);
    viewCheckRecord = null;
  }
}
