/*
 * A Runnable that reveals the CommonNetChange close button with a one-second fade, but only if the
 * screen is still active and no longer waiting for an ad.
 */
package adlisteners;

import android.view.View;

import com.cj.xcleaner.ui.common.CommonNetChange;

import ads.lottie.util.AdUtils;

public class NetChangeDelayedShowTask implements Runnable {

    public final CommonNetChange change;

    public NetChangeDelayedShowTask(CommonNetChange change) {
        this.change = change;
    }

    @Override
    public void run() {
        if (change.isActive && !change.isWaitingAd) {
            change.closeButton.setVisibility(View.VISIBLE);
            AdUtils.fadeIn(change.closeButton, 1000);
        }
    }
}
