/*
 * Connects MineFragment's views to its fields and its click handling. The constructor finds eight
 * views in source, stores seven of them in the fragment's fields after a type check, and gives all
 * eight a debounced click listener that forwards to target.onClick. Each view is also kept in a
 * field here, so unbind can clear the fragment's fields first and still reach every view to remove
 * its listener. The object is meant for one constructor call followed by at most one unbind.
 */
package com.evsatix.ningxia.eyesight.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how a second unbind is detected.
   */
  private MineFragment target;

  /**
   * Kept apart from target.tvName because unbind sets that field to null before the listener is
   * removed; the other view fields below serve the same role.
   */
  private View viewTvName;

  private View viewTvPhone;

  private View viewIvHeadPortrait;

  private View viewLayoutUpdateIphone;

  private View viewLayoutUpdatePassword;

  private View viewLayoutAgreement;

  private View viewLayoutRelatedStudent;

  private View viewClickTarget;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id; the description text only shapes
    // that error message.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    // castView throws if the found view is not a TextView, so a change of this id's widget type
    // fails here at bind time rather than later.
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    viewTvName = view;
    // All eight listeners call the same target.onClick with the clicked view, so that method can
    // tell them apart only by the view it receives; the debouncing base class makes a rapid double
    // tap count once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    viewTvPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head_portrait, "field 'ivHeadPortrait' and method 'onClick'");
    target.ivHeadPortrait = Utils.castView(view, R.id.iv_head_portrait, "field 'ivHeadPortrait'", ImageView.class);
    viewIvHeadPortrait = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update_phone, "field 'layoutUpdateIphone' and method 'onClick'");
    target.layoutUpdateIphone = Utils.castView(view, R.id.rl_update_phone, "field 'layoutUpdateIphone'", RelativeLayout.class);
    viewLayoutUpdateIphone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update_password, "field 'layoutUpdatePassword' and method 'onClick'");
    target.layoutUpdatePassword = Utils.castView(view, R.id.rl_update_password, "field 'layoutUpdatePassword'", RelativeLayout.class);
    viewLayoutUpdatePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_agreement, "field 'layoutAgreement' and method 'onClick'");
    target.layoutAgreement = Utils.castView(view, R.id.rl_agreement, "field 'layoutAgreement'", RelativeLayout.class);
    viewLayoutAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_related_student, "field 'layoutRelatedStudent' and method 'onClick'");
    target.layoutRelatedStudent = Utils.castView(view, R.id.rl_related_student, "field 'layoutRelatedStudent'", RelativeLayout.class);
    viewLayoutRelatedStudent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_log_out has a listener but no field in MineFragment. Only this View ref makes it
    // possible to clear that listener later.
    view = Utils.findRequiredView(source, R.id.tv_log_out, "method 'onClick'");
    viewClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Checking before any field is touched makes a second call fail at once instead of
    // dereferencing view fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.ivHeadPortrait = null;
    target.layoutUpdateIphone = null;
    target.layoutUpdatePassword = null;
    target.layoutAgreement = null;
    target.layoutRelatedStudent = null;

    // Removing the listeners means the views, which may outlive this binding, no longer hold the
    // anonymous listeners and through them the fragment.
    viewTvName.setOnClickListener(null);
    viewTvName = null;
    viewTvPhone.setOnClickListener(null);
    viewTvPhone = null;
    viewIvHeadPortrait.setOnClickListener(null);
    viewIvHeadPortrait = null;
    viewLayoutUpdateIphone.setOnClickListener(null);
    viewLayoutUpdateIphone = null;
    viewLayoutUpdatePassword.setOnClickListener(null);
    viewLayoutUpdatePassword = null;
    viewLayoutAgreement.setOnClickListener(null);
    viewLayoutAgreement = null;
    viewLayoutRelatedStudent.setOnClickListener(null);
    viewLayoutRelatedStudent = null;
    viewClickTarget.setOnClickListener(null);
    viewClickTarget = null;
  }
}
