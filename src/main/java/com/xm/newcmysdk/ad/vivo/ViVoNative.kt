/*
 * Wraps vivo native express ads behind the AbsMultiNative contract, in one of two modes chosen by
 * isShowMultiNative(). In single mode, initAd builds the request parameters and loadAd creates a
 * UnifiedVivoNativeExpressAd; the SDK then calls back onAdReady, which keeps the express view for
 * showAd to place in a container. In multi mode, loadMultiNative drives items from
 * createMultiNativeItem, whose results return through the onMultiNative* methods, which hand views
 * to AdManager and forward events to mAdLifecycle. The adShown and multiNativeFailed flags are
 * reset at each multi-mode load so that only the first show and first failure of a batch reach the
 * lifecycle as such.
 */
package com.xm.newcmysdk.ad.vivo

import ad.vivo.impl.VivoNativeExpressAdItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.vivo.mobilead.unified.base.AdParams
import com.vivo.mobilead.unified.base.VivoAdError
import com.vivo.mobilead.unified.base.callback.MediaListener
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView
import com.xm.cmycontrol.CMYSDK
import com.xm.cmycontrol.adsource.AbsMultiNative
import com.xm.cmycontrol.adsource.AbsMultiNativeItem
import com.xm.cmycontrol.adsource.AdLifecycle
import com.xm.cmycontrol.control.WaterFallNativeAdControl
import com.xm.cmycontrol.control.WaterFallNativeAdMultiSizeControl
import com.xm.cmycontrol.manager.AdManager
import com.xm.cmycontrol.utils.UIHandler
import com.xm.cmycontrol.utils.getAdMainBodyName
import com.ym.sdk.utils.LogUtil

open class ViVoNative : AbsMultiNative(), UnifiedVivoNativeExpressAdListener, MediaListener {

    private var nativeExpressAd: UnifiedVivoNativeExpressAd? = null
    private var adParamsBuilder: AdParams.Builder? = null
    private var expressView: VivoNativeExpressView? = null
    private var adShown = false
    private var multiNativeFailed = false

    override fun isOverlayNative(): Boolean  = false

    override fun createMultiNativeItem(posId: String): AbsMultiNativeItem {
        // The posId argument is not read; every item is built with mPosId and the overlay flag.
        return VivoNativeExpressAdItem(mActivity!!, mPosId, isOverlayNative())
    }

    override fun getMultiIds(ids: String): MutableList<String> {
        val preList = super.getMultiIds(ids)
        val realList = mutableListOf<String>()
        // Only a single configured id is expanded; any other count from super yields an empty
        // list.
        if (preList.size == 1) {
            val routeAdObjNum = CMYSDK.routeAdObjNum
            val overlayNativeNum = CMYSDK.takeNativeNum
            LogUtil.i("vivoad", "routeAdObjNum = $routeAdObjNum, overlayNativeNum = $overlayNativeNum")
            // The id is repeated for the larger of the two counts, e.g. takeNativeNum 2 and
            // routeAdObjNum 3 give three copies of the id.
            val requestNum = overlayNativeNum.coerceAtLeast(routeAdObjNum)
            for (i in 0 until requestNum) {
                realList.add(preList[0])
            }
        }
        return realList
    }

    override fun getADSourceName(): String {
        return "v"
    }

    override fun getPosId(): String {
        return mPosId
    }

    override fun initAd() {
        if (!isShowMultiNative()) {
            // The builder exists only for single mode; if initAd has not run, loadAd passes a null
            // build result to the SDK.
            adParamsBuilder = AdParams.Builder(mPosId)
                .apply { setVideoPolicy(1) }
            adParamsBuilder?.setNativeExpressWidth(300)
        }
    }

    override fun loadAd() {
        // Without an activity nothing is requested and no lifecycle callback fires.
        mActivity ?: return
        if (isShowMultiNative()) {
            // Flags are cleared per batch so the next first show and first failure are forwarded
            // again.
            adShown = false
            multiNativeFailed = false
            loadMultiNative()
        } else {
            mActivity?.runOnUiThread {
                // This instance is the listener, so results arrive in onAdReady or onAdFailed.
                nativeExpressAd = UnifiedVivoNativeExpressAd(mActivity, adParamsBuilder?.build(), this)
                nativeExpressAd!!.loadAd()
            }
        }
    }

    override fun showAd(adContainer: ViewGroup) {
        UIHandler.post {
            expressView?.run {
                (parent as? ViewGroup)?.removeView(this)
                adContainer.addView(
                    this,
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                )
            } ?: let {
                // Reached when no view has been stored by onAdReady.
                mAdLifecycle?.onAdFailed(this@ViVoNative, "null", "ad is null")
            }
        }
    }

    override fun onAdReady(view: VivoNativeExpressView?) {
        view?.run {
            expressView = view
            // Registering as media listener routes video errors to onVideoError.
            setMediaListener(this@ViVoNative)
            mAdLifecycle?.onAdReady(this@ViVoNative, "")
        } ?: let {
            mAdLifecycle?.onAdFailed(this@ViVoNative, "null", "ad is null")
        }
    }

    override fun transformNativeItemObj(obj: Any?): Any {
        return Any()
    }

