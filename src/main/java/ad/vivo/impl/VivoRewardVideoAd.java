/*
 * Adapts the vivo unified reward video SDK to IRewardVideoAd, and receives both ad and media
 * callbacks. loadAd builds a fresh SDK ad from the builder made in init. showAd plays it, or
 * reports rewardFailed if nothing was loaded. Three flags carry state between callbacks.
 * onVideoStart opens a play. onRewardVerify marks the reward as earned. onVideoError reports the
 * failure early. onAdClose then settles the play and reports the close.
 */
package ad.vivo.impl;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.xm.cmycontrol.adsource.AdLifecycle;
import com.xm.cmycontrol.adsource.IRewardVideoAd;
import com.xm.cmycontrol.utils.AdUtils;
import com.ym.sdk.utils.LogUtil;

/**
 * Reward video adapter. The reward, or the reward failure, is settled exactly once per play, when
 * the ad closes or, for a failure, at a video error.
 */
public class VivoRewardVideoAd implements IRewardVideoAd, UnifiedVivoRewardVideoAdListener, MediaListener {
    public AdLifecycle lifecycle;
    public Activity activity;
    public String posId = "";
    public UnifiedVivoRewardVideoAd rewardVideoAd;
    public AdParams.Builder paramsBuilder;

    public  boolean rewardVerified = false;
    /**
     * This starts true, so a close that arrives before any onVideoStart is still handled once.
     */
    public  boolean closePending = true;
    /** Set when a play's video error has already reported rewardFailed, so its close does not. */
    public  boolean rewardFailedReported = false;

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
    }

    @Override
    public void loadAd() {
        rewardVideoAd = new UnifiedVivoRewardVideoAd(activity, paramsBuilder.build(), this);
        rewardVideoAd.setMediaListener(this);
        rewardVideoAd.loadAd();
    }

    @Override
    public void showAd() {
        // Without a prior loadAd there is nothing to play, so the reward fails at once.
        if (rewardVideoAd != null) {
            rewardVideoAd.showAd(activity);
        }else {
            lifecycle.rewardFailed(this);
        }
    }

    @Override
    public void onAdReady() {
        lifecycle.onAdReady(this, "");
    }

    @Override
    public void onAdClose() {
        // A second close in the same play returns here, with no reward and no close event.
        if (!closePending){
            return ;
        }
        closePending = false;
        // Trace: start sets closePending, verify sets rewardVerified, and close calls getReward,
        // clears the flag and reports close. If an error comes instead of verify, the error has
        // already sent rewardFailed, so close sends only onAdClose.
        if (rewardVerified) {
            rewardVerified = false;
            lifecycle.getReward(this);
        } else if (!rewardFailedReported) {
            lifecycle.rewardFailed(this);
        }
        lifecycle.onAdClose(this, "");
    }

    @Override

    public void onAdShow() {

    }

    @Override
    public void onAdFailed(VivoAdError error) {
        LogUtil.e("vivoad", "reward load failed, errorMsg = " + error.getMsg()
                + ", errorCode: " + error.getCode());
        String errorMsg = error.getMsg() == null ? "" : error.getMsg();
        lifecycle.onAdFailed(this, String.valueOf(error.getCode()), errorMsg);
    }

    @Override
    public void onAdClick() {
        lifecycle.onAdClick(this, "");
    }

    @Override
    public void onVideoStart() {
        // Each new play reopens the close and clears the error mark left by an earlier play.
        closePending = true;
        rewardFailedReported = false;
        lifecycle.onAdShow(this, "");
    }

    @Override
    public void onVideoCached() {

    }

    @Override
    public void onVideoCompletion() {

    }

    @Override
    public void onVideoError(VivoAdError error) {
        LogUtil.e("vivoad", "reward video show failed, errorMsg = " + error.getMsg()
                + ", errorCode: " + error.getCode());
        String errorMsg = error.getMsg() == null ? "" : error.getMsg();
        lifecycle.onAdFailed(this, String.valueOf(error.getCode()), errorMsg);

        // The failure is reported here, and the mark stops onAdClose from reporting it a second
        // time.
        lifecycle.rewardFailed(this);
        rewardFailedReported = true;
    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoPlay() {

    }

    @Override
    public void onRewardVerify() {
        rewardVerified = true ;
        // The reward is only recorded here; it is granted when the ad closes.
        AdUtils.resetVideoActivityState(lifecycle,false) ;
    }


    @Override
    public String getADSourceName() {
        return "v";
    }
}
