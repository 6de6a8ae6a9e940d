/*
 * Sends each click on its view to CommonNetChange.openSpeedupPage with the stored change, the same
 * action NetChangeClickListener takes for its own clicks.
 */
package app.cleaner.ui.cleanup;

import android.view.View;

import com.cj.xcleaner.ui.common.CommonNetChange;

public class NetChangeLayoutClickListener implements View.OnClickListener {

    public final CommonNetChange change;

    public NetChangeLayoutClickListener(CommonNetChange change) {
        this.change = change;
    }

    @Override
    public void onClick(View v) {
        CommonNetChange.openSpeedupPage(change);
    }
}
