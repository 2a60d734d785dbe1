package com.velsavex.common;

import android.util.Log;

/**
 * Debug log of the SDK, on only when Configs.json's yz_debug_log is true.
 */
public class LogUtil {
    private static final String TAG = "velsavex";
    private static boolean enabled = false;

    public static void initLog(boolean isDebug) {
        enabled = isDebug;
    }

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }

    public static void debug(String tag, String msg, boolean value) {
        debug(tag, msg + value);
    }
}
