/*
 * Connects VisionCheckActivity's six text views to the layout and forwards their clicks to its
 * onViewClicked. For each id, the constructor finds the required view in source, casts it to
 * TextView into the activity's field, keeps it in a local field and sets a debouncing click
 * listener. unbind reverses this by clearing the activity fields, removing the listeners and
 * dropping the target. The ids here must match the activity's @BindView fields and @OnClick list.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;

public class VisionCheckActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private VisionCheckActivity target;

  /**
   * Each view field is kept only so unbind can remove that view's click listener.
   */
  private View tvChooseStudentView;

  private View tvStudyYearView;

  private View tvTip1View;

  private View tvTip2View;

  private View tvTip3View;

  private View tvTip4View;

  public VisionCheckActivity_ViewBinding(final VisionCheckActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and the message names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.tv_choose_student, "field 'tvChooseStudent' and method 'onViewClicked'");
    target.tvChooseStudent = Utils.castView(view, R.id.tv_choose_student, "field 'tvChooseStudent'", TextView.class);
    tvChooseStudentView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_study_year, "field 'tvStudyYear' and method 'onViewClicked'");
    target.tvStudyYear = Utils.castView(view, R.id.tv_study_year, "field 'tvStudyYear'", TextView.class);
    tvStudyYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tip1, "field 'tvTip1' and method 'onViewClicked'");
    target.tvTip1 = Utils.castView(view, R.id.tv_tip1, "field 'tvTip1'", TextView.class);
    tvTip1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tip2, "field 'tvTip2' and method 'onViewClicked'");
    target.tvTip2 = Utils.castView(view, R.id.tv_tip2, "field 'tvTip2'", TextView.class);
    tvTip2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tip3, "field 'tvTip3' and method 'onViewClicked'");
    target.tvTip3 = Utils.castView(view, R.id.tv_tip3, "field 'tvTip3'", TextView.class);
    tvTip3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tip4, "field 'tvTip4' and method 'onViewClicked'");
    target.tvTip4 = Utils.castView(view, R.id.tv_tip4, "field 'tvTip4'", TextView.class);
    tvTip4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VisionCheckActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChooseStudent = null;
    target.tvStudyYear = null;
    target.tvTip1 = null;
    target.tvTip2 = null;
    target.tvTip3 = null;
    target.tvTip4 = null;

    // Removing the listeners stops later clicks from reaching a target whose fields are already
    // null.
    tvChooseStudentView.setOnClickListener(null);
    tvChooseStudentView = null;
    tvStudyYearView.setOnClickListener(null);
    tvStudyYearView = null;
    tvTip1View.setOnClickListener(null);
    tvTip1View = null;
    tvTip2View.setOnClickListener(null);
    tvTip2View = null;
    tvTip3View.setOnClickListener(null);
    tvTip3View = null;
    tvTip4View.setOnClickListener(null);
    tvTip4View = null;
  }
}
