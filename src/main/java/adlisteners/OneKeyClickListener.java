/*
 * A click handler that sends every tap on its view to CommonOneKeyCleanup.openMainAct, for the
 * cleanup screen it was built with.
 */
package adlisteners;

import android.view.View;

import com.cj.xcleaner.ui.common.CommonOneKeyCleanup;

public class OneKeyClickListener implements View.OnClickListener {
    public final CommonOneKeyCleanup cleanup;

    public OneKeyClickListener(CommonOneKeyCleanup cleanup) {
        this.cleanup = cleanup;
    }

    @Override
    public void onClick(View v) {
        CommonOneKeyCleanup.openMainAct(cleanup);
    }
}
