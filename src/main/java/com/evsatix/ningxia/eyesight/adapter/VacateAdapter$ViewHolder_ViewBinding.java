/*
 * Finds the reason, name, symptom, date and confirm TextViews and the image of a leave row, and
 * stores them in VacateAdapter.ViewHolder. Each lookup throws, naming its field, if the id is
 * missing or has the wrong type.
 */
package com.evsatix.ningxia.eyesight.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;

public class VacateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VacateAdapter.ViewHolder target;

  public VacateAdapter$ViewHolder_ViewBinding(VacateAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSymptom = Utils.findRequiredViewAsType(source, R.id.tv_symptom, "field 'tvSymptom'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    VacateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the six fields, so calling unbind a second time throws
    // IllegalStateException.
    this.target = null;

    target.tvReason = null;
    target.tvName = null;
    target.tvSymptom = null;
    target.tvDate = null;
    target.tvConfirm = null;
    target.iv = null;
  }
}
