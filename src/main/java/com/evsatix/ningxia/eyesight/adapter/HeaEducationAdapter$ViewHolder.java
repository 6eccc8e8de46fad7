/*
 * RecyclerView row holder for a title, a non-scrolling grid and an item container, whose fields
 * are filled by HeaEducationAdapter$ViewHolder_ViewBinding.
 */
package com.evsatix.ningxia.eyesight.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.view.NoScrollGridView;

public class HeaEducationAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.gv_item)
    NoScrollGridView gvItem;

    @BindView(R.id.lay_item)
    LinearLayout layItem;

    /**
     * Only hands the row view to the base class; the bound fields stay null until a binding
     * assigns them.
     */
    protected HeaEducationAdapter$ViewHolder(View itemView) {
        super(itemView);
    }
}
