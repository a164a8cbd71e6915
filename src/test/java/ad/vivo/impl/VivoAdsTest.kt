/*
 * Robolectric tests of the vivo banner, interstitial video, native, reward video and splash ads,
 * judged by the events a RecordingLifecycle records and by a container's views or visibility.
 * idle(millis) moves the main looper's clock forward by exactly that many milliseconds, so timed
 * work can be checked on either side of its deadline. resetSettings clears the global CMYSDK.ydk
 * and CMYSDK.vx that the auto-close test sets.
 */
package ad.vivo.impl

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.vivo.mobilead.unified.base.VivoAdError
import com.xm.cmycontrol.CMYSDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VivoAdsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val lifecycle = RecordingLifecycle()

    private fun container() = activity.addContainer()

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @After
    fun resetSettings() {
        CMYSDK.ydk = null
        CMYSDK.vx = null
    }

    @Test
    fun bannerShowsOneServedViewUntilClosedAndPassesNullMessageAsEmpty() {
        val banner = VivoBannerAd()
        val container = container()
        banner.init(activity, lifecycle, "banner")
        banner.loadAd()
        // Each showAd is heard as ready and then show, yet the container holds only one view.
        // onAdClose then empties it.
        banner.showAd(container)
        assertEquals(1, container.childCount)
        banner.showAd(container)
        assertEquals(1, container.childCount)
        banner.onAdClose()
        assertEquals(0, container.childCount)

        // A null message is recorded as "failed 7 ''", so the lifecycle receives an empty string
        // rather than null.
        banner.onAdFailed(VivoAdError(7, null))
        assertEquals(listOf("ready", "show", "ready", "show", "close", "failed 7 ''"), lifecycle.events)
    }

    @Test
    fun interstitialReportsShowOnceFromVideoStartAndFailsWithoutPosId() {
        val video = VivoInterstitialVideoAd()
        video.init(activity, lifecycle, "video")
        video.loadAd()
        video.showAd()
        val failing = VivoInterstitialVideoAd()
        failing.init(activity, lifecycle, "")
        failing.loadAd()
        assertEquals(listOf("ready", "show", "failed ${VivoAdError.NO_POS_ID} 'position id is empty'"), lifecycle.events)
    }

    @Test
    fun nativeAdMovesBetweenContainersUntilClosed() {
        val ad = VivoNativeAd()
        ad.init(activity, lifecycle, "native")
        ad.showAd(container())
        ad.loadAd()
        val first = container()
        val second = container()
        ad.showAd(first)
        ad.showAd(second)
        assertEquals(0, first.childCount)
        val view = ad.expressView
        assertSame(view, second.getChildAt(0))

        view.getChildAt(0).performClick()
        assertEquals(0, second.childCount)
        ad.showAd(first)
        assertEquals(
            listOf("failed null 'ad is null'", "ready", "show", "show", "close", "failed null 'ad is null'"),
            lifecycle.events
        )
    }

    @Test
    fun nativeAdContainerIsEmptiedAfterVxSecondsWhenYdkIs99() {
        CMYSDK.ydk = "99"
        CMYSDK.vx = 2
        val ad = VivoNativeAd()
        ad.init(activity, lifecycle, "native")
        ad.loadAd()
        val container = container()
        ad.showAd(container)
        idle(1999)
        assertEquals(1, container.childCount)
        idle(1)
        assertEquals(0, container.childCount)
    }

    @Test
    fun rewardIsGivenOnceBeforeTheCloseAndOnlyWhenVerified() {
        val reward = VivoRewardVideoAd()
        reward.init(activity, lifecycle, "reward")
        reward.showAd()
        reward.loadAd()
        reward.showAd()
        reward.onAdClose()
        assertEquals(listOf("rewardFailed", "ready", "show", "reward", "close"), lifecycle.events)

        val unverified = VivoRewardVideoAd()
        unverified.init(activity, lifecycle, "reward")
        unverified.loadAd()
        unverified.onAdClose()
        assertEquals(listOf("ready", "rewardFailed", "close"), lifecycle.events.drop(5))
    }

    @Test
    fun splashShowsUntilSkippedOrTimedOverAndPassesClicksOnLater() {
        val container = container()
        container.visibility = View.GONE
        val splash = VivoSplashAd()
        splash.init(activity, lifecycle, "splash")
        splash.showAd(activity, container)
        assertEquals(View.VISIBLE, container.visibility)
        val view = container.getChildAt(0) as ViewGroup
        view.performClick()
        idle(199)
        assertEquals(listOf("ready", "show"), lifecycle.events)
        idle(1)
        view.getChildAt(0).performClick()
        assertEquals(View.GONE, container.visibility)
        assertEquals(0, container.childCount)

        // Without any skip, the second splash hides the container at exactly 5000 ms, heard as a
        // close with no click.
        val timed = VivoSplashAd()
        timed.init(activity, lifecycle, "splash")
        timed.showAd(activity, container)
        idle(4999)
        assertEquals(View.VISIBLE, container.visibility)
        idle(1)
        assertEquals(View.GONE, container.visibility)
        assertEquals(listOf("ready", "show", "click", "close", "ready", "show", "close"), lifecycle.events)
    }
}
