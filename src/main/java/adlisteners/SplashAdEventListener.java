package adlisteners;

import com.cj.xcleaner.ui.SplashAct;

import app.ad.nativeexpress.listener.AgreementDialogHost;

/**
 * Holds the splash activity for AgreementDialogHost; declares no handlers itself.
 */
public class SplashAdEventListener implements AgreementDialogHost {
    public final SplashAct splashActivity;
    public SplashAdEventListener(SplashAct activity){
        this.splashActivity = activity;
    }
}
