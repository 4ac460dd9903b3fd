/*
 * Lets callers start or stop an animation and receive its progress through one listener.
 */
package unnamed;

/**
 * An animation that runs for a given duration and reports to its listener.
 */
public interface Animator {
    void start(long duration);

    void stop();

    void setListener(AnimatorListener animatorListener);
}
