/*
 * Finds the tick ImageView, content TextView and EditText of a symptom row and stores them in
 * SymptomAdapter.ViewHolder. Each lookup throws if its id is missing or has the wrong type.
 */
package com.evsatix.ningxia.eyesight.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;

public class SymptomAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SymptomAdapter.ViewHolder target;

  public SymptomAdapter$ViewHolder_ViewBinding(SymptomAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
  }

  @Override
  public void unbind() {
    SymptomAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Only the three view fields are cleared. The holder's watcher field is neither set nor
    // cleared by this binding, and a second unbind throws.
    this.target = null;

    target.iv = null;
    target.tvContent = null;
    target.et = null;
  }
}
