/*
 * Assigns SightCheckStuAdapter.ViewHolder's label and edit field by id from a row view and clears
 * both on unbind.
 */
package com.evsatix.ningxia.eyesight.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;

public class SightCheckStuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SightCheckStuAdapter.ViewHolder target;

  public SightCheckStuAdapter$ViewHolder_ViewBinding(SightCheckStuAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // tvConcent is bound to tv_conent; every row holds both views and getView decides which one is
    // visible.
    target.tvConcent = Utils.findRequiredViewAsType(source, R.id.tv_conent, "field 'tvConcent'", TextView.class);
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
  }

  @Override
  public void unbind() {
    SightCheckStuAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeated unbind throws since target is already null.
    this.target = null;

    target.tvConcent = null;
    target.etText = null;
  }
}
