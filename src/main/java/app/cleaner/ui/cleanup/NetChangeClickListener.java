/*
 * Forwards every click on the view it is attached to into CommonNetChange.openSpeedupPage, passing
 * the change instance given at construction.
 */
package app.cleaner.ui.cleanup;

import android.view.View;

import com.cj.xcleaner.ui.common.CommonNetChange;

public class NetChangeClickListener implements View.OnClickListener {

    public final CommonNetChange change;

    public NetChangeClickListener(CommonNetChange change) {
        this.change = change;
    }

    @Override
    public void onClick(View v) {
        CommonNetChange.openSpeedupPage(change);
    }
}
