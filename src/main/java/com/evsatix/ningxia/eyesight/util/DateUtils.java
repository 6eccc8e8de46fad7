/*
 * Formats dates as day or day-and-minute text in the China locale and parses day text back, with
 * helpers for today, a picker's last day and the day count between two day strings. Every parse
 * goes through dateOnly, so any time part is dropped first. Text that cannot be parsed becomes the
 * current moment rather than an error.
 */
package com.evsatix.ningxia.eyesight.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateUtils {
    private static final String DATE = "yyyy-MM-dd";

    public static String formatDate(Date date) {
        // A new SimpleDateFormat is made on each call, because the class keeps state while
        // formatting and cannot be shared between threads.
        return new SimpleDateFormat(DATE, Locale.CHINA).format(date);
    }

    public static String formatDateTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }

    /** The date part of "yyyy-MM-dd[ HH:mm:ss]"; "" for none. */
    public static String dateOnly(String dateTime) {
        if (dateTime == null) {
            return "";
        }
        // A 19-character "yyyy-MM-dd HH:mm:ss" keeps its first 10 characters, while text of 10 or
        // fewer comes back unchanged.
        return dateTime.length() > 10 ? dateTime.substring(0, 10) : dateTime;
    }

    public static Date parseDate(String date) {
        try {
            return new SimpleDateFormat(DATE, Locale.CHINA).parse(dateOnly(date));
        } catch (ParseException e) {
            // On failure the current time stands in, so callers never get null, and daysBetween
            // then counts from or to now.
            return new Date();
        }
    }

    public static Calendar today() {
        return Calendar.getInstance();
    }

    /** The last day a picker offers: the end of next year. */
    public static Calendar getEndCalendar() {
        Calendar end = Calendar.getInstance();
        // Only year, month and day are set, so hour and minute stay those of now.
        end.set(end.get(Calendar.YEAR) + 1, Calendar.DECEMBER, 31);
        return end;
    }

    /** Whole days from start to end, both "yyyy-MM-dd". */
    public static String daysBetween(String start, String end) {
        // toDays drops any remainder, and an end before start gives a negative count such as "-3".
        long millis = parseDate(end).getTime() - parseDate(start).getTime();
        return String.valueOf(TimeUnit.MILLISECONDS.toDays(millis));
    }
}
