package app.cleaner.ui.common.cleanup;

import android.view.View;

import com.cj.xcleaner.ui.common.CommonUninstallCleanup;

import ads.lottie.util.AdUtils;

public class IconClickListener implements View.OnClickListener {

    public final CommonUninstallCleanup cleanup;

    public IconClickListener(CommonUninstallCleanup cleanup) {
        this.cleanup = cleanup;
    }

    /**
     * The event is reported before the branch, so every click is counted once whichever way it
     * goes.
     */
    @Override
    public void onClick(View v) {
        AdUtils.reportEvent(cleanup,
                "uninstall_cleanup_action");
        // When isResultShown is false an ad or exit flow runs; otherwise the page just closes.
        if (!cleanup.isResultShown) {
            cleanup.showAdOrFinish(cleanup);
        } else {
            cleanup.finish();
        }
    }
}
