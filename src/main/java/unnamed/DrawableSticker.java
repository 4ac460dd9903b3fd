/*
 * A sticker backed by one drawable, sized by its intrinsic width and height and drawn through the
 * sticker's transform matrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

public class DrawableSticker extends Sticker {
	@NonNull
	public Drawable drawable;

	public Rect drawableBounds;

	public DrawableSticker(@NonNull Drawable drawable) {
		this.drawable = drawable;

		// Bounds are fixed here from the intrinsic size. A drawable with no intrinsic size reports
		// -1, which gives an empty rectangle.
		drawableBounds = new Rect(0, 0, getWidth(), getHeight());
	}

	@Override
	public void draw(@NonNull Canvas canvas) {
		// save and restore keep the concatenated matrix from affecting whatever is drawn after
		// this sticker.
		canvas.save();
		canvas.concat(getMatrix());
		drawable.setBounds(drawableBounds);
		drawable.draw(canvas);
		canvas.restore();
	}

	@Override
	@NonNull
	public Drawable getDrawable() {
		return drawable;
	}

	@Override
	public int getWidth() {
		return drawable.getIntrinsicWidth();
	}

	@Override
	public int getHeight() {
		return drawable.getIntrinsicHeight();
	}
}
