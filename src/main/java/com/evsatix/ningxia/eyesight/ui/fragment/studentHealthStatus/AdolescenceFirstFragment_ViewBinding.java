/*
 * Connects AdolescenceFirstFragment to its layout. The constructor finds each required view,
 * stores the two grids in the fragment's fields, and sends clicks on the back and next buttons to
 * onClick through debouncing listeners. unbind undoes all of this and can run only once.
 */
package com.evsatix.ningxia.eyesight.ui.fragment.studentHealthStatus;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.view.NoScrollGridView;

public class AdolescenceFirstFragment_ViewBinding implements Unbinder {
    private AdolescenceFirstFragment target;

    private View viewTvBack;
    private View viewTvNext;

    public AdolescenceFirstFragment_ViewBinding(final AdolescenceFirstFragment target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming the field if the layout lacks the view or it has a
        // different type.
        target.GV1 = Utils.findRequiredViewAsType(source, R.id.gridview1, "field 'GV1'", NoScrollGridView.class);
        target.gv2 = Utils.findRequiredViewAsType(source, R.id.gv2, "field 'gv2'", NoScrollGridView.class);
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        viewTvBack = view;
        // The debouncing listener ignores taps that follow too quickly, so a double tap does not
        // reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
        viewTvNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AdolescenceFirstFragment target = this.target;
        // A second unbind throws, since target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.GV1 = null;
        target.gv2 = null;

        // Removing the listeners stops the buttons from keeping a reference to the fragment after
        // unbinding.
        viewTvBack.setOnClickListener(null);
        viewTvBack = null;
        viewTvNext.setOnClickListener(null);
        viewTvNext = null;
    }
}
