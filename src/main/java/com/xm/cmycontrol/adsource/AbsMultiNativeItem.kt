package com.xm.cmycontrol.adsource

import com.xm.cmycontrol.callback.AdCallback

/**
 * One request of a multi-request native ad, reporting to mAdCallback.
 */
abstract class AbsMultiNativeItem {
    /**
     * Null until loadMultiNative sets it, just before it calls loadAd.
     */
    var mAdCallback: AdCallback? = null

    abstract fun getPosId(): String

    abstract fun loadAd()

    abstract fun getADSourceName(): String
}
