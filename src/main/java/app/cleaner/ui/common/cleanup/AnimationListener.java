package app.cleaner.ui.common.cleanup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.cj.xcleaner.ui.common.CommonOneKeyCleanup;

/**
 * When the speed-up animation of state 2 ends, the page moves to its finished state 3.
 */
public class AnimationListener extends AnimatorListenerAdapter {

    public final CommonOneKeyCleanup cleanup;

    public AnimationListener(CommonOneKeyCleanup cleanup) {
        this.cleanup = cleanup;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        CommonOneKeyCleanup.callShowState(cleanup, 3);
    }
}
