package com.xm.cmycontrol.callback

/**
 * Events of one item of a multi-request native ad; obj is the item's ad view.
 */
interface AdCallback {
    fun adReady(obj: Any?)

    fun adShow(obj: Any?)

    fun adClick(obj: Any?)

    fun adClose(obj: Any?)

    /**
     * Carries no view; AbsMultiNative passes code and message on unchanged.
     */
    fun adError(code: String, msg: String)
}
