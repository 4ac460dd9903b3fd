/*
 * Runs one tick of InterpolatedAnimator on its executor thread. It measures the time since start
 * and either ends the animation or reports interpolated progress.
 */
package unnamed;

import android.os.SystemClock;

public class FrameUpdateTask implements Runnable {

    public final InterpolatedAnimator animator;

    public FrameUpdateTask(InterpolatedAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void run() {
        long now = SystemClock.uptimeMillis();
        long elapsedTime = now - animator.startTime;
        // The test is strictly greater, so a tick that lands exactly on the duration still sends
        // an update.
        if (elapsedTime > animator.duration) {
            animator.running = false; // animation complete
            InterpolatedAnimator.getListener(animator).onEnd();
            animator.executor.shutdown();
            return;
        }

        // With a duration of 300 and 150 ms elapsed, raw progress is 0.5 before the interpolator;
        // any output above 1 is capped.
        float delta = (float) elapsedTime / animator.duration;
        delta = InterpolatedAnimator.getInterpolator(animator).getInterpolation(delta);
        delta = Math.min(delta, 1f);
        InterpolatedAnimator.getListener(animator).onUpdate(delta);
    }
}
