// Stand-in for the maker's utility library (com.velvadex.util), written from its callers in this
// project; not the maker's code.
package com.velvadex.util.logger;

import java.util.logging.Level;
import java.util.logging.Logger;

public class Logging {

    /** Logs through java.util.logging; never throws. */
    public static void log(String logger, Level level, String message, Throwable t) {
        try {
            Logger.getLogger(logger == null ? "" : logger).log(level == null ? Level.INFO : level, message, t);
        } catch (RuntimeException e) {
            // logging must not break the caller
        }
    }
}
