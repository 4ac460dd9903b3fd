/*
 * Touch handler for a sticker's control handle: each move gesture zooms and rotates the view's
 * current sticker, and lifting the finger tells the view's operation listener that zooming has
 * finished. Touching down does nothing.
 */
package unnamed;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

public class StickerOperationTouchListener implements StickerTouchListener
{
    @Override
    public void onActionDown(final StickerView view, final MotionEvent event)
    {

    }

    @Override
    public void onActionMove(final StickerView view, final MotionEvent event)
    {
        // Called on every move event, so the transform follows the finger step by step.
        view.zoomAndRotateCurrentSticker(event);
    }

    @Override
    public void onActionUp(final StickerView view, final MotionEvent event)
    {
        // The operation listener is optional, so it is checked for null before the view is
        // notified.
        if (view.getOnStickerOperationListener() != null)
        {
            view.getOnStickerOperationListener().onStickerZoomFinished(view.getCurrentSticker());
        }
    }
}
