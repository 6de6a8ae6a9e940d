package adlisteners;

import com.cj.xcleaner.ui.SplashAct;

import app.ad.nativeexpress.listener.AgreementDialogHost;

/**
 * Holds the splash activity for AgreementDialogHost; declares no handlers itself.
 */
public class SplashAgreementHost implements AgreementDialogHost {
    public final SplashAct splashActivity;
    public SplashAgreementHost(SplashAct activity){
        this.splashActivity = activity;
    }
}
