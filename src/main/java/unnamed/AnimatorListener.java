/*
 * The callbacks an Animator sends to the one listener set through setListener.
 */
package unnamed;

/**
 * Told when an animation starts, at each frame with its progress from 0 to 1, and when it ends.
 */
public interface AnimatorListener {
    void onStart();

    void onUpdate(float progress);

    void onEnd();
}