    override fun onAdFailed(error: VivoAdError?) {
        val errorMsg = error?.msg ?: ""
        // A missing error is reported as code -1 with an empty message.
        val errCode = error?.code ?: -1
        mAdLifecycle?.onAdFailed(this, errCode.toString(), errorMsg)
        LogUtil.e("vivoad", "ad failed, msg = $errorMsg, code = $errCode")
    }

    override fun onAdShow(adView: VivoNativeExpressView) {
        val adName = getAdMainBodyName(adView)
        mAdLifecycle?.onAdShow(this, adName)
        checkAutoClose(adName, adView)
    }

    override fun onAdClick(adView: VivoNativeExpressView) {
        LogUtil.i("vivoad", "ad click")
        val adMainBodyName = getAdMainBodyName(adView = adView)
        mAdLifecycle?.onAdClick(this, adMainBodyName)
        // The lifecycle is told of the click before the stored view is destroyed.
        expressView?.destroy()
    }

    override fun onAdClose(adView: VivoNativeExpressView) {
        LogUtil.i("vivoad", "ad close")
        mAdLifecycle?.onAdClose(this, getAdMainBodyName(adView))
        expressView?.destroy()
    }

    override fun onVideoStart() {
    }

    override fun onVideoPlay() {
    }

    override fun onVideoPause() {
    }

    override fun onVideoCompletion() {
    }

    override fun onVideoError(error: VivoAdError?) {
        val errMsg = error?.msg ?: ""
        // A null error becomes the code string "null" here, unlike -1 in onAdFailed.
        val errCode = error?.code.toString()
        LogUtil.e("vivoad", "native show failed, errorMsg = $errMsg, errCode = ${error?.code}")
        mAdLifecycle?.onAdFailed(this@ViVoNative, errCode, errMsg)
    }

    override fun onVideoCached() {
    }

    override fun onMultiNativeAdReady(
        nativeItem: AbsMultiNativeItem,
        obj: Any?
    ) {
        (obj as? View)?.let {
            // Non-View results are dropped without a ready event; since isOverlayNative() is false
            // here, views go to addNativeS.
            if (isOverlayNative()) AdManager.addNativeY(it) else AdManager.addNativeS(it)
            mAdLifecycle?.onAdReady(this)
        }
    }

    override fun onMultiNativeAdClose(nativeItem: AbsMultiNativeItem, obj: Any?) {
        // Without a lifecycle there is nobody to notify, so the view is left as is.
        mAdLifecycle ?: return
        mAdLifecycle!!.onAdClose(this)
        (mAdLifecycle as? WaterFallNativeAdControl)?.run {
            this.handleCloseEvent()
            (obj as? VivoNativeExpressView)?.destroy()
        }
    }

    override fun onMultiNativeAdShow(nativeItem: AbsMultiNativeItem, obj: Any?) {
        // Show handling is posted to the UI handler, so adShown is read and set from there.
        UIHandler.post {
            handleAdShow(obj)
        }
    }

    override fun onMultiNativeAdClick(
        nativeItem: AbsMultiNativeItem,
        obj: Any?
    ) {
        // Objects that are not views are reported with an empty name.
        val adName = (obj as? View)?.let {
            getAdMainBodyName(it)
        } ?: ""
        mAdLifecycle?.onAdClick(this, adName)
    }

    private fun handleAdShow(obj: Any?) {
        val adMainBodyName: String = (obj as? View)?.let {
            getAdMainBodyName(it)
        } ?: ""
        LogUtil.i("vivoad", "ad show")
        // The first show of a batch is forwarded as a real show and checked for auto-close.
        if (!adShown) {
            adShown = true
            mAdLifecycle?.onAdShow(this@ViVoNative, adMainBodyName)
            checkAutoClose(adMainBodyName, obj)
        } else {
            // Repeated shows are only reported, not passed on as a new show
            mAdLifecycle?.run {
                (this as? WaterFallNativeAdMultiSizeControl)?.let {
                    // A multi-size control only records the event.
                    it.reportEventOnly("onshow", this@ViVoNative, adMainBodyName)
                }
                (this as? WaterFallNativeAdControl)?.let {
                    // A WaterFallNativeAdControl records the event and re-checks auto-close for
                    // this view.
                    it.reportEventOnly("onshow", this@ViVoNative, adMainBodyName)
                    checkAutoClose(adMainBodyName, obj)
                }
            }
        }
    }

    /**
     * Auto-close is checked only when the lifecycle is a WaterFallNativeAdControl and the ad
     * object is a View.
     */
    private fun checkAutoClose(adName: String, adView: Any?) {
        (mAdLifecycle as? WaterFallNativeAdControl)?.let { control ->
            (adView as? View)?.let {
                control.checkIsAutoClose(adName, it)
            }
        }
    }

    override fun onMultiNativeAdFailed(nativeItem: AbsMultiNativeItem, errCode: String, errMsg: String) {
        LogUtil.i("vivoad", "errCode == $errCode, errMsg == $errMsg")
        // Only the first failing item of a batch is forwarded; later failures are just logged.
        if (!multiNativeFailed) {
            multiNativeFailed = true
            mAdLifecycle?.onAdFailed(this, errCode, errMsg)
        }
    }
}
