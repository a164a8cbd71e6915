package com.xm.cmycontrol.manager

import android.view.View

/**
 * Native ad views that are ready, normal and overlay, for the app to take.
 */
object AdManager {
    /**
     * Both lists only grow here, so whoever takes the views must clear them between uses.
     */
    val nativeSList = mutableListOf<View>()
    val nativeYList = mutableListOf<View>()

    fun addNativeS(view: View) {
        nativeSList.add(view)
    }

    fun addNativeY(view: View) {
        nativeYList.add(view)
    }
}
