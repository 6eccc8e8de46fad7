/*
 * Callback passing a FlowTagLayout and a List of Integer positions.
 */
package com.evsatix.ningxia.eyesight.taglayout;

import java.util.List;

public interface TagSelectListener {
    void onTagsSelected(FlowTagLayout parent, List<Integer> position);
}
