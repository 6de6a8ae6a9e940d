package core.app.module.page.battery;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.cj.xcleaner.ui.common.CommonBatteryMajor;

/**
 * When the optimizing animation of state 2 ends, the page moves to its finished state 3.
 */
public class BatteryMajorAnimatorListener extends AnimatorListenerAdapter {

    public final CommonBatteryMajor major;

    public BatteryMajorAnimatorListener(CommonBatteryMajor major) {
        this.major = major;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        CommonBatteryMajor.updateState(major, 3);
    }
}
