/*
 * Callback taking the FlowTagLayout, a tag View and its position.
 */
package com.evsatix.ningxia.eyesight.taglayout;

import android.view.View;

public interface TagClickListener {
    void onTagClick(FlowTagLayout parent, View view, int position);
}
