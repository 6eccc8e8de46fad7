/*
 * Binds the InternetUseFragment layout to the fragment's view fields and sends clicks on
 * tv_net_no, tv_net_yes, back and submit to its onClick, each wrapped in Butter Knife's debouncing
 * listener. Every lookup is required, so a missing id or a view of the wrong type throws while
 * binding. unbind clears the fields, detaches all four listeners, and may be called only once.
 */
package com.evsatix.ningxia.eyesight.ui.fragment.studentHealthStatus;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.view.NoScrollGridView;

public class InternetUseFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private InternetUseFragment target;

  /**
   * The four click sources are kept only so that unbind can remove their listeners.
   */
  private View tvNetNoView;

  private View tvNetYesView;

  private View backView;

  private View submitView;

  public InternetUseFragment_ViewBinding(final InternetUseFragment target, View source) {
    this.target = target;

    View view;
    target.layUseNetWork = Utils.findRequiredViewAsType(source, R.id.lay_use_net_work, "field 'layUseNetWork'", RelativeLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.edInternetTime = Utils.findRequiredViewAsType(source, R.id.ed_internet_time, "field 'edInternetTime'", EditText.class);
    target.gv1 = Utils.findRequiredViewAsType(source, R.id.gv1, "field 'gv1'", NoScrollGridView.class);
    target.gv2 = Utils.findRequiredViewAsType(source, R.id.gv2, "field 'gv2'", NoScrollGridView.class);
    target.gv3 = Utils.findRequiredViewAsType(source, R.id.gv3, "field 'gv3'", NoScrollGridView.class);
    target.gv4 = Utils.findRequiredViewAsType(source, R.id.gv4, "field 'gv4'", NoScrollGridView.class);
    target.gv5 = Utils.findRequiredViewAsType(source, R.id.gv5, "field 'gv5'", NoScrollGridView.class);
    target.gv6 = Utils.findRequiredViewAsType(source, R.id.gv6, "field 'gv6'", NoScrollGridView.class);
    target.gv7 = Utils.findRequiredViewAsType(source, R.id.gv7, "field 'gv7'", NoScrollGridView.class);
    target.gv8 = Utils.findRequiredViewAsType(source, R.id.gv8, "field 'gv8'", NoScrollGridView.class);
    target.gv9 = Utils.findRequiredViewAsType(source, R.id.gv9, "field 'gv9'", NoScrollGridView.class);
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layout_no_internet, "field 'layoutNoInternet'", LinearLayout.class);
    // tv_net_no is both a field and a click source, so one lookup fills the field and receives the
    // listener. tv_net_yes below works the same way.
    view = Utils.findRequiredView(source, R.id.tv_net_no, "field 'tvNetNo' and method 'onClick'");
    target.tvNetNo = Utils.castView(view, R.id.tv_net_no, "field 'tvNetNo'", TextView.class);
    tvNetNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_net_yes, "field 'tvNetYes' and method 'onClick'");
    target.tvNetYes = Utils.castView(view, R.id.tv_net_yes, "field 'tvNetYes'", TextView.class);
    tvNetYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back and submit have no field in the fragment and are bound for clicks only.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InternetUseFragment target = this.target;
    // target is cleared before the fields are, so any later call fails here instead of writing to
    // the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layUseNetWork = null;
    target.scrollview = null;
    target.edInternetTime = null;
    target.gv1 = null;
    target.gv2 = null;
    target.gv3 = null;
    target.gv4 = null;
    target.gv5 = null;
    target.gv6 = null;
    target.gv7 = null;
    target.gv8 = null;
    target.gv9 = null;
    target.layoutNoInternet = null;
    target.tvNetNo = null;
    target.tvNetYes = null;

    // Each listener captures the fragment, so removing the listeners means these views no longer
    // hold a reference to it.
    tvNetNoView.setOnClickListener(null);
    tvNetNoView = null;
    tvNetYesView.setOnClickListener(null);
    tvNetYesView = null;
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
