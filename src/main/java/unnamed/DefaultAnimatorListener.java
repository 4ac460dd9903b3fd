/*
 * Implements all three AnimatorListener callbacks with empty bodies, so start, update and end
 * events have no effect while this listener is in place.
 */
package unnamed;

/**
 * The listener an animator has until one is set; it does nothing.
 */
public class DefaultAnimatorListener implements AnimatorListener {
    public final InterpolatedAnimator animator;

    public DefaultAnimatorListener(InterpolatedAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onUpdate(float progress) {
    }

    @Override
    public void onEnd() {
    }
}
