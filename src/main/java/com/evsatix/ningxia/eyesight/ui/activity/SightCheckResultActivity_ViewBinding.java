/*
 * Connects SightCheckResultActivity to its layout. It binds the to_fill_in TextView to its field
 * and sends clicks on it and on the home view to onClickView. unbind clears the field and both
 * listeners, and it throws IllegalStateException on a second call.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;

public class SightCheckResultActivity_ViewBinding implements Unbinder {
    private SightCheckResultActivity target;

    private View viewToFillIn;
    private View viewHome;

    public SightCheckResultActivity_ViewBinding(final SightCheckResultActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.to_fill_in, "field 'toFillIn' and method 'onClickView'");
        target.toFillIn = Utils.castView(view, R.id.to_fill_in, "field 'toFillIn'", TextView.class);
        viewToFillIn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // The home view has no field on the activity, so only its listener is attached and the
        // view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.home, "method 'onClickView'");
        viewHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        SightCheckResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toFillIn = null;

        // Listeners are removed after the field is cleared, so no click reaches onClickView once
        // the bindings are gone.
        viewToFillIn.setOnClickListener(null);
        viewToFillIn = null;
        viewHome.setOnClickListener(null);
        viewHome = null;
    }
}
