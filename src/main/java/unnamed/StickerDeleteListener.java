package unnamed;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

/**
 * Acts only on release, so a press that moves still ends in removeCurrentSticker.
 */
public class StickerDeleteListener implements StickerTouchListener {
	@Override
	public void onActionUp(StickerView stickerView, MotionEvent motionEvent) {
		stickerView.removeCurrentSticker();
	}

	@Override
	public void onActionMove(StickerView stickerView, MotionEvent motionEvent) {
	}

	@Override
	public void onActionDown(StickerView stickerView, MotionEvent motionEvent) {
	}
}
