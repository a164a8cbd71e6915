/*
 * Sends work to the main thread's looper, either now or after a delay in milliseconds, through one
 * shared handler.
 */
package com.xm.cmycontrol.utils

import android.os.Handler
import android.os.Looper

/**
 * Runs work on the main thread.
 */
object UIHandler {
    private val handler = Handler(Looper.getMainLooper())

    fun post(runnable: Runnable) {
        handler.post(runnable)
    }

    fun postDelay(runnable: Runnable, delayMillis: Long) {
        handler.postDelayed(runnable, delayMillis)
    }
}
