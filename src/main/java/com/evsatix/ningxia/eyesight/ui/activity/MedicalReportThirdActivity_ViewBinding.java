/*
 * A ButterKnife view binding that copies views from a layout into the activity's fields by
 * resource id. It also routes clicks on the two tab labels and the advice arrow to the activity's
 * onClick through debouncing listeners. unbind clears those fields and listeners and can run only
 * once.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;

public class MedicalReportThirdActivity_ViewBinding implements Unbinder {
  private MedicalReportThirdActivity target;

  private View focusView;
  private View checksView;
  private View adviceView;

  /**
   * Every lookup is a required one: ButterKnife throws if an id is absent, using the quoted
   * description in its message.
   */
  public MedicalReportThirdActivity_ViewBinding(MedicalReportThirdActivity target, View source) {
    this.target = target;

    View view;
    target.tvAdvice = Utils.findRequiredViewAsType(source, R.id.tv_advice, "field 'tvAdvice'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvAdviceInfo = Utils.findRequiredViewAsType(source, R.id.tv_advice_info, "field 'tvAdviceInfo'", TextView.class);
    // One lookup gives both the tvFocus field and a click target; the view is kept so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_focus, "field 'tvFocus' and method 'onClick'");
    target.tvFocus = Utils.castView(view, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    focusView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
    // handing the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_checks, "field 'tvChecks' and method 'onClick'");
    target.tvChecks = Utils.castView(view, R.id.tv_checks, "field 'tvChecks'", TextView.class);
    checksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lineFocus = Utils.findRequiredView(source, R.id.line_focus, "field 'lineFocus'");
    target.lineChecks = Utils.findRequiredView(source, R.id.line_checks, "field 'lineChecks'");
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.lvFocus = Utils.findRequiredViewAsType(source, R.id.lv_focus, "field 'lvFocus'", ListView.class);
    // The advice arrow is bound only for clicks and has no matching field, so only its listener
    // reference is kept.
    view = Utils.findRequiredView(source, R.id.iv_advice, "method 'onClick'");
    adviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MedicalReportThirdActivity target = this.target;
    // A null target means unbind already ran; a second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAdvice = null;
    target.iv = null;
    target.tvAdviceInfo = null;
    target.tvFocus = null;
    target.tvChecks = null;
    target.lineFocus = null;
    target.lineChecks = null;
    target.lv = null;
    target.lvFocus = null;

    // Removes each listener so that the views no longer hold a reference back to the activity.
    focusView.setOnClickListener(null);
    focusView = null;
    checksView.setOnClickListener(null);
    checksView = null;
    adviceView.setOnClickListener(null);
    adviceView = null;
  }
}
