package com.xm.cmycontrol

/**
 * Settings that the app sets for the ad sources.
 */
object CMYSDK {
    /**
     * "99" turns on the auto-close of shown native ads.
     */
    @JvmStatic
    var ydk: String? = null

    /**
     * Seconds before an auto-closed native ad is removed; 99 s when unset.
     */
    var vx: Int? = null

    /**
     * Native ad objects that the route asks for, and that the app takes; 0 when unset.
     */
    var routeAdObjNum = 0
    /**
     * AbsMultiNative reads the larger of the two counts, and either one above zero turns
     * multi-request on.
     */
    var takeNativeNum = 0
}
