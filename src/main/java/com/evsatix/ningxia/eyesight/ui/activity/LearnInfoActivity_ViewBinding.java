/*
 * Finds the list, grid and empty-text views by id in the given root and stores them in the
 * activity's bound fields; unbind clears those fields again.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;

public class LearnInfoActivity_ViewBinding implements Unbinder {
  private LearnInfoActivity activity;

  public LearnInfoActivity_ViewBinding(LearnInfoActivity activity, View source) {
    this.activity = activity;
    // Each lookup throws if the id is missing or the view is not of the stated class.
    activity.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    activity.emptyText =
        Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    activity.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
  }

  @Override
  public void unbind() {
    LearnInfoActivity learnInfoActivity = this.activity;
    // A second unbind throws, because the first call has already nulled the activity reference.
    if (learnInfoActivity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    learnInfoActivity.lv = null;
    learnInfoActivity.emptyText = null;
    learnInfoActivity.gv = null;
  }
}
