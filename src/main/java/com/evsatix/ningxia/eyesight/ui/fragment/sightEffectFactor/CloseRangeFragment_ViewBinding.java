/*
 * Connects CloseRangeFragment's annotated view fields and its click handler to views in the
 * inflated layout. The constructor looks up each required view by id and assigns it to the
 * matching field. It also registers debouncing click listeners on the back and submit buttons, and
 * both forward to onViewClicked. unbind reverses this: it may run only once, clears every bound
 * field and detaches both listeners.
 */
package com.evsatix.ningxia.eyesight.ui.fragment.sightEffectFactor;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.view.NoScrollGridView;

public class CloseRangeFragment_ViewBinding implements Unbinder {
  private CloseRangeFragment target;

  /**
   * The two buttons are kept here only so that unbind can remove their listeners; the fragment has
   * no fields for them.
   */
  private View backView;

  private View submitView;

  public CloseRangeFragment_ViewBinding(final CloseRangeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing from the layout or the view has a
    // different type, so frag_vision_sec must contain every one of these ids.
    target.gv1 = Utils.findRequiredViewAsType(source, R.id.gv1, "field 'gv1'", NoScrollGridView.class);
    target.gv2 = Utils.findRequiredViewAsType(source, R.id.gv2, "field 'gv2'", NoScrollGridView.class);
    target.gv3 = Utils.findRequiredViewAsType(source, R.id.gv3, "field 'gv3'", NoScrollGridView.class);
    target.gv4 = Utils.findRequiredViewAsType(source, R.id.gv4, "field 'gv4'", NoScrollGridView.class);
    target.gv5 = Utils.findRequiredViewAsType(source, R.id.gv5, "field 'gv5'", NoScrollGridView.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.et_other, "field 'etOther'", EditText.class);
    target.layoutEdit = Utils.findRequiredViewAsType(source, R.id.layout_edit, "field 'layoutEdit'", LinearLayout.class);
    target.gv6 = Utils.findRequiredViewAsType(source, R.id.gv6, "field 'gv6'", NoScrollGridView.class);
    target.gv7 = Utils.findRequiredViewAsType(source, R.id.gv7, "field 'gv7'", NoScrollGridView.class);
    target.gv8 = Utils.findRequiredViewAsType(source, R.id.gv8, "field 'gv8'", NoScrollGridView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", NoScrollGridView.class);
    target.etInputTime = Utils.findRequiredViewAsType(source, R.id.et_input_time, "field 'etInputTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on submit is
    // handled once.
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
    CloseRangeFragment target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv1 = null;
    target.gv2 = null;
    target.gv3 = null;
    target.gv4 = null;
    target.gv5 = null;
    target.etOther = null;
    target.layoutEdit = null;
    target.gv6 = null;
    target.gv7 = null;
    target.gv8 = null;
    target.gv = null;
    target.etInputTime = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment once the bindings
    // are cleared.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
