package com.xm.cmycontrol.adsource

/**
 * The app's listener of every ad event; name is the advertiser's name where the ad shows one.
 */
interface AdLifecycle {
    /**
     * Only ready and close default name to ""; show and click must always pass one.
     */
    fun onAdReady(ad: IAd, name: String = "")

    fun onAdShow(ad: IAd, name: String)

    fun onAdClick(ad: IAd, name: String)

    fun onAdClose(ad: IAd, name: String = "")

    fun onAdFailed(ad: IAd, code: String, msg: String?)

    fun getReward(ad: IAd)

    fun rewardFailed(ad: IAd)
}
