// Stand-in for the vivo ad SDK, an ad service that is not rebuilt here: it serves blank ads.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * A blank native ad, reported shown when it is attached to a window. A click on it is the ad's click; a
 * click on its close mark closes it.
 */
public class VivoNativeExpressView extends FrameLayout {
    private final UnifiedVivoNativeExpressAdListener listener;

    VivoNativeExpressView(Context context, UnifiedVivoNativeExpressAdListener listener) {
        super(context);
        this.listener = listener;
        setOnClickListener(v -> listener.onAdClick(this));
        View close = new View(context);
        close.setBackgroundColor(Color.GRAY);
        close.setOnClickListener(v -> listener.onAdClose(this));
        addView(close, new LayoutParams(48, 48, Gravity.TOP | Gravity.END));
    }

    /**
     * A blank ad plays no video, so it has nothing to tell this listener.
     */
    public void setMediaListener(MediaListener mediaListener) {
    }

    public void destroy() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.onAdShow(this);
    }
}
