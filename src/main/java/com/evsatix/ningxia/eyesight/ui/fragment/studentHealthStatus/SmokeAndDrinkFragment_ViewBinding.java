/*
 * Binds the views of a smoking-and-drinking questionnaire layout onto the fields of a
 * SmokeAndDrinkFragment, and sends clicks on eight of those views to the fragment's single onClick
 * method. The constructor looks up each id under the given root view through Butter Knife's Utils
 * helpers. Those helpers throw if an id is missing or its view has the wrong type, so a layout
 * that lacks any of these ids fails at bind time rather than later. The eight clickable views are
 * also kept in this object's own fields so that unbind can detach their listeners. unbind nulls
 * every field it set and may run only once per instance.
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

public class SmokeAndDrinkFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. Its being null is how unbind detects a second
   * call.
   */
  private SmokeAndDrinkFragment target;

  /**
   * This field and the seven below keep the clickable views apart from the fragment's fields,
   * because unbind clears the fragment's fields before it removes the listeners.
   */
  private View tvSmokeView;

  private View tvSmokeNoView;

  private View tvSmoke30View;

  private View tvSmoke30NoView;

  private View tvDrinkView;

  private View tvDrinkNoView;

  private View tvPreviousView;

  private View tvNextView;

  /**
   * source is the root view that holds every id below. Each lookup's description string is used
   * only in the exception message when the view is missing or of the wrong type.
   */
  public SmokeAndDrinkFragment_ViewBinding(final SmokeAndDrinkFragment target, View source) {
    this.target = target;

    View view;
    // Clickable views are found as plain Views and then cast in two steps, so the untyped
    // reference can be stored and given a listener. Views with no listener use
    // findRequiredViewAsType in one step.
    view = Utils.findRequiredView(source, R.id.tv_smoke, "field 'tvSmoke' and method 'onClick'");
    target.tvSmoke = Utils.castView(view, R.id.tv_smoke, "field 'tvSmoke'", TextView.class);
    tvSmokeView = view;
    // The debouncing listener filters rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All eight listeners call the same target.onClick, so that method has to tell the views
        // apart through clicked.getId().
        target.onClick(clicked);
      }
    });
    target.laySmoke = Utils.findRequiredViewAsType(source, R.id.lay_smoke, "field 'laySmoke'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_smoke_no2, "field 'tvSmokeNo' and method 'onClick'");
    target.tvSmokeNo = Utils.castView(view, R.id.tv_smoke_no2, "field 'tvSmokeNo'", TextView.class);
    tvSmokeNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_smoke_yes, "field 'tvSmoke30' and method 'onClick'");
    target.tvSmoke30 = Utils.castView(view, R.id.tv_smoke_yes, "field 'tvSmoke30'", TextView.class);
    tvSmoke30View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.laySmokeDays = Utils.findRequiredViewAsType(source, R.id.lay_smokeDays, "field 'laySmokeDays'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_smoke_no, "field 'tvSmoke30No' and method 'onClick'");
    target.tvSmoke30No = Utils.castView(view, R.id.tv_smoke_no, "field 'tvSmoke30No'", TextView.class);
    tvSmoke30NoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvHarmfull = Utils.findRequiredViewAsType(source, R.id.tv_harmfull, "field 'tvHarmfull'", TextView.class);
    target.gvHarmfull = Utils.findRequiredViewAsType(source, R.id.gv_harmfull, "field 'gvHarmfull'", NoScrollGridView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_drink, "field 'tvDrink' and method 'onClick'");
    target.tvDrink = Utils.castView(view, R.id.tv_drink, "field 'tvDrink'", TextView.class);
    tvDrinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.layDrinkTimes = Utils.findRequiredViewAsType(source, R.id.lay_drink_times, "field 'layDrinkTimes'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_drink_no, "field 'tvDrinkNo' and method 'onClick'");
    target.tvDrinkNo = Utils.castView(view, R.id.tv_drink_no, "field 'tvDrinkNo'", TextView.class);
    tvDrinkNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_previous, "field 'tvPrevious' and method 'onClick'");
    target.tvPrevious = Utils.castView(view, R.id.tv_previous, "field 'tvPrevious'", TextView.class);
    tvPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The EditText, grid and layout fields from here on get no listener, so unbind only nulls
    // them.
    target.smokeAge = Utils.findRequiredViewAsType(source, R.id.smoke_age, "field 'smokeAge'", EditText.class);
    target.smoke30Days = Utils.findRequiredViewAsType(source, R.id.smoke_30_days, "field 'smoke30Days'", EditText.class);
    target.drinkAge = Utils.findRequiredViewAsType(source, R.id.drink_age, "field 'drinkAge'", EditText.class);
    target.gv1 = Utils.findRequiredViewAsType(source, R.id.gv_1, "field 'gv1'", NoScrollGridView.class);
    target.gv2 = Utils.findRequiredViewAsType(source, R.id.gv_2, "field 'gv2'", NoScrollGridView.class);
    target.tvGv1 = Utils.findRequiredViewAsType(source, R.id.tv_gv_1, "field 'tvGv1'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.layNoSmok = Utils.findRequiredViewAsType(source, R.id.lay_no_smok, "field 'layNoSmok'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy is taken so the fragment's fields can still be cleared after this.target is set
    // to null.
    SmokeAndDrinkFragment target = this.target;
    // A second unbind finds target already null and throws instead of running the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding views after its layout is released. Any
    // later use of these fields in the fragment will see null.
    target.tvSmoke = null;
    target.laySmoke = null;
    target.tvSmokeNo = null;
    target.tvSmoke30 = null;
    target.laySmokeDays = null;
    target.tvSmoke30No = null;
    target.tvHarmfull = null;
    target.gvHarmfull = null;
    target.scrollview = null;
    target.tvDrink = null;
    target.layDrinkTimes = null;
    target.tvDrinkNo = null;
    target.tvPrevious = null;
    target.tvTitle = null;
    target.tvNext = null;
    target.smokeAge = null;
    target.smoke30Days = null;
    target.drinkAge = null;
    target.gv1 = null;
    target.gv2 = null;
    target.tvGv1 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.layNoSmok = null;

    // Each listener is an anonymous class that holds the fragment as target, so removing it drops
    // that reference from the view as well.
    tvSmokeView.setOnClickListener(null);
    tvSmokeView = null;
    tvSmokeNoView.setOnClickListener(null);
    tvSmokeNoView = null;
    tvSmoke30View.setOnClickListener(null);
    tvSmoke30View = null;
    tvSmoke30NoView.setOnClickListener(null);
    tvSmoke30NoView = null;
    tvDrinkView.setOnClickListener(null);
    tvDrinkView = null;
    tvDrinkNoView.setOnClickListener(null);
    tvDrinkNoView = null;
    tvPreviousView.setOnClickListener(null);
    tvPreviousView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
