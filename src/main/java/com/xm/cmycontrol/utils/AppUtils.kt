/*
 * Reads the app's label from its application info through the package manager.
 */
package com.xm.cmycontrol.utils

import android.content.Context

object AppUtils {
    /**
     * The app's label.
     */
    @JvmStatic
    fun getAppName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()
}
