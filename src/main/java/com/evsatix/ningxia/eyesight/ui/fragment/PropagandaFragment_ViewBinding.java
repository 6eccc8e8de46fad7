/*
 * Wires PropagandaFragment's two buttons to onClickView without assigning any fields on the
 * fragment. Each button is looked up as a required view in the root, given a debouncing listener
 * and stored here. unbind uses those stored views to remove both listeners, and it runs once,
 * since a second call throws.
 */
package com.evsatix.ningxia.eyesight.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;

public class PropagandaFragment_ViewBinding implements Unbinder {
    private PropagandaFragment target;

    private View problemView;

    private View learnView;

    public PropagandaFragment_ViewBinding(PropagandaFragment target, View source) {
        this.target = target;

        View problemView;
        (problemView = Utils.findRequiredView(source, R.id.bt_item_one, "method 'onClickView'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
        // The stored view is the same one unbind later detaches and clears.
        this.problemView = problemView;
        View learnView;
        (learnView = Utils.findRequiredView(source, R.id.bt_item_two, "method 'onClickView'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
        this.learnView = learnView;
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first so any repeated call fails at the check above.
        target = null;

        problemView.setOnClickListener(null);
        problemView = null;
        learnView.setOnClickListener(null);
        learnView = null;
    }
}
