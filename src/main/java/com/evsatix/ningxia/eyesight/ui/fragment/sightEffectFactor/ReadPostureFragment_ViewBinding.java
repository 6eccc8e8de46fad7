/*
 * Connects ReadPostureFragment to its layout. The constructor finds the previous and next views,
 * stores them in the fragment's fields, and sends their clicks to onViewClicked through debouncing
 * listeners that ignore a rapid repeat. It then finds the five grids. A missing or wrongly typed
 * id throws at bind time, and the message names the field. unbind clears the fields and listeners
 * and throws IllegalStateException if it is called a second time.
 */
package com.evsatix.ningxia.eyesight.ui.fragment.sightEffectFactor;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.view.NoScrollGridView;

public class ReadPostureFragment_ViewBinding implements Unbinder {
    private ReadPostureFragment target;

    /**
     * These views are kept so unbind can detach the click listeners it set.
     */
    private View previousView;
    private View nextView;

    public ReadPostureFragment_ViewBinding(final ReadPostureFragment target, View source) {
        this.target = target;

        View view;
        // The lookup message names both the field and the handler, so a missing view reports which
        // binding failed.
        view = Utils.findRequiredView(source, R.id.tv_previous, "field 'tvPrevious' and method 'onViewClicked'");
        target.tvPrevious = Utils.castView(view, R.id.tv_previous, "field 'tvPrevious'", TextView.class);
        previousView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.gv1 = Utils.findRequiredViewAsType(source, R.id.gv1, "field 'gv1'", NoScrollGridView.class);
        target.gv2 = Utils.findRequiredViewAsType(source, R.id.gv2, "field 'gv2'", NoScrollGridView.class);
        target.gv3 = Utils.findRequiredViewAsType(source, R.id.gv3, "field 'gv3'", NoScrollGridView.class);
        target.gv4 = Utils.findRequiredViewAsType(source, R.id.gv4, "field 'gv4'", NoScrollGridView.class);
        target.gv5 = Utils.findRequiredViewAsType(source, R.id.gv5, "field 'gv5'", NoScrollGridView.class);
    }

    @Override
    public void unbind() {
        ReadPostureFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPrevious = null;
        target.tvNext = null;
        target.gv1 = null;
        target.gv2 = null;
        target.gv3 = null;
        target.gv4 = null;
        target.gv5 = null;

        // Removing the listeners stops later clicks from reaching the fragment once its fields are
        // null.
        previousView.setOnClickListener(null);
        previousView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
