/*
 * Stand-in for the outside sticker library's StickerView, which this project does not ship. It is
 * written from the project's own callers only: a view over the photo that holds and draws the
 * stickers, shows the current one's outline and its delete, zoom-and-rotate and flip handles, and
 * moves, scales, turns, flips and removes it by touch.
 */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.CircleHandleSticker;
import unnamed.ResourceIds;
import unnamed.ScaleStickerAction;
import unnamed.Sticker;
import unnamed.StickerDeleteListener;
import unnamed.StickerOperationTouchListener;
import unnamed.StickerPositionRunnable;

public class StickerView extends View {

    /** Told when a sticker's zoom-and-rotate drag ends. */
    public interface OnStickerOperationListener {
        /**
         * Only the zoom callback exists here; the library's listener also has callbacks for
         * stickers added, clicked, deleted, dragged and flipped.
         */
        void onStickerZoomFinished(Sticker sticker);
    }

    /** The place addSticker gives a new sticker: the centre of the view. */
    public static final int POSITION_CENTER = 1;
    /** The code flipCurrentSticker takes for a left-right mirror. */
    public static final int FLIP_HORIZONTALLY = 1;

    public final List<Sticker> stickers = new ArrayList<>();
    public final List<CircleHandleSticker> handles;
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float[] boundPoints = new float[8];
    public final float[] corners = new float[8];
    public final float[] mappedCenter = new float[2];
    public final float[] centerSource = new float[2];
    public final Matrix downMatrix = new Matrix();
    public final PointF center = new PointF();
    public Sticker currentSticker;
    public CircleHandleSticker currentHandle;
    public OnStickerOperationListener onStickerOperationListener;
    public boolean locked;
    public float downX;
    public float downY;
    public float downDistance;
    public float downRotation;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(3);
        handlePaint.setColor(Color.DKGRAY);
        // Positions are corners in Sticker.getBoundPoints order: 0 top-left, 1 top-right,
        // 3 bottom-right.
        CircleHandleSticker delete = new CircleHandleSticker(
                ContextCompat.getDrawable(context, ResourceIds.sticker_ic_close_white_18dp), 0);
        delete.setTouchListener(new StickerDeleteListener());
        CircleHandleSticker zoom = new CircleHandleSticker(
                ContextCompat.getDrawable(context, ResourceIds.sticker_ic_scale_white_18dp), 3);
        zoom.setTouchListener(new StickerOperationTouchListener());
        CircleHandleSticker flip = new CircleHandleSticker(
                ContextCompat.getDrawable(context, ResourceIds.sticker_ic_flip_white_18dp), 1);
        flip.setTouchListener(new ScaleStickerAction());
        handles = Arrays.asList(delete, zoom, flip);
    }

    /** Adds the sticker and makes it the current one; placed once the view has a size. */
    public void addSticker(Sticker sticker) {
        if (isLaidOut()) {
            addSticker(sticker, POSITION_CENTER);
        } else {
            post(new StickerPositionRunnable(this, sticker, POSITION_CENTER));
        }
    }

    /** Centres the sticker, scaled down to fit inside the view, and adds it on top. */
    public void addSticker(Sticker sticker, int position) {
        float scale = Math.min(1f, Math.min((float) getWidth() / sticker.getWidth(),
                (float) getHeight() / sticker.getHeight()));
        Matrix matrix = sticker.getMatrix();
        matrix.setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
    }

    /** Locks (no outline, handles or touches) or unlocks the view. */
    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    /** Flips the current sticker; FLIP_HORIZONTALLY mirrors it left-right about its centre. */
    public void flipCurrentSticker(int direction) {
        if (currentSticker == null || direction != FLIP_HORIZONTALLY) {
            return;
        }
        currentSticker.mapCenterPoint(center, mappedCenter, centerSource);
        currentSticker.getMatrix().postScale(-1, 1, center.x, center.y);
        currentSticker.setFlippedHorizontally(!currentSticker.isFlippedHorizontally());
        invalidate();
    }

    /** Removes the current sticker. */
    public void removeCurrentSticker() {
        // Removes without telling any listener and returns nothing, whereas the library's
        // removeCurrentSticker returns a boolean and reports the deletion to the listener.
        stickers.remove(currentSticker);
        currentSticker = null;
        invalidate();
    }

    /** Scales and turns the current sticker about its centre so that the drag follows the finger. */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        if (currentSticker == null) {
            return;
        }
        float scale = distance(event.getX(), event.getY()) / downDistance;
        Matrix matrix = currentSticker.getMatrix();
        matrix.set(downMatrix);
        matrix.postScale(scale, scale, center.x, center.y);
        matrix.postRotate(rotation(event.getX(), event.getY()) - downRotation, center.x, center.y);
        invalidate();
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public OnStickerOperationListener getOnStickerOperationListener() {
        return onStickerOperationListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (locked || currentSticker == null) {
            return;
        }
        placeHandles();
        canvas.drawLine(corners[0], corners[1], corners[2], corners[3], borderPaint);
        canvas.drawLine(corners[2], corners[3], corners[6], corners[7], borderPaint);
        canvas.drawLine(corners[6], corners[7], corners[4], corners[5], borderPaint);
        canvas.drawLine(corners[4], corners[5], corners[0], corners[1], borderPaint);
        for (CircleHandleSticker handle : handles) {
            handle.drawHandle(canvas, handlePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        // Only the single-finger actions are handled here; unlike the library, pointer-down and
        // pointer-up are ignored, so there is no two-finger zoom or rotate.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentHandle = findHandle(event.getX(), event.getY());
                if (currentHandle == null) {
                    currentSticker = findSticker(event.getX(), event.getY());
                }
                if (currentSticker != null) {
                    downX = event.getX();
                    downY = event.getY();
                    downMatrix.set(currentSticker.getMatrix());
                    currentSticker.mapCenterPoint(center, mappedCenter, centerSource);
                    downDistance = distance(downX, downY);
                    downRotation = rotation(downX, downY);
                }
                if (currentHandle != null) {
                    currentHandle.onActionDown(this, event);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentHandle != null) {
                    currentHandle.onActionMove(this, event);
                } else if (currentSticker != null) {
                    currentSticker.getMatrix().set(downMatrix);
                    currentSticker.getMatrix().postTranslate(event.getX() - downX, event.getY() - downY);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (currentHandle != null) {
                    currentHandle.onActionUp(this, event);
                    currentHandle = null;
                }
                invalidate();
                return true;
        }
        return true;
    }

    /** Puts each handle on its corner of the current sticker. */
    public void placeHandles() {
        currentSticker.getBoundPoints(boundPoints);
        currentSticker.mapPoints(corners, boundPoints);
        for (CircleHandleSticker handle : handles) {
            handle.setX(corners[handle.getPosition() * 2]);
            handle.setY(corners[handle.getPosition() * 2 + 1]);
            handle.getMatrix().setTranslate(handle.getX() - handle.getWidth() / 2f,
                    handle.getY() - handle.getHeight() / 2f);
        }
    }

    public CircleHandleSticker findHandle(float x, float y) {
        if (currentSticker == null) {
            return null;
        }
        placeHandles();
        for (CircleHandleSticker handle : handles) {
            if (Math.hypot(x - handle.getX(), y - handle.getY()) <= handle.getRadius()) {
                return handle;
            }
        }
        return null;
    }

    /** The topmost sticker under the point, or null. */
    public Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).containsPoint(new float[]{x, y})) {
                return stickers.get(i);
            }
        }
        return null;
    }

    public float distance(float x, float y) {
        return (float) Math.hypot(x - center.x, y - center.y);
    }

    public float rotation(float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - center.y, x - center.x));
    }
}
