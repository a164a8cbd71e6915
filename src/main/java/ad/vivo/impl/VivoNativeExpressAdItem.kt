/*
 * Loads one vivo native express ad for a placement and forwards the SDK's lifecycle events to
 * mAdCallback, which comes from AbsMultiNativeItem. loadAd builds the request and passes this
 * object as the listener. Once a view is ready, this object also becomes that view's media
 * listener, so video errors arrive here too. Load failures and video errors both reach the
 * callback through adError, with the code turned into a string.
 */
package ad.vivo.impl

import android.app.Activity
import com.vivo.mobilead.unified.base.AdParams
import com.vivo.mobilead.unified.base.VivoAdError
import com.vivo.mobilead.unified.base.callback.MediaListener
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView
import com.xm.cmycontrol.adsource.AbsMultiNativeItem
import com.xm.cmycontrol.callback.AdCallback
import com.ym.sdk.utils.LogUtil

class VivoNativeExpressAdItem(
    private val activity: Activity,
    private val posId: String,
    private val wideExpress: Boolean
) : AbsMultiNativeItem(), UnifiedVivoNativeExpressAdListener, MediaListener {

    override fun getPosId(): String = posId

    override fun loadAd() {
        val builder = AdParams.Builder(posId)
        builder.setVideoPolicy(1)
        // The width comes from wideExpress: 300 when true, otherwise 10.
        builder.setNativeExpressWidth(if (wideExpress) 300 else 10)
        // The ad object is not kept, so results come back only through the listener methods below.
        UnifiedVivoNativeExpressAd(activity, builder.build(), this).loadAd()
    }

    override fun onAdClick(nativeExpressView: VivoNativeExpressView?) {
        LogUtil.i("vivoad", "multi ad click")
        // Every forward uses a safe call, so events are silently dropped while mAdCallback is
        // null.
        mAdCallback?.adClick(nativeExpressView)
    }

    override fun onAdClose(nativeExpressView: VivoNativeExpressView?) {
        LogUtil.i("vivoad", "multi ad close")
        mAdCallback?.adClose(nativeExpressView)
    }

    override fun onAdFailed(vivoAdError: VivoAdError?) {
        // A null error is reported as code "-1" with an empty message, so the call becomes
        // adError("-1", "").
        val errMsg = vivoAdError?.msg ?: ""
        val errCode = vivoAdError?.code ?: -1
        LogUtil.i("vivoad", "multi ad failed, msg = $errMsg, code = $errCode")
        mAdCallback?.adError("$errCode", errMsg)
    }

    override fun onAdReady(nativeExpressView: VivoNativeExpressView?) {
        // A null view is ignored and no callback fires for it.
        if (nativeExpressView != null) {
            mAdCallback?.adReady(nativeExpressView)
            // The media listener is attached only after the view is ready, which sends its video
            // errors to onVideoError.
            nativeExpressView.setMediaListener(this)
        }
    }

    override fun onAdShow(nativeExpressView: VivoNativeExpressView?) {
        mAdCallback?.adShow(nativeExpressView)
    }

    override fun onVideoError(vivoAdError: VivoAdError?) {
        val errMsg = vivoAdError?.msg ?: ""
        val errCode = vivoAdError?.code ?: -1
        LogUtil.i("vivoad", "multi ad show failed, msg = $errMsg, code = $errCode")
        mAdCallback?.adError("$errCode", errMsg)
    }

    override fun getADSourceName(): String = "v"
    /**
     * Only onVideoError is acted on; the other video events do nothing.
     */
    override fun onVideoCached() {}
    override fun onVideoCompletion() {}
    override fun onVideoPause() {}
    override fun onVideoPlay() {}
    override fun onVideoStart() {}
}
