/*
 * Splits one native position id into several requests. loadMultiNative cuts mPosId at commas and,
 * for each id, builds an item through createMultiNativeItem, gives it an AdCallback that sends
 * each event, with that item, to the matching onMultiNative hook, and starts its load. init stores
 * the activity, lifecycle and id before it calls initAd, so initAd and the hooks can read those
 * fields.
 */
package com.xm.cmycontrol.adsource

import android.app.Activity
import com.xm.cmycontrol.CMYSDK
import com.xm.cmycontrol.callback.AdCallback

/**
 * Native ad that, when CMYSDK asks for native objects, requests several ads at once, one item per id.
 */
abstract class AbsMultiNative : INativeAd {
    protected var mActivity: Activity? = null
    protected var mAdLifecycle: AdLifecycle? = null
    protected var mPosId: String = ""

    override fun init(activity: Activity, lifecycle: AdLifecycle, posId: String) {
        mActivity = activity
        mAdLifecycle = lifecycle
        mPosId = posId
        initAd()
    }

    abstract fun initAd()

    abstract fun isOverlayNative(): Boolean

    abstract fun createMultiNativeItem(posId: String): AbsMultiNativeItem

    abstract fun transformNativeItemObj(obj: Any?): Any

    abstract fun onMultiNativeAdReady(nativeItem: AbsMultiNativeItem, obj: Any?)

    abstract fun onMultiNativeAdShow(nativeItem: AbsMultiNativeItem, obj: Any?)

    abstract fun onMultiNativeAdClick(nativeItem: AbsMultiNativeItem, obj: Any?)

    abstract fun onMultiNativeAdClose(nativeItem: AbsMultiNativeItem, obj: Any?)

    abstract fun onMultiNativeAdFailed(nativeItem: AbsMultiNativeItem, errCode: String, errMsg: String)

    /**
     * True when either count is above 0. For example, routeAdObjNum 2 and takeNativeNum 3 give 3,
     * which is true; both at their default 0 give false.
     */
    fun isShowMultiNative(): Boolean = maxOf(CMYSDK.takeNativeNum, CMYSDK.routeAdObjNum) > 0

    /**
     * The comma-separated ids, trimmed, blanks dropped.
     */
    open fun getMultiIds(ids: String): MutableList<String> =
        ids.split(",").map { it.trim() }.filter { it.isNotEmpty() }.toMutableList()

    fun loadMultiNative() {
        // An id string "a, ,b" gives items for "a" and "b"; an empty or all-blank mPosId creates
        // no item and loads nothing.
        for (id in getMultiIds(mPosId)) {
            val item = createMultiNativeItem(id)
            // Each callback captures its own item, so every hook learns which request fired. It is
            // set before loadAd, so events that the item reports during its load already reach the
            // hooks.
            item.mAdCallback = object : AdCallback {
                override fun adReady(obj: Any?) = onMultiNativeAdReady(item, obj)

                override fun adShow(obj: Any?) = onMultiNativeAdShow(item, obj)

                override fun adClick(obj: Any?) = onMultiNativeAdClick(item, obj)

                override fun adClose(obj: Any?) = onMultiNativeAdClose(item, obj)

                override fun adError(code: String, msg: String) = onMultiNativeAdFailed(item, code, msg)
            }
            item.loadAd()
        }
    }
}
