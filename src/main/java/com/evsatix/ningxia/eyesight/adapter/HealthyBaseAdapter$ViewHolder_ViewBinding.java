/*
 * Binds HealthyBaseAdapter.ViewHolder's title text and item container by id from a tile view and
 * releases them on unbind.
 */
package com.evsatix.ningxia.eyesight.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;

public class HealthyBaseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HealthyBaseAdapter.ViewHolder target;

  public HealthyBaseAdapter$ViewHolder_ViewBinding(HealthyBaseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The field named tv is bound to the tv_title id; a missing id or wrong view type throws here.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv'", TextView.class);
    target.layItem = Utils.findRequiredViewAsType(source, R.id.lay_item, "field 'layItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HealthyBaseAdapter.ViewHolder target = this.target;
    // Unbinding twice throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.layItem = null;
  }
}
