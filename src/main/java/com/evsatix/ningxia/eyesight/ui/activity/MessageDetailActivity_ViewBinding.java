/*
 * Binds MessageDetailActivity's title, time and content text views by id, and fails at
 * construction if one is missing or has another type. unbind clears them and throws on a second
 * call.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvConcent = Utils.findRequiredViewAsType(source, R.id.tv_concent, "field 'tvConcent'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageDetailActivity target = this.target;
    // A null target marks a finished unbind, which is why calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.tvTime = null;
    target.tvConcent = null;
  }
}
