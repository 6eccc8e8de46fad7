/*
 * Fills a HeaDietSportAdapter$ViewHolder from a row view by looking up the title and grid ids, and
 * clears those fields again on unbind.
 */
package com.evsatix.ningxia.eyesight.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.view.NoScrollGridView;

public class HeaDietSportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HeaDietSportAdapter$ViewHolder target;

  public HeaDietSportAdapter$ViewHolder_ViewBinding(HeaDietSportAdapter$ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without either view fails here rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.gvItem = Utils.findRequiredViewAsType(source, R.id.gv_item, "field 'gvItem'", NoScrollGridView.class);
  }

  @Override
  public void unbind() {
    HeaDietSportAdapter$ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.gvItem = null;
  }
}
