/*
 * Base for an item drawn onto a canvas. It holds a transform matrix and two flip flags and answers
 * geometry questions from them. Subclasses supply the drawable, its size and the drawing; the code
 * here turns width and height into local corner and center points, maps them through the matrix
 * into view space, reads the rotation back from the matrix, and hit-tests a point by undoing that
 * rotation. Fixed scratch arrays are reused, so each geometry call overwrites them.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class Sticker {
    /**
     * Scratch for getMatrixValue: each call copies all nine matrix entries into it.
     */
    public final float[] matrixValues = new float[9];
    /**
     * Scratch for containsPoint: the four mapped corners after the rotation is undone, stored as
     * x,y pairs.
     */
    public final float[] mappedPoints = new float[8];
    /**
     * Scratch for containsPoint: the tested point after the same un-rotation.
     */
    public final float[] mappedPoint = new float[2];
    /**
     * Scratch: the four local corners that getBoundPoints writes, as x,y pairs.
     */
    public final float[] boundPoints = new float[8];
    /**
     * Scratch: those corners after mapping through this sticker's matrix.
     */
    public final float[] points = new float[8];
    /**
     * Axis-aligned box around the un-rotated corners, used in the hit test.
     */
    public final RectF bounds = new RectF();
    /**
     * Local-to-view transform; getMatrix returns this same instance, so any edit to the returned
     * matrix moves the sticker.
     */
    public final Matrix matrix = new Matrix();
    public boolean flippedHorizontally = false;
    public boolean flippedVertically = false;

    @NonNull
    public abstract Drawable getDrawable();

    @NonNull
    public Sticker setFlippedHorizontally(boolean flippedHorizontally) {
        this.flippedHorizontally = flippedHorizontally;
        return this;
    }

    @NonNull
    public Sticker setFlippedVertically(boolean flippedVertically) {
        this.flippedVertically = flippedVertically;
        return this;
    }

    @NonNull
    public Matrix getMatrix() {
        return matrix;
    }

    public abstract void draw(@NonNull Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    public boolean isFlippedHorizontally() { return this.flippedHorizontally; }

    public boolean isFlippedVertically() { return this.flippedVertically; }

    public void mapPoints(@NonNull float[] dst, @NonNull float[] src) {
        this.matrix.mapPoints(dst, src);
    }

    /**
     * Copies the values into the existing matrix; with Android's Matrix, passing null resets it to
     * identity.
     */
    public Sticker setMatrix(@Nullable Matrix matrix) {
        this.matrix.set(matrix);
        return this;
    }

    /**
     * Local-space center, worked out in float so odd sizes keep the half: for width 101 and height
     * 100 it gives (50.5, 50), where integer division would give 50.
     */
    public void getCenterPoint(@NonNull PointF dst) {
        dst.set(getWidth() * 1.0F / 2.0F, getHeight() * 1.0F / 2.0F);
    }

    /**
     * Writes the four corners in the order top-left, top-right, bottom-left, bottom-right as they
     * appear after flipping, so a flip swaps coordinates instead of moving the shape. For example,
     * width 200, height 100 and a horizontal flip give (200,0), (0,0), (200,100), (0,100).
     */
    public void getBoundPoints(@NonNull float[] dst) {
        if (!this.flippedHorizontally) {
            if (!this.flippedVertically) {
                dst[0] = 0.0F;
                dst[1] = 0.0F;
                dst[2] = getWidth();
                dst[3] = 0.0F;
                dst[4] = 0.0F;
                dst[5] = getHeight();
                dst[6] = getWidth();
                dst[7] = getHeight();
            }
            else {
                dst[0] = 0.0F;
                dst[1] = getHeight();
                dst[2] = getWidth();
                dst[3] = getHeight();
                dst[4] = 0.0F;
                dst[5] = 0.0F;
                dst[6] = getWidth();
                dst[7] = 0.0F;
            }
        }
        else if (!this.flippedVertically) {
            dst[0] = getWidth();
            dst[1] = 0.0F;
            dst[2] = 0.0F;
            dst[3] = 0.0F;
            dst[4] = getWidth();
            dst[5] = getHeight();
            dst[6] = 0.0F;
            dst[7] = getHeight();
        }
        else {
            dst[0] = getWidth();
            dst[1] = getHeight();
            dst[2] = 0.0F;
            dst[3] = getHeight();
            dst[4] = getWidth();
            dst[5] = 0.0F;
            dst[6] = 0.0F;
            dst[7] = 0.0F;
        }
    }

    /**
     * Uses src and mapped as scratch and overwrites both; dst ends up holding the center in view
     * coordinates.
     */
    public void mapCenterPoint(@NonNull PointF dst, @NonNull float[] mapped, @NonNull float[] src) {
        getCenterPoint(dst);
        src[0] = dst.x;
        src[1] = dst.y;
        mapPoints(mapped, src);
        dst.set(mapped[0], mapped[1]);
    }

    public float getRotation() {
        return computeRotation(this.matrix);
    }

    /**
     * For a pure rotation by angle t, the scale X entry is cos t and the skew X entry is -sin t,
     * so negating atan2 gives t back. At 90 degrees skew X is -1 and scale X is 0; atan2 gives -90
     * and negating it gives 90. Results lie in degrees from -180 to 180.
     */
    public float computeRotation(@NonNull Matrix matrix) {
        return (float) Math.toDegrees(-Math.atan2(getMatrixValue(matrix, Matrix.MSKEW_X), getMatrixValue(matrix, Matrix.MSCALE_X)));
    }

    /**
     * Refills the shared matrixValues array on every call, even when only one entry is wanted.
     */
    public float getMatrixValue(@NonNull Matrix matrix, @IntRange(from = 0, to = 9) int valueIndex) {
        matrix.getValues(this.matrixValues);
        return this.matrixValues[valueIndex];
    }

    /**
     * The point is an x,y pair in view coordinates. Corners and point are both rotated back by the
     * sticker's angle, so a rotated sticker can be tested against a plain axis-aligned box. A new
     * Matrix is allocated on each call.
     */
    public boolean containsPoint(@NonNull float[] point) {
        Matrix rotateMatrix = new Matrix();
        rotateMatrix.setRotate(-getRotation());
        getBoundPoints(this.boundPoints);
        mapPoints(this.points, this.boundPoints);
        rotateMatrix.mapPoints(this.mappedPoints, this.points);
        rotateMatrix.mapPoints(this.mappedPoint, point);
        // computeBounds rounds corners to one decimal, so points within a rounding step of an edge
        // may test either way.
        StickerUtils.computeBounds(this.bounds, this.mappedPoints);
        return this.bounds.contains(this.mappedPoint[0], this.mappedPoint[1]);
    }
}
