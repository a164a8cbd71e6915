/*
 * Extends ViVoNative and changes only isOverlayNative, which always returns true.
 */
package ad.vivo.impl;

import com.xm.newcmysdk.ad.vivo.ViVoNative;

public final class VivoOverlayNativeAd extends ViVoNative {
    @Override
    public boolean isOverlayNative() {
        return true;
    }
}
