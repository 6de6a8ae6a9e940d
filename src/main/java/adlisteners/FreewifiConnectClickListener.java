/*
 * Handles a click on the free-wifi connect screen. It logs an analytics event, opens MainAct with
 * a "doaction" extra of "freewifi_connect", and then closes the wifi screen.
 */
package adlisteners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cj.xcleaner.ui.FreewifiConnectAct;
import com.cj.xcleaner.ui.MainAct;
import com.lannevo.ads.intent.ActivityUtils;

import ads.lottie.util.AdUtils;

public class FreewifiConnectClickListener implements View.OnClickListener {
    public final FreewifiConnectAct freewifiActivity;
    public FreewifiConnectClickListener(FreewifiConnectAct activity){
        this.freewifiActivity = activity;
    }

    @Override
    public void onClick(View v) {
        AdUtils.reportEvent(freewifiActivity,"freewifi_connect_action");
        Intent intent = new Intent(freewifiActivity, MainAct.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        // REORDER_TO_FRONT brings an existing MainAct in the task forward instead of stacking a
        // new copy. EXCLUDE_FROM_RECENTS keeps the launched task out of the recents list.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        Bundle bundle = new Bundle();
        bundle.putString("doaction","freewifi_connect");
        intent.putExtras(bundle);
        ActivityUtils.aopJumpActivity(freewifiActivity,intent);
        freewifiActivity.finish();
    }
}
