/*
 * Adapts the vivo unified interstitial video SDK to the full-screen video interface of
 * AdLifecycle. The object receives both ad callbacks and media callbacks. init creates one params
 * builder, and each loadAd builds a fresh SDK ad from it. showAd plays whatever the last loadAd
 * created, so it must follow a load. Only start, ready, close, failure and click reach the
 * lifecycle; the other callbacks only log.
 */
package ad.vivo.impl;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.xm.cmycontrol.adsource.AdLifecycle;
import com.xm.cmycontrol.adsource.IFullScreenVideoAd;
import com.ym.sdk.utils.LogUtil;

public class VivoInterstitialVideoAd implements IFullScreenVideoAd, UnifiedVivoInterstitialAdListener, MediaListener {
    public AdLifecycle lifecycle;
    public Activity activity;
    public String posId;
    public UnifiedVivoInterstitialAd interstitialAd;
    public AdParams.Builder paramsBuilder;

    @Override
    public String getPosId() {
        return posId;
    }

    @Override
    public void init(Activity activity, AdLifecycle lifecycle, String posId) {
        LogUtil.d("vivoad", "VIVO FullScreenVideo id: " + posId);

        this.lifecycle = lifecycle;
        this.activity = activity;
        // The builder is created once here and rebuilt into params on every loadAd, so init must
        // run before loadAd.
        paramsBuilder = new AdParams.Builder(posId);
        this.posId = posId;
    }

    @Override
    public void loadAd() {
        LogUtil.d("vivoad", "插屏视频 load");

        // Each load replaces the previous SDK object, and showAd and the callbacks then refer to
        // the newest one.
        interstitialAd = new UnifiedVivoInterstitialAd(activity, paramsBuilder.build(), this);
        interstitialAd.setMediaListener(this);
        interstitialAd.loadVideoAd();
    }

    @Override
    public void showAd() {
        LogUtil.d("vivoad", "插屏视频 show");
        // The field is null until the first loadAd, so calling showAd before a load throws a
        // NullPointerException.
        interstitialAd.showVideoAd(activity);
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onVideoPlay() {
        LogUtil.d("vivoad", "插屏视频播放");
    }

    @Override
    public void onVideoPause() {
        LogUtil.d("vivoad", "插屏视频暂停播放");
    }

    @Override
    public void onVideoCompletion() {
        LogUtil.d("vivoad", "插屏视频播放完成");
    }

    @Override
    public void onVideoError(VivoAdError error) {
        // Playback errors are only logged. The lifecycle receives no failure or close from this
        // path.
        LogUtil.d("vivoad", "插屏视频播放错误");
    }

    @Override
    public void onVideoStart() {
        LogUtil.d("vivoad", "插屏视频开始播放");
        // The show is reported when the video starts, not in onAdShow, which only logs.
        lifecycle.onAdShow(this, "");
    }

    @Override
    public void onAdReady() {
        LogUtil.d("vivoad", "插屏视频加载成功");
        lifecycle.onAdReady(this, "");
    }

    @Override
    public void onAdClose() {
        LogUtil.d("vivoad", "插屏视频关闭");
        lifecycle.onAdClose(this, "");
    }

    @Override
    public void onAdShow() {
        LogUtil.d("vivoad", "插屏视频展示成功");
    }

    @Override
    public void onAdFailed(VivoAdError error) {
        LogUtil.e("vivoad", "插屏视频加载失败 ErrorMsg: " + error.getMsg()
                + "  ErrorCode: " + error.getCode());
        // The lifecycle gets an empty string when the SDK gives no message, and the code as a
        // decimal string.
        String errorMsg = error.getMsg() == null ? "" : error.getMsg();
        lifecycle.onAdFailed(this, String.valueOf(error.getCode()), errorMsg);
    }

    @Override
    public void onAdClick() {
        LogUtil.d("vivoad", "插屏视频被点击");
        lifecycle.onAdClick(this, "");
    }

    @Override
    public String getADSourceName() {
        return "v";
    }
}
