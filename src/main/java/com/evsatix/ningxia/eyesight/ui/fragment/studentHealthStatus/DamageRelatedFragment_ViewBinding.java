/*
 * Connects a DamageRelatedFragment to the views of its layout and detaches them again in unbind.
 * The constructor looks up each id under source, casts it to the field's type and stores it on the
 * fragment. For ten clickable views it also keeps the raw View here and routes clicks to the
 * fragment's single onClick. unbind is meant to be called once after construction; a second call
 * throws because target is already null.
 */
package com.evsatix.ningxia.eyesight.ui.fragment.studentHealthStatus;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.view.NoScrollGridView;

public class DamageRelatedFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; null is the marker that the bindings were
   * cleared.
   */
  private DamageRelatedFragment target;

  /**
   * Views that carry a click listener are held here only so that unbind can remove those listeners
   * later.
   */
  private View tvHuirtView;
  private View layHuirtNumberView;
  private View tvHurtNoView;
  private View tvSafeSwimView;
  private View laySafeSwimView;
  private View tvSafeSwimNoView;
  private View tvBeatView;
  private View tvBeatNoView;
  private View tvPreviousView;
  private View tvNextView;

  public DamageRelatedFragment_ViewBinding(final DamageRelatedFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source; the description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_huirt, "field 'tvHuirt' and method 'onClick'");
    // castView fails if the found view is not a TextView, so a layout change of widget type
    // surfaces here at bind time.
    target.tvHuirt = Utils.castView(view, R.id.tv_huirt, "field 'tvHuirt'", TextView.class);
    tvHuirtView = view;
    // All ten listeners call the same target.onClick, so the fragment must tell them apart by the
    // clicked view's id; the debouncing base class swallows repeated clicks that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_huirt_number, "field 'layHuirtNumber' and method 'onClick'");
    target.layHuirtNumber = Utils.castView(view, R.id.lay_huirt_number, "field 'layHuirtNumber'", RelativeLayout.class);
    layHuirtNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hurt_no, "field 'tvHurtNo' and method 'onClick'");
    target.tvHurtNo = Utils.castView(view, R.id.tv_hurt_no, "field 'tvHurtNo'", TextView.class);
    tvHurtNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_safe_swim, "field 'tvSafeSwim' and method 'onClick'");
    target.tvSafeSwim = Utils.castView(view, R.id.tv_safe_swim, "field 'tvSafeSwim'", TextView.class);
    tvSafeSwimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_safe_swim, "field 'laySafeSwim' and method 'onClick'");
    target.laySafeSwim = Utils.castView(view, R.id.lay_safe_swim, "field 'laySafeSwim'", RelativeLayout.class);
    laySafeSwimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_safe_swim_no, "field 'tvSafeSwimNo' and method 'onClick'");
    target.tvSafeSwimNo = Utils.castView(view, R.id.tv_safe_swim_no, "field 'tvSafeSwimNo'", TextView.class);
    tvSafeSwimNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_beat, "field 'tvBeat' and method 'onClick'");
    target.tvBeat = Utils.castView(view, R.id.tv_beat, "field 'tvBeat'", TextView.class);
    tvBeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // layBeat is only stored as a field; it gets no click listener and no kept View, unlike the
    // two Beat text views around it.
    target.layBeat = Utils.findRequiredViewAsType(source, R.id.lay_beat, "field 'layBeat'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_beat_no, "field 'tvBeatNo' and method 'onClick'");
    target.tvBeatNo = Utils.castView(view, R.id.tv_beat_no, "field 'tvBeatNo'", TextView.class);
    tvBeatNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The eight grids are bound as plain fields with no listener, so any item handling must be set
    // up by the fragment itself.
    target.GV1 = Utils.findRequiredViewAsType(source, R.id.GV1, "field 'GV1'", NoScrollGridView.class);
    target.GV2 = Utils.findRequiredViewAsType(source, R.id.GV2, "field 'GV2'", NoScrollGridView.class);
    target.GV3 = Utils.findRequiredViewAsType(source, R.id.GV3, "field 'GV3'", NoScrollGridView.class);
    target.GV4 = Utils.findRequiredViewAsType(source, R.id.GV4, "field 'GV4'", NoScrollGridView.class);
    target.GV5 = Utils.findRequiredViewAsType(source, R.id.GV5, "field 'GV5'", NoScrollGridView.class);
    target.GV6 = Utils.findRequiredViewAsType(source, R.id.GV6, "field 'GV6'", NoScrollGridView.class);
    target.GV7 = Utils.findRequiredViewAsType(source, R.id.GV7, "field 'GV7'", NoScrollGridView.class);
    target.GV8 = Utils.findRequiredViewAsType(source, R.id.GV8, "field 'GV8'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_previous, "field 'tvPrevious' and method 'onClick'");
    target.tvPrevious = Utils.castView(view, R.id.tv_previous, "field 'tvPrevious'", TextView.class);
    tvPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvTitle is display-only and is bound without a listener between the two navigation buttons.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three number fields are plain fields; reading their text is left to the fragment.
    target.edHuirtNumber = Utils.findRequiredViewAsType(source, R.id.ed_huirt_number, "field 'edHuirtNumber'", EditText.class);
    target.edBedEnvirTimes = Utils.findRequiredViewAsType(source, R.id.ed_bed_envir_times, "field 'edBedEnvirTimes'", EditText.class);
    target.edBeatTimes = Utils.findRequiredViewAsType(source, R.id.ed_beat_times, "field 'edBeatTimes'", EditText.class);
  }

  @Override
  public void unbind() {
    // Copied into a local first so this.target can be cleared before the fragment's fields are
    // nulled.
    DamageRelatedFragment target = this.target;
    // Calling unbind twice is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the fragment keeps no reference to views after the binding is
    // released.
    target.tvHuirt = null;
    target.layHuirtNumber = null;
    target.tvHurtNo = null;
    target.tvSafeSwim = null;
    target.laySafeSwim = null;
    target.tvSafeSwimNo = null;
    target.tvBeat = null;
    target.layBeat = null;
    target.tvBeatNo = null;
    target.GV1 = null;
    target.GV2 = null;
    target.GV3 = null;
    target.GV4 = null;
    target.GV5 = null;
    target.GV6 = null;
    target.GV7 = null;
    target.GV8 = null;
    target.tvPrevious = null;
    target.tvTitle = null;
    target.tvNext = null;
    target.edHuirtNumber = null;
    target.edBedEnvirTimes = null;
    target.edBeatTimes = null;

    // Each listener captures target, so removing it keeps the views from pointing back to the
    // fragment; the kept View is then dropped as well.
    tvHuirtView.setOnClickListener(null);
    tvHuirtView = null;
    layHuirtNumberView.setOnClickListener(null);
    layHuirtNumberView = null;
    tvHurtNoView.setOnClickListener(null);
    tvHurtNoView = null;
    tvSafeSwimView.setOnClickListener(null);
    tvSafeSwimView = null;
    laySafeSwimView.setOnClickListener(null);
    laySafeSwimView = null;
    tvSafeSwimNoView.setOnClickListener(null);
    tvSafeSwimNoView = null;
    tvBeatView.setOnClickListener(null);
    tvBeatView = null;
    tvBeatNoView.setOnClickListener(null);
    tvBeatNoView = null;
    tvPreviousView.setOnClickListener(null);
    tvPreviousView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
