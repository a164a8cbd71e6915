package com.xm.cmycontrol.utils

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.xm.cmycontrol.adsource.AdLifecycle

object AdUtils {
    /**
     * Whether a video ad's activity is showing, for the app to read.
     */
    @JvmStatic
    var isVideoActivityShowing = false

    /**
     * Overwrites the flag with showing on every call, so the last call wins.
     */
    @JvmStatic
    fun resetVideoActivityState(lifecycle: AdLifecycle?, showing: Boolean) {
        isVideoActivityShowing = showing
    }
}

/**
 * The advertiser's name shown in the ad: the first text in the view's tree, "" where it has none.
 */
fun getAdMainBodyName(adView: View): String = when (adView) {
    is TextView -> adView.text.toString()
    is ViewGroup -> (0 until adView.childCount).asSequence()
        .map { getAdMainBodyName(adView.getChildAt(it)) }
        .firstOrNull { it.isNotEmpty() } ?: ""
    else -> ""
}
