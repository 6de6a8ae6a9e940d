package app.cleaner.ui.cleanup;

import android.view.View;

import com.cj.xcleaner.ui.common.CommonUninstallCleanup;

public class UninstallCleanupClickListener implements View.OnClickListener {
    public final CommonUninstallCleanup cleanup;

    public UninstallCleanupClickListener(CommonUninstallCleanup cleanup) {
        this.cleanup = cleanup;
    }

    @Override
    public void onClick(View v) {
        // Passes the tap to the screen's static jumpToMain. The clicked view is not used.
        CommonUninstallCleanup.jumpToMain(cleanup);
    }
}
