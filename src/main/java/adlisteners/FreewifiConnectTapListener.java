/*
 * On a tap, logs the free-wifi connect event, sends MainAct an intent whose "doaction" extra is
 * "freewifi_connect", and closes the calling FreewifiConnectAct, exactly as
 * FreewifiConnectClickListener does.
 */
package adlisteners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cj.xcleaner.ui.FreewifiConnectAct;
import com.cj.xcleaner.ui.MainAct;
import com.lannevo.ads.intent.ActivityUtils;

import ads.lottie.util.AdUtils;

public class FreewifiConnectTapListener implements View.OnClickListener {
    public final FreewifiConnectAct freewifiActivity;
    public FreewifiConnectTapListener(FreewifiConnectAct activity){
        this.freewifiActivity = activity;
    }

    @Override
    public void onClick(View v) {
        AdUtils.reportEvent(freewifiActivity,"freewifi_connect_action");
        Intent intent = new Intent(freewifiActivity, MainAct.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        Bundle bundle = new Bundle();
        bundle.putString("doaction","freewifi_connect");
        intent.putExtras(bundle);
        ActivityUtils.aopJumpActivity(freewifiActivity,intent);
        // finish runs only after aopJumpActivity, so the activity is still alive while it serves
        // as the context for the launch.
        freewifiActivity.finish();
    }
}
