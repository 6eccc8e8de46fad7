/*
 * Connects an AdolescenceSecondFragment to the views of its inflated layout and undoes that link
 * later. The constructor fills the fragment's twenty grid fields and its tvNext field from source.
 * It also attaches listeners to tv_next and tv_back that both call the fragment's onClick.
 * unbind() may run once after that: it clears those fields, removes both listeners and drops the
 * stored fragment.
 */
package com.evsatix.ningxia.eyesight.ui.fragment.studentHealthStatus;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.view.NoScrollGridView;

public class AdolescenceSecondFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); a null here marks the binding as already
   * released.
   */
  private AdolescenceSecondFragment target;

  /**
   * Kept only so unbind() can remove the click listener from the tv_next view.
   */
  private View viewTvNext;

  /**
   * The fragment has no field for tv_back, so this is the only reference to that view that
   * unbind() can use.
   */
  private View viewTvBack;

  public AdolescenceSecondFragment_ViewBinding(final AdolescenceSecondFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout without gv1..gv20 throws here instead of leaving a
    // null field.
    target.gv1 = Utils.findRequiredViewAsType(source, R.id.gv1, "field 'gv1'", NoScrollGridView.class);
    target.gv2 = Utils.findRequiredViewAsType(source, R.id.gv2, "field 'gv2'", NoScrollGridView.class);
    target.gv3 = Utils.findRequiredViewAsType(source, R.id.gv3, "field 'gv3'", NoScrollGridView.class);
    target.gv4 = Utils.findRequiredViewAsType(source, R.id.gv4, "field 'gv4'", NoScrollGridView.class);
    target.gv5 = Utils.findRequiredViewAsType(source, R.id.gv5, "field 'gv5'", NoScrollGridView.class);
    target.gv6 = Utils.findRequiredViewAsType(source, R.id.gv6, "field 'gv6'", NoScrollGridView.class);
    target.gv7 = Utils.findRequiredViewAsType(source, R.id.gv7, "field 'gv7'", NoScrollGridView.class);
    target.gv8 = Utils.findRequiredViewAsType(source, R.id.gv8, "field 'gv8'", NoScrollGridView.class);
    target.gv9 = Utils.findRequiredViewAsType(source, R.id.gv9, "field 'gv9'", NoScrollGridView.class);
    target.gv10 = Utils.findRequiredViewAsType(source, R.id.gv10, "field 'gv10'", NoScrollGridView.class);
    target.gv11 = Utils.findRequiredViewAsType(source, R.id.gv11, "field 'gv11'", NoScrollGridView.class);
    target.gv12 = Utils.findRequiredViewAsType(source, R.id.gv12, "field 'gv12'", NoScrollGridView.class);
    target.gv13 = Utils.findRequiredViewAsType(source, R.id.gv13, "field 'gv13'", NoScrollGridView.class);
    target.gv14 = Utils.findRequiredViewAsType(source, R.id.gv14, "field 'gv14'", NoScrollGridView.class);
    target.gv15 = Utils.findRequiredViewAsType(source, R.id.gv15, "field 'gv15'", NoScrollGridView.class);
    target.gv16 = Utils.findRequiredViewAsType(source, R.id.gv16, "field 'gv16'", NoScrollGridView.class);
    target.gv17 = Utils.findRequiredViewAsType(source, R.id.gv17, "field 'gv17'", NoScrollGridView.class);
    target.gv18 = Utils.findRequiredViewAsType(source, R.id.gv18, "field 'gv18'", NoScrollGridView.class);
    target.gv19 = Utils.findRequiredViewAsType(source, R.id.gv19, "field 'gv19'", NoScrollGridView.class);
    target.gv20 = Utils.findRequiredViewAsType(source, R.id.gv20, "field 'gv20'", NoScrollGridView.class);
    // tv_next is needed both as a field and as a click target. It is looked up untyped, then cast
    // for the field. It is also kept in viewTvNext so unbind() can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    // The anonymous listener captures target, so it holds the fragment until unbind() removes it.
    // The debouncing base class ignores clicks that repeat in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Only a method binding exists for tv_back, so the view is neither cast nor stored on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AdolescenceSecondFragment target = this.target;
    // Calling unbind() a second time fails here rather than touching a fragment that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv1 = null;
    target.gv2 = null;
    target.gv3 = null;
    target.gv4 = null;
    target.gv5 = null;
    target.gv6 = null;
    target.gv7 = null;
    target.gv8 = null;
    target.gv9 = null;
    target.gv10 = null;
    target.gv11 = null;
    target.gv12 = null;
    target.gv13 = null;
    target.gv14 = null;
    target.gv15 = null;
    target.gv16 = null;
    target.gv17 = null;
    target.gv18 = null;
    target.gv19 = null;
    target.gv20 = null;
    // After these resets, any later use of gv1..gv20 or tvNext inside the fragment sees null.
    target.tvNext = null;

    // Removing the listeners drops their captured reference to the fragment, so the views no
    // longer keep it reachable.
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}
