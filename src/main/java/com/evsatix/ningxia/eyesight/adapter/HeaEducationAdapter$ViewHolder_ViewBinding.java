/*
 * Assigns the title, grid and item container of a HeaEducationAdapter$ViewHolder by id from a
 * source view, and nulls them on unbind so the holder stops referencing those views.
 */
package com.evsatix.ningxia.eyesight.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.view.NoScrollGridView;

public class HeaEducationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HeaEducationAdapter$ViewHolder target;

  public HeaEducationAdapter$ViewHolder_ViewBinding(HeaEducationAdapter$ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.gvItem = Utils.findRequiredViewAsType(source, R.id.gv_item, "field 'gvItem'", NoScrollGridView.class);
    // Each lookup throws if the id is absent or its view is not of the requested type.
    target.layItem = Utils.findRequiredViewAsType(source, R.id.lay_item, "field 'layItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HeaEducationAdapter$ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind hits the null check and throws.
    this.target = null;

    target.tvTitle = null;
    target.gvItem = null;
    target.layItem = null;
  }
}
