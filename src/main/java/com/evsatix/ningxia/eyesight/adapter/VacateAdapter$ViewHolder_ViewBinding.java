package com.evsatix.ningxia.eyesight.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;

/**
 * Fills all six ViewHolder fields from the row view. Any missing id or mismatched view type throws
 * at bind time, so the row layout must keep every id, including the views getView never writes.
 */
public class VacateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VacateAdapter.ViewHolder target;

  public VacateAdapter$ViewHolder_ViewBinding(VacateAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvReason = Utils.findRequiredViewAsType(source, 2131231560, "field 'tvReason'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, 2131231543, "field 'tvName'", TextView.class);
    target.tvSymptom = Utils.findRequiredViewAsType(source, 2131231575, "field 'tvSymptom'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, 2131231508, "field 'tvDate'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, 2131231506, "field 'tvConfirm'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, 2131231050, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    VacateAdapter.ViewHolder target = this.target;
    // Clearing is allowed once; a repeated unbind throws instead of nulling fields of a target
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReason = null;
    target.tvName = null;
    target.tvSymptom = null;
    target.tvDate = null;
    target.tvConfirm = null;
    target.iv = null;
  }
}
