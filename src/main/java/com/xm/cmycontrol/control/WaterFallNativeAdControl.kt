package com.xm.cmycontrol.control

import android.view.View
import android.view.ViewGroup
import com.xm.cmycontrol.CMYSDK
import com.xm.cmycontrol.adsource.AdLifecycle
import com.xm.cmycontrol.adsource.IAd
import com.xm.cmycontrol.utils.UIHandler
import com.ym.sdk.utils.LogUtil

/**
 * Control of native ads shown in one container; passes every event on to the app's listener.
 */
class WaterFallNativeAdControl(
    private val container: ViewGroup,
    listener: AdLifecycle
) : AdLifecycle by listener {

    /**
     * Reports the event in the log without passing it on.
     */
    fun reportEventOnly(event: String, ad: IAd, name: String) {
        LogUtil.i("cmycontrol", "${ad.getADSourceName()} ${ad.getPosId()} $event $name")
    }

    /**
     * Takes the closed native ad off screen.
     */
    fun handleCloseEvent() {
        // Removes every view in the container, not only the closed ad.
        container.removeAllViews()
    }

    /**
     * When CMYSDK.ydk is "99", removes the ad's view from the container after CMYSDK.vx seconds, 99 s
     * when unset.
     */
    fun checkIsAutoClose(name: String, view: View) {
        if (CMYSDK.ydk != "99") return
        // With vx at 2 the delay is 2000 ms, so the view still stands at 1999 ms.
        val delaySeconds = CMYSDK.vx ?: 99
        LogUtil.i("cmycontrol", "auto close $name in $delaySeconds s")
        // Removes only this view, and does nothing if the view has already left the container.
        UIHandler.postDelay({ container.removeView(view) }, delaySeconds * 1000L)
    }
}
