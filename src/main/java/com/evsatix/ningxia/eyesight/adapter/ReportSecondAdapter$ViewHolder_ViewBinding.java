/*
 * Finds the five TextViews of one report row inside a source view and stores them in a
 * ReportSecondAdapter.ViewHolder, then nulls those fields on unbind. All lookups run in the
 * constructor, so the holder is ready when it returns.
 */
package com.evsatix.ningxia.eyesight.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;

public class ReportSecondAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportSecondAdapter.ViewHolder target;

  public ReportSecondAdapter$ViewHolder_ViewBinding(ReportSecondAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView, and the quoted field
    // name goes into that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOrange = Utils.findRequiredViewAsType(source, R.id.tv_orange, "field 'tvOrange'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportSecondAdapter.ViewHolder target = this.target;
    // The held target is cleared before the fields, so a second unbind call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
    target.tvOrange = null;
    target.tvIdCard = null;
    target.tv = null;
  }
}
