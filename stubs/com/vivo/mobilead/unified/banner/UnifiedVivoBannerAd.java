// Stand-in for the vivo ad SDK, an ad service that is not rebuilt here: it serves blank ads.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;

/**
 * Serves a blank banner view, reported shown as soon as it is served; a click on it is the ad's click.
 */
public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoBannerAdListener listener;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        if (!params.canServe(listener::onAdFailed)) return;
        View view = new View(activity);
        view.setOnClickListener(v -> listener.onAdClick());
        listener.onAdReady(view);
        listener.onAdShow();
    }
}
