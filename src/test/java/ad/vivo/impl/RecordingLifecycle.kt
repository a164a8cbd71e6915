package ad.vivo.impl

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.xm.cmycontrol.adsource.AdLifecycle
import com.xm.cmycontrol.adsource.IAd

/**
 * A new container on the activity's screen.
 */
fun Activity.addContainer() = FrameLayout(this).also { addContentView(it, ViewGroup.LayoutParams(-1, -1)) }

/**
 * The app's part: records every event it hears, and hands each one, with the ad's source and position id,
 * to print.
 */
class RecordingLifecycle(private val print: (String) -> Unit = {}) : AdLifecycle {
    // One line per event, in the order heard; the tests compare whole lists.
    val events = mutableListOf<String>()

    private fun record(ad: IAd, event: String, name: String = "") {
        // An empty name adds nothing, giving "ready" rather than "ready " with a trailing space.
        val line = if (name.isEmpty()) event else "$event $name"
        events += line
        print("${ad.getADSourceName()} ${ad.getPosId()}: $line")
    }

    override fun onAdReady(ad: IAd, name: String) = record(ad, "ready", name)

    override fun onAdShow(ad: IAd, name: String) = record(ad, "show", name)

    override fun onAdClick(ad: IAd, name: String) = record(ad, "click", name)

    override fun onAdClose(ad: IAd, name: String) = record(ad, "close", name)

    // The message is quoted so that an empty one stays visible, as in "failed 7 ''".
    override fun onAdFailed(ad: IAd, code: String, msg: String?) = record(ad, "failed $code '$msg'")

    override fun getReward(ad: IAd) = record(ad, "reward")

    override fun rewardFailed(ad: IAd) = record(ad, "rewardFailed")
}
