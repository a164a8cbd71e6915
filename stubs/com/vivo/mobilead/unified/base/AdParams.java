// Stand-in for the vivo ad SDK, an ad service that is not rebuilt here: it serves blank ads.
package com.vivo.mobilead.unified.base;

import java.util.function.Consumer;

/**
 * Request parameters. The stand-in serves a blank view whatever the layout settings ask, so it keeps only
 * the position id.
 */
public class AdParams {
    private final String posId;

    private AdParams(String posId) {
        this.posId = posId;
    }

    /**
     * The stand-in's one refusal: a request without a position id fails through onFailed. True when the
     * request can be served.
     */
    public boolean canServe(Consumer<VivoAdError> onFailed) {
        if (posId != null && !posId.isEmpty()) return true;
        onFailed.accept(new VivoAdError(VivoAdError.NO_POS_ID, "position id is empty"));
        return false;
    }

    public static class Builder {
        private final String posId;

        public Builder(String posId) {
            this.posId = posId;
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            return this;
        }

        public Builder setVideoPolicy(int policy) {
            return this;
        }

        public Builder setNativeExpressWidth(int width) {
            return this;
        }

        public Builder setFetchTimeout(int millis) {
            return this;
        }

        public Builder setSplashOrientation(int orientation) {
            return this;
        }

        public AdParams build() {
            return new AdParams(posId);
        }
    }
}
