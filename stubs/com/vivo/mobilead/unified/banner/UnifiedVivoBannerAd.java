// Stand-in for the vivo ad SDK, an ad service that is not rebuilt here: it serves blank ads.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.base.AdParams;

/**
 * Serves a blank banner view, reported shown as soon as it is served; a click on it is the ad's click.
 * destroy() takes the view out again.
 */
public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoBannerAdListener listener;
    private View view;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        if (!params.canServe(listener::onAdFailed)) return;
        view = new View(activity);
        view.setOnClickListener(v -> listener.onAdClick());
        listener.onAdReady(view);
        listener.onAdShow();
    }

    /** Takes the served view out of its container. */
    public void destroy() {
        if (view != null && view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
    }
}
