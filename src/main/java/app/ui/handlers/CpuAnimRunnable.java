/*
 * Runnable tied to a HomepageFragment that, only when Flags.enabled is true, asks the fragment's
 * mainActivity to start CpuJwAnimActivity for a result with a "type" extra of 6 and request code
 * 666.
 */
package app.ui.handlers;

import android.os.Bundle;

import ads.lottie.util.AdUtils;
import app.net.flags.Flags;
import com.cj.xcleaner.ui.CpuJwAnimActivity;
import com.cj.xcleaner.ui.fragment.HomepageFragment;

/** Opens {@link CpuJwAnimActivity} for a result when the flag is set. */
public class CpuAnimRunnable implements Runnable {
    public final HomepageFragment fragment;

    public CpuAnimRunnable(HomepageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (Flags.enabled) {
            Bundle extra = AdUtils.bundleOf("type", 6);
            fragment.mainActivity.startActivityForResult(CpuJwAnimActivity.class, extra, 666);
        }
    }
}
