/*
 * Holds one row's title text and non-scrolling grid; its fields are assigned by
 * HeaDietSportAdapter$ViewHolder_ViewBinding.
 */
package com.evsatix.ningxia.eyesight.adapter;

import android.widget.TextView;

import butterknife.BindView;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.view.NoScrollGridView;

class HeaDietSportAdapter$ViewHolder {
    @BindView(R.id.gv_item)
    NoScrollGridView gvItem;

    @BindView(R.id.tv_title)
    TextView tvTitle;
}
