package app.cleaner.ui.cleanup;

import android.view.View;

import com.cj.xcleaner.ui.common.CommonUninstallCleanup;

public class UninstallClickListener implements View.OnClickListener {
    public final CommonUninstallCleanup cleanup;

    public UninstallClickListener(CommonUninstallCleanup cleanup) {
        this.cleanup = cleanup;
    }

    @Override
    public void onClick(View v) {
        // Passes the tap to the screen's static jumpToMain. The clicked view is ignored.
        CommonUninstallCleanup.jumpToMain(cleanup);
    }
}
