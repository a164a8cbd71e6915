/*
 * Robolectric tests of ViVoNative and VivoOverlayNativeAd that check the events a
 * RecordingLifecycle hears, the views in containers and the views stored in AdManager. The CMYSDK
 * counts and AdManager lists are global, so resetCounts restores them after each test; otherwise
 * counts set in one test would send the next test down the multi-request path. idle() runs the
 * main looper's queued work before the assertions.
 */
package ad.vivo.impl

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import com.xm.cmycontrol.CMYSDK
import com.xm.cmycontrol.control.WaterFallNativeAdControl
import com.xm.cmycontrol.manager.AdManager
import com.xm.newcmysdk.ad.vivo.ViVoNative
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ViVoNativeTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val lifecycle = RecordingLifecycle()

    private fun container() = activity.addContainer()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun resetCounts() {
        CMYSDK.routeAdObjNum = 0
        CMYSDK.takeNativeNum = 0
        AdManager.nativeSList.clear()
        AdManager.nativeYList.clear()
    }

    @Test
    fun withoutCountsOneAdShowsInTheContainerAndFailsBeforeLoad() {
        val ad = ViVoNative()
        ad.init(activity, lifecycle, "native")
        ad.showAd(container())
        idle()
        ad.loadAd()
        val container = container()
        ad.showAd(container)
        idle()
        assertEquals(1, container.childCount)
        assertEquals(listOf("failed null 'ad is null'", "ready", "show"), lifecycle.events)
    }

    @Test
    fun oneIdIsRequestedForTheLargerCountAndTwoIdsRequestNothing() {
        // For a one-id position, the larger count, 3, sets the number of requests: "native" stores
        // 3 normal views and "overlay" stores 3 overlay views, each heard as ready. "a, b" holds
        // two ids, and the test expects it to add no view and no event.
        CMYSDK.routeAdObjNum = 2
        CMYSDK.takeNativeNum = 3
        ViVoNative().run { init(activity, lifecycle, "native"); loadAd() }
        VivoOverlayNativeAd().run { init(activity, lifecycle, "overlay"); loadAd() }
        ViVoNative().run { init(activity, lifecycle, "a, b"); loadAd() }
        assertEquals(3, AdManager.nativeSList.size)
        assertEquals(3, AdManager.nativeYList.size)
        assertEquals(List(6) { "ready" }, lifecycle.events)
    }

    @Test
    fun underTheControlOnlyTheFirstShowIsPassedOnAndACloseEmptiesTheContainer() {
        CMYSDK.takeNativeNum = 3
        val container = container()
        // The three overlay views load under WaterFallNativeAdControl, and then the test attaches
        // them itself, as an app would.
        VivoOverlayNativeAd().run { init(activity, WaterFallNativeAdControl(container, lifecycle), "overlay"); loadAd() }
        AdManager.nativeYList.forEach { container.addView(it) }
        idle()
        // Only the first of the three shows reaches the lifecycle; the other two appear only in
        // the cmycontrol log, with "onshow".
        assertEquals(2, ShadowLog.getLogsForTag("cmycontrol").count { it.msg.contains("onshow") })

        (AdManager.nativeYList[0] as ViewGroup).getChildAt(0).performClick()
        // A click on the first child of the first overlay view is a close. It leaves the container
        // with no views at all, not two, and the lifecycle hears one close.
        assertEquals(0, container.childCount)
        assertEquals(listOf("ready", "ready", "ready", "show", "close"), lifecycle.events)
    }

    @Test
    fun aBatchFailureReachesTheLifecycleOncePerLoad() {
        // With takeNativeNum 1, each loadAd is one batch. Within a batch only the first failure is
        // passed on, so "second" is dropped; the next loadAd lets "third" through.
        CMYSDK.takeNativeNum = 1
        val ad = ViVoNative()
        ad.init(activity, lifecycle, "native")
        ad.loadAd()
        // The item is built by hand only to be passed to the failure hook, which the test calls
        // directly.
        val item = VivoNativeExpressAdItem(activity, "native", false)
        ad.onMultiNativeAdFailed(item, "1", "first")
        ad.onMultiNativeAdFailed(item, "2", "second")
        ad.loadAd()
        ad.onMultiNativeAdFailed(item, "3", "third")
        assertEquals(listOf("ready", "failed 1 'first'", "ready", "failed 3 'third'"), lifecycle.events)
    }
}
