/*
 * On each animator frame, multiplies the animated fraction by the dial's maxValue and stores both
 * values on the dial. It then passes the result, truncated to an int, to setVelocity and redraws
 * the dial.
 */
package ui.locker.anim;

import android.animation.ValueAnimator;

import com.cj.xcleaner.ui.view.DialProgress;

public class DialProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final DialProgress progress;

    public DialProgressUpdateListener(DialProgress progress) {
        this.progress = progress;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        progress.animatedValue = (float) animation.getAnimatedValue();
        // For example, a fraction of 0.5 with maxValue 100 gives a velocity of 50.0, which is
        // passed on as 50.
        progress.velocity = progress.animatedValue * progress.maxValue;
        progress.setVelocity((int) progress.velocity);
        progress.invalidate();
    }

}
