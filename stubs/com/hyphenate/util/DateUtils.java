// Stand-in for the Hyphenate chat SDK 3.x (native, server-bound): timestamps as a chat list shows them.
package com.hyphenate.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /** Today "HH:mm", yesterday "昨天 HH:mm", this year "M月d日 HH:mm", else with the year (English outside zh). */
    public static String getTimestampString(Date date) {
        Calendar c = Calendar.getInstance(), day = Calendar.getInstance();
        c.setTime(date);
        int year = day.get(Calendar.YEAR);
        boolean zh = Locale.getDefault().getLanguage().equals("zh");
        String p = zh ? "yyyy年M月d日 HH:mm" : "MMM d yyyy HH:mm";
        if (sameDay(c, day)) p = "HH:mm";
        else if (c.get(Calendar.YEAR) == year) {
            day.add(Calendar.DAY_OF_YEAR, -1);
            p = sameDay(c, day) ? (zh ? "昨天 HH:mm" : "'Yesterday' HH:mm") : (zh ? "M月d日 HH:mm" : "MMM d HH:mm");
        }
        return new SimpleDateFormat(p, Locale.getDefault()).format(date);
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** Two message times within 30 s are shown under one timestamp. */
    public static boolean isCloseEnough(long time1, long time2) {
        return Math.abs(time1 - time2) < 30000;
    }

    /** The current time in milliseconds, as text. */
    public static String getTimestampStr() {
        return Long.toString(System.currentTimeMillis());
    }
}
