package adlisteners;

import android.view.View;

import com.cj.xcleaner.ui.FreewifiConnectAct;

import ads.lottie.util.AdUtils;

public class FreewifiConnectClickListener2 implements View.OnClickListener {
    public final FreewifiConnectAct activity;
    public FreewifiConnectClickListener2(FreewifiConnectAct activity) {
        this.activity = activity;
    }
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Reports the connect event first, then closes the activity.
        AdUtils.reportEvent(activity, "freewifi_connect_action");
        activity.finish();
    }
}
