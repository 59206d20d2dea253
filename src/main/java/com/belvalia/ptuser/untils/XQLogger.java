/*
 * Static wrappers over android.util.Log, one per level, that pass tag and message through
 * unchanged, all gated by one flag.
 */
package com.belvalia.ptuser.untils;

import android.util.Log;

/**
 * 日志打印类
 */
public class XQLogger {
    /**
     * Setting this to false silences every method at once; true forwards all calls.
     */
    private static final boolean LOG_ENABLE = true;

    public static void i(String tag, String log) {
        if (LOG_ENABLE) {
            Log.i(tag, log);
        }
    }

    public static void v(String tag, String log) {
        if (LOG_ENABLE) {
            Log.v(tag, log);
        }
    }

    public static void d(String tag, String log) {
        if (LOG_ENABLE) {
            Log.d(tag, log);
        }
    }

    public static void w(String tag, String log) {
        if (LOG_ENABLE) {
            Log.w(tag, log);
        }
    }

    public static void e(String tag, String log) {
        if (LOG_ENABLE) {
            Log.e(tag, log);
        }
    }
}
