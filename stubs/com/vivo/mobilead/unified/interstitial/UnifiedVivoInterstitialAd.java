// Stand-in for the vivo ad SDK, an ad service that is not rebuilt here: it serves blank ads.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * An interstitial video that is ready once loaded and starts when shown.
 */
public class UnifiedVivoInterstitialAd {
    private final AdParams params;
    private final UnifiedVivoInterstitialAdListener listener;
    private MediaListener mediaListener;
    private boolean ready;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadVideoAd() {
        ready = params.canServe(listener::onAdFailed);
        if (ready) listener.onAdReady();
    }

    public void showVideoAd(Activity activity) {
        if (!ready) return;
        listener.onAdShow();
        if (mediaListener != null) mediaListener.onVideoStart();
    }
}
