/*
 * Connects SightCheckCommitActivity's four radio buttons and their group to the layout, casting
 * each button to CompoundButton to route its check changes to target.onCheckedChanged. Only the
 * buttons get listeners; the group is looked up and stored but nothing listens on it. The four
 * button views are kept in fields so unbind can remove the listeners after clearing the target's
 * references.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;

public class SightCheckCommitActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a second call.
     */
    private SightCheckCommitActivity target;

    private View rbGlassesTypeFirstView;

    private View rbGlassesTypeSecondView;

    private View rbGlassesTypeThreeView;

    private View rbGlassesTypeFourView;

    public SightCheckCommitActivity_ViewBinding(SightCheckCommitActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing, naming the field and method in the
        // message, so a layout without one of these buttons fails at bind time.
        view = Utils.findRequiredView(source, R.id.rbGlassesTypeFirst, "field 'rbGlassesTypeFirst' and method 'onCheckedChanged'");
        target.rbGlassesTypeFirst = Utils.castView(view, R.id.rbGlassesTypeFirst, "field 'rbGlassesTypeFirst'", RadioButton.class);
        rbGlassesTypeFirstView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // Forwards both the button and its new state; the target ignores unchecks.
                target.onCheckedChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbGlassesTypeSecond, "field 'rbGlassesTypeSecond' and method 'onCheckedChanged'");
        target.rbGlassesTypeSecond = Utils.castView(view, R.id.rbGlassesTypeSecond, "field 'rbGlassesTypeSecond'", RadioButton.class);
        rbGlassesTypeSecondView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbGlassesTypeThree, "field 'rbGlassesTypeThree' and method 'onCheckedChanged'");
        target.rbGlassesTypeThree = Utils.castView(view, R.id.rbGlassesTypeThree, "field 'rbGlassesTypeThree'", RadioButton.class);
        rbGlassesTypeThreeView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
        // Looked up only as a field, with no listener, so group-level changes are not forwarded.
        target.rgGlassesType = Utils.findRequiredViewAsType(source, R.id.rgGlassesType, "field 'rgGlassesType'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.rbGlassesTypeFour, "field 'rbGlassesTypeFour' and method 'onCheckedChanged'");
        target.rbGlassesTypeFour = Utils.castView(view, R.id.rbGlassesTypeFour, "field 'rbGlassesTypeFour'", RadioButton.class);
        rbGlassesTypeFourView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
    }

    @Override
    public void unbind() {
        SightCheckCommitActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbGlassesTypeFirst = null;
        target.rbGlassesTypeSecond = null;
        target.rbGlassesTypeThree = null;
        target.rgGlassesType = null;
        target.rbGlassesTypeFour = null;

        ((CompoundButton) rbGlassesTypeFirstView).setOnCheckedChangeListener(null);
        rbGlassesTypeFirstView = null;
        ((CompoundButton) rbGlassesTypeSecondView).setOnCheckedChangeListener(null);
        rbGlassesTypeSecondView = null;
        ((CompoundButton) rbGlassesTypeThreeView).setOnCheckedChangeListener(null);
        rbGlassesTypeThreeView = null;
        ((CompoundButton) rbGlassesTypeFourView).setOnCheckedChangeListener(null);
        rbGlassesTypeFourView = null;
    }
}
