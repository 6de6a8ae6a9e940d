/*
 * Base activity that reopens NotFirstSplashActivity when the user comes back after leaving the
 * app. onRestart checks AdUtils.shouldCheckGoHome, the shared Switches.wentHome flag and a time
 * stored under "sp_gohome_cur_timestamp". If enough time has passed, it starts the splash for
 * result with request code 1000 and clears wentHome. Subclasses can set skipSplashOnResume to opt
 * out.
 */
package com.cj.xcleaner.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.cytalia.uicommon.base.BaseActivity;
import com.cj.xcleaner.ui.NotFirstSplashActivity;
import com.lannevo.ads.utils.RomUtil;

import app.net.flags.Switches;
import ads.lottie.util.AdUtils;

public abstract class IBaseActivity extends BaseActivity {
    /**
     * When true, onRestart never launches the splash for this activity.
     */
    public boolean skipSplashOnResume = false;

    public IBaseActivity() {
        new Handler(Looper.getMainLooper());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.contentSet = false;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    // Shows the splash screen again once the app has been in the background long enough.
    @Override
    public void onRestart() {
        super.onRestart();
        if (AdUtils.shouldCheckGoHome() && !this.skipSplashOnResume) {
            // Defaults to 0 when nothing was stored; the timestamp != 0 checks below then block
            // the relaunch, because the delta from 0 would be huge.
            long timestamp = AdUtils.get(this, "sp_gohome_cur_timestamp", 0L);
            long homeTimeDeltaMillis = System.currentTimeMillis() - timestamp;
            // Vivo devices need more than 60000 ms away, others more than 5000 ms. For example, a
            // return 10 s after leaving relaunches the splash on other devices but not on Vivo.
            if (RomUtil.isVivo()) {
                if (Switches.wentHome && timestamp != 0 && homeTimeDeltaMillis > 60000) {
                    // Cleared before launching, so a later restart without a new trip home does
                    // not open the splash again.
                    Switches.wentHome = false;
                    startActivityForResult(new Intent(this, NotFirstSplashActivity.class), 1000);
                }
            } else if (Switches.wentHome && timestamp != 0 && homeTimeDeltaMillis > 5000) {
                Switches.wentHome = false;
                startActivityForResult(new Intent(this, NotFirstSplashActivity.class), 1000);
            }
        }
    }
}
