/*
 * Wires the activity's views and click handling, and later tears that wiring down. The constructor
 * looks up each required view in source, casts it and stores it in the activity's field. For
 * clickable views it also attaches a debouncing listener that forwards to the activity's onClick,
 * and it keeps a reference so unbind can detach the listener later. unbind clears the activity
 * fields and the listeners, and a second call throws.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.view.NoScrollGridView;

public class StudentDamageActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private StudentDamageActivity target;

  /**
   * These view references exist only so unbind can remove the click listeners. Three of them, for
   * decrease, add and submit, have no matching field on the activity.
   */
  private View viewTvTime;

  private View viewTvTimeFrame;

  private View viewTvHurtIntent;

  private View viewTvHurtType;

  private View viewTvArea;

  private View viewTvAction;

  private View viewTvPart;

  private View viewTvWay;

  private View viewTvResult;

  private View viewTvNature;

  private View viewTvDecrease;

  private View viewTvAdd;

  private View viewTvSubmit;

  /**
   * source is the root searched for every id. Each required lookup throws if the id is missing,
   * and the description string names the field or method in the error.
   */
  public StudentDamageActivity_ViewBinding(final StudentDamageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    viewTvTime = view;
    // ButterKnife's debouncing listener ignores a click that arrives before clicks are re-enabled
    // on the main thread. A fast double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which finds and casts the view in
    // one step.
    target.gvDays = Utils.findRequiredViewAsType(source, R.id.gv_days, "field 'gvDays'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_timeFrame, "field 'tvTimeFrame' and method 'onClick'");
    target.tvTimeFrame = Utils.castView(view, R.id.tv_timeFrame, "field 'tvTimeFrame'", TextView.class);
    viewTvTimeFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hurt_intent, "field 'tvHurtIntent' and method 'onClick'");
    target.tvHurtIntent = Utils.castView(view, R.id.tv_hurt_intent, "field 'tvHurtIntent'", TextView.class);
    viewTvHurtIntent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hurt_type, "field 'tvHurtType' and method 'onClick'");
    target.tvHurtType = Utils.castView(view, R.id.tv_hurt_type, "field 'tvHurtType'", TextView.class);
    viewTvHurtType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onClick'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    viewTvArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tvAction' and method 'onClick'");
    target.tvAction = Utils.castView(view, R.id.tv_action, "field 'tvAction'", TextView.class);
    viewTvAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_part, "field 'tvPart' and method 'onClick'");
    target.tvPart = Utils.castView(view, R.id.tv_part, "field 'tvPart'", TextView.class);
    viewTvPart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_way, "field 'tvWay' and method 'onClick'");
    target.tvWay = Utils.castView(view, R.id.tv_way, "field 'tvWay'", TextView.class);
    viewTvWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_result, "field 'tvResult' and method 'onClick'");
    target.tvResult = Utils.castView(view, R.id.tv_result, "field 'tvResult'", TextView.class);
    viewTvResult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_nature, "field 'tvNature' and method 'onClick'");
    target.tvNature = Utils.castView(view, R.id.tv_nature, "field 'tvNature'", TextView.class);
    viewTvNature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.etDescribe, "field 'etDescribe'", EditText.class);
    // These views are bound only for their click. They are looked up without a cast and are not
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_decrease, "method 'onClick'");
    viewTvDecrease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the activity's fields be cleared after this.target has been reset.
    StudentDamageActivity target = this.target;
    // The first unbind sets target to null, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the views.
    target.tvTime = null;
    target.gvDays = null;
    target.tvTimeFrame = null;
    target.tvHurtIntent = null;
    target.tvHurtType = null;
    target.tvArea = null;
    target.tvAction = null;
    target.tvPart = null;
    target.tvWay = null;
    target.tvResult = null;
    target.tvDays = null;
    target.tvNature = null;
    target.etDescribe = null;

    // Removing each listener drops the anonymous listener objects, which hold the activity through
    // target.
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
    viewTvTimeFrame.setOnClickListener(null);
    viewTvTimeFrame = null;
    viewTvHurtIntent.setOnClickListener(null);
    viewTvHurtIntent = null;
    viewTvHurtType.setOnClickListener(null);
    viewTvHurtType = null;
    viewTvArea.setOnClickListener(null);
    viewTvArea = null;
    viewTvAction.setOnClickListener(null);
    viewTvAction = null;
    viewTvPart.setOnClickListener(null);
    viewTvPart = null;
    viewTvWay.setOnClickListener(null);
    viewTvWay = null;
    viewTvResult.setOnClickListener(null);
    viewTvResult = null;
    viewTvNature.setOnClickListener(null);
    viewTvNature = null;
    viewTvDecrease.setOnClickListener(null);
    viewTvDecrease = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
