// Stand-in for the maker's utility library (com.velvadex.util), written from its callers in this
// project; not the maker's code.
package com.velvadex.util.text;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FormatDate {

    /** The date as yyyy-MM-dd. */
    public static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }
}
