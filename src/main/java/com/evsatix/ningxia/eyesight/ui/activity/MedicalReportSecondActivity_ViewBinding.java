/*
 * Stores the report list view, found by id in the given root, in the activity's lv field; unbind
 * clears that field and the stored activity.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;

public class MedicalReportSecondActivity_ViewBinding implements Unbinder {
  private MedicalReportSecondActivity activity;

  public MedicalReportSecondActivity_ViewBinding(MedicalReportSecondActivity activity, View source) {
    this.activity = activity;
    activity.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  public void unbind() {
    MedicalReportSecondActivity medicalReportSecondActivity = this.activity;
    // A null activity means unbind already ran, so a repeated call throws.
    if (medicalReportSecondActivity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    medicalReportSecondActivity.lv = null;
  }
}
