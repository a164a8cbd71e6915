/*
 * Adapts the vivo unified splash SDK to ISplashAd. Loading and showing happen together: showAd
 * builds the request, with the orientation taken from the activity, and starts the load. When
 * ready, the splash view replaces the container's contents and the container becomes visible. A
 * timeout and a skip both report close and remove the view. Clicks reach the lifecycle only after
 * a short delay. init must run first, because showAd uses the posId stored there.
 */
package ad.vivo.impl;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;
import com.xm.cmycontrol.adsource.AdLifecycle;
import com.xm.cmycontrol.adsource.ISplashAd;
import com.xm.cmycontrol.utils.AppUtils;
import com.xm.cmycontrol.utils.UIHandler;
import com.ym.sdk.utils.LogUtil;

public class VivoSplashAd implements ISplashAd, UnifiedVivoSplashAdListener {
    public AdLifecycle lifecycle;
    public Activity activity;
    public String posId = "";
    public UnifiedVivoSplashAd splashAd;
    public ViewGroup container;
    public View splashView;

    @Override
    public String getPosId() {
        return posId;
    }

    @Override
    public void init(Activity activity, AdLifecycle lifecycle, String posId) {
        LogUtil.d("vivoad","VIVO Splash Id: "+ posId);
        this.lifecycle = lifecycle;
        this.activity = activity;
        this.posId = posId;
    }

    /**
     * Left empty because showAd loads the splash itself.
     */
    @Override
    public void loadAd() {

    }

    private void notifyClick() {
        lifecycle.onAdClick(this, "");
    }

    @Override
    public void showAd(Activity activity, ViewGroup container) {
        LogUtil.d("vivoad","splash show");
        this.activity = activity;
        this.container = container;
        AdParams.Builder builder = new AdParams.Builder(posId);
        // The SDK is given 5000 ms to fetch the splash.
        builder.setFetchTimeout(5000);
        String name = AppUtils.getAppName(this.activity);
        if (name.length() > 5) name.substring(0, 4);

        // 开屏类型，横屏和竖屏
        if (this.activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // Only an exact SCREEN_ORIENTATION_LANDSCAPE request gives 2. Every other requested
            // orientation, including unspecified, gives 1.
            builder.setSplashOrientation(2);
        } else {
            builder.setSplashOrientation(1);
        }

        splashAd = new UnifiedVivoSplashAd(this.activity, this, builder.build());
        splashAd.loadAd();
    }

    @Override
    public void onAdReady(View view) {
        LogUtil.d("vivoad","splash onAdReady");
        lifecycle.onAdReady(this, "");

        // 获取开屏广告View
        splashView = view;
        // The container is made visible and emptied first, so the splash view is its only child.
        // It is the container that showAd saved.
        container.setVisibility(View.VISIBLE);
        container.removeAllViews();
        // 将开屏广告View添加到当前布局
        container.addView(splashView);
    }

    @Override
    public void onAdShow() {
        LogUtil.d("vivoad", "splash 广告展示成功");
        lifecycle.onAdShow(this, "");
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        LogUtil.d("vivoad",  "splash 广告加载失败，"
                + "ErrorMsg: " + vivoAdError.getMsg() + "  ErrorCode: " + vivoAdError.getCode());
        // The SDK ad is destroyed before the failure is reported.
        if (splashAd != null){
            splashAd.destroy();
        }

        // Unlike the other adapters, the message is passed as given, so the lifecycle may receive
        // null.
        lifecycle.onAdFailed(this, String.valueOf(vivoAdError.getCode()),vivoAdError.getMsg());

    }

    /**
     * The lifecycle hears of the click 200 ms after this callback, through UIHandler. The log line
     * below runs first.
     */
    @Override
    public void onAdClick() {
        // 延迟回调点击事件
        UIHandler.INSTANCE.postDelay(() -> notifyClick(),200L);
        LogUtil.d("vivoad",  "splash 广告被点击");
    }

    @Override
    public void onAdTimeOver() {
        LogUtil.d("vivoad",  "splash 到时关闭！");
        // A natural timeout ends the splash the same way as a skip: close is reported, then the
        // view is removed.
        lifecycle.onAdClose(this, "");

        removeSplashView();
    }

    @Override
    public void onAdSkip() {
        LogUtil.d("vivoad",  "splash 广告关闭！");
        lifecycle.onAdClose(this, "");

        removeSplashView();
    }

    public final void removeSplashView() {
        // The null check makes a second call do nothing, and also covers a splash that never
        // became ready.
        if (splashView != null) {
            splashView.setVisibility(View.GONE);
            container.removeView(splashView);
            container.setVisibility(View.GONE);
            splashView = null;
        }
    }

    @Override
    public String getADSourceName() {
        return "v";
    }

}
