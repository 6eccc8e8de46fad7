/*
 * Names the current school year and lists recent ones as picker options, each with a label and a
 * value.
 */
package com.evsatix.ningxia.eyesight.util;

import com.evsatix.ningxia.eyesight.entity.Options;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** A school year starts in September: "2026-2027" runs from September 2026 to August 2027. */
public class SchoolYearUtil {

    public static String getCurrentSchoolYear() {
        Calendar now = Calendar.getInstance();
        // Calendar months count from 0 and September is 8. From September on, year Y gives
        // "Y-(Y+1)", while January to August give "(Y-1)-Y".
        int start = now.get(Calendar.MONTH) >= Calendar.SEPTEMBER ? now.get(Calendar.YEAR) : now.get(Calendar.YEAR) - 1;
        return start + "-" + (start + 1);
    }

    /** The current school year and the four before it, newest first. */
    public static List<Options> getSchoolYearOptions() {
        // The first four characters are the start year of the current school year.
        int start = Integer.parseInt(getCurrentSchoolYear().substring(0, 4));
        List<Options> options = new ArrayList<>();
        for (int year = start; year > start - 5; year--) {
            String value = year + "-" + (year + 1);
            // The label adds a suffix to the bare range, and the value stays the range alone.
            options.add(new Options(value + "学年", value));
        }
        return options;
    }
}
