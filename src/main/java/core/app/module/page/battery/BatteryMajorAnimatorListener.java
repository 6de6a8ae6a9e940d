package core.app.module.page.battery;

import android.animation.Animator;

import com.cj.xcleaner.ui.common.CommonBatteryMajor;

/**
 * When the optimizing animation of state 2 ends, the page moves to its finished state 3.
 */
public class BatteryMajorAnimatorListener implements Animator.AnimatorListener {

    public final CommonBatteryMajor major;

    public BatteryMajorAnimatorListener(CommonBatteryMajor major) {
        this.major = major;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        CommonBatteryMajor.updateState(major, 3);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
