/*
 * Connects a video item holder to its views: the constructor finds four views by id in the item
 * view and stores them in the holder, and unbind sets them back to null.
 */
package com.evsatix.ningxia.eyesight.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsatix.ningxia.eyesight.R;

public class VideoAdapter$ViewHolder_ViewBinding implements Unbinder {
    private VideoAdapter.ViewHolder target;

    public VideoAdapter$ViewHolder_ViewBinding(VideoAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or the view has another type; the quoted text names
        // the field in that error.
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        VideoAdapter.ViewHolder target = this.target;
        // A second unbind throws here, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv = null;
        target.tvDuration = null;
        target.tvName = null;
        target.tvTime = null;
    }
}
