/*
 * Runs each vivo ad type once in a Robolectric activity and prints a heading before each step.
 * What RecordingLifecycle prints is the whole result. Every step shares one container.
 */
package example

import ad.vivo.impl.RecordingLifecycle
import ad.vivo.impl.VivoBannerAd
import ad.vivo.impl.VivoInterstitialVideoAd
import ad.vivo.impl.VivoNativeAd
import ad.vivo.impl.VivoOverlayNativeAd
import ad.vivo.impl.VivoRewardVideoAd
import ad.vivo.impl.VivoSplashAd
import ad.vivo.impl.addContainer
import android.app.Activity
import android.os.Looper
import com.xm.cmycontrol.CMYSDK
import com.xm.cmycontrol.control.WaterFallNativeAdControl
import com.xm.cmycontrol.manager.AdManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Plays an app's part, with the vivo ad SDK's stand-in answering: an activity with a container, and an
 * AdLifecycle that prints every event it hears. It asserts nothing; the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
class VivoAdExample {
    @Test
    fun run() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = activity.addContainer()
        val lifecycle = RecordingLifecycle(::println)
        val looper = shadowOf(Looper.getMainLooper())

        println("== banner: show")
        VivoBannerAd().run { init(activity, lifecycle, "banner-1"); showAd(container) }
        println("== interstitial video: load, show")
        VivoInterstitialVideoAd().run { init(activity, lifecycle, "video-1"); loadAd(); showAd() }
        println("== native: load, show")
        VivoNativeAd().run { init(activity, lifecycle, "native-1"); loadAd(); showAd(container) }
        println("== reward video: load, show")
        VivoRewardVideoAd().run { init(activity, lifecycle, "reward-1"); loadAd(); showAd() }
        println("== splash: show, then wait 5 s")
        VivoSplashAd().run { init(activity, lifecycle, "splash-1"); showAd(activity, container) }
        // Five simulated seconds let the splash time out; VivoAdsTest expects that close at 5000
        // ms.
        looper.idleFor(Duration.ofSeconds(5))
        println("container after the splash: ${container.childCount} view(s)")

        println("== overlay native under WaterFallNativeAdControl, routeAdObjNum 2, takeNativeNum 3: load")
        // These global counts stay set after run returns. The larger one, 3, gives three overlay
        // views from the single id "overlay-1".
        CMYSDK.routeAdObjNum = 2
        CMYSDK.takeNativeNum = 3
        // Under WaterFallNativeAdControl only the first overlay show reaches the printed
        // lifecycle; the later ones go only to the cmycontrol log.
        VivoOverlayNativeAd().run { init(activity, WaterFallNativeAdControl(container, lifecycle), "overlay-1"); loadAd() }
        println("AdManager holds ${AdManager.nativeYList.size} overlay view(s); the app puts them in the container")
        AdManager.nativeYList.forEach { container.addView(it) }
        // Idling lets the attached views report their shows before the container's view count is
        // printed.
        looper.idle()
        println("container: ${container.childCount} view(s)")

        println("== mistake: a reward video shown before any load")
        // Shown before any load, the reward video is expected to print rewardFailed, the outcome
        // VivoAdsTest checks.
        VivoRewardVideoAd().run { init(activity, lifecycle, "reward-2"); showAd() }
    }
}
