/*
 * Contract for handling a StickerView touch gesture in three phases, down, up and move, where each
 * call receives the view and the raw event.
 */
package unnamed;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

public interface StickerTouchListener
{
    void onActionDown(StickerView view, MotionEvent event);

    void onActionUp(StickerView view, MotionEvent event);

    void onActionMove(StickerView view, MotionEvent event);
}
