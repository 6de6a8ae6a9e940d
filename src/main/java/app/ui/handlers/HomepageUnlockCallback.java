/*
 * Serves as the unlock dialog's finish listener. It keeps the homepage fragment and the dialog it
 * was built for, and the constructor just stores both references.
 */
package app.ui.handlers;

import com.cj.xcleaner.ui.dialog.WechatCleanupUnlockDialog;
import com.cj.xcleaner.ui.fragment.HomepageFragment;

public class HomepageUnlockCallback implements WechatCleanupUnlockDialog.OnFinishListener {

    public final HomepageFragment homepage;
    public final WechatCleanupUnlockDialog unlockDialog;

    public HomepageUnlockCallback(HomepageFragment homepage, WechatCleanupUnlockDialog unlockDialog) {
        this.homepage = homepage;
        this.unlockDialog = unlockDialog;
    }

}
