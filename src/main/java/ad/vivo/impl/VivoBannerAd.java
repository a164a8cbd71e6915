/*
 * Adapts the vivo unified banner SDK to the AdLifecycle interface. init stores the activity,
 * lifecycle and position id, and must run before showAd because showAd and every callback use
 * them. Loading happens inside showAd, which builds the request and starts the load. The SDK then
 * calls back into this object, and each callback is forwarded to the lifecycle. onAdReady places
 * the banner into the container that showAd saved.
 */
package ad.vivo.impl;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.xm.cmycontrol.adsource.AdLifecycle;
import com.xm.cmycontrol.adsource.IBannerAd;
import com.ym.sdk.utils.LogUtil;

public class VivoBannerAd implements IBannerAd, UnifiedVivoBannerAdListener {
    public String posId = "";
    public Activity activity;
    public AdLifecycle lifecycle;
    public ViewGroup container;
    public UnifiedVivoBannerAd bannerAd;

    @Override
    public String getPosId() {
        return posId;
    }

    @Override
    public void init(Activity activity, AdLifecycle lifecycle, String posId) {
        this.activity = activity;
        this.lifecycle = lifecycle;
        this.posId = posId;
    }

    /**
     * Left empty because showAd does the loading, so a lifecycle call to loadAd starts nothing.
     */
    @Override
    public void loadAd() {

    }

    @Override
    public void showAd(ViewGroup container) {
        this.container = container;
        AdParams.Builder builder = new AdParams.Builder(posId);
        // The value is in seconds, so the banner asks the SDK to rotate about every two minutes.
        builder.setRefreshIntervalSeconds(120);
        // A new banner object is created on every showAd call; the one before it is destroyed.
        if (bannerAd != null) bannerAd.destroy();
        bannerAd = new UnifiedVivoBannerAd(activity, builder.build(), this);
        bannerAd.loadAd();
    }

    @Override
    public void onAdReady(View adView) {
        // Ready is reported even for a null view. Only a non-null view is added, into the
        // container saved by the showAd that started this load.
        lifecycle.onAdReady(this, "");
        if (adView != null) {
            container.addView(adView);
        }
    }

    @Override
    public void onAdShow() {
        lifecycle.onAdShow(this, "");
    }

    @Override
    public void onAdFailed(VivoAdError error) {
        LogUtil.e("vivoad", "banner onAdFailed errMsg = " + error.getMsg()
                + ", errCode: " + error.getCode());
        // The log line keeps the raw message, but the lifecycle gets an empty string in place of
        // null.
        String errorMsg = error.getMsg() == null ? "" : error.getMsg();
        lifecycle.onAdFailed(this, String.valueOf(error.getCode()), errorMsg);
    }

    @Override
    public void onAdClick() {
        lifecycle.onAdClick(this, "");
    }

    @Override
    public void onAdClose() {
        // The banner is destroyed before the close is reported to the lifecycle.
        bannerAd.destroy();
        lifecycle.onAdClose(this, "");
    }

    @Override
    public String getADSourceName() {
        return "v";
    }

}
