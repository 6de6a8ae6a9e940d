/*
 * Fed by CountdownTimer: onTick gets milliseconds left, onFinish ends the count.
 */
package app.countdown.timer.listener;

public interface CountdownListener {
    void onTick(long msLeft);

    void onFinish();
}
