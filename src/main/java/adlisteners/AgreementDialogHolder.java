package adlisteners;

import com.cj.xcleaner.ui.SplashAct;
import com.cj.xcleaner.ui.dialog.UserAgreementDialog;

import app.ad.nativeexpress.listener.AgreementDialogListener;

/**
 * Keeps the splash activity and its agreement dialog together for AgreementDialogListener.
 */
public class AgreementDialogHolder implements AgreementDialogListener {

    public final SplashAct activity;
    public final UserAgreementDialog dialog;

    public AgreementDialogHolder(SplashAct activity, UserAgreementDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
