/*
 * Passes each tag and message straight to android.util.Log at debug, info or error level; it
 * cannot be instantiated.
 */
package com.ym.sdk.utils;

import android.util.Log;

/**
 * Writes the SDK's messages to Android's log.
 */
public final class LogUtil {
    private LogUtil() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
