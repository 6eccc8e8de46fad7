/*
 * Connects SightCheckRecordActivity to its inflated layout. It looks up five views by id, assigns
 * them to the activity's fields, and sends clicks on the fill-in link and the school year label to
 * onClickView. unbind clears the fields and removes both listeners, and it throws
 * IllegalStateException if called a second time.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evsatix.ningxia.eyesight.R;

public class SightCheckRecordActivity_ViewBinding implements Unbinder {
    private SightCheckRecordActivity target;

    private View viewToFillIn;
    private View viewTvStudyYear;

    public SightCheckRecordActivity_ViewBinding(final SightCheckRecordActivity target, View source) {
        this.target = target;

        View view;
        // Throws if to_fill_in is missing from source, or, in castView, if it is not a TextView.
        view = Utils.findRequiredView(source, R.id.to_fill_in, "field 'toFillIn' and method 'onClickView'");
        target.toFillIn = Utils.castView(view, R.id.to_fill_in, "field 'toFillIn'", TextView.class);
        viewToFillIn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // The activity only configures the empty layout, the list and the refresh layout, so they
        // get no click listener.
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
        target.mlv = Utils.findRequiredViewAsType(source, R.id.mlv, "field 'mlv'", ListView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout,
                "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_study_year, "field 'tvStudyYear' and method 'onClickView'");
        target.tvStudyYear = Utils.castView(view, R.id.tv_study_year, "field 'tvStudyYear'", TextView.class);
        viewTvStudyYear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        SightCheckRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toFillIn = null;
        target.layoutEmpty = null;
        target.mlv = null;
        target.smartRefreshLayout = null;
        target.tvStudyYear = null;

        // The saved views let the listeners be detached after the fields are cleared, so a late
        // click cannot reach onClickView.
        viewToFillIn.setOnClickListener(null);
        viewToFillIn = null;
        viewTvStudyYear.setOnClickListener(null);
        viewTvStudyYear = null;
    }
}
