package app.cleaner.ui.common.cleanup;

import android.animation.Animator;

import com.cj.xcleaner.ui.common.CommonOneKeyCleanup;

/**
 * When the speed-up animation of state 2 ends, the page moves to its finished state 3.
 */
public class AnimationListener implements Animator.AnimatorListener {

    public final CommonOneKeyCleanup cleanup;

    public AnimationListener(CommonOneKeyCleanup cleanup) {
        this.cleanup = cleanup;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        CommonOneKeyCleanup.callShowState(cleanup, 3);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
