package com.evsatix.ningxia.eyesight.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;

/**
 * Binds six tappable views to the one LearnActivity.onClick handler. The tapped view is passed
 * through so the handler can tell which one fired.
 */
public class LearnActivity_ViewBinding implements Unbinder {
    private LearnActivity activity;
    /**
     * Each view is kept so unbind can detach its listener later.
     */
    private View clickView1;
    private View clickView2;
    private View clickView3;
    private View clickView4;
    private View clickView5;
    private View clickView6;

    public LearnActivity_ViewBinding(final LearnActivity learnActivity, View source) {
        this.activity = learnActivity;
        // findRequiredView throws if the layout has no view with this id; the description string
        // is only used in that error message.
        View viewFindRequiredView = Utils.findRequiredView(source, R.id.rl_disease, "method 'onClick'");
        this.clickView1 = viewFindRequiredView;
        // Taps that arrive before the next main-thread frame are ignored, across all debounced
        // views, so a double tap reaches onClick once.
        viewFindRequiredView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        learnActivity.onClick(view);
                    }
                });
        View viewFindRequiredView2 = Utils.findRequiredView(source, R.id.rl_prevention, "method 'onClick'");
        this.clickView2 = viewFindRequiredView2;
        viewFindRequiredView2.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        learnActivity.onClick(view);
                    }
                });
        View viewFindRequiredView3 = Utils.findRequiredView(source, R.id.rl_about, "method 'onClick'");
        this.clickView3 = viewFindRequiredView3;
        viewFindRequiredView3.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        learnActivity.onClick(view);
                    }
                });
        View viewFindRequiredView4 = Utils.findRequiredView(source, R.id.rl_regime, "method 'onClick'");
        this.clickView4 = viewFindRequiredView4;
        viewFindRequiredView4.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        learnActivity.onClick(view);
                    }
                });
        View viewFindRequiredView5 = Utils.findRequiredView(source, R.id.rl_recovery, "method 'onClick'");
        this.clickView5 = viewFindRequiredView5;
        viewFindRequiredView5.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        learnActivity.onClick(view);
                    }
                });
        View viewFindRequiredView6 = Utils.findRequiredView(source, R.id.rl_udesign, "method 'onClick'");
        this.clickView6 = viewFindRequiredView6;
        viewFindRequiredView6.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        learnActivity.onClick(view);
                    }
                });
    }

    @Override
    public void unbind() {
        // A second unbind is an error, not a no-op.
        if (this.activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Detaching the listeners drops the anonymous callbacks that hold learnActivity, so the
        // views no longer keep the activity reachable.
        this.activity = null;
        this.clickView1.setOnClickListener(null);
        this.clickView1 = null;
        this.clickView2.setOnClickListener(null);
        this.clickView2 = null;
        this.clickView3.setOnClickListener(null);
        this.clickView3 = null;
        this.clickView4.setOnClickListener(null);
        this.clickView4 = null;
        this.clickView5.setOnClickListener(null);
        this.clickView5 = null;
        this.clickView6.setOnClickListener(null);
        this.clickView6 = null;
    }
}
