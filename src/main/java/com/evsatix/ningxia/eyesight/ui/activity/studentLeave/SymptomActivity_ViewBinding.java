/*
 * Looks up the symptom screen's list, grid and empty-text views in source by id and stores them in
 * the matching SymptomActivity fields, with no listeners attached. unbind clears those three
 * fields and the stored target; a second call throws because target is already null.
 */
package com.evsatix.ningxia.eyesight.ui.activity.studentLeave;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;

public class SymptomActivity_ViewBinding implements Unbinder {
  private SymptomActivity target;

  public SymptomActivity_ViewBinding(SymptomActivity target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.emptyText, "field 'emptyText'", TextView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
  }

  @Override
  public void unbind() {
    SymptomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.emptyText = null;
    target.gv = null;
  }
}
