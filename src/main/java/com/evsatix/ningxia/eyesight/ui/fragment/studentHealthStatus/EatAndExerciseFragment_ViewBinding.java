package com.evsatix.ningxia.eyesight.ui.fragment.studentHealthStatus;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.view.NoScrollGridView;

/**
 * Connects the EatAndExerciseFragment layout to the fragment's fields. Clicks on tv_noSitDown, tv_previous
 * and tv_next all go to onViewClicked, which receives the tapped view. unbind may be called only
 * once.
 */
public class EatAndExerciseFragment_ViewBinding implements Unbinder {
  private EatAndExerciseFragment target;

  private View backView;

  private View submitView;

  private View noSitDownView;

  public EatAndExerciseFragment_ViewBinding(final EatAndExerciseFragment target, View source) {
    this.target = target;

    View view;
    // tv_noSitDown is both a field and a click source, so one lookup serves both. If the id is
    // missing from the layout, binding throws with this description in the message.
    view = Utils.findRequiredView(source, R.id.tv_noSitDown, "field 'tvNoSitDown' and method 'onViewClicked'");
    target.tvNoSitDown = Utils.castView(view, R.id.tv_noSitDown, "field 'tvNoSitDown'", TextView.class);
    noSitDownView = view;
    // Debouncing drops a quick repeat tap, so one tap cannot trigger the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gv1 = Utils.findRequiredViewAsType(source, R.id.gv_1, "field 'gv1'", NoScrollGridView.class);
    target.gv2 = Utils.findRequiredViewAsType(source, R.id.gv_2, "field 'gv2'", NoScrollGridView.class);
    target.gv3 = Utils.findRequiredViewAsType(source, R.id.gv_3, "field 'gv3'", NoScrollGridView.class);
    target.gv4 = Utils.findRequiredViewAsType(source, R.id.gv_4, "field 'gv4'", NoScrollGridView.class);
    target.gv5 = Utils.findRequiredViewAsType(source, R.id.gv_5, "field 'gv5'", NoScrollGridView.class);
    target.gv6 = Utils.findRequiredViewAsType(source, R.id.gv_6, "field 'gv6'", NoScrollGridView.class);
    target.gv7 = Utils.findRequiredViewAsType(source, R.id.gv_7, "field 'gv7'", NoScrollGridView.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv_8, "field 'tv8'", TextView.class);
    target.gv8 = Utils.findRequiredViewAsType(source, R.id.gv_8, "field 'gv8'", NoScrollGridView.class);
    target.edSitdownTime = Utils.findRequiredViewAsType(source, R.id.ed_sitdownTime, "field 'edSitdownTime'", EditText.class);
    target.layLeaveNumber = Utils.findRequiredViewAsType(source, R.id.lay_leaveNumber, "field 'layLeaveNumber'", RelativeLayout.class);
    target.layMidleschool = Utils.findRequiredViewAsType(source, R.id.lay_midleschool, "field 'layMidleschool'", LinearLayout.class);
    // tv_previous has no field. The View is kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_previous, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_next is click-only as well, and is kept for the same reason.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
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
    EatAndExerciseFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoSitDown = null;
    target.gv1 = null;
    target.gv2 = null;
    target.gv3 = null;
    target.gv4 = null;
    target.gv5 = null;
    target.gv6 = null;
    target.gv7 = null;
    target.tv8 = null;
    target.gv8 = null;
    target.edSitdownTime = null;
    target.layLeaveNumber = null;
    target.layMidleschool = null;

    // Detaching the listeners stops these views from keeping the fragment reachable after unbind.
    noSitDownView.setOnClickListener(null);
    noSitDownView = null;
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
