/*
 * Connects six tappable rows of the learning screen to the activity's single onClick handler, and
 * undoes that link on demand. The constructor finds each row by id in the given root view, keeps
 * it in a field and attaches a debouncing listener that forwards the tapped view to onClick, so
 * the activity tells the rows apart by the view it receives. unbind can run only after the
 * constructor and only once: it drops the activity reference and detaches every listener.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;

public class LearnActivity_ViewBinding implements Unbinder {
    private LearnActivity activity;
    /**
     * Each row is kept so unbind can later remove its listener; all six fields are null after
     * unbind.
     */
    private View viewDisease;
    private View viewPrevention;
    private View viewAbout;
    private View viewRegime;
    private View viewRecovery;
    private View viewUdesign;

    public LearnActivity_ViewBinding(final LearnActivity learnActivity, View source) {
        this.activity = learnActivity;
        // findRequiredView throws when source has no view with this id, and the quoted text names
        // the onClick target in that error message, so a layout missing any of the six rows fails
        // here rather than at the first tap.
        this.viewDisease = Utils.findRequiredView(source, R.id.rl_disease, "method 'onClick'");
        this.viewDisease.setOnClickListener(
                new DebouncingOnClickListener() {
                    // DebouncingOnClickListener drops a click that comes right after another one,
                    // so a quick double tap reaches onClick once.
                    @Override
                    public void doClick(View view) {
                        learnActivity.onClick(view);
                    }
                });
        this.viewPrevention = Utils.findRequiredView(source, R.id.rl_prevention, "method 'onClick'");
        this.viewPrevention.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        learnActivity.onClick(view);
                    }
                });
        this.viewAbout = Utils.findRequiredView(source, R.id.rl_about, "method 'onClick'");
        this.viewAbout.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        learnActivity.onClick(view);
                    }
                });
        this.viewRegime = Utils.findRequiredView(source, R.id.rl_regime, "method 'onClick'");
        this.viewRegime.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        learnActivity.onClick(view);
                    }
                });
        this.viewRecovery = Utils.findRequiredView(source, R.id.rl_recovery, "method 'onClick'");
        this.viewRecovery.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        learnActivity.onClick(view);
                    }
                });
        this.viewUdesign = Utils.findRequiredView(source, R.id.rl_udesign, "method 'onClick'");
        this.viewUdesign.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        learnActivity.onClick(view);
                    }
                });
    }

    @Override
    public void unbind() {
        // A null activity means the bindings were already cleared, so a second unbind fails
        // instead of passing silently.
        if (this.activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        this.viewDisease.setOnClickListener(null);
        this.viewDisease = null;
        this.viewPrevention.setOnClickListener(null);
        this.viewPrevention = null;
        this.viewAbout.setOnClickListener(null);
        this.viewAbout = null;
        this.viewRegime.setOnClickListener(null);
        this.viewRegime = null;
        this.viewRecovery.setOnClickListener(null);
        this.viewRecovery = null;
        this.viewUdesign.setOnClickListener(null);
        this.viewUdesign = null;
    }
}
