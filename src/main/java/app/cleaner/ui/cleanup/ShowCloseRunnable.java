/*
 * Reveals the battery screen's close icon with a fade-in. This happens only if the screen is still
 * active and not redirecting when the runnable runs, so a late run changes nothing.
 */
package app.cleaner.ui.cleanup;

import android.view.View;

import com.cj.xcleaner.ui.common.CommonBatteryMajor;

import ads.lottie.util.AdUtils;

public class ShowCloseRunnable implements Runnable {
    public final CommonBatteryMajor major;

    public ShowCloseRunnable(CommonBatteryMajor major) {
        this.major = major;
    }

    @Override
    public void run() {
        if (major.isActive && !major.isRedirecting) {
            major.ivClose.setVisibility(View.VISIBLE);
            AdUtils.fadeIn(major.ivClose, 1000);
        }
    }
}
