package com.xm.cmycontrol.control

import com.xm.cmycontrol.adsource.AdLifecycle
import com.xm.cmycontrol.adsource.IAd
import com.ym.sdk.utils.LogUtil

/**
 * Control of native ads of several sizes; passes every event on to the app's listener.
 */
class WaterFallNativeAdMultiSizeControl(listener: AdLifecycle) : AdLifecycle by listener {

    /**
     * Reports the event in the log without passing it on.
     */
    fun reportEventOnly(event: String, ad: IAd, name: String) {
        // Only logs the event. The listener hears nothing of it, unlike the delegated AdLifecycle
        // calls.
        LogUtil.i("cmycontrol", "${ad.getADSourceName()} ${ad.getPosId()} $event $name")
    }
}
