/*
 * Finds the student list view by id in the given root and stores it in the activity's lv field;
 * unbind nulls that field again.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;

public class MedicalReportFirstActivity_ViewBinding implements Unbinder {
  private MedicalReportFirstActivity activity;

  public MedicalReportFirstActivity_ViewBinding(MedicalReportFirstActivity activity, View source) {
    this.activity = activity;
    activity.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  public void unbind() {
    MedicalReportFirstActivity medicalReportFirstActivity = this.activity;
    // Calling unbind twice throws, because the first call nulls the activity reference.
    if (medicalReportFirstActivity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    medicalReportFirstActivity.lv = null;
  }
}
