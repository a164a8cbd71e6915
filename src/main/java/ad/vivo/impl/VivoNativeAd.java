/*
 * Adapts the vivo native express SDK to INativeAd, with loading and showing kept as separate
 * steps. loadAd builds the SDK ad on the UI thread. onAdReady keeps the delivered view and
 * registers this object for its media callbacks. showAd moves that view into the caller's
 * container. When the ad is shown, the container is passed to ViewRemovalScheduler, which may
 * clear it later. On close the view is destroyed and dropped, so a later showAd reports failure
 * until a new load delivers a view. Load failures, video errors and a missing view all go to
 * lifecycle.onAdFailed.
 */
package ad.vivo.impl;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.xm.cmycontrol.adsource.AdLifecycle;
import com.xm.cmycontrol.adsource.INativeAd;
import com.ym.sdk.utils.LogUtil;

public class  VivoNativeAd implements INativeAd, UnifiedVivoNativeExpressAdListener, MediaListener {
    public AdLifecycle lifecycle;
    public Activity activity;
    public String posId = "";
    public UnifiedVivoNativeExpressAd nativeExpressAd;
    public AdParams.Builder paramsBuilder;
    public ViewGroup container;
    public VivoNativeExpressView expressView;


    @Override
    public String getPosId() {
        return posId;
    }

    @Override
    public void init(Activity activity, AdLifecycle lifecycle, String posId) {
        this.lifecycle = lifecycle;
        this.activity = activity;
        this.posId = posId;
        paramsBuilder = new AdParams.Builder(posId);
        paramsBuilder.setVideoPolicy(1);
        // The request uses video policy 1 and a native express width of 300. Every load reuses
        // these settings.
        paramsBuilder.setNativeExpressWidth(300);
    }

    @Override
    public void loadAd() {
        // The SDK object is created and loaded on the main thread, whatever thread calls loadAd.
        // The nativeExpressAd field is therefore assigned later, not when loadAd returns.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                nativeExpressAd = new UnifiedVivoNativeExpressAd(activity, paramsBuilder.build(), VivoNativeAd.this);
                nativeExpressAd.loadAd();
            }

        });
    }

    @Override
    public void showAd(ViewGroup container) {
        this.container = container;
        if (expressView != null) {
            // An Android view can have only one parent, and addView throws IllegalStateException
            // otherwise. Detaching the view first lets the same ready view be shown again in a
            // different container.
            ViewParent parent = expressView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(expressView);
            }

            container.addView(expressView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        } else {
            // No view has been delivered yet, or the last one was destroyed on close.
            lifecycle.onAdFailed(this, "null", "ad is null");
        }

    }

    @Override
    public void onAdReady(VivoNativeExpressView ad) {
        // Only a non-null view becomes the shown view; a null delivery counts as a failure.
        if (ad != null) {
            this.expressView = ad;
            ad.setMediaListener(this);
            lifecycle.onAdReady(this, "");
        } else {
            lifecycle.onAdFailed(this, "null", "ad is null");
        }
    }

    @Override
    public void onAdShow(VivoNativeExpressView ad) {
        lifecycle.onAdShow(this, "");
        // Removal depends on a configuration check inside the scheduler. The delay is getVx
        // seconds × 1000, so 30 gives 30000 ms. Without a value it defaults to 99000 ms.
        ViewRemovalScheduler.instance.scheduleViewRemoval(container);

    }

    @Override
    public void onAdClick(VivoNativeExpressView ad) {
        lifecycle.onAdClick(this, "");
    }

    @Override
    public void onAdClose(VivoNativeExpressView ad) {
        lifecycle.onAdClose(this, "");
        // Clearing the field makes the next showAd report "ad is null" instead of re-adding a
        // destroyed view.
        if (expressView != null) {
            expressView.destroy();
            expressView = null;
        }
    }

    @Override
    public void onAdFailed(VivoAdError error) {
        LogUtil.e("vivoad", "native load failed, errorMsg = " + error.getMsg()
                + ", errorCode: " + error.getCode());
        String errorMsg = error.getMsg() == null ? "" : error.getMsg();
        lifecycle.onAdFailed(this, String.valueOf(error.getCode()), errorMsg);
    }

    @Override
    public void onVideoError(VivoAdError vivoAdError) {
        LogUtil.e("vivoad", "native show failed, errorMsg = " + vivoAdError.getMsg()
                + ", errorCode: " + vivoAdError.getCode());

        // Playback errors go through the same onAdFailed path as load failures. A null message
        // becomes an empty string.
        String errorMsg = vivoAdError.getMsg() == null ? "" : vivoAdError.getMsg();
        lifecycle.onAdFailed(this, String.valueOf(vivoAdError.getCode()), errorMsg);
    }

    @Override
    public void onVideoStart() {

    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoPlay() {

    }

    @Override
    public void onVideoCompletion() {

    }

    @Override
    public void onVideoCached() {

    }

    @Override
    public String getADSourceName() {
        return "v";
    }

}
