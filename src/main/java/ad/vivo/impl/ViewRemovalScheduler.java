package ad.vivo.impl;

import android.view.ViewGroup;

import com.xm.cmycontrol.CMYSDK;
import com.xm.cmycontrol.utils.UIHandler;

/**
 * Singleton that clears a native ad's container some time after the ad is shown.
 */
public class ViewRemovalScheduler {
    public static final ViewRemovalScheduler instance = new ViewRemovalScheduler();

    private void removeGroupView(ViewGroup viewGroup) {
        viewGroup.removeAllViews();
    }

    public void scheduleViewRemoval(final ViewGroup containerView) {
        // Only acts when CMYSDK.getYdk() equals "99"; for any other value, including null, nothing
        // is scheduled.
        if (!"99".equals(CMYSDK.getYdk())) return;
        // Determine the delay, configured in seconds
        int closeDelay = 99000;

        if (CMYSDK.INSTANCE.getVx() != null) {
            // getVx() is read as seconds, so 5 becomes a 5000 ms delay; when it is null the
            // default is 99000 ms.
            closeDelay = CMYSDK.INSTANCE.getVx().intValue() * 1000;
        }

        // Only schedule when a container is present
        if (containerView != null) {
            // The lambda keeps a reference to the container until the delay runs, even if the ad
            // has closed by then.
            UIHandler.INSTANCE.postDelay(() -> removeGroupView(containerView), closeDelay);
        }
    }
}
