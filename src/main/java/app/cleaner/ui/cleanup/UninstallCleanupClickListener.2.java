package app.cleaner.ui.cleanup;

import android.app.Activity;
import android.view.View;

import com.cj.xcleaner.ui.common.CommonUninstallCleanup;

import ads.lottie.util.AnimationComposition;

public class UninstallCleanupClickListener implements View.OnClickListener {

    public final CommonUninstallCleanup cleanup;

    public UninstallCleanupClickListener(CommonUninstallCleanup cleanup) {
        this.cleanup = cleanup;
    }

    /**
     * The event is reported before the branch, so every click is counted once whichever way it
     * goes.
     */
    @Override
    public void onClick(View v) {
        AnimationComposition.AdUtils.reportEvent(cleanup,
                "uninstall_cleanup_action");
        // When finishOnBack is false an ad or exit flow runs; otherwise the page just closes.
        if (!cleanup.finishOnBack) {
            cleanup.showAdOrExit((Activity)cleanup);
        } else {
            cleanup.finish();
        }
    }
}
