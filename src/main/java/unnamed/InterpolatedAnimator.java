/*
 * Drives a timed animation on a background executor. start records the start time and schedules
 * FrameUpdateTask every FRAME_INTERVAL_MS, and each tick reports interpolated progress to the
 * listener until the duration passes. FrameUpdateTask reads startTime, duration and the
 * interpolator directly, and at the end it clears running and shuts the executor down itself.
 * Listener updates from ticks therefore arrive on the executor thread.
 */
package unnamed;

import android.os.SystemClock;
import android.view.animation.Interpolator;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class InterpolatedAnimator implements Animator {

    /**
     * 1000 / 30 = 33.33, which rounds to 33 ms between ticks.
     */
    public static final int FRAME_INTERVAL_MS = Math.round(1000f / 30f); // about 30 frames per second
    public boolean running = false;
    public AnimatorListener listener = new DefaultAnimatorListener(this);
    public final Runnable frameTask = new FrameUpdateTask(this);
    public Interpolator interpolator;
    public ScheduledExecutorService executor;
    public long startTime;
    public long duration;

    public InterpolatedAnimator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public void start(long duration) {
        // A negative duration falls back to 150 ms; zero is kept as given.
        if (duration >= 0) {
            this.duration = duration;
        } else {
            this.duration = 150;
        }

        running = true;
        listener.onStart();

        startTime = SystemClock.uptimeMillis();
        // A new executor is created on every start, and one left from an earlier start is shut
        // down first. Stop or the final tick shuts it down, which ends the schedule.
        if (executor != null) executor.shutdown();
        executor = Executors.newSingleThreadScheduledExecutor();
        executor.scheduleAtFixedRate(frameTask, 0, FRAME_INTERVAL_MS, TimeUnit.MILLISECONDS);
    }

    @Override
    public void stop() {
        running = false;
        executor.shutdown();
        listener.onEnd();
    }

    @Override
    public void setListener(AnimatorListener animatorListener) {
        // A null listener is ignored, so the current listener stays in place.
        if (animatorListener != null) this.listener = animatorListener;
    }

    public static AnimatorListener getListener(InterpolatedAnimator animator) {
        return animator.listener;
    }

    public static Interpolator getInterpolator(InterpolatedAnimator animator) {
        return animator.interpolator;
    }
}
