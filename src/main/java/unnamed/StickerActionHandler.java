package unnamed;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

/**
 * Base for handlers that act only on release; subclasses give the code passed to
 * stickerView.flipCurrentSticker.
 */
public abstract class StickerActionHandler implements StickerTouchListener {

	@Override
	public void onActionDown(StickerView stickerView, MotionEvent event) {
	}

	@Override
	public void onActionMove(StickerView stickerView, MotionEvent event) {
	}

	@Override
	public void onActionUp(StickerView stickerView, MotionEvent event) {
		stickerView.flipCurrentSticker(getActionType());
	}
	
	public abstract int getActionType();
}
