package app.cleaner.ui.common.cleanup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.cj.xcleaner.ui.common.CommonUninstallCleanup;

/**
 * When the cleaning animation of state 2 ends, the page moves to its finished state 3.
 */
public class CleanupLottieListener extends AnimatorListenerAdapter {

    public final CommonUninstallCleanup cleanup;

    public CleanupLottieListener(CommonUninstallCleanup cleanup) {
        this.cleanup = cleanup;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        CommonUninstallCleanup.setState(cleanup, 3);
    }
}
