package com.xm.cmycontrol.adsource

import android.app.Activity
import android.view.ViewGroup

/**
 * One ad of one ad source: init with the app's activity, lifecycle and position id, then load and show.
 */
interface IAd {
    fun getPosId(): String

    /**
     * Comes before loadAd and showAd. AbsMultiNative stores these arguments here and then calls
     * initAd.
     */
    fun init(activity: Activity, lifecycle: AdLifecycle, posId: String)

    fun loadAd()

    fun getADSourceName(): String
}

interface IBannerAd : IAd {
    fun showAd(container: ViewGroup)
}

interface INativeAd : IAd {
    fun showAd(adContainer: ViewGroup)
}

interface IFullScreenVideoAd : IAd {
    fun showAd()
}

interface IRewardVideoAd : IAd {
    fun showAd()
}

interface ISplashAd : IAd {
    fun showAd(activity: Activity, container: ViewGroup)
}
