package app.cleaner.ui.cleanup;

import android.view.View;

import com.cj.xcleaner.ui.common.CommonOneKeyCleanup;

public class OpenMainClickListener implements View.OnClickListener {
    public final CommonOneKeyCleanup cleanup;

    public OpenMainClickListener(CommonOneKeyCleanup cleanup) {
        this.cleanup = cleanup;
    }

    @Override
    public void onClick(View v) {
        // Hands the tap to the screen's static openMainAct. The clicked view is not used.
        CommonOneKeyCleanup.openMainAct(cleanup);
    }
}
