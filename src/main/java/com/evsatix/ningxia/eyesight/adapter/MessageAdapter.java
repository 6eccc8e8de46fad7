/*
 * Binds MessageEntity objects to message rows showing title, date, content and an unread marker.
 * Rows are recycled with a ViewHolder stored in the view's tag, and each bind sets all four views,
 * so no value lingers from another message. The date text is the entry's input time passed through
 * DateUtils.dateOnly.
 */
package com.evsatix.ningxia.eyesight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.entity.MessageEntity;
import com.evsatix.ningxia.eyesight.util.DateUtils;

import java.util.List;

/**
 * Message rows: title, date and content, with a dot while the message is unread (msgType "0").
 * The list is held by reference, so changes made by the caller show after notifyDataSetChanged.
 */
public class MessageAdapter extends BaseAdapter {
    private Context context;
    private List<MessageEntity> messages;

    public MessageAdapter(Context context, List<MessageEntity> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Holder lookups run once per inflated row; reused rows fetch the holder back from the
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MessageEntity message = messages.get(position);
        holder.tvTitle.setText(message.getMsgTitle());
        holder.tvTime.setText(DateUtils.dateOnly(message.getInputTime()));
        holder.tvContent.setText(message.getMsgContent());
        // The literal is compared first, so a null msgType simply hides the dot; GONE rather than
        // INVISIBLE lets the row close up the space the dot would take.
        holder.unread.setVisibility("0".equals(message.getMsgType()) ? View.VISIBLE : View.GONE);
        return convertView;
    }

    /**
     * Keeps the four child views of one inflated row so that binds need no findViewById.
     */
    static class ViewHolder {
        View unread;
        TextView tvTitle;
        TextView tvTime;
        TextView tvContent;

        ViewHolder(View view) {
            unread = view.findViewById(R.id.view_unread);
            tvTitle = view.findViewById(R.id.tv_title);
            tvTime = view.findViewById(R.id.tv_time);
            tvContent = view.findViewById(R.id.tv_content);
        }
    }
}
