/*
 * Connects the layout views of FactorStudentInfoFragment to its fields and handlers, and later
 * disconnects them. The constructor finds each id in the source view, casts it to the field's type
 * and stores it on the target. The back and next buttons send clicks to target.onClick through
 * debouncing listeners, and the four radio buttons send check changes to
 * target.OnCheckedChangeListener. Each view that gets a listener is also kept here so that unbind
 * can detach it. unbind works once after construction, and a second call throws.
 */
package com.evsatix.ningxia.eyesight.ui.fragment.sightEffectFactor;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.view.NoScrollGridView;

public class FactorStudentInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private FactorStudentInfoFragment target;

  /**
   * This and the other View fields are kept only so unbind can remove listeners. unbind clears the
   * matching target fields before it gets to these, so it cannot reach the views through the
   * target.
   */
  private View viewBack;

  private View viewNext;

  private View viewMan;

  private View viewFeman;

  private View viewYes;

  private View viewNo;

  public FactorStudentInfoFragment_ViewBinding(final FactorStudentInfoFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source. The description string names the
    // field and method that needed the view, for use in that error.
    view = Utils.findRequiredView(source, R.id.tb_back, "field 'tbBack' and method 'onClick'");
    target.tbBack = Utils.castView(view, R.id.tb_back, "field 'tbBack'", ImageView.class);
    this.viewBack = view;
    // The debouncing listener drops clicks that arrive again in quick succession, so a double tap
    // does not reach onClick twice. Both back and next share one onClick, which has to tell them
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    this.viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no handler use findRequiredViewAsType, which does the lookup and the cast in one
    // step and still throws on a missing id or a wrong type.
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.gvNation = Utils.findRequiredViewAsType(source, R.id.gv_nation, "field 'gvNation'", NoScrollGridView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layoutTitlebar = Utils.findRequiredViewAsType(source, R.id.layout_titlebar, "field 'layoutTitlebar'", RelativeLayout.class);
    // A RadioButton is a CompoundButton, so that cast is valid. All four radio buttons report to
    // the same target method, which must tell them apart by the button argument. Checking one
    // button in a group can also uncheck its sibling, so one tap may produce two callbacks.
    view = Utils.findRequiredView(source, R.id.rb_man, "field 'rbMan' and method 'OnCheckedChangeListener'");
    target.rbMan = Utils.castView(view, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    this.viewMan = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.OnCheckedChangeListener(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_feman, "field 'rbFeman' and method 'OnCheckedChangeListener'");
    target.rbFeman = Utils.castView(view, R.id.rb_feman, "field 'rbFeman'", RadioButton.class);
    this.viewFeman = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.OnCheckedChangeListener(button, checked);
      }
    });
    // Each lookup is independent, so binding the groups after their buttons changes nothing.
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rb_yes, "field 'rbYes' and method 'OnCheckedChangeListener'");
    target.rbYes = Utils.castView(view, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
    this.viewYes = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.OnCheckedChangeListener(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_no, "field 'rbNo' and method 'OnCheckedChangeListener'");
    target.rbNo = Utils.castView(view, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    this.viewNo = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.OnCheckedChangeListener(button, checked);
      }
    });
    target.rgResidence = Utils.findRequiredViewAsType(source, R.id.rg_residence, "field 'rgResidence'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    FactorStudentInfoFragment target = this.target;
    // Binding a second time is not supported. Calling unbind on an already cleared binding fails
    // loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the fragment release its views when they are destroyed, even if
    // the fragment itself stays alive.
    target.tbBack = null;
    target.tvNext = null;
    target.tvClass = null;
    target.etCode = null;
    target.gvNation = null;
    target.tvTitle = null;
    target.layoutTitlebar = null;
    target.rbMan = null;
    target.rbFeman = null;
    target.rgSex = null;
    target.rbYes = null;
    target.rbNo = null;
    target.rgResidence = null;

    // The listeners are removed because each one captures target. A view that outlived the unbind
    // would otherwise keep the fragment reachable.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewNext.setOnClickListener(null);
    viewNext = null;

    ((CompoundButton) viewMan).setOnCheckedChangeListener(null);
    viewMan = null;
    ((CompoundButton) viewFeman).setOnCheckedChangeListener(null);
    viewFeman = null;

    ((CompoundButton) viewYes).setOnCheckedChangeListener(null);
    viewYes = null;

    ((CompoundButton) viewNo).setOnCheckedChangeListener(null);
    viewNo = null;
  }
}
