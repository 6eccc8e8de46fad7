/*
 * Wires ElectronicFragment's view fields and its single click handler to the inflated layout.
 * tv_no and tv_yes are stored as fields and also given listeners, while back and submit get
 * listeners only. All four listeners forward to onViewClicked through debouncing listeners. unbind
 * may run only once; it clears the fields and detaches all four listeners.
 */
package com.evsatix.ningxia.eyesight.ui.fragment.sightEffectFactor;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.view.NoScrollGridView;

public class ElectronicFragment_ViewBinding implements Unbinder {
  private ElectronicFragment target;

  /**
   * These four views are held only so that unbind can detach their listeners.
   */
  private View noView;

  private View yesView;

  private View backView;

  private View submitView;

  public ElectronicFragment_ViewBinding(final ElectronicFragment target, View source) {
    this.target = target;

    View view;
    target.gv1 = Utils.findRequiredViewAsType(source, R.id.gv1, "field 'gv1'", NoScrollGridView.class);
    target.gv2 = Utils.findRequiredViewAsType(source, R.id.gv2, "field 'gv2'", NoScrollGridView.class);
    // Each toggle is looked up once and then cast to TextView. The description names both the
    // field and the method, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onViewClicked'");
    target.tvNo = Utils.castView(view, R.id.tv_no, "field 'tvNo'", TextView.class);
    noView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onViewClicked'");
    target.tvYes = Utils.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
    yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // et_input_time is bound only as a field; visibility changes and text reads go through the
    // fragment.
    target.etInputTime = Utils.findRequiredViewAsType(source, R.id.et_input_time, "field 'etInputTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ElectronicFragment target = this.target;
    // The first unbind sets target to null, so a second call throws instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv1 = null;
    target.gv2 = null;
    target.tvNo = null;
    target.tvYes = null;
    target.etInputTime = null;

    // Detaching all four listeners drops their references to the fragment along with the cleared
    // fields.
    noView.setOnClickListener(null);
    noView = null;
    yesView.setOnClickListener(null);
    yesView = null;
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
