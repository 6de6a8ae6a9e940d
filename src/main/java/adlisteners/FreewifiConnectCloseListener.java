/*
 * Click handler bound to one FreewifiConnectAct: a click logs an analytics event through AdUtils
 * and then finishes that activity.
 */
package adlisteners;

import android.view.View;

import com.cj.xcleaner.ui.FreewifiConnectAct;

import ads.lottie.util.AdUtils;

public class FreewifiConnectCloseListener implements View.OnClickListener {
    public final FreewifiConnectAct activity;
    /**
     * The activity must be non-null, because onClick calls finish on it directly.
     */
    public FreewifiConnectCloseListener(FreewifiConnectAct activity) {
        this.activity = activity;
    }
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Reports the connect event first, then closes the activity.
        AdUtils.reportEvent(activity, "freewifi_connect_action");
        activity.finish();
    }
}
