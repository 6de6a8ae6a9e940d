package adlisteners;

import com.cj.xcleaner.ui.SplashAct;

import app.ad.nativeexpress.listener.AdEventHub;

/**
 * Holds the splash activity for AdEventHub; declares no handlers itself.
 */
public class SplashAdEventListener implements AdEventHub {
    public final SplashAct splashActivity;
    public SplashAdEventListener(SplashAct activity){
        this.splashActivity = activity;
    }
}
