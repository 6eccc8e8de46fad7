/*
 * Connects MyopiaCheckFragment's fields and click handler to the views of an inflated layout, and
 * later undoes that. The constructor finds each view by id and assigns the fragment's fields. It
 * also wraps clicks on the three wear buttons, next and back in debouncing listeners that all call
 * onViewClicked. The clickable views are kept here as well, so unbind can detach their listeners
 * after clearing the fragment's fields.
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

public class MyopiaCheckFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private MyopiaCheckFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewTvWear1;

  private View viewTvWear2;

  private View viewTvWear3;

  private View viewTvNext;

  private View viewBtnBack;

  public MyopiaCheckFragment_ViewBinding(final MyopiaCheckFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout and the fields must match; the string names the field in that error.
    target.gv1 = Utils.findRequiredViewAsType(source, R.id.gv1, "field 'gv1'", NoScrollGridView.class);
    target.gv2 = Utils.findRequiredViewAsType(source, R.id.gv2, "field 'gv2'", NoScrollGridView.class);
    target.gv3 = Utils.findRequiredViewAsType(source, R.id.gv3, "field 'gv3'", NoScrollGridView.class);
    target.gv4 = Utils.findRequiredViewAsType(source, R.id.gv4, "field 'gv4'", NoScrollGridView.class);
    target.gv5 = Utils.findRequiredViewAsType(source, R.id.gv5, "field 'gv5'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_wear1, "field 'tvWear1' and method 'onViewClicked'");
    target.tvWear1 = Utils.castView(view, R.id.tv_wear1, "field 'tvWear1'", TextView.class);
    viewTvWear1 = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable is posted back on
    // the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInputAge1 = Utils.findRequiredViewAsType(source, R.id.et_input_age1, "field 'etInputAge1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_wear2, "field 'tvWear2' and method 'onViewClicked'");
    target.tvWear2 = Utils.castView(view, R.id.tv_wear2, "field 'tvWear2'", TextView.class);
    viewTvWear2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInputAge2 = Utils.findRequiredViewAsType(source, R.id.et_input_age2, "field 'etInputAge2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_wear3, "field 'tvWear3' and method 'onViewClicked'");
    target.tvWear3 = Utils.castView(view, R.id.tv_wear3, "field 'tvWear3'", TextView.class);
    viewTvWear3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gv6 = Utils.findRequiredViewAsType(source, R.id.gv6, "field 'gv6'", NoScrollGridView.class);
    target.layoutEyes = Utils.findRequiredViewAsType(source, R.id.layout_eyes, "field 'layoutEyes'", LinearLayout.class);
    target.layoutNoTreat = Utils.findRequiredViewAsType(source, R.id.layout_no_treat, "field 'layoutNoTreat'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_back is bound only for its click; the fragment has no field for it, so viewBtnBack is
    // the only reference kept.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyopiaCheckFragment target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment holds no views after unbind, and any later use of them
    // meets null.
    target.gv1 = null;
    target.gv2 = null;
    target.gv3 = null;
    target.gv4 = null;
    target.gv5 = null;
    target.tvWear1 = null;
    target.etInputAge1 = null;
    target.tvWear2 = null;
    target.etInputAge2 = null;
    target.tvWear3 = null;
    target.gv6 = null;
    target.layoutEyes = null;
    target.layoutNoTreat = null;
    target.tvNext = null;

    // Listeners are removed so the views stop referring to the fragment through these anonymous
    // listeners.
    viewTvWear1.setOnClickListener(null);
    viewTvWear1 = null;
    viewTvWear2.setOnClickListener(null);
    viewTvWear2 = null;
    viewTvWear3.setOnClickListener(null);
    viewTvWear3 = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
