/*
 * Feeds a grid of study videos from a StudyData list, one row per entry showing its title, date
 * and image. Each row view is inflated once with its holder stored in the view's tag, so a
 * recycled view just fetches that holder back instead of inflating and binding again.
 */
package com.evsatix.ningxia.eyesight.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.entity.StudyData;

import java.util.List;

public class VideoAdapter extends BaseAdapter {
    private Context context;
    /**
     * The caller's list is read directly, not copied, so changes the caller makes to it reach
     * later getCount and getView calls.
     */
    private List<StudyData> videos;
    private GridView gridView;

    public VideoAdapter(Context context, List<StudyData> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (gridView == null) {
            // Remembers the parent on the first call; the cast throws if the adapter is attached
            // to anything but a GridView.
            gridView = (GridView) parent;
        }
        ViewHolder holder;
        // A recycled row already carries its holder in its tag, so only a fresh row needs
        // inflating and binding.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_study_video, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The position must lie in [0, getCount()), which holds while the list is not changed
        // between count and draw.
        StudyData data = videos.get(position);
        holder.tvName.setText(data.getTitle());
        holder.tvTime.setText(data.getHealthyDate());
        // The image path from the entry is appended to a fixed host prefix, and Glide loads the
        // result into the row's image view in the background.
        Glide.with(context).load("https://eyesight-server.example" + data.getImg()).into(holder.iv);
        return convertView;
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv_duration)
        TextView tvDuration;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
