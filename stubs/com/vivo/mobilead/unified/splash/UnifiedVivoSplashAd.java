// Stand-in for the vivo ad SDK, an ad service that is not rebuilt here: it serves blank ads.
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;

/**
 * Serves a blank splash view, reported shown once served, that times over by itself after 5 s. A click on
 * it is the ad's click; a click on its skip mark skips it.
 */
public class UnifiedVivoSplashAd {
    private static final long SHOW_MILLIS = 5000L;

    private final Activity activity;
    private final UnifiedVivoSplashAdListener listener;
    private final AdParams params;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        if (!params.canServe(listener::onAdFailed)) return;
        FrameLayout view = new FrameLayout(activity);
        view.setOnClickListener(v -> listener.onAdClick());
        View skip = new View(activity);
        skip.setBackgroundColor(Color.GRAY);
        skip.setOnClickListener(v -> {
            destroy();
            listener.onAdSkip();
        });
        view.addView(skip, new FrameLayout.LayoutParams(96, 48, Gravity.TOP | Gravity.END));
        // Ready and show fire here before loadAd returns; the vivo SDK reports them after fetching
        // an ad.
        listener.onAdReady(view);
        listener.onAdShow();
        handler.postDelayed(listener::onAdTimeOver, SHOW_MILLIS);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
