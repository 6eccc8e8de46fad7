/*
 * Predicate on an int position; accept returns a boolean.
 */
package com.evsatix.ningxia.eyesight.taglayout;

public interface TagFilter {
    boolean accept(int position);
}
