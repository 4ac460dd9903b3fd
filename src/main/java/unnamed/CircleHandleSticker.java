/*
 * A drawable sticker that also serves as a round touch handle. It keeps its own centre and radius,
 * and draws a circle there before drawing the drawable itself. It forwards each down, move and up
 * event to an optional StickerTouchListener. The int position passed to the constructor is kept
 * for callers through getPosition.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

public class CircleHandleSticker extends DrawableSticker implements StickerTouchListener {
	/**
	 * Centre of the circle in the coordinates of the canvas drawHandle receives; both x and y stay
	 * 0 until setX and setY are called.
	 */
	public float x;

	public float y;

	/**
	 * Circle radius in those same canvas units.
	 */
	public float radius = 30;

	public float borderWidth = 10;

	public int position = 0;

	public StickerTouchListener touchListener;

	public CircleHandleSticker(Drawable drawable, int position) {
		super(drawable);
		this.position = position;
	}

	/**
	 * The circle is drawn at x and y without the sticker matrix, while super.draw applies that
	 * matrix. The two only line up if the caller keeps x and y in step with the sticker's
	 * transform, and the drawable is painted over the circle.
	 */
	public void drawHandle(Canvas canvas, Paint paint) {
		canvas.drawCircle(x, y, radius, paint);
		super.draw(canvas);
	}

	public float getRadius() {
		return radius;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public int getPosition() {
		return position;
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}

	@Override
	public void onActionDown(StickerView stickerView, MotionEvent event) {
		// With no listener set, the event is dropped without effect.
		if (touchListener != null) {
			touchListener.onActionDown(stickerView,event);
		}
	}

	@Override
	public void onActionMove(StickerView stickerView, MotionEvent event) {
		if (touchListener != null) {
			touchListener.onActionMove(stickerView,event);
		}
	}

	@Override
	public void onActionUp(StickerView stickerView, MotionEvent event) {
		if (touchListener != null) {
			touchListener.onActionUp(stickerView,event);
		}
	}

	public void setTouchListener(StickerTouchListener touchListener) {
		this.touchListener = touchListener;
	}

}
