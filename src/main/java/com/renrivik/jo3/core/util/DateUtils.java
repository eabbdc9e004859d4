package com.renrivik.jo3.core.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Milliseconds as text to a day, e.g. "0" gives "1970-01-01" in UTC.
     */
    public static String stampToDate(String stamp) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(Long.parseLong(stamp)));
    }
}
